/*
 * Stand-in for the ad and config SDK (com.androidx.*), which is not served: no ad is ever shown,
 * and only the members the app calls are here.
 */
package com.androidx.provider.luck

import android.app.Activity
import android.widget.FrameLayout
import com.androidx.provider.callback.ResourceCallback

/** Every load shows no ad and reports onClose, without onShow. */
object LuckWork {

    fun loadS(activity: Activity, entry: String?, container: FrameLayout, isShowLoading: Boolean, callback: ResourceCallback) =
        callback.onClose()

    fun loadI(activity: Activity, callback: ResourceCallback) = callback.onClose()

    fun loadF(activity: Activity, isShowLoading: Boolean, callback: ResourceCallback) = callback.onClose()

    fun loadN(activity: Activity, container: FrameLayout, type: Int) {}
}
