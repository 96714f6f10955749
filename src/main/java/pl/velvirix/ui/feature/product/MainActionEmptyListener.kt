package pl.velvirix.ui.feature.product

import pl.velvirix.ui.feature.product.model.ProductMainAction

/**
 * Accepts a ProductMainAction and ignores it; invoke has no effect.
 */
object MainActionEmptyListener : (ProductMainAction) -> Unit {
    override fun invoke(it: ProductMainAction) {
    }
}
