/*
 * Holds the data for the products summary section: its header item and the product rows in display
 * order.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.ui.feature.checkout.composables.BasketSummaryProductItem

data class ProductsSectionItem(
    val sectionHeaderItem: SectionHeaderItem,
    val basketSummaryProductItems: List<BasketSummaryProductItem>,
)
