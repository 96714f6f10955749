/*
 * Callback that ignores any value; default success handler for subscriptions.
 */
package app.extensions

internal object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
