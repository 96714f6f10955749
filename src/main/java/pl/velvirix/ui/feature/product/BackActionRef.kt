/*
 * Adapts the presenter's back-click handler into a no-argument function, calling it on each
 * invoke.
 */
package pl.velvirix.ui.feature.product

private class BackActionRef(
    private val receiver: ProductScreenPresenter
) : () -> Unit {
    override fun invoke() {
        receiver.onBackActionClick()
    }
}
