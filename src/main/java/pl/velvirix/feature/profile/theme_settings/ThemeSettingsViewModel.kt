/*
 * Keeps two theme values: the one last saved and the one the user has picked but not yet saved. It
 * builds the radio list and the save button state from both of them. A radio click changes only
 * the picked value. Saving logs an analytics event, writes the pick to the repository, then copies
 * it into the saved value, which turns the button off again. A toolbar back click is sent out as a
 * navigation command.
 */
package pl.velvirix.feature.profile.theme_settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventThemeOption
import pl.velvirix.lib_common.preferences.model.ThemeOption
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ThemeRepository
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.lib_ui_common.resource

class ThemeSettingsViewModel(
    private val themeSettingsRepository: ThemeRepository,
    isThemeAutoOptionAvailable: Boolean,
    private val analyticsEvents: AnalyticsEvents
) : NavigationViewModel() {

    // The stored theme is read synchronously so the screen starts with the saved selection.
    private val currentThemeOptionFlow: MutableStateFlow<ThemeOption> = MutableStateFlow(
        runBlocking { themeSettingsRepository.theme.first() }
    )
    /**
     * Starts equal to the saved option, so the save button begins disabled.
     */
    private val selectedThemeOption: MutableStateFlow<ThemeOption> = MutableStateFlow(
        (currentThemeOptionFlow.value)
    )

    /**
     * For example, if Dark is saved and Light is picked, Light is checked and saveButtonEnabled is
     * true. Picking Dark again sets it back to false. Each item's tag holds its ThemeOption, which
     * onRadioOptionClick reads back.
     */
    val uiState: StateFlow<ThemeSettingsUIState> =
        Flows.combineLatest(currentThemeOptionFlow, selectedThemeOption) { savedTheme, selectedTheme ->
            ThemeSettingsUIState(
                listOfNotNull(
                    RadioOptionItem(
                        text = resource(R.string.theme_option_light),
                        checked = selectedTheme == ThemeOption.Light,
                        tag = ThemeOption.Light
                    ),
                    RadioOptionItem(
                        text = resource(R.string.theme_option_dark),
                        checked = selectedTheme == ThemeOption.Dark,
                        tag = ThemeOption.Dark
                    ),
                    isThemeAutoOptionAvailable.takeIf { it }?.let {
                        // When the flag is false, takeIf gives null and listOfNotNull drops this
                        // entry, which leaves only Light and Dark.
                        RadioOptionItem(
                            text = resource(R.string.theme_option_auto),
                            checked = selectedTheme == ThemeOption.Auto,
                            tag = ThemeOption.Auto
                        )
                    }
                ),
                saveButtonEnabled = savedTheme != selectedTheme
            )
        }.stateInScope(ThemeSettingsUIState.emptyState)

    fun onRadioOptionClick(item: RadioOptionItem) {
        // The cast expects the ThemeOption tag set in uiState. Any other tag type throws
        // ClassCastException.
        selectedThemeOption.value = item.tag as ThemeOption
    }

    fun onSaveClick() {
        val selected = selectedThemeOption.value
        analyticsEvents.logThemeSelect(selected.toAnalyticsOption())
        themeSettingsRepository.setTheme(selected)
        // Setting the saved value after setTheme makes saved and selected equal, so the button
        // turns off without reading the repository again.
        currentThemeOptionFlow.value = selected
    }

    fun onToolbarNavigationClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * This when has no else branch, so a new ThemeOption value must be mapped here before the code
     * compiles.
     */
    private fun ThemeOption.toAnalyticsOption(): EventThemeOption = when (this) {
        ThemeOption.Light -> EventThemeOption.LightMode
        ThemeOption.Dark -> EventThemeOption.DarkMode
        ThemeOption.Auto -> EventThemeOption.Auto
    }
}
