package pl.velvirix.feature.product

/**
 * Forwards the call to clearCommand on the listener and holds no other state.
 */
private class ClearCommandRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.clearCommand()
}
