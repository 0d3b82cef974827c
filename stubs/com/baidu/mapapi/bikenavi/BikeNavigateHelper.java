/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.platform.comapi.wnplatform.NaviHelper;
import com.baidu.platform.comapi.wnplatform.option.EngineOptions;

public class BikeNavigateHelper extends NaviHelper {

    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();
    private int vehicle;

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds at once, where Baidu's loads its engine asynchronously.
     */
    public void initNaviEngine(Activity activity, EngineOptions options, IBEngineInitListener listener) {
        initEngine = true;
        listener.engineInitSuccess();
    }

    /**
     * Calls only onRoutePlanSuccess, at once; Baidu's plans asynchronously and may call
     * onRoutePlanFail.
     */
    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        start = param.start.location;
        end = param.end.location;
        vehicle = param.vehicle;
        listener.onRoutePlanSuccess();
    }

    /** The navigation view of the planned route; vehicle 1 is an e-bike. */
    public View onCreate(Activity activity) {
        return vehicle == 1 ? naviView(activity, "电动车导航", RoutePlanSearch.EBIKE_SPEED)
                : naviView(activity, "骑行导航", RoutePlanSearch.BIKE_SPEED);
    }
}
