/*
 * Stand-in for Anko (org.jetbrains.anko), which is not served: only the members the app calls.
 */
package org.jetbrains.anko.sdk27.coroutines

import android.widget.CompoundButton

/** Calls the handler on each change. */
fun CompoundButton.onCheckedChange(handler: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) =
    setOnCheckedChangeListener { buttonView, isChecked -> handler(buttonView, isChecked) }
