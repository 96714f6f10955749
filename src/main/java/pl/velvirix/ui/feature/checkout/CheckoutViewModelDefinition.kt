/*
 * Assembles the CheckoutViewModel for checkoutModule's viewModel definition. Managers,
 * repositories and handlers come from the Koin scope, while the clock, dispatcher, Google Pay and
 * Dotpay helpers are passed as fixed objects. Injection parameters are never read, so the view
 * model takes no per-screen input. Definitions registered with single in checkoutModule, such as
 * the CheckoutManager, are therefore the same instances the summary and thank-you view models
 * receive from this scope.
 */
package pl.velvirix.ui.feature.checkout

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentProvider
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.checkout.util.BasketMessageItemFlowProvider
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerProvider
import kotlinx.coroutines.Dispatchers

internal object CheckoutViewModelDefinition : Lambda<CheckoutViewModel>(2), Function2<Scope, ParametersHolder, CheckoutViewModel> {
    /**
     * Runs on each viewModel request. googlePayGatewayMerchantIdProvider gets
     * PaymentTokenSelector, a Boolean-to-String function, so the view model picks the id by
     * passing its own store flag. The box promotion timer runs on Dispatchers.Default rather than
     * the main thread.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CheckoutViewModel {
        // Context is fetched once and captured by dotpayDescriptionProvider. That provider formats
        // title_order_nr with the order number, the same text ThankYouViewModel's
        // orderNumberTitleFormatter builds.
        val context: Context = scope.get(Context::class)
        // The ViewModel reads the time from Clock.DEFAULT whenever it needs it. Arguments with a
        // bare scope.get() infer their type from the constructor parameter.
        return CheckoutViewModel(
            analytics = scope.get(AnalyticsEvents::class),
            basketManager = scope.get(BasketManager::class),
            checkoutManager = scope.get(CheckoutManager::class),
            sessionManager = scope.get(SessionManager::class),
            consentsRepository = scope.get(ConsentsRepository::class),
            dotpayDescriptionProvider = { orderNumber -> context.getString(R.string.title_order_nr, orderNumber) },
            googlePayHandler = scope.get(GooglePayHandler::class),
            ordersRepository = scope.get(OrdersRepository::class),
            timeRepository = scope.get(TimeRepository::class),
            nowProvider = Clock.DEFAULT,
            boxPromotionTimerDispatcher = Dispatchers.Default,
            boxPromotionTimerProvider = scope.get(BoxPromotionTimerProvider::class),
            errorReporter = scope.get(ErrorHandler::class),
            basketMessageItemFlowProvider = scope.get(BasketMessageItemFlowProvider::class),
            countersRepository = scope.get(CountersRepository::class),
            googlePayUtil = GooglePayUtil,
            googlePayGatewayMerchantIdProvider = PaymentTokenSelector,
            dotpayUtil = DotpayPaymentProvider,
            globalParametersRepository = scope.get(),
            globalMessageDispatcher = scope.get(),
        )
    }
}
