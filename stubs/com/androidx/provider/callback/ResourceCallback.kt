/*
 * Stand-in for the ad and config SDK (com.androidx.*), which is not served: no ad is ever shown,
 * and only the members the app calls are here.
 */
package com.androidx.provider.callback

interface ResourceCallback {
    fun onClose()
    fun onShow()
}
