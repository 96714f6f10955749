/*
 * Shows a drawer with transfer payment details for an order, backed by a view model built from the
 * price and transfer title stored in the fragment arguments. newInstance writes those two values,
 * and the lazy properties read them back when the view model is first requested. The footer button
 * exists only between onCreateView and onDestroyView and forwards clicks to the view model, while
 * the Compose content renders its state and sends user actions back.
 */
package pl.velvirix.ui.feature.transfer_payment_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.widget.DrawerFooterButton

class TransferPaymentDetailsDialogFragment : BaseDrawerFragment<TransferPaymentDetailsRoutes>(), DrawerViewProvider {

    /**
     * Built on first access, which forces orderPrice and orderTitle, so arguments must already be
     * set before anything touches it.
     */
    private val transferViewModel by viewModel<TransferPaymentDetailsViewModel> {
        parametersOf(
            orderPrice,
            orderTitle,
        )
    }

    private var footerButton: DrawerFooterButton? = null

    override fun getFooterView(): View {
        return footerButton ?: failViewAccess()
    }

    private val orderPrice: Double by lazy {
        // getDouble returns 0.0 when the key is absent, so a fragment made without newInstance
        // shows a zero price instead of failing.
        requireArguments().getDouble(ORDER_PRICE_ARGS_KEY)
    }

    private val orderTitle: String by lazy {
        // Unlike the price, a missing title throws here rather than falling back to a default.
        requireArguments().getString(ORDER_TRANSFER_TITLE_ARGS_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Built before super.onCreateView so the button already exists if getFooterView is
        // called while the view is being created.
        footerButton = DrawerFooterButton(requireContext()).apply {
            label = getString(R.string.transfer_payment_details_footer)
            onClickListener = { transferViewModel.onFooterButtonClick() }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropped with the view so the button isn't kept past the view's lifetime;
        // getFooterView then goes to failViewAccess until the view is created again.
        footerButton = null
        super.onDestroyView()
    }

    @Composable
    override fun FragmentContent() {
        // Recomposes each time uiState emits a new value.
        val transferDetailsState by transferViewModel.uiState.collectAsState()

        TransferPaymentDetailsDialog(
            uiState = transferDetailsState,
            onCopyableSectionCopyClick = transferViewModel::onCopyableSectionCopyClick,
            clearUiMessage = transferViewModel::clearUiMessage,
            close = { drawerRouter.close() },
            clearCommand = transferViewModel::clearCommand,
        )
    }

    companion object {

        private const val ORDER_PRICE_ARGS_KEY = "orderPriceArgsKey"
        private const val ORDER_TRANSFER_TITLE_ARGS_KEY = "orderTransferTitleArgsKey"

        fun newInstance(
            orderPrice: Double,
            orderTransferTitle: String,
        ) = TransferPaymentDetailsDialogFragment().apply {
            // These keys must match the ones the lazy properties read, and the arguments bundle is
            // restored when the fragment is recreated.
            arguments = bundleOf(
                ORDER_PRICE_ARGS_KEY to orderPrice,
                ORDER_TRANSFER_TITLE_ARGS_KEY to orderTransferTitle,
            )
        }
    }
}
