/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** The stand-in needs no set-up. */
    public static void initialize(Context context) {
    }
}
