/*
 * Shows the theme settings screen in Compose, drawing ThemeSettingsScreen from the view model's
 * state and sending toolbar, save and radio option clicks back to that view model.
 */
package pl.velvirix.feature.profile.theme_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.Flow
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand

class ThemeSettingsFragment : BaseComposeFragment() {

    private val viewModel by viewModel<ThemeSettingsViewModel>()

    @Composable
    override fun FragmentContent() {
        ThemeSettingsScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationClick = viewModel::onToolbarNavigationClick,
            onSaveClick = viewModel::onSaveClick,
            onRadioOptionClick = viewModel::onRadioOptionClick
        )
    }

    /**
     * Navigation commands come from the same view model instance that handles the clicks.
     */
    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands
}
