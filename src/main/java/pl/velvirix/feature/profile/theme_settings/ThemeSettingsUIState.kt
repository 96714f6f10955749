/*
 * Holds a list of radio option items and a flag for enabling the save button, plus a shared empty
 * value with no options and saving off.
 */
package pl.velvirix.feature.profile.theme_settings

import pl.velvirix.lib_ui_common.delegate.RadioOptionItem

data class ThemeSettingsUIState(
        val items: List<RadioOptionItem>,
        val saveButtonEnabled: Boolean,
) {
    companion object {
        val emptyState = ThemeSettingsUIState(
            items = emptyList<RadioOptionItem>(),
            saveButtonEnabled = false
        )
    }
}
