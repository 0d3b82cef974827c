/*
 * Wraps click callbacks in OnLazyClickListener.
 */
package com.tyghrd.uyuhjg

import android.view.View
import com.vallarel.pqasdf.OnLazyClickListener

/**
 * Click listeners that drop a repeated tap on the same view (see clickEnable).
 */
object WANTONLG {

    interface OnEvent {
        fun onEventClick()
    }

    fun doubleClick(view: View, event: OnEvent) {
        // Replaces any click listener the view already had.
        view.setOnClickListener(object : OnLazyClickListener {
            override fun onLazyClick(v: View?) = event.onEventClick()
        })
    }
}
