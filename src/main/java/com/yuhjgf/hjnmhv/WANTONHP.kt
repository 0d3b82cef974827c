/*
 * The getUpdate request body; Gson leaves null fields out of the JSON.
 */
package com.yuhjgf.hjnmhv

/**
 * A config request: the value kept under configKey for this app and channel.
 */
class WANTONHP {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
