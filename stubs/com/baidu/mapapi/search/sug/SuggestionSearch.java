/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Suggests the places of places.json in the asked city whose name or address holds the keyword. */
public class SuggestionSearch {

    private static List<SuggestionResult.SuggestionInfo> places;
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Searches only local places.json, answering at once; Baidu's queries its servers
     * asynchronously.
     */
    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo place : places()) {
            if (place.city.equals(option.city) && (place.key.contains(option.keyword) || place.address.contains(option.keyword))) {
                found.add(place);
            }
        }
        listener.onGetSuggestionResult(new SuggestionResult(found));
    }

    public void destroy() {
        listener = null;
    }

    /** The place nearest to the point. */
    public static SuggestionResult.SuggestionInfo nearest(LatLng point) {
        SuggestionResult.SuggestionInfo nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (SuggestionResult.SuggestionInfo place : places()) {
            double distance = DistanceUtil.getDistance(point, place.pt);
            if (distance < nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private static synchronized List<SuggestionResult.SuggestionInfo> places() {
        if (places == null) {
            places = Arrays.asList(new Gson().fromJson(new InputStreamReader(
                    SuggestionSearch.class.getResourceAsStream("/places.json"), StandardCharsets.UTF_8),
                    SuggestionResult.SuggestionInfo[].class));
        }
        return places;
    }
}
