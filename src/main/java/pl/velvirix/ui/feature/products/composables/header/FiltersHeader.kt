/*
 * Shows filter chips in a horizontally scrolling row with a themed background and faded edges, or
 * five skeleton chips instead when placeholders are requested. A single list state is shared by
 * the row and the fading-edge modifier, so the fade tracks the scroll position. Clicks on a chip
 * or its close icon are passed to the caller's callbacks with that item.
 */
package pl.velvirix.ui.feature.products.composables.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.products.composables.PreviewSampleData
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChips
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.util.horizontalFadingEdgeForLazyList

@Composable
fun FiltersHeader(
    filters: List<FilterChipsItem>,
    showPlaceholders: Boolean,
    onFilterClick: (FilterChipsItem) -> Unit,
    onFilterCloseIconClick: (FilterChipsItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll position survives recomposition, and the same object must drive
    // both the fade and the row.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier
            .background(XDTheme.colors.background)
            .horizontalFadingEdgeForLazyList(listState, 48.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Placeholder chips are shown instead of the filters when requested
        val items = if (showPlaceholders) List(5) { FilterPlaceholder } else filters
        items(items.size) { index ->
            val item = items[index]
            // The list mixes two element types, so each item is checked at runtime, and an item
            // matching neither branch draws nothing.
            when (item) {
                is FilterChipsItem -> FilterChips(item = item, onClick = onFilterClick, onCloseIconClick = onFilterCloseIconClick)
                FilterPlaceholder -> FilterChipsSkeleton()
            }
        }
    }
}

/**
 * Preview wrapper using sample filters with no-op callbacks.
 */
@MethodMarker
@Composable
private fun FiltersHeaderPreview(showPlaceholders: Boolean) {
    FiltersHeader(
        filters = PreviewSampleData.sampleFilters,
        showPlaceholders = showPlaceholders,
        onFilterClick = {},
        onFilterCloseIconClick = {}
    )
}
