/*
 * Forwards a no-argument click to the listener's onReplaceInComparatorClick callback.
 */
package pl.velvirix.feature.product

private class RemoveFromComparisonRef(
    private val receiver: ProductEventListener,
) : () -> Unit {
    override fun invoke() {
        receiver.onReplaceInComparatorClick()
    }
}
