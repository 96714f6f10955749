/*
 * Forwards a product identifier to onProductClick. Invoking the object and calling call do exactly
 * the same thing.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ProductClickReference(
    private val viewModel: EvdaLiaViewModel
) : (String) -> Unit {
    override fun invoke(productId: String) = call(productId)
    fun call(productId: String) = viewModel.onProductClick(productId)
}
