package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.k_2
import com.genesys.cloud.messenger.transport.core.n_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes the result of a() on each upstream value, keeping null values as null.
 */
class ConnectionStateMapFlow(private val upstream: Flow<n_2?>) : Flow<k_2.a_2?> {

    override suspend fun collect(collector: FlowCollector<k_2.a_2?>) {
        upstream.collect(ConnectionStateMapFlowCollector(collector))
    }
}
