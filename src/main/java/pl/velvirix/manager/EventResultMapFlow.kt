/*
 * Each collect call starts a new collection of the upstream and routes every value through a fresh
 * EventResultMapFlowCollector into the given collector.
 */
package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.chat.screens.ScreenState

/**
 * Turns each upstream value into a ScreenState through EventResultMapFlowCollector.
 */
class EventResultMapFlow(private val upstream: Flow<StateChange?>) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Suspends until the upstream finishes, and exceptions from the downstream collector
        // propagate back through here.
        upstream.collect(EventResultMapFlowCollector(collector))
    }
}
