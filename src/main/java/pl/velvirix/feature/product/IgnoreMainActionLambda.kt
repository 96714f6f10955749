package pl.velvirix.feature.product

import pl.velvirix.feature.product.model.ProductMainAction

/**
 * Accepts any main action and discards it; usable wherever a handler taking a ProductMainAction is
 * required.
 */
private object IgnoreMainActionLambda : (ProductMainAction) -> Unit {
    override fun invoke(action: ProductMainAction) = ignoreAction(action)
    private fun ignoreAction(action: ProductMainAction) = Unit
}
