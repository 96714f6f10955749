/*
 * Shows the change-email dialog inside a drawer fragment. Its content comes from
 * ChangeEmailViewModel: the collected UI state feeds ChangeEmailDialog, and the dialog's callbacks
 * go back to view model methods. Closing the dialog is the one action handled here, through the
 * base class's drawerRouter.
 */
package pl.velvirix.feature.profile.change_email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class ChangeEmailDialogFragment : BaseDrawerFragment<ChangeEmailRoute>() {

    /**
     * Resolved lazily by Koin and scoped to this fragment, so it outlives recomposition.
     */
    private val viewModel: ChangeEmailViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // onClose goes to the drawer router rather than the view model, so the drawer is closed
        // directly.
        ChangeEmailDialog(
            uiState = viewModel.uiState.collectAsState().value,
            onCloseClick = viewModel::requestClose,
            onNewEmailChange = viewModel::onEmailChanged,
            onNewEmailFocusChange = viewModel::onEmailFocusChanged,
            onPasswordChange = viewModel::onPasswordChanged,
            onShowPasswordClick = viewModel::toggleVisibility,
            onPasswordFocusChange = viewModel::onPasswordFocusChanged,
            onButtonClick = viewModel::onSubmit,
            clearUIMessage = viewModel::dismissError,
            onClose = { drawerRouter.close() },
            onCommandHandled = viewModel::clearAction,
            onResume = viewModel::onNavigateBack,
        )
    }
}
