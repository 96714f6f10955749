package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.k_2
import kotlinx.coroutines.flow.FlowCollector

class ConnectedMapFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Pair<Boolean, k_2.a_2?>>  {
    override suspend fun emit(value: Pair<Boolean, k_2.a_2?>) {
        val connected = value.first
        val connectionState = value.second
        // Emits true when the flag is true or the state is i_2 or e_2; a null state leaves the
        // flag alone to decide.
        collector.emit(
            connected || connectionState in listOf(
                k_2.a_2.i_2,
                k_2.a_2.e_2
            )
        )
    }
}
