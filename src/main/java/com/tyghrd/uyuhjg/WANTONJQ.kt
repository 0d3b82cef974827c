/*
 * Compares dotted version strings for the update check.
 */
package com.tyghrd.uyuhjg

object WANTONJQ {

    /**
     * True only when the remote dotted version is newer, compared part by part as numbers: 1.0.10
     * is newer than 1.0.9, and a missing part counts as 0.
     */
    fun isUpdata(local: String, remote: String): Boolean {
        val localParts = local.split(".")
        val remoteParts = remote.split(".")
        for (i in 0 until maxOf(localParts.size, remoteParts.size)) {
            // A part that is not a number, such as beta, counts as 0.
            val l = localParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val r = remoteParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            // The first differing part decides. For example, local 2.1 against remote 2.0.5 stops
            // at 1 versus 0 and answers false.
            if (l != r) return r > l
        }
        // Every part is equal, so the remote version is not newer.
        return false
    }
}
