/*
 * Titled list of product variants, with an optional description text.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem

data class ProductVariantGroupItem(
    val title: String,
    val items: List<ProductVariantItem>,
    val description: String?
)
