/*
 * Adapts the presenter's onShowComparison method into a no-argument callback.
 */
package pl.velvirix.ui.feature.product

internal class ComparisonShowReference(private val receiver: ProductScreenPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onShowComparison()
    }
}
