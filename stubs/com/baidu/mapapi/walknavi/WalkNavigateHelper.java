/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.wnplatform.NaviHelper;
import com.baidu.platform.comapi.wnplatform.option.EngineOptions;

public class WalkNavigateHelper extends NaviHelper {

    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Always reports success at once and never calls engineInitFail, unlike the real SDK, whose
     * engine start can fail.
     */
    public void initNaviEngine(Activity activity, EngineOptions options, IWEngineInitListener listener) {
        initEngine = true;
        listener.engineInitSuccess();
    }

    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        start = param.start.location;
        end = param.end.location;
        // Only stores both points and never calls onRoutePlanStart or onRoutePlanFail, unlike the
        // real planner.
        listener.onRoutePlanSuccess();
    }

    /** The navigation view of the planned route. */
    public View onCreate(Activity activity) {
        return naviView(activity, "步行导航", RoutePlanSearch.WALK_SPEED);
    }
}
