/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Keeps the map's state; nothing is drawn. */
public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    private MyLocationData locationData;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private boolean trafficEnabled;
    private boolean customTrafficColorEnable;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.apply(mapStatus);
    }

    /**
     * Jumps to the new status at once; Baidu's animates the change.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    /** The overlays in the order they were added. */
    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        // Non-marker options give a plain Overlay, where Baidu's returns the matching Polyline,
        // Polygon or Text.
        return options instanceof MarkerOptions ? new Marker() : new Overlay();
    }

    public void clear() {
        overlays.clear();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isCustomTrafficColorEnable() {
        return customTrafficColorEnable;
    }

    public void setCustomTrafficColorEnable(boolean enable) {
        customTrafficColorEnable = enable;
    }

    /**
     * Ignored here; Baidu's recolours the traffic layer.
     */
    public void setCustomTrafficColor(int severeCongestion, int congestion, int slow, int smooth) {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** A tap at (x, y) on a view of that size, whose centre shows the status's target. */
    void onTap(float x, float y, int width, int height) {
        if (clickListener == null) return;
        double metresPerPixel = Math.pow(2, 18 - mapStatus.zoom);
        double latitude = mapStatus.target.latitude - (y - height / 2.0) * metresPerPixel / 111320;
        double longitude = mapStatus.target.longitude
                + (x - width / 2.0) * metresPerPixel / (111320 * Math.cos(Math.toRadians(mapStatus.target.latitude)));
        // onMapPoiClick is never called, unlike in Baidu's map.
        clickListener.onMapClick(new LatLng(latitude, longitude));
    }
}
