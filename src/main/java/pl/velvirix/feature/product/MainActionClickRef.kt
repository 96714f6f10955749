/*
 * Passes the chosen main action unchanged to onMainActionClick, holding only the listener
 * reference.
 */
package pl.velvirix.feature.product

import pl.velvirix.feature.product.model.ProductMainAction

private class MainActionClickRef(private val receiver: ProductEventListener) : (ProductMainAction) -> Unit {
    override fun invoke(action: ProductMainAction) = receiver.onMainActionClick(action)
}
