/*
 * Holds the list of buybox sections as one immutable value.
 */
package pl.velvirix.feature.product.common.composables

internal data class BuyboxItem(
    val sections: List<BuyboxSectionItem>
)
