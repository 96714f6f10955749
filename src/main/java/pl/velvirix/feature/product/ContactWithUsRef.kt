package pl.velvirix.feature.product

/**
 * Forwards the call to onBuyCountLimitConfirmClick on the listener.
 */
private class ContactWithUsRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onBuyCountLimitConfirmClick()
}
