package pl.velvirix.feature.product.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * An information line in the product page's list; a click on it is reported with the item.
 */
data class ProductInfoMessageItem(
    val message: DeferrableString,
)
