/*
 * Shows the thank-you screen after checkout as a Compose fragment whose state and actions live in
 * ThankYouViewModel. The view model is built from three navigation arguments, and its command flow
 * drives navigation through the base fragment. User actions in ThankYouScreen are forwarded to
 * view-model methods. Results from other screens arrive through observeResult once the view
 * exists. Google Pay retries start here because the payment sheet needs the hosting activity.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodResultData
import app.tabbar.TabBarVisibilityChange

class ThankYouFragment : BaseComposeFragment() {

    override val screenName = AnalyticsScreenName.ThankYouPage.value

    private val paymentsClient: PaymentsClient by inject()
    /**
     * Both delegates are lazy, so navArgs can be declared below and is only read when the view
     * model is first used; the three values are passed by position and must keep the order the
     * view model's constructor expects.
     */
    private val viewModel: ThankYouViewModel by viewModel {
        parametersOf(
            navArgs.dotpayPaymentOptions,
            navArgs.dotpayPaymentStatus,
            navArgs.orderId,
        )
    }
    private val navArgs: ThankYouArgs by navArgs()

    /**
     * The base fragment consumes this flow and runs each NavigationCommand the view model emits.
     */
    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    /**
     * A one-value flow, so this screen sets one fixed tab bar visibility and never changes it.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are registered after the base setup so results that arrive later reach the
        // already created view model.
        super.onViewCreated(view, savedInstanceState)

        // Results delivered by other screens
        observeResult("blikPaymentResult") { orderId: String -> viewModel.onPaymentReturned(orderId) }
        observeResult("ChangePaymentMethodResult") { paymentMethod: PaymentMethodType -> viewModel.onRetryPaymentClick(paymentMethodType = paymentMethod) }
        observeResult("ChangePaymentMethodResult") { data: ChangePaymentMethodResultData -> viewModel.proceedWithChangedPaymentMethod(data) }
    }


    @Composable
    override fun FragmentContent() {
        // The collected state makes the screen recompose on each new uiState; clearErrorState and
        // clearNavigationEvent let the view model drop one-shot messages and commands once they
        // are handled.
        ThankYouScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onBackPressed = viewModel::onBack,
            onFooterClick = viewModel::onFooterClick,
            retryPaymentClick = viewModel::onRetryPaymentClick,
            onPaymentChangeRequested = viewModel::onChangePaymentMethodClick,
            onRetryPaymentCheck = viewModel::onCheckStatusClick,
            onOpinionFormClick = viewModel::onNoMailButtonClick,
            onPendingUrlRequested = viewModel::onCallClick,
            onCloseClick = viewModel::onWriteEmailClick,
            onBottomNavigationClick = viewModel::onNavigationItemClick,
            openBlikPayment = viewModel::handleTPayBlikRetryPayment,
            onRetryGooglePayClick = viewModel::openTPayGooglePayPayment,
            clearErrorState = viewModel::clearUIMessage,
            clearNavigationEvent = viewModel::clearCommand,
            sendResult = ::setResult,
            onOrderPlacedResult = viewModel::onOrderPlacedFragmentResultSet,
            openGooglePaySheet = { request: String ->
                val paymentDataRequest = PaymentDataRequest.fromJson(request)
                // Google Pay sheet result is delivered to the activity under request code 991
                AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(paymentDataRequest),
                    requireActivity(),
                    991
                )
            },
            onBackCheckoutSucceded = viewModel::onResume
        )
    }
}
