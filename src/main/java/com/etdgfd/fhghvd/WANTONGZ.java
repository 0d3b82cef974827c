/*
 * Builds a Retrofit client for one backend API type and exposes its WANTONHA service. The base URL
 * is read from the application's manifest meta-data, so WANTONGE.CONTEXT must already be set when
 * the constructor runs.
 */
package com.etdgfd.fhghvd;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tyghfv.hjnngf.WANTONGE;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's Retrofit service. The base URL for each API type comes from the manifest's
 * BASE_URL_type meta-data.
 */
public class WANTONGZ {

    private final WANTONHA service;

    /**
     * Each instance builds its own Retrofit, and replies are parsed with Gson into WANTONHC.
     */
    public WANTONGZ(int type) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl(type))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WANTONHA.class);
    }

    public WANTONHA getService() {
        return service;
    }

    private static String baseUrl(int type) {
        try {
            ApplicationInfo info = WANTONGE.CONTEXT.getPackageManager().getApplicationInfo(
                    WANTONGE.CONTEXT.getPackageName(), PackageManager.GET_META_DATA);
            // Type 1 reads BASE_URL_1. Retrofit requires the value to end with a slash, so that
            // paths such as app/token resolve beneath it.
            return info.metaData.getString("BASE_URL_" + type);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
