package pl.velvirix.feature.product

/**
 * Passes x and y unchanged, in that order, to onChatOpened on the listener.
 */
private class BubblePositionRef(private val receiver: ProductEventListener) : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) = receiver.onChatOpened(x, y)
}
