/*
 * Hosts the three home tabs as fragments in one container, showing one and hiding the others. When
 * the navigation button is tapped, it opens WANTONGD with the map tab's last location. tabIds and
 * pages share positions, so index 0 is always the map page WANTONIW that navigation reads from.
 */
package com.ixvavex.ggbhgc

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dj.mappilot.wantong.R
import com.ixvavex.ggbhgc.ghfgvd.WANTONJA
import com.ixvavex.ggbhgc.kkldfc.WANTONGD
import com.ixvavex.ggbhgc.kkldfc.WANTONIW
import com.ixvavex.ggbhgc.uhjjgd.WANTONIT
import com.ixvavex.ggbhgc.hjnjhg.WANTONIQ
import com.tyghrd.uyuhjg.WANTONLG

/**
 * The home screen: the map, city guide and mine tabs, and the way into navigation.
 */
class WANTONGC : WANTONIQ() {

    private val tabIds = intArrayOf(R.id.fgzw, R.id.qpnh_rte, R.id.kyse_dzm)
    private lateinit var pages: List<Fragment>

    override fun setLayoutId(): Int {
        return R.layout.ahvk_mtnpe
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fragments are tagged by position. After recreation the fragment manager has already
        // restored them, so reusing the tagged ones avoids adding duplicates.
        pages = listOf(WANTONIW(), WANTONIT(), WANTONJA()).mapIndexed { index, page ->
            supportFragmentManager.findFragmentByTag("$index") ?: page.also {
                // commitNow makes the fragment present before selectTab shows or hides it.
                supportFragmentManager.beginTransaction().add(R.id.ixtn_kowq, it, "$index").commitNow()
            }
        }
        tabIds.forEachIndexed { index, id -> findViewById<View>(id).setOnClickListener { selectTab(index) } }
        selectTab(0)
        WANTONLG.doubleClick(findViewById(R.id.ulvb), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                // Navigation starts from the map's last fix.
                val map = pages[0] as WANTONIW
                // WANTONGD hands these extras on unchanged to NaviFragment.
                startActivity(
                    Intent(this@WANTONGC, WANTONGD::class.java)
                        .putExtra("currentLocation", map.mLocation)
                        .putExtra("city", map.city)
                        .putExtra("addrStr", map.addrStr)
                )
            }
        })
    }

    override fun initData() {}

    private fun selectTab(index: Int) {
        // Every page is hidden except the one at index; with index 1, the map page and the third
        // page hide. The transaction commits asynchronously, while the button selection updates at
        // once.
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page -> if (i == index) transaction.show(page) else transaction.hide(page) }
        transaction.commit()
        tabIds.forEachIndexed { i, id -> findViewById<View>(id).isSelected = i == index }
    }
}
