package pl.velvirix.feature.product

/**
 * Forwards the call to onShowComparison on the listener.
 */
private class ShowComparisonRef2(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onShowComparison()
}
