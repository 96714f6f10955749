package pl.velvirix.lib_analytics

import tracking.Tracker

interface EventTracker {
    val tracker: Tracker
    
    fun onStart()
    fun onStop()
    /**
     * Takes value before label, the opposite order to EcommerceTracker.trackValue(name, value).
     */
    fun trackValue(value: Double, label: String)
}
