/*
 * Supplies a random per-install device id that is kept in WANTONJD.
 */
package com.tyghrd.uyuhjg

import java.util.UUID

object WANTONLC {

    private const val KEY_DEVICE_ID = "device_id"

    /**
     * Made once and kept, so it stays the same across calls and starts.
     */
    fun getUniqueDeviceId(): String = WANTONJD.getString(KEY_DEVICE_ID).ifEmpty {
        // Runs only when nothing is stored yet: a fresh UUID is saved and returned.
        UUID.randomUUID().toString().also { WANTONJD.set(KEY_DEVICE_ID, it) }
    }
}
