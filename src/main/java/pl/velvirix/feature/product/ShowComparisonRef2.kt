package pl.velvirix.feature.product

/**
 * Forwards the call to onGoToComparatorClick on the listener.
 */
private class ShowComparisonRef2(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onGoToComparatorClick()
}
