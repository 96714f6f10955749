package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.MessagingClient
import com.genesys.cloud.messenger.transport.core.StateChange
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateMapFlowCollector(private val collector: FlowCollector<MessagingClient.State?>) :
    FlowCollector<StateChange?> {
    override suspend fun emit(value: StateChange?) {
        // A null upstream value is passed on as null, without reading newState.
        collector.emit(value?.newState)
    }
}
