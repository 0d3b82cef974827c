/*
 * Base for the app's activities that fixes the order of setup: registration in
 * PlateInsideActivityUtil's list, then the layout, then initView with the saved state, then
 * initData.
 */
package com.ixvavex.ggbhgc.hjnjhg

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.androidx.utils.PlateInsideActivityUtil

/**
 * Base screen: sets the layout, then calls initView and initData. Open screens are kept in
 * PlateInsideActivityUtil's list.
 */
abstract class WANTONIQ : AppCompatActivity() {

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlateInsideActivityUtil.getInstance().addActivity(this)
        setContentView(setLayoutId())
        // initView runs first, so initData can rely on the views it set up. Subclasses such as
        // WANTONGL and WANTONGI adjust intent extras in initData.
        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        PlateInsideActivityUtil.getInstance().finishActivity(this)
    }
}
