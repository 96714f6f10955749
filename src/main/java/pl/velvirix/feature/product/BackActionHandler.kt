/*
 * Adapts a ProductEventListener into a no-argument callback that calls onBackClick.
 */
package pl.velvirix.feature.product

private class BackActionHandler(private val listener: ProductEventListener) : () -> Unit {
    override fun invoke() = listener.onBackClick()
}
