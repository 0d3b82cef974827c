/*
 * Starts the splash screen under Robolectric for each first-run case: agreeing, declining, a later
 * start with the agreement already saved, a config that answers late, and the behaviour of
 * particular channels. Results are read from WANTONJD and WANTONHS, from whether the navigation
 * manager reports itself initialised, and from the intent the splash screen starts.
 * assertGoesHome() is the shared end check: after 5000 ms, WANTONGC must have been started with
 * TYPE 1 and the splash screen must be finishing.
 */
package com.dj.mappilot.wantong

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.androidx.basis.BasisTask
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.dj.mappilot.wantong.ui.splash.SplashActivityZs
import com.etdgfd.fhghvd.WANTONGZ
import com.ixvavex.ggbhgc.WANTONGC
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONLC
import com.tytytg.oplkds.WANTONHS
import com.vallarel.pqasdf.WANTONIG
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SplashTest : AppTest() {

    /**
     * This is the prefix of the agreement links that get fetched; each agreement key ends in its
     * own page name.
     */
    private val fetched = "https://h5.provider.example/protocol-config/wtssdh/"
    private val naviManager = BaiduNaviManagerFactory.getBaiduNaviManager()

    @Before
    fun freshInstall() {
        // The SDK stand-in outlives a test; a fresh install starts with it not initialised.
        naviManager.javaClass.getDeclaredField("inited").apply { isAccessible = true }.setBoolean(naviManager, false)
    }

    private fun start() = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()

    private fun tap(button: Int) {
        (dialog() as AlertDialog).getButton(button).performClick()
        idleFor(10)
    }

    private fun assertGoesHome(splash: SplashActivityZs) {
        idleFor(5000)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(WANTONGC::class.java.name, intent.component!!.className)
        // The default of 0 means that a missing TYPE extra fails here, just as a wrong one does.
        assertEquals(1, intent.getIntExtra(WANTONIG.TYPE, 0))
        assertTrue(splash.isFinishing)
    }

    private fun setChannel(channel: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL", channel)
    }

    @Test
    fun agreeSavesTheAgreementStartsTheSdksAndGoesHomeWithTheLinksAndToken() {
        val splash = start()
        tap(DialogInterface.BUTTON_POSITIVE)
        // The test waits for the token before checking the rest of what agreeing saves.
        waitFor { WANTONJD.getString(WANTONIG.LOGIN_TOKEN).isNotEmpty() }
        assertTrue(WANTONHS.isAgree())
        assertTrue(naviManager.isInited)
        assertEquals(fetched + "privacy.html", WANTONJD.getString(WANTONIG.AGREEMENT_PRIVACY))
        assertEquals(fetched + "user.html", WANTONJD.getString(WANTONIG.AGREEMENT_USER))
        assertEquals(fetched + "sdk-list.html", WANTONJD.getString(WANTONIG.AGREEMENT_SDK_LIST))
        assertEquals(fetched + "detailed-list.html", WANTONJD.getString(WANTONIG.AGREEMENT_DETAILED_LIST))
        // The stub keeps one token per device.
        val id = WANTONLC.getUniqueDeviceId()
        // Asking the backend again for the same device id must return the token the app stored,
        // which shows that the app kept the one the backend sent.
        val again = runBlocking { WANTONGZ(1).service.getToken(mapOf("reqimei" to id), id) }
        assertEquals(again.data!!.token, WANTONJD.getString(WANTONIG.LOGIN_TOKEN))
        assertGoesHome(splash)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun declineClosesAndSavesNothing() {
        val splash = start()
        tap(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        assertFalse(WANTONHS.isAgree())
        assertFalse(naviManager.isInited)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterStartSkipsTheDialogAndStillStartsTheSdks() {
        WANTONHS.saveAgreement(true)
        val splash = start()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(naviManager.isInited)
        assertGoesHome(splash)
    }

    @Test
    fun aConfigThatComesAfterTheFallbackOpensHomeOnlyOnce() {
        WANTONHS.saveAgreement(true)
        // 6000 ms is past the 5000 ms after which the splash screen goes home anyway. Idling
        // another 5000 ms after destroy lets the late answer arrive at 6 s, and it must not open
        // home a second time. The finally block puts the delay back because BasisTask keeps it
        // between tests.
        BasisTask.confDelay = 6000
        try {
            val controller = Robolectric.buildActivity(SplashActivityZs::class.java).setup()
            assertGoesHome(controller.get())
            controller.pause().stop().destroy()
            idleFor(5000)
            assertNull(shadowOf(controller.get()).nextStartedActivity)
        } finally {
            BasisTask.confDelay = 0
        }
    }

    @Test
    fun baiduChannelKeepsTheFixedLinksAndFetchesNone() {
        setChannel("baidu")
        start()
        // A real sleep gives work off the main looper time to finish before the looper is idled;
        // the fixed privacy link must still be in place afterwards.
        Thread.sleep(300)
        idleFor(10)
        assertEquals(
            "https://h5.provider.example/protocol-config/wtssdh/1b939d26c89a4d66b7aa0d04ffc70ae1.html",
            WANTONJD.getString(WANTONIG.AGREEMENT_PRIVACY)
        )
    }

    @Test
    fun lmChannelStartsNoSdkAndGoesHomeAfterFiveSeconds() {
        setChannel("xiaomilm")
        val splash = start()
        tap(DialogInterface.BUTTON_POSITIVE)
        assertFalse(naviManager.isInited)
        // Even after agreeing, no SDK is initialised. At 4900 ms nothing has started;
        // assertGoesHome then idles another 5000 ms, so home must be open by 9900 ms.
        idleFor(4900)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertGoesHome(splash)
    }
}
