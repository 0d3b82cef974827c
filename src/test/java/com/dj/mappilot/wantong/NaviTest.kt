/*
 * Runs the navigation flow under Robolectric, with location permissions granted and a GPS fix
 * simulated at here. openNavigation() starts the app's SDKs; then open() taps ulvb on the home
 * screen and builds the WANTONGD that this tap starts. Every view lookup goes through navi, the
 * single NaviFragment on that screen. The tests type into dswn, pick a suggestion and switch
 * travel modes, then check the route tabs, the search history and the screens that navigation
 * opens.
 */
package com.dj.mappilot.wantong

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.ixvavex.ggbhgc.kkldfc.NaviFragment
import com.ixvavex.ggbhgc.kkldfc.WANTONGD
import com.ixvavex.ggbhgc.kkldfc.WANTONGM
import com.ixvavex.ggbhgc.kkldfc.WANTONGN
import com.ixvavex.ggbhgc.kkldfc.WANTONIV
import com.ixvavex.ggbhgc.kkldfc.iksgxc.WANTONIZ
import com.tyghfv.hjnngf.WANTONGE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Navigation, opened from the home screen with a fix at Tiananmen in 北京.
 */
class NaviTest : AppTest() {

    private val here = LatLng(39.9087, 116.3975)
    private lateinit var host: WANTONGD
    /**
     * single() throws unless the host holds exactly one NaviFragment, so a test fails at once if
     * the fragment is missing or was added twice.
     */
    private val navi get() = host.supportFragmentManager.fragments.filterIsInstance<NaviFragment>().single()

    @Before
    fun openNavigation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = here.latitude
            longitude = here.longitude
        })
        (app as WANTONGE).initThirdSdk()
        host = open()
    }

    private lateinit var controller: ActivityController<WANTONGD>

    private fun open(): WANTONGD {
        val home = home()
        home.findViewById<View>(R.id.ulvb).performClick()
        // The screen is built from the intent the tap started, so it gets the app's own extras;
        // the controller is kept so that tests can destroy the screen mid-flow.
        controller = Robolectric.buildActivity(WANTONGD::class.java, shadowOf(home).nextStartedActivity).setup()
        return controller.get()
    }

    private fun <T : View> view(id: Int): T = navi.requireView().findViewById(id)

    private fun tap(id: Int) {
        view<View>(id).performClick()
        idleFor(600)
    }

    private fun tab(tab: Int, id: Int) = view<View>(tab).findViewById<TextView>(id).text.toString()

    private fun search(keyword: String) {
        view<EditText>(R.id.dswn).setText(keyword)
        idleFor(10)
    }

    private fun suggestions() = navi.navigationSearchAdapter!!.data.map { it.key }

    private fun pickSouthStation() {
        search("南站")
        // Position 0 is 北京南站, the first match for 南站; the !! fails if that row has not been laid
        // out.
        view<RecyclerView>(R.id.pcxz).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleFor(10)
    }

    /** 北京南站 is 5.1 km away. */
    private fun assertOneTab(time: String) {
        assertEquals(time, tab(R.id.tvtgb_fktbbuu, R.id.kyoiew_puguzn))
        assertEquals("5.1公里", tab(R.id.tvtgb_fktbbuu, R.id.hrpz))
        assertEquals(View.GONE, view<View>(R.id.xmhiote).visibility)
    }

    @Test
    fun typingListsTheCitysMatchingPlacesAndNoneShowsTheEmptyList() {
        search("站")
        // 站 matches two stations in the city, with the south one listed first. 虹桥 matches none,
        // and the list then shows its empty text instead of items.
        assertEquals(listOf("北京南站", "北京西站"), suggestions())
        assertEquals("相关地址", view<TextView>(R.id.lgijee).text)
        search("虹桥")
        idleFor(10)
        assertTrue(suggestions().isEmpty())
        assertTrue(texts(view(R.id.pcxz)).contains("暂无相关地址"))
    }

    @Test
    fun aPickIsSavedAndPlansCarRoutes() {
        pickSouthStation()
        assertEquals(listOf("北京南站"), WANTONIZ.getSearchAddressList().map { it.key })
        assertEquals("我的位置", view<TextView>(R.id.vpwn).text)
        assertEquals("丰台区永外大街车站路12号", view<TextView>(R.id.oeveccb).text)
        val routes = BaiduNaviManagerFactory.getRoutePlanManager().routePlanInfo.routeTabInfos
        assertEquals(3, routes.size)
        for ((i, tab) in listOf(R.id.tvtgb_fktbbuu, R.id.xmhiote, R.id.gjxa).withIndex()) {
            assertEquals(routes[i].pusLabelName, tab(tab, R.id.fxnsa))
            // The tab texts come from the SDK route info by integer division: passTime in seconds
            // over 60 gives minutes and length in metres over 1000 gives whole kilometres. So
            // 1,250 s reads 20分 and 5,900 m reads 5公里.
            assertEquals("${routes[i].passTime / 60}分", tab(tab, R.id.kyoiew_puguzn))
            assertEquals("${routes[i].length.toInt() / 1000}公里", tab(tab, R.id.hrpz))
        }
        val again = open()
        assertEquals("搜索记录", again.findViewById<TextView>(R.id.lgijee).text)
        assertTrue(texts(again.findViewById(R.id.pcxz)).contains("北京南站"))
    }

    @Test
    fun aTappedTabIsTheRouteThatTheGuideShowsAndBackPlansAgain() {
        pickSouthStation()
        tap(R.id.gjxa)
        assertTrue(view<View>(R.id.gjxa).isSelected)
        assertFalse(view<View>(R.id.tvtgb_fktbbuu).isSelected)
        tap(R.id.qtlctnk_fgai)
        val guide = host.supportFragmentManager.findFragmentByTag("NavigationGuide") as WANTONIV
        assertTrue(texts(guide.requireView()).single().startsWith("驾车导航：距离较短"))
        // Back from the guide brings lqbpua back and plans the routes again, so the first tab
        // carries 推荐路线 once more.
        host.onBackPressed()
        idleFor(10)
        assertEquals(View.VISIBLE, view<View>(R.id.lqbpua).visibility)
        assertEquals("推荐路线", tab(R.id.tvtgb_fktbbuu, R.id.fxnsa))
    }

    @Test
    fun bikeOfBothKindsAndWalkPlanOneTab() {
        pickSouthStation()
        // The three modes give 20, 12 and 70 minutes; 70 minutes reads 1小时10分钟, split into hours
        // and the minutes left over.
        tap(R.id.rrgfd_xrspr)
        assertOneTab("20分钟")
        tap(R.id.jdcmzc_jzgwvo)
        assertOneTab("12分钟")
        tap(R.id.symjskv_zzwlzf)
        assertOneTab("1小时10分钟")
    }

    @Test
    fun swapExchangesTheEndsAndPlansAgain() {
        pickSouthStation()
        tap(R.id.symjskv_zzwlzf)
        // iyguv swaps the two ends and plans again in the walk mode chosen before, so the single
        // tab still shows the walking time.
        tap(R.id.iyguv)
        assertEquals("丰台区永外大街车站路12号", view<TextView>(R.id.vpwn).text)
        assertEquals("我的位置", view<TextView>(R.id.oeveccb).text)
        assertEquals(View.VISIBLE, view<View>(R.id.lqbpua).visibility)
        assertOneTab("1小时10分钟")
    }

    @Test
    fun startNavigationOpensTheBikeAndWalkScreens() {
        pickSouthStation()
        tap(R.id.rrgfd_xrspr)
        tap(R.id.qtlctnk_fgai)
        idleFor(1000)
        assertTrue(texts(next<WANTONGM>(host).window.decorView).single().startsWith("骑行导航"))
        tap(R.id.symjskv_zzwlzf)
        tap(R.id.qtlctnk_fgai)
        idleFor(1000)
        assertTrue(texts(next<WANTONGN>(host).window.decorView).single().startsWith("步行导航"))
    }

    @Test
    fun closingTheScreenRightAfterStartOpensNothing() {
        pickSouthStation()
        tap(R.id.rrgfd_xrspr)
        // The click gets no idle time, and the screen is destroyed before any delayed start can
        // run; after that, no activity may start.
        view<View>(R.id.qtlctnk_fgai).performClick()
        controller.pause().stop().destroy()
        idleFor(1000)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun closingTheScreenRightAfterAPickDrawsNoRoutes() {
        // There is no assertion: the test passes as long as idling after the screen is destroyed
        // throws nothing.
        search("南站")
        view<RecyclerView>(R.id.pcxz).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        controller.pause().stop().destroy()
        idleFor(10)
    }
}
