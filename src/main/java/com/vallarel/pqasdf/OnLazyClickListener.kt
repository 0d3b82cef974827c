/*
 * Passes a click to onLazyClick only for a non-null view for which clickEnable(v) returns true.
 */
package com.vallarel.pqasdf

import android.view.View

interface OnLazyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null && clickEnable(v)) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View?)
}
