/*
 * Registers the Dotpay payment ViewModel with Koin, taking payment options and request target as
 * call-time parameters.
 */
package pl.velvirix.ui.feature.dotpay

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget

val dotpayModule = module {
    // The two destructured parameters must be supplied in this order; the repository and error
    // handler are resolved from the container.
    viewModel<DotpayPaymentViewModel> { (paymentOptions: DotpayPaymentOptions, requestTarget: DotpayRequestTarget) ->
        DotpayPaymentViewModel(
            paymentOptions = paymentOptions,
            requestTarget = requestTarget,
            countersRepository = get(),
            errorReporter = get()
        )
    }
}
