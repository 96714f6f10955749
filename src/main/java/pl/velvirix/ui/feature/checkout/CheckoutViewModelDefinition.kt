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
import zp.b1_2

internal object CheckoutViewModelDefinition : Lambda<CheckoutViewModel>(2), Function2<Scope, ParametersHolder, CheckoutViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CheckoutViewModel {
        // Resolved once and captured by the order title lambda, so every title uses this context's
        // resources.
        val context: Context = scope.get(Context::class)
        // Clock.DEFAULT.now() is evaluated once here, so the ViewModel gets the value from its
        // creation time. Arguments with a bare scope.get() infer their type from the constructor
        // parameter.
        return CheckoutViewModel(
            analyticsEvents = scope.get(AnalyticsEvents::class),
            basketManager = scope.get(BasketManager::class),
            checkoutManager = scope.get(CheckoutManager::class),
            sessionManager = scope.get(SessionManager::class),
            consentsRepository = scope.get(ConsentsRepository::class),
            orderNumberTitleFormatter = { orderNumber -> context.getString(R.string.title_order_nr, orderNumber) },
            googlePayHandler = scope.get(GooglePayHandler::class),
            ordersRepository = scope.get(OrdersRepository::class),
            timeRepository = scope.get(TimeRepository::class),
            clock = Clock.DEFAULT.now(),
            checkoutConfig = b1_2.a(),
            boxPromotionTimerProvider = scope.get(BoxPromotionTimerProvider::class),
            errorHandler = scope.get(ErrorHandler::class),
            basketMessageItemFlowProvider = scope.get(BasketMessageItemFlowProvider::class),
            countersRepository = scope.get(CountersRepository::class),
            googlePayCallbackBuilder = GooglePayUtil,
            selectDotpayToken = PaymentTokenSelector,
            dotpayPaymentProvider = DotpayPaymentProvider,
            globalParametersRepository = scope.get(),
            uiEventBus = scope.get(),
        )
    }
}
