/*
 * Broadcasts UiEvent values through an unbuffered shared flow. sendEvent waits for collectors, and
 * events sent with none are dropped.
 */
package pl.velvirix.lib_ui_common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class UiEventBus {
    private val channel = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = channel

    suspend fun sendEvent(message: UiEvent) {
        channel.emit(message)
    }
}
