/*
 * Hosts the navigation fragment and gives it this screen's intent extras as its arguments.
 */
package com.ixvavex.ggbhgc.kkldfc

import android.os.Bundle
import com.dj.mappilot.wantong.R
import com.ixvavex.ggbhgc.hjnjhg.WANTONIQ

/**
 * Hosts NaviFragment in avrr, handing on the extras "currentLocation", "city" and "addrStr".
 */
class WANTONGD : WANTONIQ() {

    override fun setLayoutId(): Int {
        return R.layout.ezkq_vhyo
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores NaviFragment with its arguments, so
        // replacing it again would create a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.avrr, NaviFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun initData() {}
}
