/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi.search.route;

public class RouteLine {

    private final int distance;
    private final int duration;

    RouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    /** In seconds. */
    public int getDuration() {
        return duration;
    }
}
