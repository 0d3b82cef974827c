package com.yuhjgf.hjnmhv

/**
 * The version info offered by the update check.
 */
class WANTONHI(val versionId: String?, val versionBody: String?, val downloadUrl: String?, val mustUpdate: Boolean?)
