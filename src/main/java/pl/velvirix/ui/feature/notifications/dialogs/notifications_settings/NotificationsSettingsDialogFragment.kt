package pl.velvirix.ui.feature.notifications.dialogs.notifications_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.ui.feature.notifications.dialogs.NotificationsDialogRoutes

class NotificationsSettingsDialogFragment : BaseDrawerFragment<NotificationsDialogRoutes>() {

    private val viewModel: NotificationsSettingsViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // Both callbacks close the drawer through the router; setResult also hands the key and
        // result back.
        NotificationsSettingsDialog(
            uiState = viewModel.uiState.collectAsState().value,
            onMenuOptionClick = viewModel::onMenuOptionClick,
            onCancelButtonClick = viewModel::onCancelButtonClick,
            close = { drawerRouter.close() },
            closeWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            clearCommand = viewModel::clearCommand,
        )
    }
}
