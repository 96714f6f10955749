/*
 * Fulfils the EventTracker contract with no behaviour: the tracker property returns an empty flow
 * that completes without emitting, and onStart, onStop and trackValue ignore their inputs.
 */
package app.analytics

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import pl.velvirix.lib_analytics.EventTracker
import pl.velvirix.lib_common.error.ErrorHandler

class AppsFlyerAnalyticsTracker(
    val app: Application,
    val appsFlyerDevKey: String,
    val errorReporter: ErrorHandler,
) : EventTracker {

    private val eventFlow: Flow<Any>
    override val tracker: Flow<Any>
        get() = eventFlow

    init {
        eventFlow = emptyFlow()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun trackValue(value: Double, currency: String) {

    }
}
