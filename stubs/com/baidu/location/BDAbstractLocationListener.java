/* Stand-in for the Baidu map, location, search and navigation SDK (com.baidu.*), which is not served: only the members the app calls. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
