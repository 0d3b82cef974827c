/*
 * Builds the first-start dialog that asks the user to accept the user agreement and privacy
 * policy, and reports the answer through AgreementCallBack. showAgreementDialog uses link to turn
 * the two titles in the message into tappable spans. Each span opens WANTONJB's web page for a
 * WANTONIG key. The dialog is then shown, and its message view is set to follow those spans.
 */
package com.dj.mappilot.wantong.ui.splash

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvavex.ggbhgc.lldjsd.WANTONJB
import com.vallarel.pqasdf.WANTONIG

/**
 * The first start's agreement dialog. Back and outside taps do not close it.
 */
object WANTONMI {

    /**
     * Each of the two buttons reports through one of these methods; onDelay is the answer for the
     * disagree button.
     */
    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val text = SpannableString(
            "感谢您使用本应用！请您在使用前仔细阅读《用户协议》和《隐私政策》。" +
                "我们将按照协议收集和使用您的定位等信息，为您提供地图与导航服务。点击“同意”即表示您已阅读并同意上述协议。"
        )
        link(activity, text, "《用户协议》", WANTONIG.AGREEMENT_USER, "用户协议")
        link(activity, text, "《隐私政策》", WANTONIG.AGREEMENT_PRIVACY, "隐私政策")
        val dialog = AlertDialog.Builder(activity)
            .setTitle("用户协议和隐私政策")
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> callBack.onAgree() }
            .setNegativeButton("不同意") { _, _ -> callBack.onDelay() }
            .show()
        // The message view exists only once the dialog is shown. Without LinkMovementMethod the
        // ClickableSpans are drawn but ignore taps.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(activity: Activity, text: SpannableString, name: String, key: String, title: String) {
        // Only the first occurrence of name is linked. name must appear in text, because a start
        // of -1 makes setSpan throw.
        val start = text.indexOf(name)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = WANTONJB.showWeb(activity, key, title)
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
