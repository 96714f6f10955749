/*
 * Drawer fragment that lets the user cancel one order, identified by the id and number given to
 * newInstance. onCreateView builds the footer view and inflates the header layout before
 * super.onCreateView runs, so both exist when the base class asks for them through getContentView
 * and getFooterView. onViewCreated then binds the footer's loading flag to the view model's
 * uiState, wires its buttons and styles the header. FragmentContent renders the cancellation form
 * from the same uiState and forwards user input to the view model. Results and navigation go to
 * the drawer router.
 */
package pl.velvirix.feature.order_cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.order_cancellation.OrderCancellationRoutes
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import databinding.PromotionCodeDrawerBinding

class OrderCancellationDrawerFragment : BaseDrawerFragment<OrderCancellationRoutes>(), DrawerViewProvider,
    DrawerContentProvider {
    companion object {
        /**
         * Argument keys stay private, so callers supply orderId and orderNumber through
         * newInstance.
         */
        private const val ORDER_ID_KEY = "orderId"
        private const val ORDER_NUMBER_KEY = "orderNumber"
        /**
         * Public, unlike the argument keys, so code outside this class can refer to the result
         * key.
         */
        const val ORDER_CANCELLED_RESULT_KEY = "orderCancelledResult"

        fun newInstance(orderId: String, orderNumber: String): OrderCancellationDrawerFragment {
            return OrderCancellationDrawerFragment().apply {
                arguments = bundleOf(
                    ORDER_ID_KEY to orderId,
                    ORDER_NUMBER_KEY to orderNumber
                )
            }
        }
    }

    private var footerButtons: OrderCancellationDrawerFooterButtons? = null
    /**
     * Between onCreateView and onDestroyView these getters return the views. Outside that window
     * they go through failViewAccess instead of yielding null.
     */
    private val footerBinding get() = footerButtons ?: failViewAccess()
    private var viewBinding: PromotionCodeDrawerBinding? = null
    private val contentBinding get() = viewBinding ?: failViewAccess()

    /**
     * Read lazily on first use. A fragment built without newInstance throws here from the non-null
     * assertion.
     */
    private val orderId: String by lazy {
        requireArguments().getString(ORDER_ID_KEY)!!
    }

    private val orderNumber: String by lazy {
        requireArguments().getString(ORDER_NUMBER_KEY)!!
    }

    /**
     * The view model is created on first access with orderId and orderNumber as Koin parameters,
     * which triggers the lazy argument reads above.
     */
    private val viewModel: OrderCancellationViewModel by viewModel {
        parametersOf(orderId, orderNumber)
    }

    override fun getContentView(): View {
        return contentBinding.root
    }

    override fun getFooterView(): View {
        return footerBinding
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built before super.onCreateView, because the base class may call getContentView or
        // getFooterView while it builds the drawer.
        footerButtons = OrderCancellationDrawerFooterButtons(requireContext())
        viewBinding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Both references are dropped with the view, so the views are not held past the view
        // lifecycle. Later access fails through the getters.
        footerButtons = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every setup step reaches views through the bindings, so it must run after onCreateView
        // has set them.
        setupLoadingUpdates()
        setupButtons()
        setupToolbar()
    }

    private fun setupLoadingUpdates() {
        // Only changes in loading reach the footer. For example, states with loading false, false,
        // true set isLoading twice: first false, then true.
        viewModel.uiState
            .map { it.loading }
            .distinctUntilChanged()
            .bind { footerBinding.isLoading = it }
    }

    private fun setupButtons() {
        footerBinding.onConfirmClickListener = { viewModel.onConfirmOrderCancellationButtonClick() }
        // Discard closes the drawer directly without calling the view model, matching the header's
        // close icon.
        footerBinding.onDiscardClickListener = { drawerRouter.close() }
    }

    private fun setupToolbar() {
        with(contentBinding) {
            // The header's back button is hidden, leaving close as the header's only way out.
            back.isVisible = false
            title.applyTypography(XDResources.Typography.FontSizeL)
            title.setTextColorRes(XDResources.Color.Neutral900)
            title.text = getString(R.string.order_cancellation_title)
            close.iconName = XDResources.Icon.Exit24
            close.variant = XDIconButton.Variant.Invisible
            close.palette = XDResources.ColorPalette.Neutral
            close.setOnClickListener { drawerRouter.close() }
        }
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the dialog on each uiState emission. The view model handles
        // reason selection, text edits and clearing of messages and commands, while results and
        // route pushes go to the drawer router.
        with(viewModel.uiState.collectAsState().value) {
            OrderCancellationDialog(
                uiState = this,
                onReasonClick = viewModel::onReasonSelected,
                onTextFieldValueChange = viewModel::onTextFieldValueChanged,
                setResult = { key, result -> drawerRouter.setFragmentResult(key, result) },
                navigateTo = { route -> drawerRouter.push(route) },
                clearUIMessage = viewModel::clearUiMessage,
                clearCommand = viewModel::clearCommand
            )
        }
    }
}
