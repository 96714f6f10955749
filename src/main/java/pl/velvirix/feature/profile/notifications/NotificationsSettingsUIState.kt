/*
 * Holds the notifications settings screen state: untyped list items, an optional UIMessage and a
 * loading flag, with an empty starting value.
 */
package pl.velvirix.feature.profile.notifications

import pl.velvirix.lib_ui_common.UIMessage

data class NotificationsSettingsUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val loading: Boolean,
) {

    companion object {

        val empty: NotificationsSettingsUIState = NotificationsSettingsUIState(
            listOf(),
            null,
            false
        )
    }

}
