/*
 * Checks the city tab's six tiles: each tile opens WANTONGG showing its city name, and the back
 * control closes it.
 */
package com.dj.mappilot.wantong

import android.view.View
import com.ixvavex.ggbhgc.uhjjgd.WANTONGG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CityTest : AppTest() {

    @Test
    fun eachTileOpensItsCityAndBackReturnsToTheTab() {
        val home = home()
        // qpnh_rte is the second tab button, which shows the page at index 1.
        home.findViewById<View>(R.id.qpnh_rte).performClick()
        // Lets the asynchronous tab transaction run, so that the tiles become shown.
        idleFor(10)
        val tiles = mapOf(
            R.id.psdew to "北京", R.id.jsih_ncib to "上海", R.id.dqfrqpc_frmz to "成都",
            R.id.npzn to "杭州", R.id.ymwwe to "西安", R.id.hull_grfe to "重庆"
        )
        for ((tile, name) in tiles) {
            assertTrue(home.findViewById<View>(tile).isShown)
            home.findViewById<View>(tile).performClick()
            // Each loop consumes the one intent that its tile click started.
            val city = next<WANTONGG>(home)
            assertEquals(name, texts(city.findViewById(R.id.hvbimt_lydxbwm)).first())
            city.findViewById<View>(R.id.dnqnvh).performClick()
            assertTrue(city.isFinishing)
        }
    }
}
