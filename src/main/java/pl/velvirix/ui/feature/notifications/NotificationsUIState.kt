/*
 * Holds the immutable notifications screen state: the rows to show, the filter chips and their
 * selection, toolbar flags, and an optional message and command.
 */
package pl.velvirix.ui.feature.notifications

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.XDResources

data class NotificationsUIState(
    val showToolbarMenu: Boolean,
    val increaseContentHorizontalPadding: Boolean,
    val items: List<Any>,
    val filters: List<Filter>,
    val toolbarCollapsed: Boolean,
    val uiMessage: UIMessage?,
    val command: NotificationsViewModel.Command?
) {
    data class Filter(
        val filter: NotificationFilter,
        val selected: Boolean,
        val leftIcon: XDResources.Icon?
    )

    companion object {
        private val EMPTY = NotificationsUIState(
            showToolbarMenu = false,
            increaseContentHorizontalPadding = false,
            items = emptyList(),
            filters = emptyList(),
            toolbarCollapsed = false,
            uiMessage = null,
            command = null
        )

        /**
         * Always returns one shared instance; callers derive states with copy().
         */
        val empty get() = EMPTY
    }
}
