/*
 * Runs the BLIK payment step for one order inside a drawer. create stores the order id in the
 * fragment arguments, and the id becomes the construction parameter of the Koin-provided view
 * model. The Compose content renders the view model's state and sends edits and clear requests
 * back to it. A footer button outside Compose calls onButtonClick and shows the state's loading
 * flag; it exists only from onCreateView to onDestroyView.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.widget.DrawerFooterButton
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources

class BlikPaymentDrawerFragment :
    BaseDrawerFragment<BlikPaymentDialogRoute>(),
    DrawerViewProvider {

    /**
     * Fails with a NullPointerException on first use if the fragment was built without create. The
     * lazy read happens only after arguments are attached.
     */
    private val orderId by lazy {
        requireArguments().getString(ORDER_ID_KEY)!!
    }

    /**
     * Reading the view model first resolves orderId, so the arguments must already be set.
     */
    private val viewModel: BlikPaymentViewModel by viewModel(
        parameters = { parametersOf(orderId) }
    )

    private var footerButton: DrawerFooterButton? = null

    override fun getFooterView(): View = requireFooterButton()

    /**
     * Outside the view lifetime the field is null, so this falls through to failViewAccess.
     */
    private fun requireFooterButton(): DrawerFooterButton =
        this.footerButton ?: failViewAccess()

    private fun close() {
        drawerRouter.close()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built before super.onCreateView so getFooterView, which throws while this is null, is
        // available once the base class builds the view.
        footerButton = DrawerFooterButton(requireContext()).apply {
            label = getString(R.string.blik_payment_button_label)
            onClickListener = { viewModel.onButtonClick() }
            colorPalette = XDResources.ColorPalette.Success
            iconPosition = XDButton.IconPosition.Right
            iconName = XDResources.Icon.ArrowRight24
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no button after its view is gone; requireFooterButton then
        // fails instead of touching a stale view.
        footerButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingUpdates()
    }

    private fun setupLoadingUpdates() {
        // Only changes reach the button: a state update that keeps loading true, for example true
        // then true, sets it once.
        viewModel.uiState.map { it.loading }.distinctUntilChanged().bind { isLoading ->
            requireFooterButton().loading = isLoading
        }
    }

    @Composable
    override fun FragmentContent() {
        val state by viewModel.uiState.collectAsState()
        // The back and thank-you callbacks both just close the drawer, while the pending callback
        // pushes a new route.
        BlikPaymentDialog(
            uiState = state,
            onTextChange = viewModel::onTextChange,
            clearUiMessage = viewModel::clearUiMessage,
            onBack = ::close,
            onNavigateToBlikPaymentPendingRoute = { drawerRouter.push(BlikPaymentDialogRoute.BlikPaymentPending) },
            clearCommand = viewModel::clearCommand,
            onNavigateToThankYouPage = ::close
        )
    }

    companion object FACTORY {

        private const val ORDER_ID_KEY = "orderId"

        /**
         * The only place that sets ORDER_ID_KEY, which orderId relies on.
         */
        fun create(orderId: String) = BlikPaymentDrawerFragment().apply {
            arguments = bundleOf(ORDER_ID_KEY to orderId)
        }
    }
}
