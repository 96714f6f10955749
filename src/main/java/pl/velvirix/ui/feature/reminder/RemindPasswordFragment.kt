package pl.velvirix.ui.feature.reminder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class RemindPasswordFragment : BaseComposeFragment() {

    /**
     * Bound to this fragment's ViewModelStore, so it survives configuration changes.
     */
    private val viewModel: RemindPasswordViewModel by viewModel()

    /**
     * Hands the view model's command stream to BaseComposeFragment as its default flow.
     */
    override fun getDefaultFlow(): Flow<ViewModelCommand> {
        return viewModel.commands
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState keeps collecting whenever this is composed, even while the fragment is
        // stopped, unlike collectAsStateWithLifecycle.
        val uiState by viewModel.uiState.collectAsState()
        RemindPasswordScreen(
            uiState = uiState,
            onToolbarNavigationClick = viewModel::onToolbarNavigationClick,
            onRestorePasswordClick = viewModel::restorePassword,
            onEmailChange = viewModel::onEmailChange,
            clearUiMessage = viewModel::clearUiMessage,
            onResume = viewModel::onResume
        )
    }
}
