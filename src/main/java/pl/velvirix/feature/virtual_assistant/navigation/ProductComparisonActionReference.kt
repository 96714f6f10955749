/*
 * Forwards a product identifier to onProductComparisonActionClick. The screen receives it as
 * onProductComparisonActionClick.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ProductComparisonActionReference(
    private val viewModel: EvdaLiaViewModel
) : (String) -> Unit {
    override fun invoke(productId: String) = call(productId)
    fun call(productId: String) = viewModel.onProductComparisonActionClick(productId)
}
