/*
 * Hosts the pending BLIK dialog in a drawer fragment, reading the order id from its arguments and
 * passing it to the Koin-provided view model. View model state is collected for the dialog, resume
 * events call retry, and the thank-you command closes the drawer.
 */
package pl.velvirix.ui.feature.checkout.blik_payment.pending

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute

class BlikPaymentPendingDrawerFragment : BaseDrawerFragment<BlikPaymentDialogRoute>() {

    /**
     * Lazy so the arguments are read only on first use; the non-null assertion throws if the
     * argument is missing, so create the fragment through newInstance.
     */
    private val orderId: String by lazy {
        requireArguments().getString(ARG_ORDER_ID)!!
    }

    private val viewModel: BlikPaymentPendingViewModel by viewModel { parametersOf(orderId) }

    companion object {

        private const val ARG_ORDER_ID = "orderId"

        fun newInstance(orderId: String) = BlikPaymentPendingDrawerFragment().apply {
            arguments = bundleOf(
                ARG_ORDER_ID to orderId
            )
        }
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.state.collectAsState()
        BlikPaymentPendingDialog(
            uiState = uiState,
            onResume = viewModel::retry,
            clearCommand = viewModel::clearCommand,
            onNavigateToThankYouPage = { drawerRouter.close() }
        )
    }
}
