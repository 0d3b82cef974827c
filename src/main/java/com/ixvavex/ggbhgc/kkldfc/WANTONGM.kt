/*
 * Shows bike navigation by placing the view returned by BikeNavigateHelper's onCreate in the avrr
 * container. The layout is shared with WANTONGD.
 */
package com.ixvavex.ggbhgc.kkldfc

import android.os.Bundle
import android.widget.FrameLayout
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.dj.mappilot.wantong.R
import com.ixvavex.ggbhgc.hjnjhg.WANTONIQ

/**
 * The bike navigation screen: the helper's navigation view of the planned route. Back closes it.
 */
class WANTONGM : WANTONIQ() {

    override fun setLayoutId(): Int {
        return R.layout.ezkq_vhyo
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The saved state is not consulted, so each creation of the screen adds a fresh view from
        // the helper.
        findViewById<FrameLayout>(R.id.avrr).addView(BikeNavigateHelper.getInstance().onCreate(this))
    }

    override fun initData() {}
}
