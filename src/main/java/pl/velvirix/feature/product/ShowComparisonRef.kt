package pl.velvirix.feature.product

private class ShowComparisonRef(
    private val receiver: ProductEventListener,
) : () -> Unit {
    /**
     * Makes the same call as ComparisonFunctionRef: both forward to onGoToComparatorClick.
     */
    override fun invoke() {
        receiver.onGoToComparatorClick()
    }
}
