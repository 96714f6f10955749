/*
 * Gives a BaseInitializer, built from an Activity, whose initialize does nothing.
 */
package pl.velvirix

import android.app.Activity

class ActivityInitializer(private val activity: Activity) : BaseInitializer(activity) {

    override fun initialize() {
    }
}
