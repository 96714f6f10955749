/*
 * Forwards a call with no arguments to onChatClick on the listener.
 */
package pl.velvirix.feature.product

private class ChatFabClickRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onChatClick()
}
