/*
 * Holds one shared location record and fills it from the map SDK's location client, telling the
 * registered observer after each fix. startLocation must be called before any fix arrives.
 * Observers are told with no argument and read the record through getLocation.
 */
package com.tyghrd.uyuhjg

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.tyghfv.hjnngf.WANTONGE
import java.util.Observable
import java.util.Observer

/**
 * The last location fix; state 1 once located.
 */
class WANTONLE {
    var state = 0
    var latitude: Double? = null
    var longitude: Double? = null
    var addrStr: String? = null
    var city: String? = null
    var radius: Float? = null
}

/**
 * Shares the location fixes with one observer at a time.
 */
class WANTONLD private constructor() : Observable() {

    companion object {
        val instance = WANTONLD()
    }

    /**
     * The same object is updated in place on every fix, so anyone holding it also sees later
     * fixes.
     */
    private val fix = WANTONLE()

    /** Setting it replaces the observer before. */
    var observer: Observer? = null
        set(value) {
            // Setting null clears every observer.
            deleteObservers()
            value?.let { addObserver(it) }
            field = value
        }

    fun getLocation() = fix

    private val listener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            // Once set to 1, state stays 1.
            fix.state = 1
            fix.latitude = location.latitude
            fix.longitude = location.longitude
            fix.addrStr = location.addrStr
            fix.city = location.city
            fix.radius = location.radius
            // Without setChanged, notifyObservers tells no one.
            setChanged()
            notifyObservers()
        }
    }

    fun startLocation() {
        LocationClient(WANTONGE.CONTEXT).apply {
            registerLocationListener(listener)
            start()
        }
    }
}
