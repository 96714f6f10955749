/*
 * A shared end callback for the hot-shot countdown that does nothing.
 */
package pl.velvirix.feature.product

private object ProductViewModelEmptyCallback : (() -> Unit) {
    override fun invoke() = Unit
}
