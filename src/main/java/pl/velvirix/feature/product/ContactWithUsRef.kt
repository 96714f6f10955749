package pl.velvirix.feature.product

/**
 * Forwards the call to onOpenContactWithUsClick on the listener.
 */
private class ContactWithUsRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onOpenContactWithUsClick()
}
