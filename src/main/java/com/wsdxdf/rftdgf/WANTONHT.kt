/*
 * A dialog fragment that tells the user GPS is off. Its two buttons report to the listener, and
 * the dialog closes on either one.
 */
package com.wsdxdf.rftdgf

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Says that GPS is off and offers the system's location settings.
 */
class WANTONHT : DialogFragment() {

    interface OnLocationDialogClickListener {
        fun onLocationDialogConfirm()
        fun onLocationDialogCancel()
    }

    /**
     * Held only in memory. After the fragment is recreated it stays null until set again, and the
     * buttons then only close the dialog.
     */
    private var listener: OnLocationDialogClickListener? = null

    fun setOnLocationDialogClickListener(listener: OnLocationDialogClickListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("定位服务未开启")
        .setMessage("请在系统设置中打开GPS定位服务，以便获取您的位置")
        .setPositiveButton("去设置") { _, _ -> listener?.onLocationDialogConfirm() }
        .setNegativeButton("取消") { _, _ -> listener?.onLocationDialogCancel() }
        .create()
}
