/*
 * Function object that resolves the event tracker from Koin whenever it is invoked, for use where
 * a no-argument lambda is expected.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_analytics.EventTracker

/** Resolves [EventTracker] from the Koin container of [callbacks]. */
class EventTrackerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    /**
     * There is no caching, so every call repeats the lookup with the stored qualifier and
     * parameters.
     */
    override fun invoke(): Any? =
        callbacks.getKoin().get(EventTracker::class, qualifier, parameters)
}
