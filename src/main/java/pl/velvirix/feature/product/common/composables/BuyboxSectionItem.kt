/*
 * Wraps one ProductAvailability2 section; tag and testTag default to null.
 */
package pl.velvirix.feature.product.common.composables

internal data class BuyboxSectionItem(
    val section: ProductAvailability2,
    val tag: Any? = null,
    val testTag: String? = null
)
