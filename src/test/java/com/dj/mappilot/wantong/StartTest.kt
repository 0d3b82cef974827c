/*
 * Walks through the first start once: the splash screen shows the agreement dialog, and agreeing
 * then idling 5000 ms opens home, whose four tab labels are checked. Along the way, show() is
 * given each screen with its title.
 */
package com.dj.mappilot.wantong

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dj.mappilot.wantong.ui.splash.SplashActivityZs
import com.ixvavex.ggbhgc.WANTONGC
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start, as a user sees it; it prints each screen as it comes.
 */
class StartTest : AppTest() {

    @Test
    fun startGoesFromTheAgreementToHome() {
        val splash = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()
        val agreement = dialog() as AlertDialog
        show("协议弹窗", agreement.window!!.decorView)
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(5000)
        val home = next<WANTONGC>(splash)
        show("首页", home.window.decorView)
        assertTrue(splash.isFinishing)
        assertTrue(texts(home.window.decorView).containsAll(listOf("地图", "城市攻略", "导航", "我的")))
    }
}
