/*
 * Hosts the global parameters settings screen in Compose, reading state from the view model,
 * forwarding user actions to it, and exposing its command flow as defaultFlow.
 */
package pl.velvirix.feature.profile.global_parameters_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand

class GlobalParametersSettingsFragment : BaseComposeFragment() {

    private val viewModel: GlobalParametersSettingsViewModel by viewModel()

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        val params by viewModel.parameters.collectAsState()

        // Callbacks are positional, so their order must match the screen's parameters: back click,
        // enabled toggle, then per-key value change.
        GlobalParametersSettingsScreen(
            params,
            { viewModel.onToolbarNavigationButtonClick() },
            { viewModel.onEnabledValueChanged(it) },
            { key, v ->
                viewModel.onValueChanged(key, v)
            }
        )
    }
}
