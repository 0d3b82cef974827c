/*
 * Shows short or long toasts through the application context, so callers need no activity; the
 * calls must come from a thread with a looper.
 */
package com.tyghrd.uyuhjg

import android.widget.Toast
import com.tyghfv.hjnngf.WANTONGE

object WANTONJP {

    fun showShort(message: String) = Toast.makeText(WANTONGE.CONTEXT, message, Toast.LENGTH_SHORT).show()

    fun showLong(message: String) = Toast.makeText(WANTONGE.CONTEXT, message, Toast.LENGTH_LONG).show()
}
