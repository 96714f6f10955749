package pl.velvirix.feature.profile.change_email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class ChangeEmailDialogFragment : BaseDrawerFragment<ChangeEmailRoute>() {

    /**
     * Scoped to this fragment, so the state survives configuration changes but not removal of the
     * fragment.
     */
    private val viewModel: ChangeEmailViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // collectAsState is not lifecycle-aware; it keeps collecting for as long as this content
        // stays composed.
        ChangeEmailDialogContent(
            uiState = viewModel.uiState.collectAsState().value,
            onBackIconClicked = viewModel::onClose,
            onEmailChanged = viewModel::onNewEmailChange,
            onEmailDone = viewModel::onNewEmailFocusChange,
            onPasswordChanged = viewModel::onPasswordChange,
            onToggleVisibility = viewModel::onShowPasswordClick,
            onPasswordDone = viewModel::onPasswordFocusChange,
            onSendNewEmailClicked = viewModel::onButtonClick,
            onDismissErrorSnackbar = viewModel::clearUIMessage,
            onSuccessClose = { drawerRouter.close() },
            clearAction = viewModel::onCommandHandled,
            onResume = viewModel::onResume,
        )
    }
}
