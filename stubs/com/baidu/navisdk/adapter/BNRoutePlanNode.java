/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.navisdk.adapter;

import com.baidu.mapapi.model.LatLng;

public class BNRoutePlanNode {

    final LatLng location;

    private BNRoutePlanNode(LatLng location) {
        this.location = location;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * This stub drops the name and the description below, which the real builder keeps on the
         * node.
         */
        public Builder name(String name) {
            return this;
        }

        public Builder description(String description) {
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(new LatLng(latitude, longitude));
        }
    }
}
