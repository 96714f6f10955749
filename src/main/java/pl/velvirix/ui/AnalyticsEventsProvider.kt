/*
 * Supplies AnalyticsEvents on demand: each invoke passes the callbacks to qu.a_2.a and calls g on
 * the result, along with the qualifier and parameters.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import pl.velvirix.lib_analytics.AnalyticsEvents

class AnalyticsEventsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ev.a_2?,
    private val parameters: Function0<Any?>?
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return qu.a_2.a(callbacks).g(AnalyticsEvents::class, qualifier, parameters)
    }
}
