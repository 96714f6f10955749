/*
 * Adapts the presenter's onRemoveFromComparison method into a no-argument callback.
 */
package pl.velvirix.ui.feature.product

internal class RemoveFromComparisonReference(private val receiver: ProductScreenPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onRemoveFromComparison()
    }
}
