package pl.velvirix.manager

import com.genesys.cloud.messenger.transport.core.MessagingClient
import com.genesys.cloud.messenger.transport.core.StateChange
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.manager.util.chatErrorMessage
import pl.velvirix.ui.feature.chat.screens.ScreenState

class EventResultMapFlowCollector(private val collector: FlowCollector<ScreenState>) :
    FlowCollector<StateChange?> {
    override suspend fun emit(value: StateChange?) {
        val connectionState = value?.newState
        // A null value, or any state not listed below, maps to Loading. Only Error carries a
        // message, the text returned by chatErrorMessage().
        collector.emit(
            when (connectionState) {
                is MessagingClient.State.Configured -> ScreenState.Content
                is MessagingClient.State.ReadOnly -> ScreenState.Content2
                is MessagingClient.State.Closed -> ScreenState.Empty
                is MessagingClient.State.Error -> ScreenState.Error(
                    connectionState.code.chatErrorMessage()
                )
                else -> ScreenState.Loading
            }
        )
    }
}
