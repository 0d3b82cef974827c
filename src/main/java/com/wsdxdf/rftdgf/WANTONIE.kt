/*
 * Update offer dialog. A must-update has no later button and ignores back presses and outside
 * taps.
 */
package com.wsdxdf.rftdgf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Offers a new version. Its update button opens downloadUrl; a must-update cannot be closed.
 */
class WANTONIE(
    activity: Activity,
    versionId: String,
    versionBody: String,
    downloadUrl: String,
    mustUpdate: Boolean
) : AlertDialog(activity) {

    init {
        setTitle("发现新版本 V$versionId")
        setMessage(versionBody)
        setCancelable(!mustUpdate)
        // The empty handler only creates the button; its real click listener is set once the
        // dialog is shown.
        setButton(BUTTON_POSITIVE, "立即更新") { _, _ -> }
        if (!mustUpdate) setButton(BUTTON_NEGATIVE, "以后再说") { _, _ -> }
        setOnShowListener {
            // getButton returns the button only after show. The replaced listener skips the
            // automatic dismiss, so a must-update stays open after the link opens.
            getButton(BUTTON_POSITIVE).setOnClickListener {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
                if (!mustUpdate) dismiss()
            }
        }
    }
}
