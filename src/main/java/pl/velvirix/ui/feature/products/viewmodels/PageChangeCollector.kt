/*
 * Maps each visible range to a page decision over 50-item pages. Passing the far quarter of the
 * current page selects the neighbouring page, and otherwise the result is NoChange; every range
 * produces exactly one downstream emission.
 */
package pl.velvirix.ui.feature.products.viewmodels

import jn.DensityConverter
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.viewmodels.InspirationProductsViewModel.ItemRangeChange
import ua.LastOrderResponse
import ua.NoChange
import ua.SelectedDepartment

// Moves to the adjacent page once the position passes a quarter page from the page edge.
private class PageChangeCollector(private val collector: FlowCollector<LastOrderResponse>) :
    FlowCollector<ItemRangeChange> {
    override suspend fun emit(value: ItemRangeChange) {
        // Forward scrolling tracks the last visible item and backward scrolling the first, the
        // edge that enters new content.
        val itemPosition = if (value.scrollingForward) value.last else value.first
        val pageSize = 50
        val page = itemPosition / pageSize
        val pageStart = page * pageSize
        val pageEnd = pageStart + pageSize
        val lowerBoundary = pageStart + pageSize / 4.0
        val lowerBoundary1 = DensityConverter.round(lowerBoundary)
        val upperBoundary = pageEnd - pageSize / 4.0
        val boundary = DensityConverter.round(upperBoundary)
        // For example, forward at 140: page 2 spans 100..150 with its boundary near 137.5, so page
        // 3 is chosen; backward below page 0's quarter gives page -1.
        val change = when {
            value.scrollingForward && itemPosition > boundary -> SelectedDepartment(page + 1)
            !value.scrollingForward && itemPosition < lowerBoundary1 -> SelectedDepartment(page - 1)
            else -> NoChange
        }
        collector.emit(change)
    }
}
