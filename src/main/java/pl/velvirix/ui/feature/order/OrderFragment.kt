/*
 * Shows the order details screen as a Compose-based fragment, with OrderViewModel built from the
 * navigation arguments and its uiState drawn by OrderScreen. Fragment results sent by other
 * screens (products added to the basket, order cancelled, BLIK payment, changed payment method)
 * are observed and passed on to the view model. The view model's commands are the base class's
 * default flow, and every system back press goes to onLeavingScreen rather than straight back.
 */
package pl.velvirix.ui.feature.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodResultData

class OrderFragment : BaseComposeFragment() {

    private val navArgs: OrderFragmentArgs by navArgs()

    private val viewModel: OrderViewModel by viewModel {
        // Koin parametersOf is positional, so this order must match the order OrderViewModel's
        // definition reads them in; swapping two values of the same type would bind them silently.
        parametersOf(
            navArgs.dotpayPaymentStatus,
            navArgs.orderId,
            navArgs.dotpayRequestType,
            navArgs.fromPayByLink,
            navArgs.tPayCancelled
        )
    }

    override val screenName: String = AnalyticsScreenName.OrderDetails.value

    /**
     * A getter rather than an initializer, so the view model (and with it navArgs) is only touched
     * when the base class reads the flow, not while the fragment is being constructed.
     */
    override val defaultFlow get() = viewModel.commands

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The added count is not passed on; any result under this key triggers the same message.
        observeResult("productsAddedToBasketResult") { addedCount: Int ->
            viewModel.showProductsAddedToBasket()
        }

        observeResult("orderCancelledResult") { shouldShowPointsAddedDialog: Boolean ->
            viewModel.onOrderCancellationResult(shouldShowPointsAddedDialog)
        }

        observeResult("blikPaymentResult") { _: String ->
            viewModel.reloadOrder()
        }
    }

    /**
     * Forwards the system back press to [OrderViewModel.onLeavingScreen] while the view is alive.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with each new view; being enabled, it takes every back press, so leaving
        // depends on the view model.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onLeavingScreen()
                }
            }
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeResult("ChangePaymentMethodResult") { result: ChangePaymentMethodResultData ->
            viewModel.proceedWithChangedPaymentMethod(result)
        }
    }

    /**
     * Collects [OrderViewModel.uiState] and renders [OrderScreen].
     */
    @Composable
    override fun FragmentContent() {
        val state by viewModel.uiState.collectAsState()

        // Arguments are positional and must follow OrderScreen's parameter order; the lambda lets
        // the screen publish fragment results through the base class's setResult.
        OrderScreen(
            state,
            viewModel::onLeavingScreen,
            viewModel::onRoundedActionClick,
            viewModel::onStatusButtonClick,
            viewModel::onPaymentChanged,
            viewModel::onPrepaymentClick,
            viewModel::onAlertClose,
            viewModel::onCancelOrderClick,
            viewModel::onCancellationFailedAlertClick,
            viewModel::onMultilineTextInfoClick,
            viewModel::onHeaderClick,
            viewModel::onCommentClick,
            viewModel::onProductClick,
            viewModel::openBlikPayment,
            viewModel::retryTPayGooglePayPayment,
            viewModel::onSnackbarShown,
            viewModel::onTextCopied,
            { key: String, result: Any ->
                setResult(key, result)
            },
            viewModel::navigateBack,
            viewModel::onCommandHandled,
            viewModel::onScreenVisible
        )
    }

    companion object {

        /** Fragment result key telling whether the order list should be refreshed. */
        const val resultShouldRefreshOrdersKey: String = "orderFragmentResultShouldRefreshOrders"
    }
}
