/*
 * Forwards a call with no arguments to onCompareActionClick on the listener.
 */
package pl.velvirix.feature.product

private class CompareActionClickRef(private val receiver: ProductEventListener) : () -> Unit {
    override fun invoke() = receiver.onCompareActionClick()
}
