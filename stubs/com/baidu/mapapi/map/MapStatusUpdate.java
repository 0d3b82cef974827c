/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi.map;

/** A new status, or a change of zoom. */
public final class MapStatusUpdate {

    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus current) {
        // Zoom is not clamped here, unlike Baidu's map.
        return status != null ? status : new MapStatus(current.target, current.zoom + zoomBy);
    }
}
