/*
 * Drives the home screen's mine tab under Robolectric, with one user flow per test. Each test
 * opens a fresh screen through mine() and taps views by id with tap() or dialog buttons with
 * tapDialog(). It then checks labels, toasts, started intents, the backend's feedback list and
 * what WANTONJD, WANTONJS and WANTONHS hold. The last two tests call WANTONJQ.isUpdata and
 * tokenStatusInvalid with no screen at all.
 */
package com.dj.mappilot.wantong

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvavex.ggbhgc.WANTONGC
import com.ixvavex.ggbhgc.ghfgvd.WANTONGF
import com.ixvavex.ggbhgc.ghfgvd.WANTONGL
import com.ixvavex.ggbhgc.lldjsd.WANTONGI
import com.ixvavex.ggbhgc.lldjsd.WANTONGJ
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONJQ
import com.tyghrd.uyuhjg.WANTONJS
import com.tytytg.oplkds.WANTONHS
import com.vallarel.pqasdf.WANTONIG
import com.vallarel.pqasdf.isLogin
import com.vallarel.pqasdf.tokenStatusInvalid
import com.wsdxdf.rftdgf.WANTONIE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The home screen's mine tab, as a user taps it.
 */
class MineTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every call builds a new home screen, so a value saved by an earlier screen shows only
     * through what the new one reads back.
     */
    private fun mine(): WANTONGC = home().also { tap(it, R.id.kyse_dzm) }

    private fun tap(home: android.app.Activity, id: Int) {
        home.findViewById<View>(id).performClick()
        idleFor(600)
    }

    private fun text(home: WANTONGC, id: Int) = home.findViewById<TextView>(id).text.toString()

    private fun tapDialog(button: Int) {
        (dialog() as AlertDialog).getButton(button).performClick()
        idleFor(10)
    }

    private fun setChannel(channel: String) =
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL", channel)

    private fun loadedUrl(page: WANTONGJ) = shadowOf(page.findViewById<WebView>(R.id.bsjrvk)).lastLoadedUrl

    private fun title(page: WANTONGJ) = page.findViewById<TextView>(R.id.iswqwgu).text.toString()

    @Test
    fun loginLabelShowsTheHiddenPhoneAndLogoutClearsIt() {
        // After a phone and the login flag are stored, a new screen masks the middle of the
        // number: 13812345678 keeps its first three and last four digits, giving 138****5678.
        assertEquals("点击头像登录", text(mine(), R.id.qykr_tfjuz))
        WANTONJD.set(WANTONIG.LOGIN_PHONE, "13812345678")
        WANTONJD.set(WANTONIG.IS_LOGIN, true)
        val home = mine()
        assertEquals("138****5678", text(home, R.id.qykr_tfjuz))
        // Logging out through nxkovs_mwalwua restores the prompt, hides that view, clears the
        // login flag and empties the stored phone.
        tap(home, R.id.nxkovs_mwalwua)
        assertEquals("点击头像登录", text(home, R.id.qykr_tfjuz))
        assertFalse(home.findViewById<View>(R.id.nxkovs_mwalwua).isShown)
        assertFalse(isLogin())
        assertEquals("", WANTONJD.getString(WANTONIG.LOGIN_PHONE))
    }

    @Test
    fun pushSwitchIsKeptAcrossStarts() {
        tap(mine(), R.id.espezax)
        // The default here is false, so true can only come from the tap writing the flag; the next
        // screen then reads it back as checked.
        assertEquals(true, WANTONJS.getInstance().getParam("isPush", false))
        assertTrue(mine().findViewById<CheckBox>(R.id.espezax).isChecked)
    }

    @Test
    fun updateCheckOffersANewerVersion() {
        val home = mine()
        assertEquals("V1.0.0", text(home, R.id.yougrlz_mpczer))
        tap(home, R.id.tvudi)
        waitFor { ShadowDialog.getLatestDialog() is WANTONIE }
        assertTrue(texts(dialog().window!!.decorView).containsAll(listOf("发现新版本 V1.1.0", "1. 新增电动车导航\n2. 修复已知问题")))
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://download.provider.example/wtssdh/1.1.0.apk", browser.dataString)
        assertTrue(dialog().isShowing.not())
    }

    @Test
    fun updateCheckWithTheSameVersionOrNoneOrNoNetworkSaysSo() {
        // Both channels must end with the up-to-date toast; the reset makes the second round's
        // waitFor pass only on its own toast.
        for (channel in listOf("huawei", "oppo")) {
            setChannel(channel)
            tap(mine(), R.id.tvudi)
            waitFor { ShadowToast.getTextOfLatestToast() == "您已是最新版本" }
            ShadowToast.reset()
        }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(mine(), R.id.tvudi)
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackReachesTheBackendAndAnEmptyOneIsRefused() {
        val home = mine()
        tap(home, R.id.tksozru)
        val feedback = next<WANTONGF>(home)
        // This count is taken before the empty submit, so sent + 1 at the end also proves that the
        // empty one sent nothing.
        val sent = backend.feedback.size
        tap(feedback, R.id.hzsb_ikd)
        assertEquals("请输入您的反馈意见", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.cjwv_enq).setText("导航很好用")
        feedback.findViewById<EditText>(R.id.opmr).setText("13812345678")
        tap(feedback, R.id.hzsb_ikd)
        waitFor { feedback.isFinishing }
        assertEquals(sent + 1, backend.feedback.size)
        assertEquals("导航很好用", backend.feedback.last()["content"].asString)
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun helpAgreementAndIcpRowsOpenTheirPages() {
        val home = mine()
        tap(home, R.id.sxury)
        val help = next<WANTONGL>(home)
        assertEquals(WANTONIG.HELP, loadedUrl(help))
        assertEquals("帮助", title(help))
        val rows = mapOf(
            R.id.cxueqo to WANTONIG.AGREEMENT_USER, R.id.vryo_ynbqocu to WANTONIG.AGREEMENT_PRIVACY,
            R.id.yivtwqx to WANTONIG.AGREEMENT_SDK_LIST, R.id.lwvmah to WANTONIG.AGREEMENT_DETAILED_LIST
        )
        // Each key gets a link built from its own name, so every row's page must load the value
        // stored under that key rather than a fixed link.
        for ((row, key) in rows) WANTONJD.set(key, "https://h5.provider.example/$key.html")
        for ((row, key) in rows) {
            tap(home, row)
            assertEquals("https://h5.provider.example/$key.html", loadedUrl(next<WANTONGI>(home)))
        }
        tap(home, R.id.gsfa_pegti)
        val record = next<WANTONGJ>(home)
        assertEquals("https://beian.miit.gov.cn/#/Integrated/recordQuery", loadedUrl(record))
        assertEquals("备案", title(record))
        record.findViewById<View>(R.id.hpnoz).performClick()
        assertTrue(record.isFinishing)
    }

    @Test
    fun revokeAndDeleteAccountTurnPushOffClearTheAgreementAndCloseEverything() {
        // Round 1 revokes the agreement through moqg_flqlja, which asks once; round 2 deletes the
        // account through laqd_ivofsqx, which asks twice. Agreement and push are set again in each
        // round because round 1 clears them.
        for (confirmations in listOf(1, 2)) {
            WANTONHS.saveAgreement(true)
            WANTONJS.getInstance().setParam("isPush", true)
            val home = mine()
            tap(home, if (confirmations == 1) R.id.moqg_flqlja else R.id.laqd_ivofsqx)
            repeat(confirmations) { tapDialog(DialogInterface.BUTTON_POSITIVE) }
            assertEquals(if (confirmations == 1) "已撤销协议，3s后将自动退出应用" else "已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
            // The toast promises an exit after 3 s: the screen is still open now and is finishing
            // once 3000 ms have passed.
            assertFalse(home.isFinishing)
            idleFor(3000)
            assertTrue(home.isFinishing)
            assertFalse(WANTONHS.isAgree())
            assertEquals(false, WANTONJS.getInstance().getParam("isPush", true))
        }
    }

    @Test
    fun vivoChannelHidesDeleteAccount() {
        setChannel("vivo_store")
        assertFalse(mine().findViewById<View>(R.id.laqd_ivofsqx).isShown)
    }

    @Test
    fun versionsCompareAsNumbersPartByPart() {
        // Parts compare as numbers, so 1.0.9 is older than 1.0.10 because 9 < 10, although the
        // text 1.0.10 sorts first. Equal versions are no update, and against 1.0.1 the shorter 1.0
        // counts as older.
        assertTrue(WANTONJQ.isUpdata("1.0.9", "1.0.10"))
        assertFalse(WANTONJQ.isUpdata("1.0.10", "1.0.9"))
        assertFalse(WANTONJQ.isUpdata("1.0.0", "1.0.0"))
        assertTrue(WANTONJQ.isUpdata("1.0", "1.0.1"))
    }

    @Test
    fun anInvalidTokenLogsOut() {
        WANTONJD.set(WANTONIG.IS_LOGIN, true)
        // A 404 is not a token failure: it returns false and the login stays. A 401 returns true,
        // logs out and shows its message as a toast.
        assertFalse(tokenStatusInvalid(404, "没有该配置"))
        assertTrue(isLogin())
        assertTrue(tokenStatusInvalid(401, "登录已过期"))
        assertFalse(isLogin())
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast())
    }
}
