package pl.velvirix.ui.feature.order

/**
 * Forwards the map unchanged to copyProductsToBasketFrom; no checks are added here.
 */
suspend fun OrderViewModel.copyProductsContinuation(
    itemsToCopy: Map<String, Int>,
) = copyProductsToBasketFrom(itemsToCopy)
