/*
 * Hosts the change-password dialog inside a drawer: it reads the view model's UI state and wires
 * every dialog callback to a view model method, except close, which goes to the drawer router.
 */
package pl.velvirix.feature.profile.change_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

internal class ChangePasswordDialogFragment : BaseDrawerFragment<ChangePasswordUiState>() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is tied to this fragment
     * and survives configuration changes.
     */
    private val viewModel: ChangePasswordViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // Recomposes the dialog each time the uiState flow emits a new value.
        val state by viewModel.uiState.collectAsState()
        ChangePasswordDialog(
            uiState = state,
            onClose = viewModel::onClose,
            onCurrentPasswordChange = viewModel::onCurrentPasswordChange,
            onPasswordChange = viewModel::onPasswordChange,
            onCurrentPasswordFocusChange = viewModel::onCurrentPasswordFocusChange,
            onPasswordFocusChange = viewModel::onPasswordFocusChange,
            onShowCurrentPasswordClicked = viewModel::onShowCurrentPasswordClicked,
            onShowPasswordClicked = viewModel::onShowPasswordClicked,
            onSave = viewModel::changePassword,
            clearUIMessage = viewModel::clearUIMessage,
            close = drawerRouter::close,
            onClearCommand = viewModel::clearCommand,
            onResume = viewModel::onResume,
        )
    }
}
