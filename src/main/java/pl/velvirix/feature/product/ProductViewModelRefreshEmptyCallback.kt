/*
 * An end callback for deliveryCountdown that does nothing when it finishes.
 */
package pl.velvirix.feature.product

private object ProductViewModelRefreshEmptyCallback : (() -> Unit) {
    override fun invoke() = Unit
}
