/*
 * Hosts a Baidu map screen that shows the device position and lets the user measure a rectangle's
 * area or a straight-line length by tapping two points. initView wires the map, the buttons and
 * the map-click listener. The mode field type and the pts list are shared by the click listener,
 * the buttons and the two measure methods. Location updates reach an Observer set on
 * WANTONLD.instance, which fills the current-position fields, feeds the map's location layer and
 * centers the map once. If GPS is off, toSystemGPS offers the system location settings, and
 * onActivityResult starts location when the user comes back with GPS on.
 */
package com.ixvavex.ggbhgc.kkldfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.AreaUtil
import com.baidu.mapapi.utils.DistanceUtil
import com.vallarel.pqasdf.checkNewPermission
import com.vallarel.pqasdf.isGranted
import com.vallarel.pqasdf.loadInter
import com.vallarel.pqasdf.loadNative
import com.vallarel.pqasdf.permissionLocation
import com.dj.mappilot.wantong.R
import com.tyghrd.uyuhjg.WANTONJD
import com.tyghrd.uyuhjg.WANTONJK
import com.tyghrd.uyuhjg.WANTONJP
import com.tyghrd.uyuhjg.WANTONKQ
import com.tyghrd.uyuhjg.WANTONLD
import com.tyghrd.uyuhjg.WANTONLG
import com.wsdxdf.rftdgf.WANTONHT
import com.ixvavex.ggbhgc.hjnjhg.WANTONIR
import java.util.Observer

class WANTONIW : WANTONIR() {

    override fun setLayoutResId(): Int {
        return R.layout.luuv_diwo
    }

    /**
     * Written only by the location observer in initLocationClient; they stay at their initial
     * values until the first update with state 1.
     */
    internal var mCurrentLat = 0.0
    internal var mCurrentLon = 0.0
    /**
     * Starts with a fixed default and is replaced by the update's city on each successful fix.
     */
    internal var city = "北京"
    internal var addrStr: String? = null
    internal var mCurrentAccuracy = 0f
    internal var mLocation: BDLocation? = null
    /**
     * Taken from the MapView in initView; several methods use it with !!, so they must run only
     * after initView found the map.
     */
    var mBaiduMap: BaiduMap? = null
    var myLocationData: MyLocationData? = null
    /**
     * Measurement mode: 0 ignores map taps, 1 measures area, 2 measures length. The area and
     * length buttons set it, and the clear button resets it to 0.
     */
    internal var type = 0
    private val mLocationClient: LocationClient? = null
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Points tapped for the current measurement. Taps are taken only while it holds fewer than
     * two, and measureArea refills it with four corners, so later taps are ignored until a reset
     * button clears it.
     */
    var pts: ArrayList<LatLng> = ArrayList()
    /**
     * Lets only the first usable fix move the camera; later fixes just update the location marker.
     */
    private var isFirstLoc = true
    private val isCorrectLoc = true


    /**
     * Called from initView, the locate button and onActivityResult, each time only after isGps
     * returned true.
     */
    internal fun initLocationClient() {
        WANTONLD.instance.observer = Observer { o, _ ->
            val location = (o as WANTONLD).getLocation()
            // state 1 means the location succeeded
            if (location.state == 1) {
                // The !! calls throw if a successful update lacks latitude, longitude, address or
                // radius.
                mLocation = BDLocation()
                mLocation!!.latitude = location.latitude!!
                mLocation!!.longitude = location.longitude!!
                addrStr = location.addrStr!!
                this.city = location.city + ""
                mCurrentLat = location.latitude!!
                mCurrentLon = location.longitude!!
                mCurrentAccuracy = location.radius!!

                // The update's radius becomes the accuracy circle of the my-location layer enabled
                // in initView.
                val builder = MyLocationData.Builder()
                builder.accuracy(location.radius!!)
                builder.latitude(location.latitude!!)
                builder.longitude(location.longitude!!)
                myLocationData = builder.build()
                mBaiduMap!!.setMyLocationData(myLocationData)

                // The first fix whose latitude differs from Double.MIN_VALUE animates the camera
                // to zoom 18 on that point; isFirstLoc is cleared first, so later fixes leave the
                // camera where the user put it.
                if (isFirstLoc && location.latitude!! != Double.MIN_VALUE) {
                    isFirstLoc = false
                    val ll = LatLng(location.latitude!!, location.longitude!!)
                    val newMapStatusBuilder = MapStatus.Builder()
                    newMapStatusBuilder.target(ll).zoom(18.0f)
                    mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(newMapStatusBuilder.build()))
                }
            }
        }
        WANTONLD.instance.startLocation()
    }

    override fun initData() {}

    /**
     * Runs for each created view: sets the native-ad flag read in onResume, registers the receiver
     * that onDestroyView unregisters, and starts location only if permission and GPS are already
     * on; otherwise location waits for the locate button.
     */
    override fun initView() {
        WANTONJD.set("is_map_native", true)
        WANTONKQ.darkMode(requireActivity(), true)
        initBroadCastReceiver()
        // The MapView is looked up by id in each lifecycle method instead of being kept in a
        // field; if it is missing, mBaiduMap stays null and the safe calls below skip setup.
        mBaiduMap = requireView().findViewById<MapView>(R.id.ayspa_wkrtuc)?.map
        requireView().findViewById<MapView>(R.id.ayspa_wkrtuc)?.showZoomControls(false)
        mBaiduMap?.isMyLocationEnabled = true
        if (isGranted(*permissionLocation) && isGps()) {
            initLocationClient()
        }
        mBaiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                // With type 0 no measurement is active, so a tap only reaches the map itself.
                if (type == 0) return
                // A marker is added for each tap until two points exist; the second tap runs the
                // measure for the current mode. Example: in mode 2, taps at (39.90, 116.40) and
                // (39.91, 116.42) draw a line between them and label its length.
                if (pts.size < 2) {
                    val pt = LatLng(latLng.latitude, latLng.longitude)
                    Log.e("坐标点", "latitude:${latLng.latitude} - longitude:${latLng.longitude}")
                    val bitmap: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.iivqxn_nkcffrn_zogowa)
                    val markerOptions = MarkerOptions().position(pt).icon(bitmap)
                    //在地图上添加Marker作为坐标点
                    pts.add(pt)
                    mBaiduMap?.addOverlay(markerOptions)
                    if (pts.size == 2) {
                        if (type == 1) {
                            measureArea(pts)
                        } else if (type == 2) {
                            measureLength(pts)
                        }
                    }
                }
            }

            override fun onMapPoiClick(mapPoi: MapPoi) {}
        })

        // Locate button: after the permission check, starts location if GPS is on, otherwise
        // offers the system settings through toSystemGPS.
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.dswn), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                checkNewPermission(requireActivity(), permissionLocation, 3) {
                    if (isGps()) {
                        initLocationClient()
                    } else {
                        toSystemGPS()
                    }
                }
            }
        })
        // Area button enters mode 1 without clearing pts, so once two points were tapped a reset
        // is needed before new taps count.
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.nyikl_izws), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                checkNewPermission(requireActivity(), permissionLocation, 3) {
                    type = 1
                    setMeasuring(true)
                }
            }
        })
        // Zoom in, zoom out, traffic, clear and redo all run their action inside the block passed
        // to loadInter.
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.lswys_agtszbq), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomIn())
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.sjgsvl_glnfa), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomOut())
                }
            }
        })
        WANTONLG.doubleClick(requireView().findViewById<AppCompatTextView>(R.id.dcfqf_mzys), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    // Toggles the traffic layer by negating its current state.
                    setTraffic(!mBaiduMap!!.isTrafficEnabled)
                }
            }
        })

        // Clear button: leaves measuring mode, drops the points and every overlay, and restores
        // the normal controls.
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.tehlce), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    type = 0
                    pts.clear()
                    mBaiduMap?.clear()
                    setMeasuring(false)
                }
            }
        })

        // Redo button: keeps the current mode but wipes points and overlays; setMeasuring(true)
        // resets the readout to 0.
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.vfrpli_jdppyt), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    pts.clear()
                    mBaiduMap?.clear()
                    setMeasuring(true)
                }
            }
        })

        // Length button: same as the area button but sets mode 2.
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.dsmodd), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                checkNewPermission(requireActivity(), permissionLocation, 3) {
                    type = 2
                    setMeasuring(true)
                }
            }
        })
    }


    /**
     * Forwards resume to the MapView, then loads the native ad into the FrameLayout only on the
     * first resume after initView set the flag; clearing the flag stops later resumes from loading
     * it again.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.ayspa_wkrtuc)?.onResume()
        if (WANTONJD.getBoolean("is_map_native")) {
            WANTONJD.set("is_map_native", false)
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.iulmbhf))
        }
    }

    /**
     * Keeps the MapView in step with the host's lifecycle, pairing with the onResume call.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.ayspa_wkrtuc)?.onPause()
    }

    override fun onDestroyView() {
        // After the map is destroyed, the observer that dereferences mBaiduMap is detached from
        // WANTONLD.instance.
        requireView().findViewById<MapView>(R.id.ayspa_wkrtuc)?.onDestroy()
        WANTONLD.instance.observer = null
        // Pairs with the registration in initBroadCastReceiver, which initView makes for each view.
        // It runs before super.onDestroyView while the view and the activity are still reachable.
        requireActivity().unregisterReceiver(mReceiver)
        super.onDestroyView()
    }


    /**
     * Switches between the normal controls and the measurement panel. When measuring, the panel
     * title follows type and the value resets to 0 with unit km; with type 0 the title and value
     * stay as they were. The control row is made INVISIBLE, which keeps its layout space, while
     * the locate button is made GONE.
     */
    internal fun setMeasuring(isMeasuring: Boolean) {
        if (isMeasuring) {
            requireView().findViewById<TextView>(R.id.dswn).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.dhzspxt_kfxzdyy).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.jvszacr_ayhe).visibility = View.INVISIBLE
            if (type == 1) {
                requireView().findViewById<TextView>(R.id.olha_mucrxb).text = "测面积"
                requireView().findViewById<TextView>(R.id.rlhqrbb).text = "0"
                requireView().findViewById<TextView>(R.id.xzkmn_ashevm).text = "km"
            } else if (type == 2) {
                requireView().findViewById<TextView>(R.id.olha_mucrxb).text = "测长度"
                requireView().findViewById<TextView>(R.id.rlhqrbb).text = "0"
                requireView().findViewById<TextView>(R.id.xzkmn_ashevm).text = "km"
            }
        } else {
            requireView().findViewById<TextView>(R.id.dswn).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.dhzspxt_kfxzdyy).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.jvszacr_ayhe).visibility = View.VISIBLE
        }
    }

    /**
     * Treats the two taps as opposite corners of a rectangle aligned to latitude and longitude
     * lines and replaces the contents of the list it is given, which is pts, with the four corners
     * in order around the edge. Example: (39.90, 116.40) and (39.91, 116.42) give (39.90, 116.40),
     * (39.91, 116.40), (39.91, 116.42), (39.90, 116.42), with the label at (39.905, 116.41).
     */
    private fun measureArea(pt1: ArrayList<LatLng>) {
        val pt1s = LatLng(pt1[0].latitude, pt1[0].longitude)
        val pt2s = LatLng(pt1[1].latitude, pt1[0].longitude)
        val pt3s = LatLng(pt1[1].latitude, pt1[1].longitude)
        val pt4s = LatLng(pt1[0].latitude, pt1[1].longitude)
        pt1.clear()
        pt1.add(pt1s)
        pt1.add(pt2s)
        pt1.add(pt3s)
        pt1.add(pt4s)
        val ooPolygon = PolygonOptions().points(pt1).stroke(Stroke(8, Color.argb(255, 255, 81, 55))).fillColor(Color.argb(90, 0, 0, 0))
        mBaiduMap!!.addOverlay(ooPolygon)

        //添加覆盖物标注面积
        val latLng = LatLng((pt1s.latitude + pt3s.latitude) / 2, (pt1s.longitude + pt3s.longitude) / 2)
        // The area is in square meters. Below 1,000,000 it shows as whole m²; otherwise it is
        // divided and truncated to whole km², so 2,600,000 reads 2 km² on both the map label and
        // the panel.
        val area = AreaUtil.calculateArea(pt1)
        if (area < 1000000) {
            val ooText = TextOptions().text(area.toInt().toString() + "m²").fontSize(WANTONJK.dp2px(20f)).fontColor(Color.WHITE).position(latLng)
            mBaiduMap!!.addOverlay(ooText)
        } else {
            val ooText = TextOptions().text((area / 1000000).toInt().toString() + "km²").fontSize(WANTONJK.dp2px(20f)).fontColor(Color.WHITE).position(latLng)
            mBaiduMap!!.addOverlay(ooText)
        }
        if (area < 1000000) {
            requireView().findViewById<TextView>(R.id.olha_mucrxb).text = "测面积"
            requireView().findViewById<TextView>(R.id.rlhqrbb).text = area.toInt().toString()
            requireView().findViewById<TextView>(R.id.xzkmn_ashevm).text = "m²"
        } else {
            requireView().findViewById<TextView>(R.id.olha_mucrxb).text = "测面积"
            requireView().findViewById<TextView>(R.id.rlhqrbb).text = (area / 1000000).toInt().toString()
            requireView().findViewById<TextView>(R.id.xzkmn_ashevm).text = "km²"
        }
    }


    /**
     * Draws the segment between the first two points and labels its midpoint.
     */
    private fun measureLength(pt1: ArrayList<LatLng>) {
        val ooPolyline = PolylineOptions().width(8).color(Color.argb(255, 255, 81, 55)).points(pt1)
        mBaiduMap!!.addOverlay(ooPolyline)
        //添加覆盖物标注长度
        val latLng = LatLng((pt1[0].latitude + pt1[1].latitude) / 2, (pt1[0].longitude + pt1[1].longitude) / 2)
        val distance = DistanceUtil.getDistance(pt1[0], pt1[1])
        // DistanceUtil gives meters. Under 1000 the whole-meter value is shown; otherwise it is
        // truncated to whole kilometers, so 1,999 m reads 1 km.
        if (distance < 1000) {
            val ooText = TextOptions().text(distance.toInt().toString() + "m").fontSize(WANTONJK.dp2px(20f)).fontColor(Color.BLACK).position(latLng)
            mBaiduMap!!.addOverlay(ooText)
        } else {
            val ooText = TextOptions().text((distance / 1000).toInt().toString() + "km").fontSize(WANTONJK.dp2px(20f)).fontColor(Color.BLACK).position(latLng)
            mBaiduMap!!.addOverlay(ooText)
        }
        // The panel repeats the value and unit shown in the map label.
        requireView().findViewById<TextView>(R.id.olha_mucrxb).text = "测长度"
        if (distance < 1000) {
            requireView().findViewById<TextView>(R.id.rlhqrbb).text = distance.toInt().toString()
            requireView().findViewById<TextView>(R.id.xzkmn_ashevm).text = "m"
        } else {
            requireView().findViewById<TextView>(R.id.rlhqrbb).text = (distance / 1000).toInt().toString()
            requireView().findViewById<TextView>(R.id.xzkmn_ashevm).text = "km"
        }
    }

    /**
     * Sets traffic visibility and, on every call whether showing or hiding, turns on custom
     * traffic colors and applies the same four fixed colors.
     */
    fun setTraffic(isShow: Boolean) {
        mBaiduMap!!.isTrafficEnabled = isShow //显示实时路况图层
        mBaiduMap!!.isCustomTrafficColorEnable = true
        mBaiduMap!!.setCustomTrafficColor(-16115788, -15719961, -12136193, -8531376)
    }

    /**
     * Registers a receiver for the com.navi.ready action on the activity and keeps it in
     * mReceiver, so onDestroyView can unregister the same instance.
     */
    private fun initBroadCastReceiver() {
        //注册监听
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.navi.ready")
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {}
        }
        requireActivity().registerReceiver(mReceiver, intentFilter)
    }

    //检测系统GPS开关
    internal fun isGps(): Boolean {
        // Only the GPS provider is checked, so a device with just network location enabled counts
        // as off.
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * On confirm, opens the system location settings with request code 999, which onActivityResult
     * checks. On cancel, shows a long message asking the user to pick a city by hand.
     */
    internal fun toSystemGPS() {
        val locationDialog = WANTONHT()
        locationDialog.setOnLocationDialogClickListener(object : WANTONHT.OnLocationDialogClickListener {
            override fun onLocationDialogConfirm() {
                val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, 999)
            }

            override fun onLocationDialogCancel() {
                WANTONJP.showLong("请手动选择城市")
            }
        })
        locationDialog.show(childFragmentManager, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // GPS state is read again here instead of relying on resultCode; location starts only if
        // the user turned GPS on in settings.
        if (requestCode == 999 && isGps()) {
            initLocationClient()
        }
    }

}
