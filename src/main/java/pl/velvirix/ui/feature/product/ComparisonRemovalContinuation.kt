/*
 * Forwards a suspending invoke to the view model's removal from comparison.
 */
package pl.velvirix.ui.feature.product

internal class ComparisonRemovalContinuation(private val viewModel: ProductViewModel) {

    suspend fun invoke() {
        viewModel.onRemoveFromComparison()
    }
}
