package pl.velvirix.ui.feature.order

/**
 * Forwards the map unchanged to copyProductsToBasket; no checks are added here.
 */
suspend fun OrderViewModel.copyProductsContinuation(
    itemsToCopy: Map<String, Int>,
) = copyProductsToBasket(itemsToCopy)
