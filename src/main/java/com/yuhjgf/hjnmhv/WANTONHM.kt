package com.yuhjgf.hjnmhv

/**
 * The login token.
 */
class WANTONHM(val token: String?)
