package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.MessagingClient
import kotlinx.coroutines.flow.FlowCollector

class ConnectedMapFlowCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Pair<Boolean, MessagingClient.State?>>  {
    override suspend fun emit(value: Pair<Boolean, MessagingClient.State?>) {
        val connected = value.first
        val connectionState = value.second
        // Emits true when the flag is true or the state is Reconnecting or Connecting; a null state
        // leaves the flag alone to decide.
        collector.emit(
            connected || connectionState in listOf(
                MessagingClient.State.Reconnecting,
                MessagingClient.State.Connecting
            )
        )
    }
}
