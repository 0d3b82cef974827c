/*
 * Runs a route screen with three modes: searching for a destination, planning a car, bike or walk
 * route between a start and an end point, and handing off to guidance. Typing in the search box
 * requests suggestions for currentCity, and onGetSuggestionResult fills the list. Tapping a
 * suggestion sets the end point, and initSearchState then plans a car route whose completion comes
 * back as message 1002 on handler, after which initNavData fills up to three route tabs. Bike and
 * walk modes rebuild a MapView, start their engine, then run two plans side by side:
 * RoutePlanSearch for the summary tab and the navigate helper for drawing on the map. All modes
 * share the start, end and current coordinates and addresses, plus navigationType, and the
 * lifecycle overrides forward to the route result manager and the current MapView.
 */
package com.ixvavex.ggbhgc.kkldfc

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.location.BDLocation
import com.baidu.mapapi.bikenavi.BikeNavigateHelper
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapLanguage
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem
import com.baidu.platform.comapi.wnplatform.option.EngineOptions
import com.vallarel.pqasdf.hideSoftInput
import com.vallarel.pqasdf.loadFull
import com.vallarel.pqasdf.loadInter
import com.vallarel.pqasdf.loadNative
import com.dj.mappilot.wantong.R
import com.tyghrd.uyuhjg.WANTONJP
import com.tyghrd.uyuhjg.WANTONKQ
import com.tyghrd.uyuhjg.WANTONLG
import com.ixvavex.ggbhgc.hjnjhg.WANTONIR
import com.ixvavex.ggbhgc.kkldfc.ggvgfc.WANTONIY
import com.ixvavex.ggbhgc.kkldfc.iksgxc.WANTONIZ
import com.ixvavex.ggbhgc.kkldfc.ppppsd.WANTONIX

import org.jetbrains.anko.internals.AnkoInternals

/**
 * This instance is registered with both SuggestionSearch and RoutePlanSearch in initView, so their
 * results arrive in the onGet methods further down, on this fragment's own view.
 */
class NaviFragment : WANTONIR(), OnGetSuggestionResultListener, OnGetRoutePlanResultListener {

    /**
     * Holds the device fix from the currentLocation argument. The swap and initSearchState compare
     * start and end against it with exact equality to decide when a side is labelled 我的位置.
     */
    var mCurrentLat = 0.0
    var mCurrentLon = 0.0
    /**
     * Holds the destination, taken from a tapped suggestion's point. It stays 0.0 until a
     * suggestion is chosen or a swap moves the start here.
     */
    var mEndLat = 0.0
    var mEndLon = 0.0
    private var mMapView: MapView? = null
    /**
     * Holds the car route tabs from the last navi SDK plan, as read by initNavData.
     * initMapRoute(2) dereferences it, so it must be set before tab index 2 is used.
     */
    private var mRoutePlanItems: ArrayList<BNRoutePlanItem>? = null
    private var mSearch: RoutePlanSearch? = null
    /**
     * Holds the route origin. initView sets it to the current fix only while navigationType is
     * still -1, and the swap trades it with the end point.
     */
    var mStartLat = 0.0
    var mStartLon = 0.0
    private var mSuggestionSearch: SuggestionSearch? = null
    var navigationSearchAdapter: WANTONIX? = null
    /**
     * Scopes every suggestion request. initView replaces it with the city argument when one is
     * given.
     */
    private var currentCity = "北京"
    private var mCurrentAddress = ""
    var mStartAddress = ""
    var mEndAddress = ""

    /**
     * This preference is passed unchanged to every car routePlan call in startCarNavi.
     */
    private val currentPrefer = 1
    /**
     * Starts at -1 until a mode is picked. The values 1, 2 and 3 select car, bike and walk, and
     * they decide what the swap and start buttons call. onResume replans only for 1, and
     * startCarNavi forces the value to 1 itself.
     */
    var navigationType = -1
    /**
     * Records which of the bike or walk engines was started last, so startBikeNavi and
     * startWalkNavi can release the other engine before initialising their own.
     */
    private var mNaviType: WANTONIY = WANTONIY.NONE
    /**
     * Set back to true before a car or swap replan, and cleared by handler when the next 1002
     * message arrives.
     */
    var isShowTip = true
    /**
     * These icons are built once per fragment and reused each time startBikeNavi or startWalkNavi
     * rebuilds the map with start and end markers.
     */
    private val bdStart: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ydph_uqcmlgx)
    private val bdEnd: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.xuombo_qnascoc_xpvujpy)

    override fun setLayoutResId(): Int {
        return R.layout.oykbls_obblnrd
    }

    /**
     * Wires every control after the layout exists. It reads the currentLocation, city and addrStr
     * arguments, creates both search clients before any listener can fire, and sets up the
     * suggestion list that the search box and initData fill.
     */
    override fun initView() {
        requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.rguh), 1)
        // These route result manager calls are paired with the ones in onResume, onPause and
        // onDestroy.
        BaiduNaviManagerFactory.getRouteResultManager().onCreate(requireActivity())
        BaiduNaviManagerFactory.getRouteResultSettingManager().setRouteMargin(100, 100, 100, 500)
        WANTONKQ.darkMode(requireActivity(),true)
        // When currentLocation is missing, the current and start coordinates keep their 0.0
        // defaults.
        val location: BDLocation? = arguments?.getParcelable("currentLocation")
        // The city scopes every suggestion request from the search box, so a missing or empty
        // argument falls back to 北京.
        if (arguments?.getString("city").isNullOrEmpty()) {
            currentCity = "北京"
        } else {
            currentCity = arguments?.getString("city").toString()
        }
        // addrStr becomes the current address, and the start label uses it only while the start
        // point is not the current fix.
        if (!arguments?.getString("addrStr").isNullOrEmpty()) {
            mCurrentAddress = arguments?.getString("addrStr").toString()
        }
        if (location != null) {
            mCurrentLat = location.latitude
            mCurrentLon = location.longitude
            // On first creation navigationType is -1, so the start point takes the current fix and
            // address. If the view is rebuilt after a mode was chosen, the user's chosen start is
            // kept.
            if (navigationType == -1) {
                mStartLat = location.latitude
                mStartLon = location.longitude
                mStartAddress = mCurrentAddress
            }
        }

        //初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance()
        // Suggestion results arrive in onGetSuggestionResult.
        mSuggestionSearch?.setOnGetSuggestionResultListener(this)

        //初始化搜索模块
        mSearch = RoutePlanSearch.newInstance()
        // Biking and walking search results arrive in onGetBikingRouteResult and
        // onGetWalkingRouteResult, and those fill tab 0 for the bike and walk modes.
        mSearch?.setOnGetRoutePlanResultListener(this)

        //底部建议模块
        requireView().findViewById<RecyclerView>(R.id.pcxz).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        navigationSearchAdapter = WANTONIX()
        requireView().findViewById<RecyclerView>(R.id.pcxz).adapter = navigationSearchAdapter
        // A route tapped on the SDK map is selected in the guide manager, and the matching tab is
        // highlighted. Indices other than 0, 1 and 2 change the SDK selection only.
        BaiduNaviManagerFactory.getRouteResultManager().setRouteClickedListener { index ->
            BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(index)
            when (index) {
                0 -> {
                    requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = true
                    requireView().findViewById<View>(R.id.xmhiote).isSelected = false
                    requireView().findViewById<View>(R.id.gjxa).isSelected = false
                }
                1 -> {
                    requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = false
                    requireView().findViewById<View>(R.id.xmhiote).isSelected = true
                    requireView().findViewById<View>(R.id.gjxa).isSelected = false
                }
                2 -> {
                    requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = false
                    requireView().findViewById<View>(R.id.xmhiote).isSelected = false
                    requireView().findViewById<View>(R.id.gjxa).isSelected = true
                }
            }
        }
        //显示货车限行图标
        BaiduNaviManagerFactory.getRouteResultManager().showTruckLimitIcon(true)
        //关闭
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.nyahfx), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().finish()
            }
        })
        //返回
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.pvmoyx), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().finish()
            }
        })
        //搜索框
        requireView().findViewById<EditText>(R.id.dswn)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // The clear icon shows only while there is text. Empty text returns before any
                // request, so the list keeps whatever it last showed.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    requireView().findViewById<ImageView>(R.id.lbemtvl).visibility =
                        if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (s.isNullOrEmpty()) {
                        return
                    }
                    // mSuggestionSearch is set above, before this watcher is attached, so it is
                    // non-null here.
                    mSuggestionSearch!!.requestSuggestion(
                        SuggestionSearchOption().keyword(s.toString()).city(currentCity)
                    )
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        //搜索框清空
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.lbemtvl), object : WANTONLG.OnEvent {
            // Setting empty text triggers onTextChanged, which hides this icon again and sends no
            // request.
            override fun onEventClick() {
                requireView().findViewById<EditText>(R.id.dswn).setText("")
            }
        })
        // The tap acts only after loadFull calls back and only if the navi manager is initialised;
        // otherwise it does nothing. The chosen suggestion is passed to
        // WANTONIZ.insertSearchAddress, becomes the end point with its address, and
        // initSearchState then starts a car plan.
        navigationSearchAdapter?.setOnItemChildClickListener { adapter, view, position ->
            requireActivity().loadFull(false) {
                if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
                    // position indexes the adapter's current data, which onGetSuggestionResult has
                    // already filtered to entries with both an address and a point.
                    val suggestionInfo = navigationSearchAdapter?.data?.get(position)
                    if (suggestionInfo != null) {
                        WANTONIZ.insertSearchAddress(suggestionInfo)
                        mEndLat = suggestionInfo.pt.latitude
                        mEndLon = suggestionInfo.pt.longitude
                        mEndAddress = suggestionInfo.address
                        //开始导航
                        WANTONJP.showShort("路线加载中")
                        initSearchState()
                    }
                }
            }
        }
        //交换位置
        WANTONLG.doubleClick(requireView().findViewById<ImageView>(R.id.iyguv), object : WANTONLG.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    val tempLat = mEndLat
                    mEndLat = mStartLat
                    mStartLat = tempLat

                    val tempLon = mEndLon
                    mEndLon = mStartLon
                    mStartLon = tempLon

                    val tempAddress = mEndAddress
                    mEndAddress = mStartAddress
                    mStartAddress = tempAddress


                    // The comparison uses exact double equality, so only a point copied from the
                    // current fix is labelled 我的位置.
                    if (mStartLat == mCurrentLat && mStartLon == mCurrentLon) {
                        requireView().findViewById<TextView>(R.id.vpwn).text = "我的位置"
                    } else {
                        requireView().findViewById<TextView>(R.id.vpwn).text = mStartAddress

                    }

                    if (mEndLat == mCurrentLat && mEndLon == mCurrentLon) {
                        requireView().findViewById<TextView>(R.id.oeveccb).text = "我的位置"
                    } else {
                        requireView().findViewById<TextView>(R.id.oeveccb).text = mEndAddress
                    }

                    // The route panel stays hidden until handler or a bike or walk search result
                    // shows it again.
                    requireView().findViewById<LinearLayout>(R.id.lqbpua).visibility = View.GONE
                    isShowTip = true
                    //按当前导航类型重新规划路线
                    when (navigationType) {
                        1 -> startCarNavi()
                        2 -> startBikeNavi()
                        3 -> startWalkNavi()
                    }
                }

            }
        })
        //路线1
        WANTONLG.doubleClick(requireView().findViewById<View>(R.id.tvtgb_fktbbuu),
            object : WANTONLG.OnEvent {
                // Each tab selects its own route index through initMapRoute once loadInter calls
                // back.
                override fun onEventClick() {
                    requireActivity().loadInter {
                        initMapRoute(0)
                    }

                }

            })
        //路线2
        WANTONLG.doubleClick(requireView().findViewById<View>(R.id.xmhiote),
            object : WANTONLG.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadInter {
                        initMapRoute(1)
                    }

                }

            })
        //路线3
        WANTONLG.doubleClick(requireView().findViewById<View>(R.id.gjxa),
            object : WANTONLG.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadInter {
                        initMapRoute(2)
                    }

                }

            })
        //导航类型
        requireView().findViewById<RadioGroup>(R.id.snox_sghb)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.ygsixn -> {//汽车
                        requireActivity().loadInter {
                            navigationType = 1
                            // Only the car branch resets isShowTip, because only car plans report
                            // through handler.
                            isShowTip = true
                            requireView().findViewById<LinearLayout>(R.id.lqbpua).visibility =
                                View.GONE
                            startCarNavi()
                        }

                    }
                    R.id.rrgfd_xrspr -> {//骑行
                        requireActivity().loadInter {
                            navigationType = 2
                            requireView().findViewById<LinearLayout>(R.id.lqbpua).visibility =
                                View.GONE
                            startBikeNavi()
                        }

                    }
                    R.id.symjskv_zzwlzf -> {//步行
                        requireActivity().loadInter {
                            navigationType = 3
                            requireView().findViewById<LinearLayout>(R.id.lqbpua).visibility =
                                View.GONE
                            startWalkNavi()
                        }

                    }
                }
            }
        //骑行选项
        requireView().findViewById<RadioGroup>(R.id.nuyw_avlvw)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.faox -> {
                        requireActivity().loadInter {
                            startBikeNavi()
                        }

                    }
                    R.id.jdcmzc_jzgwvo -> {
                        requireActivity().loadInter {
                            startBikeNavi()
                        }

                    }
                }
            }
        // The flow depends on navigationType: 1 hands off to a guide fragment, 2 and 3 replan and
        // then open an activity, and -1 does nothing. The bike and walk screens open after a fixed
        // 1000 ms delay on launchHandler, not from a plan callback.
        WANTONLG.doubleClick(requireView().findViewById<TextView>(R.id.qtlctnk_fgai),
            object : WANTONLG.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadFull(false) {
                        when (navigationType) {
                            1 -> {
                                // Starts guidance in the navi SDK, then replaces container avrr
                                // with the guide fragment under the tag NavigationGuide. Adding it
                                // to the back stack lets back return to this screen.
                                // commitAllowingStateLoss commits even after state has been saved,
                                // at the cost of that transaction not being restored.
                                BaiduNaviManagerFactory.getRouteResultManager().startNavi()
                                //跳转到导航界面
                                val newFragment = WANTONIV()
                                val transaction =
                                    activity!!.supportFragmentManager.beginTransaction()
                                transaction.replace(R.id.avrr, newFragment, "NavigationGuide")
                                transaction.addToBackStack(null)
                                transaction.commitAllowingStateLoss()
                            }
                            2 -> {
                                startBikeNavi()
                                //跳转到导航界面
                                launchHandler.postDelayed({
                                    //延迟后执行的代码块
                                    AnkoInternals.internalStartActivity(
                                        requireActivity(),
                                        WANTONGM::class.java,
                                        arrayOf<Pair<String, Any?>>()
                                    )
                                }, 1000)
                            }
                            3 -> {
                                startWalkNavi()
                                //跳转到导航界面
                                launchHandler.postDelayed({
                                    //延迟后执行的代码块
                                    AnkoInternals.internalStartActivity(
                                        requireActivity(),
                                        WANTONGN::class.java,
                                        arrayOf<Pair<String, Any?>>()
                                    )
                                }, 1000)
                            }
                        }
                    }

                }
            })

    }

    /**
     * Shows the address list from WANTONIZ under the 搜索记录 header, or hides the whole list section
     * when the list is empty.
     */
    override fun initData() {
        val list = WANTONIZ.getSearchAddressList()
        if (list.size <= 0) {
            requireView().findViewById<LinearLayout>(R.id.kggzmuv).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.kggzmuv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lgijee).text = "搜索记录"
            navigationSearchAdapter?.setList(list)
        }
    }

    /**
     * The handler runs on the main looper and receives the messages that routePlan posts from
     * startCarNavi. Any message code other than 1002 is ignored.
     */
    @SuppressLint("HandlerLeak", "SetTextI18n")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 算路完成后刷新路线信息
            if (msg.what == 1002) {
                initNavData()
                if (isShowTip) {
                    isShowTip = false
                }
            }
        }
    }

    /**
     * Shows one tab per planned route, up to three. Tabs 1 and 2 are hidden and deselected when
     * their route is missing, and this happens before the selection check below, so a stale
     * selection falls back to tab 0. Example: tab 2 was selected and the new plan returns two
     * routes, so gjxa is deselected and route 0 is drawn.
     */
    private fun initNavData() {
        val routePlanInfo = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo()
        mRoutePlanItems = routePlanInfo?.routeTabInfos
        // Null plan info or null tabs leave the panel and the tabs as they were.
        if (mRoutePlanItems != null) {
            requireView().findViewById<LinearLayout>(R.id.lqbpua).visibility = View.VISIBLE
            if (mRoutePlanItems != null) {
                if (mRoutePlanItems!!.size > 0) {
                    initTabView(requireView().findViewById(R.id.tvtgb_fktbbuu), mRoutePlanItems!![0])
                }
                if (mRoutePlanItems!!.size > 1) {
                    initTabView(
                        requireView().findViewById(R.id.xmhiote),
                        mRoutePlanItems!![1]
                    )
                    requireView().findViewById<View>(R.id.xmhiote).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(R.id.xmhiote).visibility = View.GONE
                    requireView().findViewById<View>(R.id.xmhiote).isSelected = false
                }
                if (mRoutePlanItems!!.size > 2) {
                    initTabView(
                        requireView().findViewById(R.id.gjxa),
                        mRoutePlanItems!![2]
                    )
                    requireView().findViewById<View>(R.id.gjxa).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(R.id.gjxa).isSelected = false
                    requireView().findViewById<View>(R.id.gjxa).visibility = View.GONE
                }
            }
            // This check reads selection after the hiding above, so a tab that no longer has a
            // route can no longer win.
            if (requireView().findViewById<View>(R.id.xmhiote).isSelected) {
                requireView().findViewById<View>(R.id.xmhiote).isSelected = true
                initMapRoute(1)
            } else if (requireView().findViewById<View>(R.id.gjxa).isSelected) {
                requireView().findViewById<View>(R.id.gjxa).isSelected = true
                initMapRoute(2)
            } else {
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = true
                initMapRoute()
            }
        }
    }

    /**
     * Fills one tab with the route label, travel time and length. For example, passTime 3725 and
     * length 12345 give 1小时2分 and 12公里, because the kilometre count is truncated by integer
     * division.
     */
    private fun initTabView(layoutTab: View, bnRoutePlanItem: BNRoutePlanItem) {
        layoutTab.findViewById<TextView>(R.id.fxnsa).text =
            bnRoutePlanItem.pusLabelName
        layoutTab.findViewById<TextView>(R.id.kyoiew_puguzn).text =
            convertSecondsToTime(bnRoutePlanItem.passTime.toInt())
        layoutTab.findViewById<TextView>(R.id.hrpz).text =
            "${bnRoutePlanItem.length.toInt() / 1000}公里"
    }

    /**
     * 开始汽车导航
     */
    fun startCarNavi() {
        // Clears dikimb, which also removes any MapView a bike or walk plan added, and hides
        // ofuuin before adding the SDK's yellow tips view to the same container.
        requireView().findViewById<FrameLayout>(R.id.dikimb).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.ofuuin).visibility = View.GONE
        navigationType = 1
        BaiduNaviManagerFactory.getRouteResultManager().addYellowTipsToContainer(requireView().findViewById<FrameLayout>(R.id.dikimb))
        val nodes: MutableList<BNRoutePlanNode> = java.util.ArrayList()
        val startNode = BNRoutePlanNode.Builder()
            .latitude(mStartLat)
            .longitude(mStartLon)
            .name(mStartAddress)
            .description(mStartAddress).build()
        val endNode = BNRoutePlanNode.Builder()
            .latitude(mEndLat)
            .longitude(mEndLon)
            .name(mEndAddress)
            .description(mEndAddress).build()
        // The node order matters: the start node goes first and the end node second.
        nodes.add(startNode)
        nodes.add(endNode)
        val extras = Bundle()
        extras.putInt("calc_route_vehicle_type", 1)
        // A running cruise is stopped before planning.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }
        // Progress and completion are posted to handler, and handler calls initNavData on message
        // 1002.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(nodes, currentPrefer, extras, handler)
    }

    /**
     * 开始骑行导航
     */
    @SuppressLint("ClickableViewAccessibility")
    fun startBikeNavi() {
        // Each call destroys the last MapView and builds a new one that replaces whatever dikimb
        // held, and later lifecycle calls reach only this newest one. The camera centres on the
        // current fix at zoom 15 with accuracy 0.
        mMapView?.onDestroy()
        // Each call creates a new MapView. The lifecycle overrides reach only this newest one.
        mMapView = MapView(requireActivity())
        requireView().findViewById<FrameLayout>(R.id.dikimb).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.dikimb).addView(mMapView)
        val builder = MyLocationData.Builder().accuracy(0f)
            .latitude(mCurrentLat)
            .longitude(mCurrentLon)
        mMapView?.getMap()?.setMyLocationData(builder.build())
        val ll = LatLng(mCurrentLat, mCurrentLon)
        val builderMap = MapStatus.Builder()
        builderMap.target(ll).zoom(15.0f)
        mMapView?.getMap()?.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                builderMap.build()
            )
        )
        // ofuuin is shown only in bike mode. The car and walk paths hide it.
        requireView().findViewById<FrameLayout>(R.id.ofuuin).visibility = View.VISIBLE
        //起点标记
        val option1: OverlayOptions =
            MarkerOptions().position(LatLng(mStartLat, mStartLon)).icon(bdStart).zIndex(9)
                .draggable(true)
        // Both markers are created as draggable, and their positions come from the start and end
        // fields at the moment of this call.
        val startMarker = mMapView!!.getMap().addOverlay(option1) as Marker
        startMarker.isDraggable = true
        //终点标记
        val option2: OverlayOptions =
            MarkerOptions().position(LatLng(mEndLat, mEndLon)).icon(bdEnd)
                .zIndex(
                    5
                )
        val endMarker = mMapView!!.getMap().addOverlay(option2) as Marker
        endMarker.isDraggable = true
        // The walk engine is released first when walk mode ran last, so only one of the two
        // engines is started at a time. Exceptions from the engine calls are printed and
        // swallowed.
        try {
            if (mNaviType == WANTONIY.WALKNAVI) {
                if (WalkNavigateHelper.getInstance().isInitEngine) {
                    WalkNavigateHelper.getInstance().unInitNaviEngine()
                }
            }
            mNaviType = WANTONIY.BIKENAVI
            BikeNavigateHelper.getInstance()
                .initNaviEngine(requireActivity(), EngineOptions.Builder()
                    .setLanguageType(MapLanguage.CHINESE).build(), object :
                    IBEngineInitListener {
                    // Planning waits for engine start, so the start and end fields are read when
                    // this callback runs, not when the mode was picked.
                    override fun engineInitSuccess() {
                        routePlanWithBikeParam()
                    }

                    // On failure the engine is released and no plan is made, so the panel stays
                    // hidden.
                    override fun engineInitFail() {
                        BikeNavigateHelper.getInstance().unInitNaviEngine()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs two plans with the same endpoints. bikingSearch reports to onGetBikingRouteResult,
     * which fills the text of tab 0, and the helper plan draws the route on the map. Both read the
     * faox state, so the two plans use the same 0 or 1 choice.
     */
    private fun routePlanWithBikeParam() {
        val startNodeInfo = BikeRouteNodeInfo()
        startNodeInfo.location = LatLng(mStartLat, mStartLon)
        val endNodeInfo = BikeRouteNodeInfo()
        endNodeInfo.location = LatLng(mEndLat, mEndLon)
        val param: BikeNaviLaunchParam =
            BikeNaviLaunchParam().startNodeInfo(startNodeInfo).endNodeInfo(endNodeInfo).vehicle(
                //                        0 表示山地自行车算路 1 表示电动车算路
                if (requireView().findViewById<RadioButton>(R.id.faox).isChecked) {
                    0
                } else {
                    1
                }
            )

        //通过BikingRoutePlanOption设置起终点信息
        val searchStartNode =
            PlanNode.withLocation(LatLng(mStartLat, mStartLon))
        val searchEndNode =
            PlanNode.withLocation(LatLng(mEndLat, mEndLon))
        val option =
            BikingRoutePlanOption().from(searchStartNode).to(searchEndNode)
                .ridingType(
                    if (requireView().findViewById<RadioButton>(R.id.faox).isChecked) {
                        0
                    } else {
                        1
                    }
                )
        // mSearch is created in initView, so it is set before any mode can be chosen.
        mSearch!!.bikingSearch(option)
        BikeNavigateHelper.getInstance()
            .routePlanWithRouteNode(param, object : IBRoutePlanListener {
                override fun onRoutePlanStart() {}

                override fun onRoutePlanFail(bikeRoutePlanError: BikeRoutePlanError) {}
                override fun onRoutePlanSuccess() {
                    // mMapView is read when this callback runs, so the route is drawn on whichever
                    // map the latest startBikeNavi or startWalkNavi created.
                    BikeNavigateHelper.getInstance().displayRoutePlanResult(mMapView, null)
                }
            })
    }

    /**
     * 开始步行导航
     */
    @SuppressLint("ClickableViewAccessibility")
    fun startWalkNavi() {
        // This method mirrors startBikeNavi, but it hides ofuuin and releases the bike engine
        // before starting the walk engine.
        mMapView?.onDestroy()
        mMapView = MapView(requireActivity())
        requireView().findViewById<FrameLayout>(R.id.dikimb).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.dikimb).addView(mMapView)
        val builder = MyLocationData.Builder().accuracy(0f)
            .latitude(mCurrentLat)
            .longitude(mCurrentLon)
        mMapView?.getMap()?.setMyLocationData(builder.build())
        val ll = LatLng(mCurrentLat, mCurrentLon)
        val builderMap = MapStatus.Builder()
        builderMap.target(ll).zoom(15.0f)
        mMapView?.getMap()?.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                builderMap.build()
            )
        )
        requireView().findViewById<FrameLayout>(R.id.ofuuin).visibility = View.GONE
        //起点标记
        val option1: OverlayOptions =
            MarkerOptions().position(LatLng(mStartLat, mStartLon)).icon(bdStart).zIndex(9)
                .draggable(true)
        val startMarker = mMapView!!.getMap().addOverlay(option1) as Marker
        startMarker.isDraggable = true
        //终点标记
        val option2: OverlayOptions =
            MarkerOptions().position(LatLng(mEndLat, mEndLon)).icon(bdEnd)
                .zIndex(
                    5
                )
        val endMarker = mMapView!!.getMap().addOverlay(option2) as Marker
        endMarker.isDraggable = true
        try {
            if (mNaviType == WANTONIY.BIKENAVI) {
                if (BikeNavigateHelper.getInstance().isInitEngine) {
                    BikeNavigateHelper.getInstance().unInitNaviEngine()
                }
            }
            mNaviType = WANTONIY.WALKNAVI
            WalkNavigateHelper.getInstance()
                .initNaviEngine(requireActivity(), EngineOptions.Builder()
                    .setLanguageType(MapLanguage.CHINESE).build(), object :
                    IWEngineInitListener {
                    override fun engineInitSuccess() {
                        routePlanWithWalkParam()
                    }

                    override fun engineInitFail() {
                        WalkNavigateHelper.getInstance().unInitNaviEngine()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors routePlanWithBikeParam: walkingSearch reports to onGetWalkingRouteResult and the
     * helper plan draws on mMapView. There is no option here like the faox choice in bike mode.
     */
    private fun routePlanWithWalkParam() {
        val startNodeInfo = WalkRouteNodeInfo()
        startNodeInfo.location = LatLng(mStartLat, mStartLon)
        val endNodeInfo = WalkRouteNodeInfo()
        endNodeInfo.location = LatLng(mEndLat, mEndLon)
        val param =
            WalkNaviLaunchParam().startNodeInfo(startNodeInfo).endNodeInfo(endNodeInfo)
                .extraNaviMode(0)

        //通过WalkingRoutePlanOption设置起终点信息
        val searchStartNode =
            PlanNode.withLocation(LatLng(mStartLat, mStartLon))
        val searchEndNode =
            PlanNode.withLocation(LatLng(mEndLat, mEndLon))
        val option =
            WalkingRoutePlanOption().from(searchStartNode).to(searchEndNode)
        // mSearch is created in initView, so it is set before any mode can be chosen.
        mSearch!!.walkingSearch(option)
        WalkNavigateHelper.getInstance()
            .routePlanWithRouteNode(param, object : IWRoutePlanListener {
                override fun onRoutePlanStart() {}

                override fun onRoutePlanFail(walkRoutePlanError: WalkRoutePlanError) {}

                override fun onRoutePlanSuccess() {
                    WalkNavigateHelper.getInstance().displayRoutePlanResult(mMapView, null)
                }
            })
    }

    /**
     * Highlights one car tab and has the route result manager select and fit that route, with 0 as
     * the default. Type 2 needs mRoutePlanItems and returns early when fewer than three routes
     * exist, leaving the current selection unchanged. Any other type does nothing.
     */
    fun initMapRoute(type: Int = 0) {
        when (type) {
            0 -> {
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = true
                requireView().findViewById<View>(R.id.xmhiote).isSelected = false
                requireView().findViewById<View>(R.id.gjxa).isSelected = false
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }
            1 -> {
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = false
                requireView().findViewById<View>(R.id.xmhiote).isSelected = true
                requireView().findViewById<View>(R.id.gjxa).isSelected = false

                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(1)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }
            2 -> {
                if (mRoutePlanItems!!.size < 3) {
                    return
                }
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = false
                requireView().findViewById<View>(R.id.xmhiote).isSelected = false
                requireView().findViewById<View>(R.id.gjxa).isSelected = true
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(2)
                BaiduNaviManagerFactory.getRouteResultManager().fullView()
            }
        }
    }

    /**
     * Switches from the search layout to the route layout, labels both ends, hides the keyboard
     * and always plans a car route. Because startCarNavi sets navigationType to 1, each later
     * onResume repeats this method.
     */
    fun initSearchState() {
        requireView().findViewById<RelativeLayout>(R.id.ctlcz).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.kggzmuv).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.appnjdo).visibility = View.VISIBLE
        if (mStartLat == mCurrentLat && mStartLon == mCurrentLon) {
            requireView().findViewById<TextView>(R.id.vpwn).text = "我的位置"
        } else {
            requireView().findViewById<TextView>(R.id.vpwn).text = mStartAddress

        }
        if (mEndLat == mCurrentLat && mEndLon == mCurrentLon) {
            requireView().findViewById<TextView>(R.id.oeveccb).text = "我的位置"
        } else {
            requireView().findViewById<TextView>(R.id.oeveccb).text = mEndAddress
        }
        startCarNavi()
        // The keyboard is hidden after the plan request is sent.
        requireView().findViewById<EditText>(R.id.dswn).hideSoftInput()
    }

    /**
     * In car mode the route is planned again on every resume, for example when coming back from
     * the guide fragment or the bike or walk activity.
     */
    override fun onResume() {
        super.onResume()
        BaiduNaviManagerFactory.getRouteResultManager().onResume()
        mMapView?.onResume()
        if (navigationType == 1) {
            initSearchState()
        }

    }

    override fun onPause() {
        super.onPause()
        BaiduNaviManagerFactory.getRouteResultManager().onPause()
        mMapView?.onPause()
    }

    /**
     * Pending messages are removed so that neither the 1002 refresh nor a delayed activity launch
     * runs after this fragment is gone. Both search clients and the last MapView are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        BaiduNaviManagerFactory.getRouteResultManager().onDestroy()
        handler.removeCallbacksAndMessages(null)
        launchHandler.removeCallbacksAndMessages(null)
        mSuggestionSearch!!.destroy()
        mSearch?.destroy()
        mMapView?.onDestroy()
    }

    /**
     * An empty result clears the list, blanks the header and shows the empty layout. Otherwise,
     * entries without an address or point are removed in place through the iterator, because the
     * item click in initView reads pt and address from whatever stays.
     */
    override fun onGetSuggestionResult(res: SuggestionResult?) {
        // A null result, null suggestions or an empty suggestion list all take the empty branch.
        if (res?.allSuggestions == null || res.allSuggestions.size <= 0) {
            requireView().findViewById<LinearLayout>(R.id.kggzmuv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lgijee).text = ""
            navigationSearchAdapter?.setList(ArrayList())
            navigationSearchAdapter?.setEmptyView(R.layout.iyrylc_lejwjjs)
        } else {
            // The list section is made visible in both branches, because it may have been hidden
            // by initData or initSearchState.
            requireView().findViewById<LinearLayout>(R.id.kggzmuv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lgijee).text = "相关地址"
            val suggestions: MutableList<SuggestionResult.SuggestionInfo> =
                res.getAllSuggestions()
            val iterator = suggestions.iterator()
            while (iterator.hasNext()) {
                val info = iterator.next()
                // An entry is removed when it has a null or empty address or a null point.
                if (info.address.isNullOrEmpty() || info.pt == null) {
                    iterator.remove()
                }
            }
            navigationSearchAdapter?.setList(suggestions)
        }
    }

    /**
     * Fills tab 0 from the first walking route line and hides tabs 1 and 2. An ambiguous address
     * shows a toast and returns. A null result or RESULT_NOT_FOUND shows 抱歉，未找到结果. Any other error
     * shows the panel but leaves the tab text unchanged.
     */
    override fun onGetWalkingRouteResult(res: WalkingRouteResult?) {
        if (res != null && res.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            //result.getSuggestAddrInfo()
            WANTONJP.showShort("起终点或途经点地址有岐义，通过result.getSuggestAddrInfo()接口获取建议查询信息")
            return
        }
        if (res != null && res.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            requireView().findViewById<LinearLayout>(R.id.lqbpua).visibility = View.VISIBLE
            if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                val routeLines =
                    res.getRouteLines()
                if (routeLines.isNullOrEmpty()) {
                    return
                }
                val routeLine = routeLines[0]
                val duration = routeLine.duration
                // Whole hours decide the format. For example, 3725 seconds gives 1小时2分钟, while
                // 2700 seconds has 0 hours and gives 45分钟.
                val hour = duration / 3600
                val timeStr = if (hour == 0) {
                    (duration / 60).toString() + "分钟"
                } else {
                    hour.toString() + "小时" + (duration % 3600 / 60).toString() + "分钟"
                }
                val distance = routeLine.distance
                // Below 1000 the distance is shown in 米. For example, 850 gives 850米, and 12345
                // gives 12.3公里 through %.1f, which uses the default locale.
                val distanceStr = if (distance / 1000 == 0) {
                    distance.toString() + "米"
                } else {
                    String.format("%.1f", distance / 1000f) + "公里"
                }
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = true
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.xmhiote).visibility = View.GONE
                requireView().findViewById<View>(R.id.gjxa).visibility = View.GONE
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu)
                    .findViewById<TextView>(R.id.fxnsa).text = "推荐路线"
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu)
                    .findViewById<TextView>(R.id.kyoiew_puguzn).text = timeStr
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu)
                    .findViewById<TextView>(R.id.hrpz).text = distanceStr
            }
            return
        }
        WANTONJP.showShort("抱歉，未找到结果")
    }

    /**
     * Car plans go through the navi SDK and handler rather than RoutePlanSearch, so this callback
     * only shows a toast.
     */
    override fun onGetDrivingRouteResult(res: DrivingRouteResult?) {
        WANTONJP.showShort("驾车路线结果回调")
    }


    /**
     * Posts the delayed bike and walk activity launches on the main thread. onDestroy clears it.
     */
    val launchHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Same flow as onGetWalkingRouteResult, applied to the first biking route line, with the same
     * time and distance formatting.
     */
    override fun onGetBikingRouteResult(res: BikingRouteResult?) {
        if (res != null && res.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            //result.getSuggestAddrInfo()
            WANTONJP.showShort("起终点或途经点地址有岐义，通过result.getSuggestAddrInfo()接口获取建议查询信息")
            return
        }
        if (res != null && res.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            requireView().findViewById<LinearLayout>(R.id.lqbpua).visibility = View.VISIBLE
            if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                val routeLines =
                    res.getRouteLines()
                if (routeLines.isNullOrEmpty()) {
                    return
                }
                val routeLine = routeLines[0]
                val duration = routeLine.duration
                val hour = duration / 3600
                val timeStr = if (hour == 0) {
                    (duration / 60).toString() + "分钟"
                } else {
                    hour.toString() + "小时" + (duration % 3600 / 60).toString() + "分钟"
                }
                val distance = routeLine.distance
                val distanceStr = if (distance / 1000 == 0) {
                    distance.toString() + "米"
                } else {
                    String.format("%.1f", distance / 1000f) + "公里"
                }
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).isSelected = true
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.xmhiote).visibility = View.GONE
                requireView().findViewById<View>(R.id.gjxa).visibility = View.GONE
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu)
                    .findViewById<TextView>(R.id.fxnsa).text = "推荐路线"
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu)
                    .findViewById<TextView>(R.id.kyoiew_puguzn).text = timeStr
                requireView().findViewById<View>(R.id.tvtgb_fktbbuu)
                    .findViewById<TextView>(R.id.hrpz).text = distanceStr
            }
            return
        }
        WANTONJP.showShort("抱歉，未找到结果")
    }

    /**
     * No indoor, integral, mass transit or transit search is requested here, so these callbacks
     * are left empty.
     */
    override fun onGetIndoorRouteResult(res: IndoorRouteResult?) {

    }

    override fun onGetIntegralRouteResult(res: IntegralRouteResult?) {
    }

    override fun onGetMassTransitRouteResult(res: MassTransitRouteResult?) {
    }

    override fun onGetTransitRouteResult(res: TransitRouteResult?) {
    }


    /**
     * Formats a duration with truncated minutes. For example, 59 gives 0分, 600 gives 10分, and 3725
     * gives 1小时2分.
     */
    private fun convertSecondsToTime(seconds: Int): String {
        val hours: Int
        val minutes: Int
        if (seconds < 3600) {
            minutes = (seconds / 60)
            return "${minutes}分"
        } else {
            hours = (seconds / 3600)
            minutes = (seconds % 3600 / 60)
            return "${hours}小时${minutes}分"
        }
    }
}
