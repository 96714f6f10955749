package pl.velvirix.ui.feature.order

/**
 * Passes the callback straight to getOrder, which decides when it is invoked.
 */
suspend fun OrderViewModel.orderLoadContinuation(onOrderLoaded: (Any?) -> Unit) =
    getOrder(onOrderLoaded)
