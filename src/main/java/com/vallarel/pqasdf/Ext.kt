/*
 * Shared top-level helpers. They cover the login state and its reset on an expired token, phone
 * masking, and a per-view guard against repeated taps. They also check and request permissions,
 * and wrap LuckWork's ad calls so that a block runs when the ad closes. The only state they keep
 * besides WANTONJD's store is the tap times.
 */
package com.vallarel.pqasdf

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.androidx.provider.callback.ResourceCallback
import com.androidx.provider.luck.LuckWork
import com.tyghfv.hjnngf.WANTONGE
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONJP
import java.util.WeakHashMap

/** The backend's answer code for a token that is no longer valid. */
private const val CODE_TOKEN_INVALID = 401

private const val CLICK_INTERVAL = 500L
/**
 * Weak keys let views be collected once their screens are gone.
 */
private val lastClickTimes = WeakHashMap<View, Long>()

val permissionLocation = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * A value that was never stored means not logged in.
 */
fun isLogin(): Boolean = WANTONJD.getBoolean(WANTONIG.IS_LOGIN)

/** Hides the middle four digits: 13812345678 becomes 138****5678. */
fun setPhone(phone: String?): String =
    if (phone == null || phone.length < 7) phone ?: "" else phone.replaceRange(3, 7, "****")

fun showLongToast(message: String) = WANTONJP.showLong(message)

/**
 * For the invalid-token code, clears the login and tells the user, and answers true; else false.
 */
fun tokenStatusInvalid(code: Int, message: String?): Boolean {
    if (code != CODE_TOKEN_INVALID) return false
    WANTONJD.set(WANTONIG.IS_LOGIN, false)
    WANTONJD.set(WANTONIG.LOGIN_TOKEN, "")
    WANTONJD.set(WANTONIG.LOGIN_PHONE, "")
    // A null or empty server message falls back to the default text.
    showLongToast(if (message.isNullOrEmpty()) "登录已失效，请重新登录" else message)
    return true
}

/** False for a second tap on the same view within CLICK_INTERVAL. */
fun clickEnable(view: View): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[view]
    // Dropped taps do not update the stored time, so taps at 1000, 1300, 1499 and 1500 ms pass,
    // drop, drop and pass.
    if (last != null && now - last < CLICK_INTERVAL) return false
    lastClickTimes[view] = now
    return true
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * With no permissions given, this answers true.
 */
fun isGranted(vararg permissions: String): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(WANTONGE.CONTEXT, it) == PackageManager.PERMISSION_GRANTED
}

/** Runs the block when every permission is granted, else asks for them. */
fun checkNewPermission(activity: Activity, permissions: Array<String>, requestCode: Int, block: () -> Unit) {
    // When permissions are requested, the block does not run here. The answer arrives in the
    // activity's onRequestPermissionsResult with requestCode.
    if (isGranted(*permissions)) block() else ActivityCompat.requestPermissions(activity, permissions, requestCode)
}

/** The block runs once the ad closes, or fails to show. */
private fun onClose(block: () -> Unit) = object : ResourceCallback {
    override fun onClose() = block()

    override fun onShow() {}
}

fun Activity.loadInter(block: () -> Unit) = LuckWork.loadI(this, onClose(block))

fun Activity.loadFull(isShowLoading: Boolean, block: () -> Unit) = LuckWork.loadF(this, isShowLoading, onClose(block))

/**
 * The extension compiles to the same JVM signature as this function, so this one needs its own JVM
 * name for Java callers.
 */
@JvmName("loadFullIn")
fun loadFull(activity: Activity, isShowLoading: Boolean, block: () -> Unit) = activity.loadFull(isShowLoading, block)

fun Activity.loadNative(container: FrameLayout, type: Int = 0) = LuckWork.loadN(this, container, type)

/**
 * Renamed for the same signature clash as loadFullIn; unlike this function, the extension defaults
 * type to 0.
 */
@JvmName("loadNativeIn")
fun loadNative(activity: Activity, container: FrameLayout, type: Int) = activity.loadNative(container, type)
