/*
 * Opens the shared web screen on an agreement page whose address was saved earlier.
 */
package com.ixvavex.ggbhgc.lldjsd

import com.tyghrd.uyuhjg.WANTONJD

/**
 * An agreement page: ARG_URL names the WANTONJD key under which the splash saved its URL.
 */
class WANTONGI : WANTONGJ() {

    override fun initData() {
        // The ARG_URL extra is swapped for the address stored under it, before super.initData
        // runs.
        intent.putExtra(WANTONJB.ARG_URL, WANTONJD.getString(intent.getStringExtra(WANTONJB.ARG_URL) ?: ""))
        super.initData()
    }
}
