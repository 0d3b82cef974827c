/*
 * Stand-in for the ad and config SDK (com.androidx.*), which is not served: no ad is ever shown,
 * and only the members the app calls are here.
 */
package com.androidx.utils

object PlateMmkvUtils {

    /** The stored flags; none is set unless a test sets it. */
    val flags = HashMap<String, Boolean>()

    fun getBoolean(key: String): Boolean = flags[key] ?: false
}
