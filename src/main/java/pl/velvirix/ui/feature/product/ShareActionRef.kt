/*
 * Adapts the presenter's share-click handler into a no-argument function, calling it per invoke.
 */
package pl.velvirix.ui.feature.product

private class ShareActionRef(
    private val receiver: ProductScreenPresenter
) : () -> Unit {
    override fun invoke() {
        receiver.onShareActionClick()
    }
}
