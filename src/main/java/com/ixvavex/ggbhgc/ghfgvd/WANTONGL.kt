/*
 * Opens the shared web screen on the help page.
 */
package com.ixvavex.ggbhgc.ghfgvd

import com.ixvavex.ggbhgc.lldjsd.WANTONGJ
import com.ixvavex.ggbhgc.lldjsd.WANTONJB
import com.vallarel.pqasdf.WANTONIG

/**
 * Help: the web screen showing WANTONIG.HELP.
 */
class WANTONGL : WANTONGJ() {

    override fun initData() {
        // The extras are written before super.initData, so they are already in the intent when it
        // runs.
        intent.putExtra(WANTONJB.ARG_URL, WANTONIG.HELP).putExtra(WANTONJB.ARG_TITLE, "帮助")
        super.initData()
    }
}
