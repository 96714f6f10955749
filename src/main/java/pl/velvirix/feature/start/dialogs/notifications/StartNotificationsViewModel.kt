/*
 * Holds at most one pending command and exposes it as UI state. A login click stores LogInRequest,
 * and it stays in the state until clearCommand resets it to null.
 */
package pl.velvirix.feature.start.dialogs.notifications

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel

class StartNotificationsViewModel : NavigationViewModel() {

    private val pendingCommandState = MutableStateFlow<Command?>(null)
    /**
     * Each change wraps the current command, or null, in a new UI state, and
     * StartNotificationsUIState.default is the starting value.
     */
    val pendingCommands = pendingCommandState
        .map { StartNotificationsUIState(command = it) }
        .stateInScope(StartNotificationsUIState.default)

    fun clearCommand() {
        pendingCommandState.update { null }
    }

    fun onLogInButtonClick() {
        pendingCommandState.update { Command.LogInRequest }
    }

    sealed interface Command {

        object LogInRequest : Command
    }
}
