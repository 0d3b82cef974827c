/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.util.ArrayList;
import java.util.List;

/** Reports the device's last fix from Android's LocationManager, named after the nearest place. */
public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Reports once, at once, from the last known fix, or not at all; Baidu's starts a service that
     * reports asynchronously.
     */
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (fix == null) return;
        BDLocation location = new BDLocation();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.radius = fix.getAccuracy();
        // City and address come from the nearest places.json entry.
        SuggestionResult.SuggestionInfo place = SuggestionSearch.nearest(new LatLng(fix.getLatitude(), fix.getLongitude()));
        location.city = place.city;
        location.addrStr = place.address;
        for (BDAbstractLocationListener listener : listeners) listener.onReceiveLocation(location);
    }
}
