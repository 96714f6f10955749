/*
 * Holds the dialog's items and pending one-shot command, and empty gives a starting state with
 * neither.
 */
package pl.velvirix.ui.feature.notifications.dialogs.notification_options

data class NotificationOptionsUiState(
    val items: List<Any>,
    val command: NotificationOptionsViewModel.Command?,
) {
    companion object {
        val empty = NotificationOptionsUiState(
            items = emptyList(),
            command = null,
        )
    }
}
