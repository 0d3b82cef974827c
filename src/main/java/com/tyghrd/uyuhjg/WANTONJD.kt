/*
 * Wraps the app's private preferences file named wantong; the other store helpers read and write
 * through it.
 */
package com.tyghrd.uyuhjg

import android.content.Context
import android.content.SharedPreferences
import com.tyghfv.hjnngf.WANTONGE

/**
 * The app's key-value store, kept across starts. Booleans stay booleans; anything else is kept as
 * its string.
 */
object WANTONJD {

    /**
     * Fetched on each access. Android caches the instance per file name, so each fetch costs
     * little.
     */
    val sp: SharedPreferences
        get() = WANTONGE.CONTEXT.getSharedPreferences("wantong", Context.MODE_PRIVATE)

    fun set(key: String, value: Any?) {
        val editor = sp.edit()
        if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value?.toString())
        // apply writes to disk in the background, while reads see the new value at once.
        editor.apply()
    }

    /**
     * A missing key, or one set to null, reads back as an empty string.
     */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)
}
