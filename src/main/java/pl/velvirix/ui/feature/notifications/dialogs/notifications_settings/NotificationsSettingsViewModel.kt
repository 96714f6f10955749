package pl.velvirix.ui.feature.notifications.dialogs.notifications_settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.notifications.dialogs.items.MenuOptionItem

class NotificationsSettingsViewModel(
    private val notificationRepository: NotificationRepository,
) : NavigationViewModel() {

    private val commandState = MutableStateFlow<Command?>(null)
    /**
     * Until the repository first emits, mark-as-read is shown and the delete title gets a count of
     * 0.
     */
    private val dataState = MutableStateFlow(NotificationsData(0, false))
    val uiState: StateFlow<NotificationsSettingsUIState> = Flows.combineLatest(
        commandState,
        dataState,
    ) { command, data ->
        NotificationsSettingsUIState(
            items = listOfNotNull(
                MenuOptionItem(
                    icon = XDResources.Icon.Settings24,
                    title = resource(R.string.notifications_option_settings),
                    colorPalette = MenuOptionItem.ColorPalette.Neutral,
                    tag = MenuOptionItemTag.Settings,
                ),
                if (data.allMarkedAsRead) {
                    // all() is true on an empty list, so with no notifications the mark-as-read
                    // option is hidden.
                    null
                } else {
                    MenuOptionItem(
                        icon = XDResources.Icon.CheckCircle24,
                        title = resource(R.string.notifications_option_mark_as_read),
                        colorPalette = MenuOptionItem.ColorPalette.Neutral,
                        tag = MenuOptionItemTag.MarkAsRead,
                    )
                },
                MenuOptionItem(
                    icon = XDResources.Icon.Bin24,
                    title = resource(R.string.notifications_option_delete, intArg(data.count)),
                    colorPalette = MenuOptionItem.ColorPalette.Danger,
                    tag = MenuOptionItemTag.Delete,
                ),
            ),
            command = command,
        )
    }.stateInScope(NotificationsSettingsUIState.empty)

    init {
        fetchNotificationsData()
    }

    private fun fetchNotificationsData() {
        viewModelScope.launch {
            // The collection runs as long as viewModelScope does, so every emission rebuilds the
            // options.
            notificationRepository.observeUserNotifications().collect { notifications ->
                dataState.value = NotificationsData(
                    count = notifications.size,
                    allMarkedAsRead = notifications.all { it.readTime != null },
                )
            }
        }
    }

    fun clearCommand() {
        // Back to null so the dialog, which is handed this, does not act on the same command
        // again.
        commandState.update { null }
    }

    fun onCancelButtonClick() {
        // Empty differs from null: null means no pending command, Empty carries no result.
        commandState.update { Command.Empty }
    }

    fun onMenuOptionClick(item: MenuOptionItem) {
        commandState.update {
            // The cast throws if an item's tag is not a MenuOptionItemTag; every item built in
            // uiState uses one.
            val key = when (item.tag as MenuOptionItemTag) {
                MenuOptionItemTag.Settings -> "notificationsSettings"
                MenuOptionItemTag.MarkAsRead -> "notificationsMarkAsRead"
                MenuOptionItemTag.Delete -> "notificationsDelete"
            }
            // The result is always true; only the key tells which option was picked.
            Command.CloseWithResult(key, true)
        }
    }

    enum class MenuOptionItemTag {
        Settings, MarkAsRead, Delete
    }

    private data class NotificationsData(
        val count: Int,
        val allMarkedAsRead: Boolean,
    )

    sealed interface Command {
        object Empty : Command
        data class CloseWithResult(val key: String, val result: Any) : Command
    }
}
