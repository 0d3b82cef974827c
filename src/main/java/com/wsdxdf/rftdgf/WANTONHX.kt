/*
 * Base two-button confirmation dialog for subclasses that define onSure.
 */
package com.wsdxdf.rftdgf

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation: its sure button calls onSure, its cancel only closes it.
 */
abstract class WANTONHX(activity: Activity, title: String, message: String) : AlertDialog(activity) {

    init {
        setTitle(title)
        setMessage(message)
        // Both buttons close the dialog after their handler, as AlertDialog buttons do by default.
        // onSure is reached only on a tap, after the subclass is fully built.
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> onSure() }
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }

    abstract fun onSure()
}
