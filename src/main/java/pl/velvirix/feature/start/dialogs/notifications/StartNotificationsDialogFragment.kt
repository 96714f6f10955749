/*
 * Hosts the notifications dialog in a drawer. It renders the view model's UI state, sends the
 * login click and command clearing back to the view model, and passes results to the drawer router
 * under their key.
 */
package pl.velvirix.feature.start.dialogs.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.start.StartDialogRoute

class StartNotificationsDialogFragment : BaseDrawerFragment<StartDialogRoute>() {

    private val viewModel by viewModel<StartNotificationsViewModel>()

    @Composable
    override fun FragmentContent() {
        // Collecting the state makes the content recompose whenever the pending command changes.
        val state = viewModel.pendingCommands.collectAsState().value

        StartNotificationsDialog(
            uiState = state,
            onLogInButtonClick = viewModel::onLogInButtonClick,
            closeWithResult = { key: String, result ->
                drawerRouter.closeWithResult(key, result)
            },
            clearCommand = viewModel::clearCommand,
        )
    }

    companion object {

        const val TAG = "StartNotificationsLogIn"
    }
}
