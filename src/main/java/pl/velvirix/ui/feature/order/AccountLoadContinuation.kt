package pl.velvirix.ui.feature.order

/**
 * Thin suspend wrapper; its result and failures are exactly those of loadAccount.
 */
suspend fun OrderViewModel.accountLoadContinuation() =
    loadAccount()
