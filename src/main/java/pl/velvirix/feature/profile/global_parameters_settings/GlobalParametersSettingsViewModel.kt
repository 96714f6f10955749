/*
 * Turns the repository's stored string values into screen state. Each observeValues emission
 * becomes a UIState holding the enabled flag and one entry per available parameter definition,
 * using empty() for keys with no stored value. Edits are saved as strings inside a loading-counted
 * launch, so the state changes only when observeValues emits again.
 */
package pl.velvirix.feature.profile.global_parameters_settings

import androidx.lifecycle.viewModelScope
import app.text.empty
import data.params.CustomGlobalParameter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.GlobalParametersRepository

class GlobalParametersSettingsViewModel(
    private val repository: GlobalParametersRepository
) : NavigationViewModel() {

    private val parametersFlow =
        repository.observeValues().map {
            // toBoolean() is true only for the text "true" in any letter case, so any other stored
            // value leaves custom parameters disabled.
            val enabled = it.getOrDefault(
                "global_parameters_custom_enabled",
                empty()
            ).toBoolean()

            val params = repository.availableParameters().map { definition ->
                CustomGlobalParameter(
                    key = definition.key,
                    name = definition.name,
                    type = when (definition.type) {
                        // String definitions become inputs and Boolean ones become switches; every
                        // other type falls back to TextType.
                        GlobalParametersRepository.Parameter.Type.String -> CustomGlobalParameter.ParameterType.InputType
                        GlobalParametersRepository.Parameter.Type.Boolean -> CustomGlobalParameter.ParameterType.SwitchType
                        else -> CustomGlobalParameter.ParameterType.TextType
                    },
                    value = it.getOrDefault(definition.key, empty())
                )
            }

            UIState(
                enabled,
                params
            )
        }.stateInScope(UIState.default)

    val parameters: StateFlow<UIState> get() = parametersFlow

    fun onToolbarNavigationButtonClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onEnabledValueChanged(enabled: Boolean) {
        onValueChanged("global_parameters_custom_enabled", enabled)
    }

    /**
     * Values are stored with toString(), so a Boolean true is saved as "true", which the enabled
     * mapping reads back as true.
     */
    fun onValueChanged(key: String, value: Any) {
        viewModelScope.launchWithLoading(loadingCounter) {
            repository.saveValue(key, value.toString())
        }
    }
}
