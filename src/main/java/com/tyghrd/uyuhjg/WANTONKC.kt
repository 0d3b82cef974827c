/*
 * Reads the distribution channel from the manifest. With no meta-data at all, or no CHANNEL entry,
 * the channel is an empty string.
 */
package com.tyghrd.uyuhjg

import android.content.Context
import android.content.pm.PackageManager

object WANTONKC {

    /**
     * The distribution channel, from the manifest's CHANNEL meta-data.
     */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: ""
}
