package pl.velvirix.feature.order_cancellation

import android.content.Context
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import resources.R

val orderCancellationModule = module {
    // Parameters: order id, then order number (see OrderCancellationDrawerFragment and the
    // compose route).
    viewModel { parameters ->
        OrderCancellationViewModel(
            orderId = parameters[0],
            otherReason = get<Context>().getString(R.string.order_cancellation_other_reason),
            errorReporter = get(),
            ordersRepository = get(),
            orderNumber = parameters[1],
        )
    }
}
