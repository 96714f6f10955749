package pl.velvirix.feature.product

/**
 * Forwards the call to onCommandHandled on the listener and holds no other state.
 */
private class ClearCommandRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onCommandHandled()
}
