/*
 * Holds the chosen theme option in a state flow seeded from the settings store at construction.
 * setTheme writes the store first, then the flow that observers collect.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.preferences.ThemeSettings
import pl.velvirix.lib_common.preferences.model.ThemeOption

class ThemeRepository(private val themeSettingsPreferencesDataStore: ThemeSettings) {
    private val themeState = MutableStateFlow(themeSettingsPreferencesDataStore.theme)
    val theme: Flow<ThemeOption> = themeState

    fun setTheme(option: ThemeOption) {
        themeSettingsPreferencesDataStore.theme = option
        themeState.value = option
    }
}
