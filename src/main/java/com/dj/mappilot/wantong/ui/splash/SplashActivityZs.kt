/*
 * Runs the app's launch screen. It stores the agreement links and asks for consent unless consent
 * was already saved. After consent it starts third-party SDKs, fetches remote config and a login
 * token, plays a Lottie animation, and chooses between a splash ad and the home activity. mHandler
 * holds the fallback go-home task, and adTimeoutHandler holds the ad timeout. Exits that go on to
 * the home screen all pass through toHome().
 */
package com.dj.mappilot.wantong.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.androidx.basis.BasisTask
import com.androidx.basis.fore.linser.NetListener
import com.androidx.provider.callback.ResourceCallback
import com.androidx.provider.luck.LuckWork
import com.androidx.provider.tools.LuckResult
import com.androidx.utils.PlateMmkvUtils
import com.vallarel.pqasdf.WANTONIG
import com.dj.mappilot.wantong.R
import com.etdgfd.fhghvd.WANTONGZ
import com.tyghfv.hjnngf.WANTONGE
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONKC
import com.tyghrd.uyuhjg.WANTONLC
import com.tytytg.oplkds.WANTONHS
import com.ixvavex.ggbhgc.WANTONGC
import com.ixvavex.ggbhgc.hjnjhg.WANTONIQ

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityZs : WANTONIQ() {
    /**
     * Set by the ad's onShow; onClose uses it to choose between going home at once and going home
     * after 2 s.
     */
    private var isShowSplash = false
    private val mHandler = Handler()
    /**
     * Kept as one instance so that removeCallbacks(mGoMainTask) can cancel the pending task before
     * a new delay is posted.
     */
    private val mGoMainTask = Runnable { toHome() }
    private var isConfigFetched = false
    private var isSplashPending = false
    /**
     * Kept separate from mHandler, so clearing all of its messages with null cancels only the ad
     * timeout and never mGoMainTask.
     */
    private val adTimeoutHandler = Handler(Looper.getMainLooper())
    override fun setLayoutId(): Int {
        return R.layout.puvqz_tohatp_hvrv
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The network path of getAgreementList finishes asynchronously, so the consent dialog may
        // open before the fetched links are stored.
        getAgreementList()
        agreeDialog()
    }

    /**
     * app sdk初始化
     */
    private fun initSdk() {
        val channel: String = WANTONKC.getChannel(this)
        // Channels ending in "lm" skip SDK initialisation; onAgree and getAllConfig apply the same
        // check.
        if (!channel.endsWith("lm")) {//没歌板不初始化sdk
            (WANTONGE.CONTEXT as WANTONGE).initThirdSdk()
        }
    }

    private fun agreeDialog() {
        // Consent saved on an earlier launch skips the dialog and goes straight to SDK
        // initialisation and next().
        if (WANTONHS.isAgree()) {
            initSdk()
            next()
        } else {
            WANTONMI.showAgreementDialog(this, object : WANTONMI.AgreementCallBack {
                override fun onAgree() {
                    WANTONHS.saveAgreement(true)
                    // Consent is recorded both in WANTONHS and in BasisTask before any SDK is
                    // initialised.
                    BasisTask.setAgree(true)
                    val channel: String = WANTONKC.getChannel(this@SplashActivityZs)
                    if (!channel.endsWith("lm")) {//没歌板不初始化sdk
                        // The consent click is uploaded only when the stored boolean
                        // "agreementDialogIsClick" is true.
                        if (PlateMmkvUtils.getBoolean("agreementDialogIsClick")) {
                            BasisTask.uploadClickPriAgree()
                        }
                        //初始化sdk
                        (WANTONGE.CONTEXT as WANTONGE).initThirdSdk()
                    }
                    next()
                }

                override fun onDelay() {
                    // Declining closes the splash without opening the home activity.
                    finish()
                }
            })
        }
    }

    fun next() {
        getAllConfig()
        getToken()
        findViewById<LottieAnimationView>(R.id.jmpwyid).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.jmpwyid).playAnimation()
        setReportAndBj()//上报开屏活动
        // Fallback exit after 5000 ms. Channels ending in "lm" never receive the config callback,
        // so this timer alone takes them home.
        mHandler.postDelayed(mGoMainTask, 5000)
        // Whichever of next() and getAllConfigFinish() runs second starts the ad. next() sets
        // isSplashPending when the config has not arrived, and the config callback checks it.
        if (isConfigFetched) {//已经拉取到开关  直接去请求广告
            isSplashPending = false
            // The ad loads only when both switches are on. For example, total switch on and inside
            // switch off cancels the 5 s timer and goes home after 2 s.
            if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {//开关开的
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2 * 1000)
            }
        } else {//没有拉取到配置  先标记一下
            isSplashPending = true
        }
    }

    /**
     * 开屏开关
     */
    private fun getAllConfig() {
        val channel: String =
            WANTONKC.getChannel(
                this
            )
        // Other channels never set isConfigFetched.
        if (!channel.endsWith("lm")) {
            BasisTask.getConfAll(object : NetListener {
                override fun onFinish() {
                    BasisTask.uploadLaunchAndBj()
                    //聚合
                    LuckResult.init(applicationContext, null)
                    // LuckResult.init runs before getAllConfigFinish, so any loadSplash it
                    // triggers comes after init; LuckResult.pre runs afterwards.
                    getAllConfigFinish()
                    //聚合
                    LuckResult.pre(this@SplashActivityZs)
                }
            })
        }
    }

    private fun getAllConfigFinish() {
        // A config that comes after the splash has gone home loads no ad and opens no home again.
        if (isFinishing) return
        isConfigFetched = true
        if (isSplashPending) {
            if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2 * 1000)
            }
        }
    }

    //聚合开屏
    private fun loadSplash(type: Int =0) {
        // The 5 s main timer is dropped; from here adTimeoutHandler's timeout and the ad callbacks
        // decide when to leave.
        mHandler.removeCallbacks(mGoMainTask)
        // Loads the ad into the FrameLayout, using the entry that getBasisEntryByPID returns for
        // BasisTask.decryption(BASIS_ZERO).
        LuckWork.loadS(this, BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_ZERO)), findViewById<FrameLayout>(R.id.bjpzr_mknw), true,object:ResourceCallback{
            override fun onClose() {
                // Either callback clears the 5 s ad timeout, so after the ad shows or closes the
                // timeout no longer sends the user home.
                adTimeoutHandler.removeCallbacksAndMessages(null)
                // A closed ad that was shown goes home at once; one closed without showing waits 2
                // s.
                if(isShowSplash){
                    toHome()
                }else{
                    mHandler.postDelayed(mGoMainTask, 2 * 1000);
                }
            }

            override fun onShow() {
                adTimeoutHandler.removeCallbacksAndMessages(null)
                isShowSplash = true
            }
        })
        adTimeoutHandler.removeCallbacksAndMessages(null)
        // Clearing the queue first leaves a single pending timeout, which sends the user home 5 s
        // after loading starts.
        adTimeoutHandler.postDelayed({ toHome() }, 5 * 1000)
    }

    /**
     * 获取token
     */
    private fun getToken() {
        // The token field is added only when a saved login token is non-empty.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["appSource"] = WANTONIG.APP_SOURCE
        map["reqimei"] = WANTONLC.getUniqueDeviceId()
        if (!WANTONJD.getString(WANTONIG.LOGIN_TOKEN).isNullOrEmpty()) {
            map[WANTONIG.TOKEN] = WANTONJD.getString(WANTONIG.LOGIN_TOKEN)
        }
        // Any exception is caught and ignored, so the stored token keeps its previous value.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val api = WANTONGZ(1)
                val result = api.service.getToken(
                    map,
                    WANTONLC.getUniqueDeviceId()
                )
                // The saved token is replaced only on code 200 with non-null data.
                if (result.code == 200) {
                    if (null == result.data) return@launch
                    //登录token保存
                    WANTONJD.set(WANTONIG.LOGIN_TOKEN, result.data.token)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 上报任务事件
     */
    private fun setReportAndBj() {
        BasisTask.exeTaskEventResultBoolen(null, 5)
    }

    /**
     * 跳转到首页
     */
    fun toHome() {
        val intent = Intent(this@SplashActivityZs, WANTONGC::class.java)
        // CLEAR_TOP together with finish() leaves no splash screen to return to from the home
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(WANTONIG.TYPE, 1)
        startActivity(intent)
        finish()
    }

    private fun getAgreementList() {
        // One named channel stores fixed links synchronously and makes no network request.
        if (WANTONKC.getChannel(this) == "baidu") {
            WANTONJD.set(
                WANTONIG.AGREEMENT_PRIVACY,
                "https://h5.provider.example/protocol-config/wtssdh/1b939d26c89a4d66b7aa0d04ffc70ae1.html"
            )
            WANTONJD.set(
                WANTONIG.AGREEMENT_USER,
                "https://h5.provider.example/protocol-config/wtssdh/c08817ffea7a4419af74da1e2e4bdc49.html"
            )
            WANTONJD.set(
                WANTONIG.AGREEMENT_SDK_LIST,
                "https://h5.provider.example/protocol-config/wtssdh/422d7ea39afe448898c771c2d5652ef5.html"
            )
            WANTONJD.set(
                WANTONIG.AGREEMENT_DETAILED_LIST,
                "https://h5.provider.example/protocol-config/wtssdh/30e43258fc7541edb9b37721a28d9364.html"
            )
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val api = WANTONGZ(1)
                val result = api.service.getAgreementConfig()
                if (result.code == 200) {
                    if (result.data == null) {
                        return@launch
                    }

                    // Types 1, 2, 7 and 8 map to the privacy, user, SDK-list and detailed-list
                    // keys; other types and null entries are skipped, and a later entry of the
                    // same type overwrites an earlier one.
                    for (agreementData in result.data) {
                        if (agreementData?.protocolType == 1) {//隐私协议
                            WANTONJD.set(WANTONIG.AGREEMENT_PRIVACY, agreementData.protocolUrl)
                        }

                        if (agreementData?.protocolType == 2) {//用户协议
                            WANTONJD.set(WANTONIG.AGREEMENT_USER, agreementData.protocolUrl)
                        }
                        if (agreementData?.protocolType == 7) {//SDK清单
                            WANTONJD.set(WANTONIG.AGREEMENT_SDK_LIST, agreementData.protocolUrl)
                        }
                        if (agreementData?.protocolType == 8) {//详细清单
                            WANTONJD.set(WANTONIG.AGREEMENT_DETAILED_LIST, agreementData.protocolUrl)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending go-home task or ad timeout from starting the home screen after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        adTimeoutHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed, so the user can't leave the splash with it; other keys go to
        // super.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
