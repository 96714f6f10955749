package pl.velvirix.feature.product

/**
 * Forwards the call to onGoToBasketClick on the listener.
 */
private class RegulationsRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onGoToBasketClick()
}
