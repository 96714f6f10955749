package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.k_2
import com.genesys.cloud.messenger.transport.core.n_2
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.manager.util.errorMessage

class EventResultMapFlowCollector(private val collector: FlowCollector<yy.d_2>) :
    FlowCollector<n_2?> {
    override suspend fun emit(value: n_2?) {
        val connectionState = value?.a()
        // A null value, or any state not listed below, maps to d_3. Only f_2 carries a message,
        // the text returned by errorMessage().
        collector.emit(
            when (connectionState) {
                is k_2.a_2.c_2 -> yy.d_2.a_2
                is k_2.a_2.h_2 -> yy.d_2.e_2
                is k_2.a_2.a_3 -> yy.d_2.b
                is k_2.a_2.f_2 -> yy.d_2.c_2(
                    connectionState.a().errorMessage()
                )
                else -> yy.d_2.d_3
            }
        )
    }
}
