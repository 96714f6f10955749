package pl.velvirix.ui.feature.dotpay

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dotpayModule = module {
    // The parameters are read by position: paymentOptions first, then requestTarget.
    viewModel<DotpayPaymentViewModel> { (paymentOptions, requestTarget) ->
        DotpayPaymentViewModel(
            paymentOptions = paymentOptions,
            requestTarget = requestTarget,
            countersRepository = get(),
            errorReporter = get()
        )
    }
}
