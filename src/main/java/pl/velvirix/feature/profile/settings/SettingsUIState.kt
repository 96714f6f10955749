/*
 * Holds the settings screen state: an untyped item list, an optional message and a pending
 * command, with empty() returning one shared instance.
 */
package pl.velvirix.feature.profile.settings

import pl.velvirix.lib_ui_common.UIMessage

data class SettingsUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val command: SettingsViewModel.SettingsAction?
) {
    companion object {
        private val EMPTY = SettingsUIState(
            items = emptyList(),
            uiMessage = null,
            command = null
        )

        fun empty() = EMPTY
    }
}
