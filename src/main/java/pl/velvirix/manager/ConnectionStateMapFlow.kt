package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.MessagingClient
import com.genesys.cloud.messenger.transport.core.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes the new state of each upstream value, keeping null values as null.
 */
class ConnectionStateMapFlow(private val upstream: Flow<StateChange?>) : Flow<MessagingClient.State?> {

    override suspend fun collect(collector: FlowCollector<MessagingClient.State?>) {
        upstream.collect(ConnectionStateMapFlowCollector(collector))
    }
}
