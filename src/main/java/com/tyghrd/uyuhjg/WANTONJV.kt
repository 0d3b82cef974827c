/*
 * Reads this app's version name; a missing name gives an empty string.
 */
package com.tyghrd.uyuhjg

import com.tyghfv.hjnngf.WANTONGE

object WANTONJV {

    fun getAppVersionName(): String =
        WANTONGE.CONTEXT.packageManager.getPackageInfo(WANTONGE.CONTEXT.packageName, 0).versionName ?: ""
}
