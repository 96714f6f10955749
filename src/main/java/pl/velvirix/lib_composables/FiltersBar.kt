/*
 * Draws a horizontally scrolling row with one filter chip per entry in FiltersBarItem.filters, in
 * list order, and hands both chip clicks and trailing-icon clicks back to the caller together with
 * the tapped filter. One remembered list state drives the row and is also passed to its edge
 * modifier. Each chip's type, icon and removability come from that filter's own fields.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDFilterChips
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.horizontalFadingEdgeForLazyList

@Composable
fun FiltersBar(
    item: FiltersBarItem,
    onFilterClick: (filter: FiltersBarItem.Filter) -> Unit,
    onFilterCloseIconClick: (filter: FiltersBarItem.Filter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition, and shared so the edge modifier
    // reads the same state the row scrolls.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier
            .horizontalFadingEdgeForLazyList(lazyListState = listState, edgeWidth = 48.dp)
            .padding(
                vertical = 16.dp,
            ),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(
            items = item.filters,
        ) { filter ->
            XDFilterChips(
                text = filter.name.resolve(LocalContext.current),
                onClick = { onFilterClick(filter) },
                trailingClick = { onFilterCloseIconClick(filter) },
                type = if (filter.active) {
                    XDFilterChips.Type.Secondary
                } else {
                    XDFilterChips.Type.Outline
                },
                icon = filter.leftIcon,
                removable = filter.showCloseIcon,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun FiltersBarPreview() {
    // Sample row of three chips: the middle one is active and removable with no icon, and the
    // outer two are inactive with icons.
    FiltersBar(
        item = FiltersBarItem(
            filters = listOf(
                FiltersBarItem.Filter(
                    name = "Od najbardziej pomocnych".toDeferrableString(),
                    leftIcon = XDResources.Icon.Sort24,
                    active = false,
                    showCloseIcon = false,
                ),
                FiltersBarItem.Filter(
                    name = "4 gwiazdki (3)".toDeferrableString(),
                    leftIcon = null,
                    active = true,
                    showCloseIcon = true,
                ),
                FiltersBarItem.Filter(
                    name = "Filtry".toDeferrableString(),
                    leftIcon = XDResources.Icon.Filter24,
                    active = false,
                    showCloseIcon = false,
                ),
            ),
        ),
        onFilterClick = {},
        onFilterCloseIconClick = {},

        )
}
