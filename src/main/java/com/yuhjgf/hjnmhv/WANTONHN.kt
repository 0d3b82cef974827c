package com.yuhjgf.hjnmhv

/**
 * One agreement page; protocolType 1 privacy, 2 user, 7 SDK list, 8 detailed list.
 */
class WANTONHN(val protocolType: Int?, val protocolUrl: String?)
