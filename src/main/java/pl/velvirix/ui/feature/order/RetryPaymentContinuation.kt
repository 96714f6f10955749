package pl.velvirix.ui.feature.order

import pl.velvirix.lib_service.model.Order

/**
 * Hands the same order to handleTPayGooglePayRetryPayment; no view model state is read here.
 */
suspend fun OrderViewModel.retryPaymentContinuation(order: Order) =
    handleTPayGooglePayRetryPayment(order)
