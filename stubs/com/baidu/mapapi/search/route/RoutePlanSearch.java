/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/** Plans one route line from start to end, timed at the mode's speed. */
public class RoutePlanSearch {

    /** Speeds in m/s. */
    public static final double WALK_SPEED = 1.2;
    public static final double BIKE_SPEED = 4.2;
    public static final double EBIKE_SPEED = 6.9;

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once with one straight line; Baidu's searches roads asynchronously.
     */
    public void walkingSearch(WalkingRoutePlanOption option) {
        listener.onGetWalkingRouteResult(new WalkingRouteResult(plan(option.from, option.to, WALK_SPEED)));
    }

    public void bikingSearch(BikingRoutePlanOption option) {
        double speed = option.ridingType == 1 ? EBIKE_SPEED : BIKE_SPEED;
        listener.onGetBikingRouteResult(new BikingRouteResult(plan(option.from, option.to, speed)));
    }

    public void destroy() {
        listener = null;
    }

    /** No line when start and end are the same point. */
    private static List<RouteLine> plan(PlanNode from, PlanNode to, double speed) {
        List<RouteLine> lines = new ArrayList<>();
        double distance = DistanceUtil.getDistance(from.location, to.location);
        // Straight-line distance, truncated; 4200 m by bike times at 1000 s.
        if (distance > 0) lines.add(new RouteLine((int) distance, (int) (distance / speed)));
        return lines;
    }
}
