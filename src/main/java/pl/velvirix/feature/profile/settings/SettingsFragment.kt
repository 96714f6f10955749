/*
 * Hosts the settings Compose screen in a BaseComposeFragment subclass backed by a Koin-provided
 * SettingsViewModel. It exposes the view model's command flow as defaultFlow and a one-value flow
 * requesting a hidden tab bar without animation. FragmentContent reads the current UI state and
 * binds each screen callback to a view-model method, including the biometric authentication
 * results.
 */
package pl.velvirix.feature.profile.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand

class SettingsFragment : BaseComposeFragment() {
    
    /**
     * Resolved lazily by Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<SettingsViewModel>()

    /**
     * A getter, so each read delegates to the view model's current commands flow.
     */
    override val defaultFlow: Flow<NavigationCommand> get() = viewModel.commands

    // Keeps the tab bar hidden while this screen is shown.
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        SettingsScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onClose = viewModel::onBackClicked,
            onProfileSectionItemClick = viewModel::onItemClicked,
            clearUIMessage = viewModel::clearErrorState,
            onAuthenticationError = viewModel::showError,
            onAuthenticationSucceeded = viewModel::onAuthenticationSucceeded,
            onAuthenticationFailed = viewModel::onAuthenticationFailed,
            clearCommand = viewModel::clearPendingAction,
            onReplaceFingerprint = viewModel::onBiometricSwitchChanged,
            onResume = viewModel::openAppSettings,
        )
    }
}
