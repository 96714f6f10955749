package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.ui.feature.products.viewmodels.InspirationProductsViewModel.ItemRangeChange

// Shifts the visible range so that it is counted from the first product item of the page.
private suspend fun availabilityRequestsLambda(
    currentPageItems: List<Any>,
    nextRangeChange: ItemRangeChange,
    departmentId: String
): ItemRangeChange {
    val firstProductItem: Int = currentPageItems.indexOfFirst { it is ProductItem }
    // With no product item or a negative bound, the result falls back to 0..0 scrolling forward.
    return if (firstProductItem >= 0 && nextRangeChange.first >= 0 && nextRangeChange.last >= 0) {
        // For example, with the first product at index 2, range 10..20 becomes 8..18.
        val rangeStartIndex = nextRangeChange.first - firstProductItem
        val rangeEndIndex = nextRangeChange.last - firstProductItem
        ItemRangeChange(rangeStartIndex, rangeEndIndex, nextRangeChange.scrollingForward)
    } else {
        ItemRangeChange(0, 0, true)
    }
}
