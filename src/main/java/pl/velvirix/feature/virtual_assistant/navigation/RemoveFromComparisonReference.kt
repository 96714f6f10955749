/*
 * Forwards a product identifier to onRemoveFromComparison. Invoking the object and calling call
 * give the same result.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class RemoveFromComparisonReference(
    private val viewModel: EvdaLiaViewModel
) : (String) -> Unit {
    override fun invoke(productId: String) = call(productId)
    fun call(productId: String) = viewModel.onRemoveFromComparison(productId)
}
