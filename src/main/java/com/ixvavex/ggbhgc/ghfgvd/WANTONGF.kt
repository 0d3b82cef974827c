/*
 * Sends the user's feedback text and optional contact to the backend, and closes the screen when
 * the feedback is accepted. The submit button goes through WANTONLG's repeat-tap guard. submit
 * checks the text, builds the request and runs the call in a main-thread coroutine.
 */
package com.ixvavex.ggbhgc.ghfgvd

import android.os.Bundle
import android.widget.EditText
import com.dj.mappilot.wantong.R
import com.etdgfd.fhghvd.WANTONGZ
import com.ixvavex.ggbhgc.hjnjhg.WANTONIQ
import com.tyghrd.uyuhjg.WANTONJP
import com.tyghrd.uyuhjg.WANTONLG
import com.vallarel.pqasdf.WANTONIG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Feedback: the text goes to the backend with the optional contact.
 */
class WANTONGF : WANTONIQ() {

    override fun setLayoutId(): Int {
        return R.layout.gulx_wkpfm
    }

    override fun initView(savedInstanceState: Bundle?) {
        WANTONLG.doubleClick(findViewById(R.id.hzsb_ikd), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                submit()
            }
        })
    }

    override fun initData() {}

    private fun submit() {
        val content = findViewById<EditText>(R.id.cjwv_enq).text.toString().trim()
        // Empty or whitespace-only text is refused before any request is made.
        if (content.isEmpty()) {
            WANTONJP.showShort("请输入您的反馈意见")
            return
        }
        // The contact may be sent as an empty string.
        val params = mapOf(
            "appSource" to WANTONIG.APP_SOURCE,
            "content" to content,
            "contact" to findViewById<EditText>(R.id.opmr).text.toString().trim()
        )
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Uses the API type 1 base URL; Retrofit's suspend call does not block the main
                // thread.
                val result = WANTONGZ(1).service.feedback(params)
                if (result.code == 200) {
                    WANTONJP.showShort("感谢您的反馈")
                    finish()
                } else {
                    // Codes other than 200 leave the screen open with the text still in it.
                    WANTONJP.showShort(result.message ?: "提交失败")
                }
            } catch (e: Exception) {
                // Any exception, including an HTTP error status, ends here with the same message.
                WANTONJP.showShort("网络连接失败")
            }
        }
    }
}
