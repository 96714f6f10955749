/*
 * Declares an untyped event Flow plus start, stop and value-tracking hooks.
 */
package pl.velvirix.lib_analytics

import kotlinx.coroutines.flow.Flow

interface EventTracker {
    val tracker: Flow<Any>
    
    fun onStart()
    fun onStop()
    fun trackValue(value: Double, label: String)
}
