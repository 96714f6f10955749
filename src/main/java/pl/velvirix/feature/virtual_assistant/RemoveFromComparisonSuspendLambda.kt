/*
 * Packages the removal of one product from comparison into a deferred suspend block.
 */
package pl.velvirix.feature.virtual_assistant

internal fun EvdaLiaViewModel.removeFromComparisonBlock(
    productId: String
): suspend () -> Unit = {
    removeProductFromComparison(productId)
}
