/*
 * Wraps the list of variant groups that are offered as alternatives.
 */
package pl.velvirix.feature.product.common.composables

import pl.velvirix.lib_composables.ProductVariantGroupItem

internal data class ProductAlternativeVariantsItem(
    val variantGroups: List<ProductVariantGroupItem>,
)
