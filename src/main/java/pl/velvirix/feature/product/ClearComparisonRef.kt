package pl.velvirix.feature.product

/**
 * Forwards the call to onClearComparatorClick on the listener; it keeps no state.
 */
private class ClearComparisonRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onClearComparatorClick()
}
