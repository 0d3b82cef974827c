/*
 * Stand-in for Anko (org.jetbrains.anko), which is not served: only the members the app calls.
 */
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable

object AnkoInternals {

    fun internalStartActivity(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
        context.startActivity(Intent(context, activity).putExtras(Bundle().apply {
            // Stores every value as Serializable; real Anko uses typed extras.
            params.forEach { (key, value) -> putSerializable(key, value as Serializable?) }
        }))
}
