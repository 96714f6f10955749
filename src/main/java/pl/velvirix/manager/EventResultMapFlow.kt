package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.n_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each upstream value into a yy.d_2 result through EventResultMapFlowCollector.
 */
class EventResultMapFlow(private val upstream: Flow<n_2?>) : Flow<yy.d_2> {
    override suspend fun collect(collector: FlowCollector<yy.d_2>) {
        upstream.collect(EventResultMapFlowCollector(collector))
    }
}
