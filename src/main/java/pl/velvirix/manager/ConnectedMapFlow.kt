/*
 * Adapts a flow of flag-and-state pairs into a Boolean flow by reducing each pair through
 * ConnectedMapFlowCollector, only once collection starts.
 */
package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.MessagingClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectedMapFlow(
    private val upstream: Flow<Pair<Boolean, MessagingClient.State?>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ConnectedMapFlowCollector(collector))
    }
}
