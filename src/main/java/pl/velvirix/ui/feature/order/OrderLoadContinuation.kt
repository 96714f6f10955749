package pl.velvirix.ui.feature.order

/**
 * Passes the callback straight to loadOrder, which decides when it is invoked.
 */
suspend fun OrderViewModel.orderLoadContinuation(onOrderLoaded: (Any?) -> Unit) =
    loadOrder(onOrderLoaded)
