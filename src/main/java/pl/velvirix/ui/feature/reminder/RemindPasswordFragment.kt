/*
 * Hosts the password-reminder screen in a fragment. The Compose content renders the view model's
 * state and forwards user actions, and the view model's command flow is exposed to the base class
 * as defaultFlow.
 */
package pl.velvirix.ui.feature.reminder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand

class RemindPasswordFragment : BaseComposeFragment() {

    private val viewModel: RemindPasswordViewModel by viewModel()

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // collectAsState keeps collecting as long as the composition is active, whatever the
        // lifecycle state.
        val uiState by viewModel.uiState.collectAsState()
        RemindPasswordScreen(
            uiState = uiState,
            onToolbarNavigationClick = viewModel::navigateToLogin,
            restorePassword = viewModel::restorePassword,
            onEmailChange = viewModel::updateEmail,
            clearUiMessage = viewModel::clearUiMessage,
            onResume = viewModel::goBack
        )
    }
}
