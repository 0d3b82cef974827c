/*
 * Drives the home screen's map tab with location permission granted. It covers locating from a
 * simulated GPS fix, the GPS-off dialog, the permission request, the zoom buttons and traffic. It
 * also covers area and length measuring, and resetting and leaving measure mode. Views are found
 * in the map fragment, and results are checked through its map object.
 */
package com.dj.mappilot.wantong

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.ixvavex.ggbhgc.WANTONGC
import com.ixvavex.ggbhgc.kkldfc.WANTONIW
import com.wsdxdf.rftdgf.WANTONHT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The home screen's map tab, as a user taps it.
 */
class MapTest : AppTest() {

    private lateinit var controller: ActivityController<WANTONGC>
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system location manager, used to feed fixes and to switch GPS off.
     */
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * Looked up on each use, under the tag that WANTONGC gives the first tab.
     */
    private val map get() = controller.get().supportFragmentManager.findFragmentByTag("0") as WANTONIW
    /**
     * Fails at once if the fragment has not set its map.
     */
    private val baiduMap get() = map.mBaiduMap!!
    private val mapView get() = view<MapView>(R.id.ayspa_wkrtuc)

    @Before
    fun openHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller = Robolectric.buildActivity(WANTONGC::class.java).setup()
    }

    private fun <T : View> view(id: Int): T = map.requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Taps, then waits out the repeat-tap guard. */
    private fun tap(id: Int) {
        view<View>(id).performClick()
        // 600 ms is longer than the 500 ms repeat-tap interval, so the next tap counts.
        idleFor(600)
    }

    /** Taps the map at these fractions of its width and height. */
    private fun tapMap(x: Float, y: Float) {
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point, both at time 0, read as one tap. For example,
            // 0.25 on a 1000 px wide map gives x 250.
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * mapView.width, y * mapView.height, 0))
        }
    }

    /**
     * Centres on the same point the locate test uses, so the scale depends only on zoom.
     */
    private fun zoomTo(zoom: Float) =
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(LatLng(39.9087, 116.3975)).zoom(zoom).build()))

    @Test
    fun locatePutsTheFixOnTheMap() {
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9087
            longitude = 116.3975
            accuracy = 20f
        })
        // Tapping the locate button should put the simulated fix on the map.
        tap(R.id.dswn)
        assertEquals(39.9087, baiduMap.locationData.latitude, 1e-9)
        assertEquals(116.3975, baiduMap.locationData.longitude, 1e-9)
        assertEquals(39.9087, baiduMap.mapStatus.target.latitude, 1e-9)
        // Locating zooms the map to 18.
        assertEquals(18f, baiduMap.mapStatus.zoom)
        assertEquals("北京", map.city)
    }

    @Test
    fun locateWithGpsOffOffersTheLocationSettings() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        tap(R.id.dswn)
        // The GPS dialog is the map fragment's only child fragment.
        val gpsDialog = map.childFragmentManager.fragments.single() as WANTONHT
        (gpsDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
        // Confirming the dialog opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }

    @Test
    fun locateWithoutPermissionAsksForIt() {
        // Coarse permission stays granted, yet one missing permission is enough to make the map
        // ask.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tap(R.id.dswn)
        // 3 is the request code the map tab asks with.
        assertEquals(3, shadowOf(controller.get()).lastRequestedPermission.requestCode)
    }

    @Test
    fun zoomInAndOutMoveTheZoomByOneAndARepeatedTapIsDropped() {
        val zoom = baiduMap.mapStatus.zoom
        // This tap counts, and the tap right after it is dropped as a repeat. So zoom z becomes z
        // + 1, and the two spaced zoom-outs then give z - 1.
        view<View>(R.id.lswys_agtszbq).performClick()
        tap(R.id.lswys_agtszbq)
        assertEquals(zoom + 1, baiduMap.mapStatus.zoom)
        tap(R.id.sjgsvl_glnfa)
        tap(R.id.sjgsvl_glnfa)
        assertEquals(zoom - 1, baiduMap.mapStatus.zoom)
    }

    @Test
    fun trafficTurnsOnAndOff() {
        // The first tap turns traffic on, and the second turns it off.
        tap(R.id.dcfqf_mzys)
        assertTrue(baiduMap.isTrafficEnabled)
        tap(R.id.dcfqf_mzys)
        assertFalse(baiduMap.isTrafficEnabled)
    }

    @Test
    fun twoTapsInAreaModeGiveTheRectangleAndItsArea() {
        tap(R.id.nyikl_izws)
        zoomTo(18f)
        tapMap(0.25f, 0.25f)
        // The two taps are opposite corners of a rectangle half the map wide and half the map
        // high.
        tapMap(0.75f, 0.75f)
        val rectangle = baiduMap.overlays.filterIsInstance<PolygonOptions>().single()
        assertEquals(4, rectangle.points.size)
        // At zoom 18 a pixel is a metre.
        val expected = mapView.width / 2.0 * (mapView.height / 2.0)
        // For example, a 1000 by 800 map expects 500 × 400 = 200000 m², allowed off by 1%.
        assertEquals(expected, text(R.id.rlhqrbb).toDouble(), expected * 0.01)
        assertEquals("m²", text(R.id.xzkmn_ashevm))
        // The area label drawn on the map is the same number followed by its unit.
        assertEquals(text(R.id.rlhqrbb) + "m²", baiduMap.overlays.filterIsInstance<TextOptions>().single().text)
    }

    @Test
    fun twoTapsInLengthModeGiveTheLineAndItsLength() {
        tap(R.id.dsmodd)
        zoomTo(12f)
        tapMap(0.25f, 0.5f)
        tapMap(0.75f, 0.5f)
        // The expected length below uses integer math, so a 1000 px map expects 500 × 64 / 1000 =
        // 32.
        assertEquals(2, baiduMap.overlays.filterIsInstance<PolylineOptions>().single().points.size)
        // At zoom 12 a pixel is 64 metres.
        assertEquals((mapView.width / 2 * 64 / 1000).toString(), text(R.id.rlhqrbb))
        assertEquals("km", text(R.id.xzkmn_ashevm))
        // The mode label still names length measuring after the line is drawn.
        assertEquals("测长度", text(R.id.olha_mucrxb))
    }

    @Test
    fun resetClearsTheMarksAndLeavingRestoresTheControls() {
        tap(R.id.dsmodd)
        tapMap(0.25f, 0.5f)
        tapMap(0.75f, 0.5f)
        // Reset clears the marks but stays in measure mode, so the panel remains and a new tap
        // adds a marker.
        tap(R.id.vfrpli_jdppyt)
        assertTrue(baiduMap.overlays.isEmpty())
        assertEquals(View.VISIBLE, view<View>(R.id.dhzspxt_kfxzdyy).visibility)
        tapMap(0.5f, 0.5f)
        assertEquals(1, baiduMap.overlays.filterIsInstance<MarkerOptions>().size)
        // Leaving clears the marks, hides the measure panel and brings back the normal controls,
        // and later taps mark nothing.
        tap(R.id.tehlce)
        assertTrue(baiduMap.overlays.isEmpty())
        assertEquals(View.GONE, view<View>(R.id.dhzspxt_kfxzdyy).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.jvszacr_ayhe).visibility)
        tapMap(0.5f, 0.5f)
        assertTrue(baiduMap.overlays.isEmpty())
        // Ends the activity's lifecycle after the last check.
        controller.pause().stop().destroy()
    }
}
