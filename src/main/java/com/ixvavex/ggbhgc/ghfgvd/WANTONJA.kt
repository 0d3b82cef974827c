/*
 * An account and app-info screen that shows login state, a push-preference checkbox, the app
 * version, and rows that open agreement pages, feedback activities, an update check, agreement
 * revocation and account unregistration. initView handles the login and logout views, and initData
 * binds the checkbox and the remaining rows. Every handler is registered through
 * WANTONLG.doubleClick, and its action runs inside a loadInter callback. Dialogs are cached in
 * fields and reused. Revoking and unregistering both post the shared mExitTask on mHandler, and
 * updateJob holds the running update check so onDestroy can cancel it.
 */
package com.ixvavex.ggbhgc.ghfgvd

import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.androidx.utils.PlateInsideActivityUtil
import com.vallarel.pqasdf.isLogin
import com.vallarel.pqasdf.loadInter
import com.vallarel.pqasdf.loadNative
import com.vallarel.pqasdf.setPhone
import com.vallarel.pqasdf.showLongToast
import com.vallarel.pqasdf.tokenStatusInvalid
import com.vallarel.pqasdf.WANTONIG
import com.dj.mappilot.wantong.R
import com.etdgfd.fhghvd.WANTONGZ
import com.google.gson.Gson
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONJQ
import com.tyghrd.uyuhjg.WANTONJS
import com.tyghrd.uyuhjg.WANTONJV
import com.tyghrd.uyuhjg.WANTONKC
import com.tyghrd.uyuhjg.WANTONKQ
import com.tyghrd.uyuhjg.WANTONLG
import com.tyghrd.uyuhjg.isInternetAvailable
import com.tytytg.oplkds.WANTONHS
import com.umeng.analytics.MobclickAgent
import com.wsdxdf.rftdgf.WANTONHV
import com.wsdxdf.rftdgf.WANTONID
import com.wsdxdf.rftdgf.WANTONIE
import com.ixvavex.ggbhgc.hjnjhg.WANTONIR
import com.ixvavex.ggbhgc.lldjsd.WANTONJB
import com.yuhjgf.hjnmhv.WANTONHI
import com.yuhjgf.hjnmhv.WANTONHP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

class WANTONJA : WANTONIR() {
    override fun setLayoutResId(): Int {
        return R.layout.yeir_rbaslyb
    }

    override fun onResume() {
        super.onResume()
        // The stored isFirst1 flag is cleared before loadNative is called. After initView sets it
        // to true, only the first onResume that follows loads into the bwuql frame; later resumes
        // skip it.
        if (WANTONJD.getBoolean("isFirst1")) {
            WANTONJD.set("isFirst1", false)
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.bwuql),1)
        }
    }

    override fun initView() {
        // Resetting the flag here re-arms the one-time loadNative call in onResume.
        WANTONJD.set("isFirst1", true)
        WANTONKQ.setPaddingSmart(requireActivity(), requireView().findViewById<ConstraintLayout>(R.id.sexyns))
        WANTONKQ.darkMode(requireActivity(), true)
        requireView().findViewById<ConstraintLayout>(R.id.lomi_eyvd).visibility = View.GONE
        // This assigns the flags rather than or-ing them in, so the paint keeps only the underline
        // flag.
        requireView().findViewById<TextView>(R.id.gsfa_pegti).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.gsfa_pegti), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                WANTONJB.showUrl(requireActivity(), "https://beian.miit.gov.cn/#/Integrated/recordQuery", "备案")
            }
        })
        // The login view is set before the logout handler is wired, so the label and logout button
        // match the stored state from the start.
        setLoginView()
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.nxkovs_mwalwua), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    // Logout clears the stored login flag, token and phone, then redraws through
                    // setLoginView. If isLogin returns false, nothing changes.
                    if (isLogin()) {
                        WANTONJD.set(WANTONIG.IS_LOGIN, false)
                        WANTONJD.set(WANTONIG.LOGIN_TOKEN, "")
                        WANTONJD.set(WANTONIG.LOGIN_PHONE, "")
                        setLoginView()
                    }
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.mbyfx), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    isLogin()
                }
            }
        })
    }

    override fun initData() {
        // The stored isPush value, defaulting to false, is applied before the listener is
        // attached, so this initial assignment does not trigger a save.
        requireView().findViewById<CheckBox>(R.id.espezax).isChecked =
            (WANTONJS.getInstance().getParam("isPush", false) as Boolean)

        // The new checked state is written to isPush only when the loadInter callback runs.
        requireView().findViewById<CheckBox>(R.id.espezax).onCheckedChange { _, isChecked ->
            requireActivity().loadInter {
                WANTONJS.getInstance().setParam("isPush", isChecked)
            }
        }

        val info = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
        // The version name is shown with a V prefix, so "1.2.3" is shown as "V1.2.3". A null
        // versionName would concatenate to "Vnull".
        requireView().findViewById<TextView>(R.id.yougrlz_mpczer).text = "V" + info.versionName

        WANTONLG.doubleClick(requireView().findViewById<ConstraintLayout>(R.id.tvudi), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "jcgx")
                requireActivity().loadInter {
                    // The update request is identified by app source, install channel and the
                    // fixed config key version_message_info.
                    val params = WANTONHP().apply {
                        appSource = WANTONIG.APP_SOURCE
                        channelName = WANTONKC.getChannel(requireActivity())
                        configKey = "version_message_info"
                    }
                    // Connectivity is checked before any coroutine starts. Without a connection,
                    // only the network-failure toast is shown.
                    if (isInternetAvailable()) {
                        // The job is kept in updateJob so onDestroy can cancel a check still running
                        // after the fragment is gone.
                        updateJob= CoroutineScope(Dispatchers.Main).launch {
                            try {
                                val service = WANTONGZ(1).getService()
                                val response = service.getUpdate(params)
                                // A result is used only when code is 200, data is non-null and
                                // configValue is non-empty. configValue carries JSON that Gson
                                // parses into WANTONHI.
                                if (response.code == 200 && response.data != null && !response.data
                                        .configValue.isNullOrEmpty()
                                ) {
                                    val versionInfo = Gson().fromJson(
                                        response.data.configValue, WANTONHI::class.java
                                    )
                                    // Any status other than 1 is reported as already up to date,
                                    // without looking at the parsed version.
                                    if (response.data.status == 1) {
                                        if (versionInfo == null) return@launch
                                        if (versionInfo.versionId == null) return@launch
                                        // The dialog is built only when isUpdata, given the
                                        // current version name and the remote versionId, returns
                                        // true. Its body, download URL and mustUpdate flag come
                                        // from the same parsed object.
                                        if (WANTONJQ.isUpdata(WANTONJV.getAppVersionName(), versionInfo.versionId)) {
                                            versionDialog = WANTONIE(
                                                requireActivity(),
                                                versionInfo.versionId,
                                                versionInfo.versionBody!!,
                                                versionInfo.downloadUrl!!,
                                                versionInfo.mustUpdate!!
                                            )
                                            versionDialog!!.show()
                                        } else {
                                            showLongToast("您已是最新版本")
                                        }
                                    } else {
                                        showLongToast("您已是最新版本")
                                    }
                                } else {
                                    // When tokenStatusInvalid returns true for a failed response,
                                    // no toast is shown. Any other failed response falls through
                                    // to the up-to-date toast.
                                    if (tokenStatusInvalid(response.code, response.message)) return@launch
                                    showLongToast("您已是最新版本")
                                }
                            } catch (e: Exception) {
                                // Any exception, network or parsing, is shown to the user as a
                                // failed check.
                                showLongToast("检查更新失败")
                            }
                        }
                    } else {
                        showLongToast("网络连接失败")
                    }
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ConstraintLayout>(R.id.tksozru), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "feedback")
                requireActivity().loadInter {
                    // The activity is started with no extras.
                    AnkoInternals.internalStartActivity(requireActivity(), WANTONGF::class.java, emptyArray<Pair<String, Any?>>())
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ConstraintLayout>(R.id.sxury), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "feedback")
                requireActivity().loadInter {
                    AnkoInternals.internalStartActivity(requireActivity(), WANTONGL::class.java, emptyArray<Pair<String, Any?>>())
                }
            }
        })
        // The user agreement and privacy rows both call the four-argument showWeb with 0 as the
        // last argument. The two list rows below use the three-argument form.
        WANTONLG.doubleClick(requireView().findViewById<ConstraintLayout>(R.id.cxueqo), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "user_agreement")
                requireActivity().loadInter {
                    WANTONJB.showWeb(requireActivity(), WANTONIG.AGREEMENT_USER, "用户协议", 0)
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ConstraintLayout>(R.id.vryo_ynbqocu), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "privacy")
                requireActivity().loadInter {
                    WANTONJB.showWeb(requireActivity(), WANTONIG.AGREEMENT_PRIVACY, "隐私协议", 0)
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<RelativeLayout>(R.id.yivtwqx), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    WANTONJB.showWeb(
                        requireActivity(),
                        WANTONIG.AGREEMENT_SDK_LIST,
                        "第三方SDK列表"
                    )
                }
            }
        })

        WANTONLG.doubleClick(requireView().findViewById<RelativeLayout>(R.id.lwvmah), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    WANTONJB.showWeb(
                        requireActivity(),
                        WANTONIG.AGREEMENT_DETAILED_LIST,
                        "收集个人信息明示清单"
                    )
                }
            }
        })


        WANTONLG.doubleClick(requireView().findViewById<RelativeLayout>(R.id.moqg_flqlja), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    MobclickAgent.onEvent(requireActivity(), "cxxy")
                    // The dialog is created on the first click and reused afterwards. Its sure
                    // listener is replaced on each click.
                    if (revokeAgreementDialog == null) {
                        revokeAgreementDialog = WANTONID(requireActivity())
                    }
                    revokeAgreementDialog?.setSureListen(object : WANTONID.OnClickListen {
                        override fun onClickSure() {
                            Toast.makeText(requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT)
                                .show()
                            // Confirming shows the toast and schedules mExitTask on mHandler after
                            // 3000 ms.
                            mHandler.postDelayed(mExitTask, 3000)
                        }
                    })
                    revokeAgreementDialog!!.show()
                }
            }
        })
        val channel = WANTONKC.getChannel(requireActivity())
        // An install channel starting with vivo hides the unregister row. The click handler below
        // is still attached to the hidden view.
        if (channel.startsWith("vivo")) {
            requireView().findViewById<RelativeLayout>(R.id.laqd_ivofsqx).visibility  = View.GONE // vivo渠道不显示注销按钮
        }
        // Unregistration takes two dialogs: the mode-0 WANTONHV here, and after agreeing, the
        // mode-1 one in showUnregisterAccountTwo.
        WANTONLG.doubleClick(requireView().findViewById<RelativeLayout>(R.id.laqd_ivofsqx), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    if (unregisterAccountDialog == null) {
                        unregisterAccountDialog =
                            WANTONHV(requireActivity(), 0)
                    }
                    unregisterAccountDialog?.setSureListen(object : WANTONHV.OnClickListen {
                        override fun onClickAgree() {
                            showUnregisterAccountTwo()
                        }
                    })
                    unregisterAccountDialog!!.show()
                }
            }
        })
    }

    /**
     * The lambda reads mHandler only when it runs, so declaring it above mHandler is fine.
     */
    val mExitTask =
        Runnable {
            // All pending callbacks on mHandler are removed first. If both revoke and unregister
            // were confirmed within 3 seconds, the first run cancels the other queued exit, so the
            // reset runs once.
            mHandler.removeCallbacksAndMessages(null)
            // The exit turns push off, stores the agreement as not accepted, and then pops every
            // activity tracked by PlateInsideActivityUtil.
            WANTONJS.getInstance().setParam("isPush", false)
            WANTONHS.saveAgreement(false)
            PlateInsideActivityUtil.getInstance().popAllActivity()
        }
    private var unregisterAccountDialogTwo: WANTONHV? = null
    /**
     * The handler is bound to the main looper, so mExitTask runs on the UI thread where it touches
     * activities.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    private fun setLoginView() {
        // When logged in but the stored phone is empty, the label keeps whatever text it had
        // before. When logged out, it shows the tap-avatar-to-login prompt and the logout button
        // is hidden.
        if (isLogin()) {
            requireView().findViewById<TextView>(R.id.nxkovs_mwalwua).visibility = View.VISIBLE
            if (!WANTONJD.getString(WANTONIG.LOGIN_PHONE).isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.qykr_tfjuz).text =
                    setPhone(WANTONJD.getString(WANTONIG.LOGIN_PHONE))
            }
        } else {
            requireView().findViewById<TextView>(R.id.qykr_tfjuz).text =
                "点击头像登录"
            requireView().findViewById<TextView>(R.id.nxkovs_mwalwua).visibility = View.GONE
        }
    }

    /**
     * This second step is reached only from the first unregister dialog's agree callback. Its
     * dialog is cached like the first one, and confirming schedules the same delayed exit as
     * revoking.
     */
    fun showUnregisterAccountTwo() {
        if (unregisterAccountDialogTwo == null) {
            unregisterAccountDialogTwo =
                WANTONHV(requireActivity(), 1)
        }
        unregisterAccountDialogTwo?.setSureListen(object :
            WANTONHV.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT)
                    .show()
                mHandler.postDelayed(mExitTask, 3000)
            }

        })
        unregisterAccountDialogTwo!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling updateJob stops an update check whose coroutine runs on a scope not tied to
        // this screen.
        updateJob?.cancel()
        launch?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode 100 together with resultCode 200 refreshes the login view. Any other
        // result leaves it as it was.
        if (requestCode == 100 && resultCode == 200) {
            setLoginView()
        }
    }

    /**
     * These dialogs are created lazily on first use and kept for reuse. versionDialog is rebuilt
     * on every update check that finds a newer version.
     */
    var unregisterAccountDialog: WANTONHV? = null
    var revokeAgreementDialog: WANTONID? = null
    var versionDialog: WANTONIE? = null
    private var updateJob: Job? = null
    private var launch: Job? = null
}
