/*
 * Exposes global parameters to a settings screen and writes edits back through the repository.
 * Each time the stored values change, the state is rebuilt by pairing every available parameter
 * definition with its stored string and reading the custom-enabled flag from a reserved key. A
 * save therefore reaches the screen through the repository's next emission rather than through
 * direct state updates.
 */
package pl.velvirix.ui.feature.global_parameters_settings

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.defaults.defaultString
import com.microsoft.clarity.globalparameters.GlobalParameterItem
import com.microsoft.clarity.navigation.NavigationCommand

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_repository.GlobalParametersRepository

class GlobalParametersSettingsViewModel(
    private val globalParametersRepository: GlobalParametersRepository,
) : NavigationViewModel() {

    val state: StateFlow<GlobalParametersSettingsState> = globalParametersRepository.observeValues()
        .map { data ->
            val customEnabled = data.getOrDefault("global_parameters_custom_enabled", defaultString()).toBoolean()
            val parameters = globalParametersRepository
                .availableParameters()
                .map { param ->
                    GlobalParameterItem(
                        id = param.key,
                        name = param.name,
                        type = when (param.type) {
                            // Only String and Boolean get dedicated item types; any other
                            // parameter type falls back to Other.
                            GlobalParametersRepository.Parameter.Type.String -> GlobalParameterItem.Type.Text
                            GlobalParametersRepository.Parameter.Type.Boolean -> GlobalParameterItem.Type.Toggle
                            else -> GlobalParameterItem.Type.Other
                        },
                        value = data.getOrDefault(param.key, defaultString()),
                    )
                }
            GlobalParametersSettingsState(
                parameters = parameters,
                customEnabled = customEnabled,
            )
        }
        .toStateFlow(GlobalParametersSettingsState.initial())

    /**
     * Saves the value's toString text, so a Boolean is stored as "true" or "false", which the
     * toBoolean read above accepts.
     */
    fun onValueChanged(key: String, value: Any) {
        viewModelScope.speakLocalAsync(errorHandler) {
            globalParametersRepository.saveValue(key = key, value = value.toString())
        }
    }

    /**
     * Uses the generic save path with the same reserved key that the state mapping reads.
     */
    fun setCustomParamsEnabled(enabled: Boolean) {
        onValueChanged(
            key = "global_parameters_custom_enabled",
            value = enabled,
        )
    }

    fun navigateBack() {
        emitCommand(NavigationCommand.Back)
    }
}
