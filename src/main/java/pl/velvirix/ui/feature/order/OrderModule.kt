/*
 * Registers the order feature's three view models in a Koin module so screens can obtain them by
 * injection. Services come from the graph through get(), while the price, date, producer-name,
 * Google Pay and basket-price helpers are passed in as fixed objects. The order and tracking view
 * models also read positional parameters that the caller supplies when requesting them, so the
 * index order is part of their contract. The application Context taken from the graph is captured
 * in lambdas that turn deferred labels into display strings.
 */
package pl.velvirix.ui.feature.order

import android.content.Context
import app.delivery.DateFormats
import app.display.PriceFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver
import pl.velvirix.lib_ui_common.extensions.getShipmentMethodLabel
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.ui.feature.order.list.OrdersListViewModel
import pl.velvirix.ui.feature.order.list.OrdersSource
import pl.velvirix.ui.feature.order.tracking.OrderTrackingViewModel

val orderModule: Module = module {
    // OrdersSource is built inline from two graph dependencies, so each view model instance gets
    // its own source rather than a shared one.
    viewModel {
        OrdersListViewModel(
            ordersSource = OrdersSource(get(), get()),
            countersRepository = get(),
            errorReporter = get(),
            analyticsEvents = get(),
            currentScreenManager = get(),
            priceFormatter = PriceFormatter,
        )
    }

    // Callers must pass parameters in exactly this order: Dotpay payment status, order id, Dotpay
    // request type, opened from a pay-by-link, TPay cancelled.
    viewModel { parameterList ->
        val context: Context = get()
        // The is_xkom resource picks the purchase analytics cap below: 100000.0 when true,
        // otherwise 50000.0.
        val isXkom = context.resources.getBoolean(R.bool.is_xkom)
        // The provider lambdas run only when the view model calls them. The shipment lambda
        // resolves its extra dependency through get() on every call, not once at construction. The
        // payment lambda returns an empty string when the deferred name is null.
        OrderViewModel(
            analyticsEvents = get(),
            basketManager = get(),
            ordersRepository = get(),
            dotpayPaymentStatus = parameterList[0],
            orderId = parameterList[1],
            config = OrderViewModel.Config(fileExtension = ".pdf"),
            addressFormatter = get(),
            accountRepository = get(),
            dotpayDescriptionProvider = { orderNumber -> context.getString(R.string.title_order_nr, orderNumber) },
            dotpayRequestType = parameterList[2],
            errorReporter = get(),
            dictionariesRepository = get(),
            dateFormatter = DateFormats.dateTimeMinutes,
            priceFormatter = PriceFormatter,
            currentScreenManager = get(),
            productStringProvider = ProducerNameFormatter,
            globalParametersRepository = get(),
            buildVersionProvider = get(),
            googlePayUtil = GooglePayUtil,
            googlePayHandler = get(),
            omnibusForCheckoutHelper = BasketPriceResolver,
            purchaseAnalyticsMaxBasketValue = if (isXkom) 100000.0 else 50000.0,
            basketShipmentNameProvider = { basket, shipmentMethod ->
                basket.getShipmentMethodLabel(get(), shipmentMethod).resolve(context)
            },
            paymentNameProvider = { paymentNameDeferred -> paymentNameDeferred?.resolve(context).orEmpty() },
            checkoutManager = get(),
            fromPayByLink = parameterList[3], tPayCancelled = parameterList[4]
        )
    }

    // Only index 0 is read here, as the waybill number, and the country code is fixed to "PL".
    viewModel { parameters ->
        OrderTrackingViewModel(
            shipmentsRepository = get(),
            waybillNumber = parameters[0],
            errorReporter = get(),
            polandCountryCodeString = "PL",
            buildVersionProvider = get(),
            currentScreenManager = get(),
        )
    }
}
