/*
 * Screen and network helpers that use the application context.
 */
package com.tyghrd.uyuhjg

import android.content.Context
import android.net.ConnectivityManager
import com.tyghfv.hjnngf.WANTONGE

object WANTONJK {

    /**
     * Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dp2px(dp: Float): Int = (dp * WANTONGE.CONTEXT.resources.displayMetrics.density + 0.5f).toInt()
}

fun isInternetAvailable(): Boolean {
    val manager = WANTONGE.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // False when there is no active network at all.
    return manager.activeNetworkInfo?.isConnected == true
}
