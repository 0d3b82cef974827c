package com.ixvavex.ggbhgc.lldjsd

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.androidx.utils.PlateInsideActivityUtil
import com.dj.mappilot.wantong.R
import com.tyghrd.uyuhjg.WANTONKQ
import com.ixvavex.ggbhgc.hjnjhg.WANTONIQ

open class WANTONGJ : WANTONIQ() {
    /**
     * Set only by getBundleExtras, with "" when the extra is absent; a null or empty value means
     * the WebView is never told to load anything.
     */
    private var mUrl: String? = null
    private var mInitTitle: String? = null
    var isLoad = false
    private var mRedirectUrl: String? = null

     /**
      * Only calls super, so page titles never reach the title TextView, which keeps mInitTitle.
      */
     val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
    val mWebViewClient: WebViewClient = object : WebViewClient() {


        override fun shouldOverrideUrlLoading(view: WebView, url: String):Boolean {
            var ret = false

            try {
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {// 如果是跳转微信weixin,如果是跳转支付宝alipays
                    val intent = Intent()
                    intent.setAction("android.intent.action.VIEW")
                    intent.setData(Uri.parse(url))
                    ret=true
                    startActivity(intent)
                }
            } catch (e: Exception) {}

           return ret
        }

        // cancel() stops the load, and this handler has no path that calls proceed().
        override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
            sslErrorHandler.cancel()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
        }

    }


    /**
     * The two-argument getString returns "" for a missing key, so these fields end up non-null
     * after this call.
     */
    protected fun getBundleExtras(extras: Bundle) {
        mUrl = extras.getString(WANTONJB.ARG_URL, "")
        mInitTitle = extras.getString(WANTONJB.ARG_TITLE, "")
    }

    override fun initView(savedInstanceState: Bundle?) {


    }

    override fun setLayoutId(): Int {
        return R.layout.jzxjct_kflhrs_vsht
    }
    /**
     * initWebView runs before loadUrl so that the client, JavaScript and cache settings apply to
     * the first load.
     */
    protected fun initViewsAndEvents() {

        val layout = findViewById<RelativeLayout>(R.id.sexyns)
        WANTONKQ.setPaddingSmart(this, layout)
        WANTONKQ.darkMode(this, false)


        initWebView()
        // TextUtils.isEmpty is true for both null and "", so mUrl!! only runs on a non-null value.
        if (!TextUtils.isEmpty(mUrl)) {
            findViewById<WebView>(R.id.bsjrvk).loadUrl(mUrl!!)
        }
        if (!TextUtils.isEmpty(mInitTitle)) {
            findViewById<TextView>(R.id.iswqwgu).text=mInitTitle
        }


        initListener()

    }

    /**
     * JavaScript is enabled and caching is off. The same clear steps run once before and once
     * after the zoom and layout settings.
     */
    private fun initWebView() {
        val settings: WebSettings = findViewById<WebView>(R.id.bsjrvk).getSettings()

        settings.setJavaScriptEnabled(true)
        findViewById<WebView>(R.id.bsjrvk).webViewClient = mWebViewClient
        findViewById<WebView>(R.id.bsjrvk).webChromeClient = mWebChromeClient
        settings.setAppCacheEnabled(false)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        findViewById<WebView>(R.id.bsjrvk).clearCache(true)
        findViewById<WebView>(R.id.bsjrvk).clearFormData()
        findViewById<WebView>(R.id.bsjrvk).clearHistory()
        // The null argument means no completion callback; flush() then writes the cookie store.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        /**
         * 设置缩放
         */
        settings.setSupportZoom(true)
        settings.setUseWideViewPort(true) //将图片调整到适合WebView的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) // 缩放至屏幕的大小
        settings.setDisplayZoomControls(true)
        settings.setDefaultFontSize(12)
        findViewById<WebView>(R.id.bsjrvk).clearCache(true)
        findViewById<WebView>(R.id.bsjrvk).clearFormData()
        findViewById<WebView>(R.id.bsjrvk).clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()


}


    override fun onResume() {
        super.onResume()
            findViewById<WebView>(R.id.bsjrvk).resumeTimers()
            findViewById<WebView>(R.id.bsjrvk).onResume()
            // Each resume with a non-empty mRedirectUrl reloads it, replacing the page being
            // shown.
            if (!TextUtils.isEmpty(mRedirectUrl)) {
                findViewById<WebView>(R.id.bsjrvk).loadUrl(mRedirectUrl!!)
            }

    }


    override fun initData() {
        val extras = intent.extras
        if (extras != null) {
            getBundleExtras(extras)
        }
        initViewsAndEvents()
    }


    fun initListener() {
        // The back image closes the screen with finish() and doesn't go back through WebView
        // history.
        findViewById<ImageView>(R.id.hpnoz).setOnClickListener(View.OnClickListener {
            finish()

        })
    }


    /**
     * On the back key, finish() is called before super.onKeyDown, so the key never moves back
     * within the page history.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?):Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()

        }
        return  super.onKeyDown(keyCode, event)
    }



    /**
     * super.onDestroy runs first. Any exception from the util call or from tearing down the
     * WebView is swallowed, so destroy still completes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {

            PlateInsideActivityUtil.getInstance().finishActivity(this)
            findViewById<WebView>(R.id.bsjrvk).removeAllViews()
            findViewById<WebView>(R.id.bsjrvk).destroy()
        } catch (throwable: Exception) {
        }

    }
    /**
     * Checks each installed package name against one fixed string by exact equality. It returns
     * true at the first match and false if none match or the list is empty.
     */
    fun isWeixinAvailable(context: Context): Boolean {
        val packageManager = context.packageManager// 获取packagemanager
        // 获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0) // getInstalledPackages()方法用于返回当前系统所有已经安装的应用包的信息。
        // 微信的包名
        val packageName: String = "com.tencent.mm"
        for (i in pinfo.indices) {
            // 从系统已经安装应用包的信息列表中查找微信
            if (packageName == pinfo.get(i).packageName) {
                return true
            }
        }
        return false
    }





}
