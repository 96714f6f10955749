/*
 * Builds ThankYouViewModel from three positional injection parameters and scope lookups. It adds
 * fixed rating timings, a store-dependent consent price limit and label functions that resolve
 * text against the Context. Callers must pass the payment options, the initial payment status and
 * the order id, in that order.
 */
package pl.velvirix.ui.feature.checkout

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.R
import pl.velvirix.lib_ui_common.extensions.getShipmentMethodLabel
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouViewModel

internal object ThankYouViewModelDefinition : Lambda<ThankYouViewModel>(2), Function2<Scope, ParametersHolder, ThankYouViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ThankYouViewModel {
        val context = scope.get<Context>()
        // The boolean resource is read once per view model: true gives
        // publicationConsentPriceLimit 100000.0, false gives 50000.0.
        val isPrimaryStore = context.resources.getBoolean(R.bool.is_xkom)

        // ratingFormDelayOnAcceptedOrderStatus equals the last of the four
        // ratingCountdownIntervals, 15000L. shipmentMethodLabeler resolves the dictionaries
        // repository from the scope on each call, unlike the summary's labeler, which reuses one
        // fetched up front.
        return ThankYouViewModel(
            dotpayPaymentOptions = parameters[0],
            initialDotpayPaymentStatus = parameters[1],
            orderId = parameters[2],
            ordersRepository = scope.get(),
            globalParametersRepository = scope.get(),
            dotpayPaymentResultStateProvider = scope.get(),
            ratingCountdownIntervals = listOf(
                0L,
                5000L,
                10000L,
                15000L,
            ),
            ratingFormDelayOnAcceptedOrderStatus = 15000L,
            accountRepository = scope.get(),
            uiEventBus = scope.get(),
            errorHandler = scope.get(),
            orderNumberTitleFormatter = { orderNumber ->
                context.getString(R.string.title_order_nr, orderNumber)
            },
            dictionariesRepository = scope.get(),
            basketManager = scope.get(),
            checkoutManager = scope.get(),
            googlePayUtil = GooglePayUtil,
            googlePayHandler = scope.get(),
            screenTracker = scope.get(),
            publicationConsentPriceLimit = if (isPrimaryStore) {
                100000.0
            } else {
                50000.0
            },
            shipmentMethodLabeler = { basket, shipperCode ->
                basket.getShipmentMethodLabel(dictionariesRepository = scope.get(), shipperCode).resolve(context)
            },
            paymentMethodLabeler = { paymentName ->
                paymentName.resolve(context)
            },
            analyticsEvents = scope.get(),
        )
    }
}
