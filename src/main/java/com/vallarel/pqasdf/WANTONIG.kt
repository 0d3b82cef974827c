/*
 * Holds shared constants: storage keys, request field names, agreement keys and fixed help and
 * logoff links.
 */
package com.vallarel.pqasdf

/**
 * app常量类
 */
object WANTONIG {

    const val IS_LOGIN = "is_login"
    const val LOGIN_PHONE = "login_phone"

    /**
     * Sent as appSource in the splash token request.
     */
    const val APP_SOURCE = "wtssdh"

    const val DISPLAY_TYPE = "huoshan_type"

    const val TYPE = "type"

    const val PROTOCOL_STATUS = "protocol_status"

    const val LOGIN_TOKEN = "login_token"

    const val LOGIN_AND_FROM_TAG_1 = 1
    const val TOKEN = "token"

    /**
     * The four AGREEMENT_* keys hold the links that the splash stores at launch.
     */
    const val AGREEMENT_PRIVACY = "privacy_agreement"
    const val AGREEMENT_USER = "user_agreement"
    const val AGREEMENT_SDK_LIST = "sdk_list_agreement"
    const val AGREEMENT_DETAILED_LIST="detailed_list_agreement"

    const val appNotifa = "Notifa"

    const val USER_LOGOUT_AGREEMENT = "https://h5.vendor.example/agreement/app/logoff.html"
    //微信appid
    const val WX_APPID = "YOUR_WX_APPID"
    const val HELP = "https://h5.vendor.example/agreement/app/help.html"
}
