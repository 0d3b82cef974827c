/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.baidu.platform.comapi.wnplatform.NaviHelper;

import java.util.ArrayList;
import java.util.List;

/** Car navigation: plans three routes between two nodes and guides along the selected one. */
public class BaiduNaviManagerFactory {

    /** The message sent to routePlan's handler once the routes are planned. */
    public static final int MSG_ROUTE_PLAN_SUCCESS = 1002;

    private static final String[] LABELS = {"推荐路线", "时间较短", "距离较短"};
    /** Each route's length against the straight line, and its speed in m/s. */
    private static final double[] DETOURS = {1.3, 1.45, 1.2};
    private static final double[] SPEEDS = {11.1, 13.9, 9.7};

    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();
    private static final RouteResultManager ROUTE_RESULT_MANAGER = new RouteResultManager();
    private static final RouteResultSettingManager ROUTE_RESULT_SETTING_MANAGER = new RouteResultSettingManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();
    private static final CruiserManager CRUISER_MANAGER = new CruiserManager();
    private static int selectedRoute;

    public static NaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static RoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static RouteResultManager getRouteResultManager() {
        return ROUTE_RESULT_MANAGER;
    }

    public static RouteResultSettingManager getRouteResultSettingManager() {
        return ROUTE_RESULT_SETTING_MANAGER;
    }

    public static RouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static CruiserManager getCruiserManager() {
        return CRUISER_MANAGER;
    }

    public static class NaviManager {
        private boolean inited;

        public void init(Context context) {
            inited = true;
        }

        public boolean isInited() {
            return inited;
        }
    }

    public static class RoutePlanInfo {
        private final ArrayList<BNRoutePlanItem> routeTabInfos;

        RoutePlanInfo(ArrayList<BNRoutePlanItem> routeTabInfos) {
            this.routeTabInfos = routeTabInfos;
        }

        public ArrayList<BNRoutePlanItem> getRouteTabInfos() {
            return routeTabInfos;
        }
    }

    public static class RoutePlanManager {
        private RoutePlanInfo routePlanInfo;

        public void routePlan(List<BNRoutePlanNode> nodes, int prefer, Bundle extras, Handler handler) {
            // Unlike the real planner, this stub derives three routes from the straight line
            // between the first and last node and ignores prefer, extras and middle nodes; 10 km
            // gives 13 km at 11.1 m/s, 1171 s.
            double distance = DistanceUtil.getDistance(nodes.get(0).location, nodes.get(nodes.size() - 1).location);
            ArrayList<BNRoutePlanItem> routes = new ArrayList<>();
            for (int i = 0; i < LABELS.length; i++) {
                double length = distance * DETOURS[i];
                routes.add(new BNRoutePlanItem(LABELS[i], (long) (length / SPEEDS[i]), length));
            }
            routePlanInfo = new RoutePlanInfo(routes);
            selectedRoute = 0;
            // Sends the success message at once and never reports failure, which the real planner
            // can.
            handler.sendEmptyMessage(MSG_ROUTE_PLAN_SUCCESS);
        }

        public RoutePlanInfo getRoutePlanInfo() {
            return routePlanInfo;
        }
    }

    public interface OnRouteClickedListener {
        void onRouteClicked(int index);
    }

    public static class RouteResultManager {
        /**
         * These methods do nothing here, unlike the real manager, which shows the route result
         * page.
         */
        public void onCreate(Activity activity) {
        }

        public void onResume() {
        }

        public void onPause() {
        }

        public void onDestroy() {
        }

        public void setRouteClickedListener(OnRouteClickedListener listener) {
        }

        public void showTruckLimitIcon(boolean show) {
        }

        public void addYellowTipsToContainer(ViewGroup container) {
        }

        public void selectRoute(int index) {
            selectedRoute = index;
        }

        public void fullView() {
        }

        public void startNavi() {
        }
    }

    public static class RouteResultSettingManager {
        public void setRouteMargin(int left, int top, int right, int bottom) {
        }
    }

    public static class RouteGuideManager {
        public void selectRoute(int index) {
            selectedRoute = index;
        }

        /** The guide view of the selected route. */
        public View onCreate(Activity activity) {
            // Only a text summary of the selected route here, not the real live guidance.
            BNRoutePlanItem route = ROUTE_PLAN_MANAGER.routePlanInfo.getRouteTabInfos().get(selectedRoute);
            return NaviHelper.guideView(activity, "驾车导航：" + route.getPusLabelName(), route.getLength(), route.getPassTime());
        }
    }

    public static class CruiserManager {
        public boolean isCruiserStarted() {
            // Always false here, and stopCruise does nothing.
            return false;
        }

        public void stopCruise() {
        }
    }
}
