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
    // Takes no parameters. The formatters are passed as objects rather than resolved from Koin.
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

    // Callers must pass parameters in exactly this order: payment status, order number, Dotpay
    // request type, gift onboarding shown, gift selected.
    viewModel { parameterList ->
        val context: Context = get()
        // The is_xkom resource picks the card fallback boundary below: 100000.0 when true,
        // otherwise 50000.0.
        val isXkom = context.resources.getBoolean(R.bool.is_xkom)
        OrderViewModel(
            analyticsEvents = get(),
            basketManager = get(),
            ordersRepository = get(),
            paymentStatus = parameterList[0],
            orderNumber = parameterList[1],
            config = OrderViewModel.Config(pdfExtension = ".pdf"),
            addressFormatter = get(),
            accountRepository = get(),
            orderTitleFormatter = { orderNumber -> context.getString(R.string.title_order_nr, orderNumber) },
            dotpayRequestType = parameterList[2],
            errorHandler = get(),
            dictionariesRepository = get(),
            dateFormats = DateFormats,
            priceFormatter = PriceFormatter,
            screenTracker = get(),
            producerNameFormatter = ProducerNameFormatter,
            globalParametersRepository = get(),
            buildVersionChecker = get(),
            googlePayUtil = GooglePayUtil,
            googlePayHandler = get(),
            basketPriceResolver = BasketPriceResolver,
            cardFallbackProviderBoundary = if (isXkom) 100000.0 else 50000.0,
            getShipmentLabel = { basket, shipmentMethod ->
                basket.getShipmentMethodLabel(get(), shipmentMethod).resolve(context)
            },
            getPaymentLabel = { paymentNameDeferred -> paymentNameDeferred.resolve(context) },
            checkoutManager = get(),
            giftOnboardingShowed = parameterList[3], giftSelected = parameterList[4]
        )
    }

    // Expects the order id as the only parameter, at index 0. The country code is fixed to PL.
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
