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

    /**
     * The values are matched by position, so this order must follow the ViewModel definition.
     * Swapping two values of the same type would not be caught. navArgs is read lazily, on first
     * access to viewModel.
     */
    private val viewModel: OrderViewModel by viewModel {
        parametersOf(
            navArgs.paymentStatus,
            navArgs.orderIdValue,
            navArgs.requestType,
            navArgs.fromPayByLink,
            navArgs.tPayCancelled
        )
    }

    override val screenName: String = AnalyticsScreenName.OrderDetails.value

    override fun getDefaultFlow() = viewModel.commands

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These listeners are set in onCreate, so a result delivered while the view is being
        // recreated is still handled.
        observeResult("productsAddedToBasketResult") { addedCount: Int ->
            viewModel.showProductsAddedMessage()
        }

        observeResult("orderCancelledResult") { shouldShowPointsAddedDialog: Boolean ->
            viewModel.refreshOrder(shouldShowPointsAddedDialog)
        }

        // The BLIK payload is not read. The status is fetched again instead.
        observeResult("blikPaymentResult") { _: String ->
            viewModel.checkPaymentStatus()
        }
    }

    /**
     * Forwards the system back press to [OrderViewModel.onBack] while the view is alive.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view adds a fresh one rather than stacking handlers. Because it is created
        // enabled, every back press goes to onBack and the default pop does not run on its own.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBack()
                }
            }
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setResultListener("ChangePaymentMethodResult") { result: ChangePaymentMethodResultData ->
            viewModel.proceedWithChangedPaymentMethod(result)
        }
    }

    /**
     * Collects [OrderViewModel.state] and renders [OrderScreen].
     */
    @Composable
    override fun FragmentContent() {
        val state by viewModel.state.collectAsState()

        // The callbacks are positional, so adding one or reordering them must follow OrderScreen's
        // parameter order exactly.
        OrderScreen(
            state,
            viewModel::onBack,
            viewModel::onRoundedActionClick,
            viewModel::onStatusButtonClick,
            viewModel::onChangePaymentMethodClick,
            viewModel::onShowTransferPaymentDetailsClick,
            viewModel::onOrderDetailsAlertItemClick,
            viewModel::onCancelOrderButtonClick,
            viewModel::onOrderCancellationStatusAlertButtonClick,
            viewModel::onInfoTextClick,
            viewModel::onActionClick,
            viewModel::onTextClick,
            viewModel::onProductClick,
            viewModel::handleTPayBlikRetryPayment,
            viewModel::openTPayGooglePayPayment,
            viewModel::clearUIMessage,
            viewModel::onTextCopied,
            { key: String, result: Any ->
                setResult(key, result)
            },
            viewModel::onFragmentResultSet,
            viewModel::clearCommand,
            viewModel::onResume
        )
    }

    companion object {

        /** Fragment result key telling whether the order list should be refreshed. */
        const val resultShouldRefreshOrdersKey: String = "orderFragmentResultShouldRefreshOrders"
    }
}
