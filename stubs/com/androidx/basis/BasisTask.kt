/*
 * Stand-in for the ad and config SDK (com.androidx.*), which is not served: no ad is ever shown,
 * and only the members the app calls are here.
 */
package com.androidx.basis

import android.os.Handler
import android.os.Looper
import com.androidx.basis.fore.linser.NetListener

object BasisTask {

    const val BASIS_ZERO = "0"

    /** The ad switches; off until a test turns them on. */
    var totalWOnoff = false
    var insideLOnoff = false

    /** How long the config takes to come back, in ms; a test may set it. */
    var confDelay = 0L

    fun getConfAll(listener: NetListener) {
        Handler(Looper.getMainLooper()).postDelayed({ listener.onFinish() }, confDelay)
    }

    fun isTotalWOnoff() = totalWOnoff

    fun isInsideLOnoff() = insideLOnoff

    /** Decodes nothing. */
    fun decryption(value: String) = value

    fun getBasisEntryByPID(pid: String): String = pid

    fun setAgree(agree: Boolean) {}

    fun uploadClickPriAgree() {}

    fun uploadLaunchAndBj() {}

    fun exeTaskEventResultBoolen(entry: Any?, type: Int) {}
}
