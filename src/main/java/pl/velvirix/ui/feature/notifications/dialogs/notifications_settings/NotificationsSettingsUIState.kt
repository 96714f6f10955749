/*
 * Holds the drawer's items and an optional one-shot command. The companion's empty always returns
 * the same instance, with no items and no command.
 */
package pl.velvirix.ui.feature.notifications.dialogs.notifications_settings

data class NotificationsSettingsUIState(
    val items: List<Any>,
    val command: NotificationsSettingsViewModel.Command?,
) {
    companion object {
        private val EMPTY = NotificationsSettingsUIState(
            items = listOf(),
            command = null,
        )

        val empty: NotificationsSettingsUIState get() = EMPTY

    }
}
