/*
 * System bar helpers for an activity's window.
 */
package com.tyghrd.uyuhjg

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

object WANTONKQ {

    /**
     * Pads the view by the system bars only where the window draws under them.
     */
    fun setPaddingSmart(activity: Activity, view: View) {
        view.fitsSystemWindows = true
        // Requesting insets again makes the new padding apply now, even if insets were already
        // dispatched to this view.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * true gives dark status bar icons, for light screens.
     */
    fun darkMode(activity: Activity, dark: Boolean) {
        // Sets the flag on the window's insets controller; this affects the status bar only, not
        // the navigation bar.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
