package pl.velvirix.feature.profile.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.base.NavigationCommand

class SettingsFragment : BaseComposeFragment() {
    
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel by viewModel<SettingsViewModel>()

    /**
     * The view model's command stream is the default source of navigation commands.
     */
    override fun defaultFlow(): Flow<NavigationCommand?> = viewModel.commands

    // Keeps the tab bar hidden while this screen is shown.
    override fun getNavigator(): Flow<Any?> = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        // collectAsState keeps collecting for as long as this content stays composed, whatever the
        // lifecycle state.
        SettingsScreen(
            state = viewModel.uiState.collectAsState().value,
            onClose = viewModel::onClose,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            clearUIMessage = viewModel::clearUIMessage,
            onAuthenticationError = viewModel::onAuthenticationError,
            onAuthenticationSucceeded = viewModel::onAuthenticationSucceeded,
            onAuthenticationFailed = viewModel::onAuthenticationFailed,
            clearCommand = viewModel::clearCommand,
            onReplaceFingerprint = viewModel::onReplaceFingerprint,
            onResume = viewModel::onResume,
        )
    }
}
