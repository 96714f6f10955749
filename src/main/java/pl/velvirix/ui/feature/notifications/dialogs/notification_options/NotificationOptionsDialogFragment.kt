/*
 * Hosts the options drawer for a single notification inside the drawer router, with the
 * notification id as its only input. `newInstance` stores the id in the arguments bundle. On first
 * use, the id is read back and passed to the Koin-built view model as a constructor parameter. The
 * Compose content collects the view model's UI state, sends clicks to the view model and sends
 * close requests to `drawerRouter`.
 */
package pl.velvirix.ui.feature.notifications.dialogs.notification_options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.ui.feature.notifications.dialogs.NotificationsDialogRoutes

class NotificationOptionsDialogFragment : BaseDrawerFragment<NotificationsDialogRoutes>() {

    /**
     * Throws if the fragment was created without the arguments from `newInstance`:
     * `requireArguments` fails when there is no bundle, and `!!` fails when the key is absent.
     */
    private val notificationIdArg: String by lazy { requireArguments().getString(notificationIdKey)!! }
    private val viewModel: NotificationOptionsViewModel by viewModel { parametersOf(notificationIdArg) }

    @Composable
    override fun FragmentContent() {
        val state by viewModel.uiState.collectAsState()
        NotificationOptionsDialog(
            uiState = state,
            onMenuOptionClick = viewModel::onMenuOptionClick,
            onCancelButtonClick = viewModel::onCancelButtonClick,
            close = { drawerRouter.close() },
            closeWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            clearCommand = viewModel::clearCommand
        )
    }

    companion object {
        private const val notificationIdKey = "notificationIdKey"
        /**
         * This is the only place that sets `notificationIdKey`, so it is the supported way to
         * create the fragment.
         */
        fun newInstance(notificationId: String) = NotificationOptionsDialogFragment().apply {
            arguments = bundleOf(notificationIdKey to notificationId)
        }
    }
}
