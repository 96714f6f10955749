/*
 * Builds the option menu for one notification and records which option the user picked, as a
 * command for the UI. Two state flows feed `uiState`. `pendingCommand` holds the user's last
 * choice and `isRead` controls whether "mark as read" is offered. On creation, the view model
 * fetches the notification once to set `isRead`. Click handlers write a command; `clearCommand`
 * resets it to null, and the UI receives that callback.
 */
package pl.velvirix.ui.feature.notifications.dialogs.notification_options

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.networking.error.report
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.notifications.dialogs.items.MenuOptionItem

class NotificationOptionsViewModel(
    private val notificationId: String,
    private val notificationRepository: NotificationRepository,
) : NavigationViewModel() {

    /**
     * Null means no command is pending; the click handlers only ever set `Idle` or
     * `CloseWithResult`.
     */
    private val pendingCommand = MutableStateFlow<Command?>(null)

    /**
     * Starts false, so both options are listed until the fetch reports a read timestamp.
     */
    private val isRead = MutableStateFlow(false)

    /**
     * Until the first combined emission, the UI sees NotificationOptionsUiState.EMPTY. While
     * isRead is true, the menu lists only Delete.
     */
    val uiState: StateFlow<NotificationOptionsUiState> = Flows.combineLatest(
        pendingCommand,
        isRead
    ) { pendingAction, isRead ->
        NotificationOptionsUiState(
            items = listOfNotNull(
                if (isRead) null else MenuOptionItem(
                    icon = XDResources.Icon.CheckCircle24,
                    title = resource(R.string.notification_option_mark_as_read),
                    colorPalette = MenuOptionItem.ColorPalette.Neutral,
                    tag = MenuOptionItemTag.MarkAsRead
                ),
                MenuOptionItem(
                    icon = XDResources.Icon.Bin24,
                    title = resource(R.string.notification_option_delete),
                    colorPalette = MenuOptionItem.ColorPalette.Danger,
                    tag = MenuOptionItemTag.Delete
                ),
            ),
            command = pendingAction
        )
    }.stateInScope(NotificationOptionsUiState.empty)

    /**
     * Runs once per view model instance, so the notification is requested only when the view model
     * is created.
     */
    init {
        fetchNotificationDetails()
    }

    fun clearCommand() {
        pendingCommand.update { null }
    }

    /**
     * Sets `Idle` rather than null, so a non-null command still appears in `uiState` after cancel.
     */
    fun onCancelButtonClick() {
        pendingCommand.update { Command.Idle }
    }

    fun onMenuOptionClick(item: MenuOptionItem) {
        pendingCommand.update {
            // The cast throws if an item's tag is not a `MenuOptionItemTag`; the items built in
            // `uiState` always carry one. For example, tapping Delete for notification "n1" yields
            // `CloseWithResult("notificationDelete", "n1")`.
            val resultKey = when (item.tag as MenuOptionItemTag) {
                MenuOptionItemTag.MarkAsRead -> "notificationMarkAsRead"
                MenuOptionItemTag.Delete -> "notificationDelete"
            }
            // The notification id is the result value, so whoever receives the key knows which
            // notification to act on.
            Command.CloseWithResult(resultKey, notificationId)
        }
    }

    private fun fetchNotificationDetails() {
        viewModelScope.launch {
            // On error the failure is only reported, isRead stays false, and both options
            // remain.
            when (val result = notificationRepository.getNotification(notificationId)) {
                is ResponseResult.Failure -> try {
                    report(result.exception)
                } catch (e: Exception) {
                    // If reporting the original failure itself throws, that new exception is
                    // reported instead.
                    report(e)
                }
                is ResponseResult.Success -> try {
                    // A notification that already has a read timestamp hides the "mark as read" option
                    isRead.value = result.value.toNullable()?.readTime != null
                } catch (e: Exception) {
                    // A failure while reading the success value leaves `isRead` at its previous
                    // value.
                    report(e)
                }
            }.exhaustive
        }
    }

    /**
     * Stored in `MenuOptionItem.tag` so `onMenuOptionClick` can tell which option was tapped.
     */
    enum class MenuOptionItemTag {
        MarkAsRead, Delete
    }

    /**
     * `Idle` carries no data, while `CloseWithResult` pairs a result key with the notification id.
     */
    sealed interface Command {
        object Idle : Command
        data class CloseWithResult(val key: String, val result: String) : Command
    }
}
