/*
 * The application class. onCreate publishes the application as CONTEXT for the helpers that need a
 * context without an activity. initThirdSdk starts the map, navigation and analytics SDKs when it
 * is called.
 */
package com.tyghfv.hjnngf

import android.app.Application
import android.content.Context
import com.baidu.mapapi.SDKInitializer
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.tyghrd.uyuhjg.WANTONKC
import com.umeng.commonsdk.UMConfigure

class WANTONGE : Application() {

    companion object {
        /**
         * Set in onCreate, which runs before any activity; because it is lateinit, reading it
         * earlier throws.
         */
        lateinit var CONTEXT: Context
    }

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
    }

    /**
     * Starts the third-party SDKs; called only once the user has agreed to the privacy policy.
     */
    fun initThirdSdk() {
        SDKInitializer.initialize(this)
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this)
        // The channel comes from the manifest's CHANNEL meta-data, through WANTONKC.
        UMConfigure.init(this, UMENG_APPKEY, WANTONKC.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}

private const val UMENG_APPKEY = "YOUR_UMENG_APPKEY"
