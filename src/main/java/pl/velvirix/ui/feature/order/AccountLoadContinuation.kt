package pl.velvirix.ui.feature.order

/**
 * Thin suspend wrapper; its result and failures are exactly those of loadAccountFrom.
 */
suspend fun OrderViewModel.accountLoadContinuation() =
    loadAccountFrom()
