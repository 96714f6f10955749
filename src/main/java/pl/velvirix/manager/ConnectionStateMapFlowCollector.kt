package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.k_2
import com.genesys.cloud.messenger.transport.core.n_2
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateMapFlowCollector(private val collector: FlowCollector<k_2.a_2?>) :
    FlowCollector<n_2?> {
    override suspend fun emit(value: n_2?) {
        // A null upstream value is passed on as null, without calling a().
        collector.emit(value?.a())
    }
}
