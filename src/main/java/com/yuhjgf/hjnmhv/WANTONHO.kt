package com.yuhjgf.hjnmhv

/**
 * A config value. For the update check, configValue holds WANTONHI as JSON and status 1 offers it.
 */
class WANTONHO(val configValue: String?, val status: Int?)
