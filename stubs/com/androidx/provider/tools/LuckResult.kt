/*
 * Stand-in for the ad and config SDK (com.androidx.*), which is not served: no ad is ever shown,
 * and only the members the app calls are here.
 */
package com.androidx.provider.tools

import android.app.Activity
import android.content.Context

object LuckResult {

    fun init(context: Context, config: Any?) {}

    fun pre(activity: Activity) {}
}
