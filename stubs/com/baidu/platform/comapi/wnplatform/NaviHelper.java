/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.platform.comapi.wnplatform;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;

/** What the bike and walk helpers share: the engine and the planned route. */
public class NaviHelper {

    protected boolean initEngine;
    protected LatLng start;
    protected LatLng end;

    public boolean isInitEngine() {
        return initEngine;
    }

    public void unInitNaviEngine() {
        initEngine = false;
    }

    /** Draws the planned route on the map. */
    public void displayRoutePlanResult(MapView mapView, Object options) {
        // Draws a straight line from start to end and ignores options, unlike the real SDK, which
        // draws the planned path.
        mapView.getMap().addOverlay(new PolylineOptions().points(Arrays.asList(start, end)));
    }

    protected View naviView(Activity activity, String title, double speed) {
        double metres = DistanceUtil.getDistance(start, end);
        return guideView(activity, title, metres, metres / speed);
    }

    /** A guide screen: the title, the route's length and its time. */
    public static View guideView(Activity activity, String title, double metres, double seconds) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        view.setText(String.format("%s\n全程%.1f公里，约%d分钟", title, metres / 1000, Math.round(seconds / 60)));
        return view;
    }
}
