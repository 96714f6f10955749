package pl.velvirix.feature.profile.change_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

internal class ChangePasswordDialogFragment : BaseDrawerFragment<ChangePasswordUiState>() {

    /**
     * Koin resolves this lazily on first access, so the view model is scoped to this fragment and
     * survives configuration changes.
     */
    private val viewModel: ChangePasswordViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // Calling collectAsState without an initial value needs uiState to be a StateFlow, and
        // every new value recomposes the dialog.
        val state by viewModel.uiState.collectAsState()
        ChangePasswordDialog(
            uiState = state,
            onEmitClose = viewModel::onClose,
            onFormOldPasswordValueChange = viewModel::onCurrentPasswordChange,
            onFormNewPasswordValueChange = viewModel::onPasswordChange,
            onFormOldPasswordFocusChange = viewModel::onCurrentPasswordFocusChange,
            onFormNewPasswordFocusChange = viewModel::onPasswordFocusChange,
            onOldPasswordToggle = viewModel::onShowCurrentPasswordClicked,
            onNewPasswordToggle = viewModel::onShowPasswordClicked,
            onFormChangePasswordClick = viewModel::changePassword,
            onServerErrorClosed = viewModel::clearUIMessage,
            onClose = drawerRouter::close,
            onClearEvent = viewModel::clearCommand,
            onGoBack = viewModel::onResume,
        )
    }
}
