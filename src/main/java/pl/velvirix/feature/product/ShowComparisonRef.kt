package pl.velvirix.feature.product

private class ShowComparisonRef(
    private val receiver: ProductScreenListener,
) : () -> Unit {
    /**
     * Makes the same call as ComparisonFunctionRef: both forward to onGoToComparatorClick.
     */
    override fun invoke() {
        receiver.onGoToComparatorClick()
    }
}
