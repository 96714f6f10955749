/*
 * Carries the description text shown in the description card, plus an optional tag.
 */
package pl.velvirix.feature.product.common.composables

data class ProductDescriptionItem(
    val productDescriptionHtml: String,
    val tag: Any? = null,
)
