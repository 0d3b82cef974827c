/*
 * Stand-in for the ad and config SDK (com.androidx.*), which is not served: no ad is ever shown,
 * and only the members the app calls are here.
 */
package com.androidx.utils

import android.app.Activity

/** Keeps the list of open screens. */
class PlateInsideActivityUtil private constructor() {

    companion object {
        private val instance = PlateInsideActivityUtil()

        fun getInstance() = instance
    }

    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        activity.finish()
    }

    fun popAllActivity() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }
}
