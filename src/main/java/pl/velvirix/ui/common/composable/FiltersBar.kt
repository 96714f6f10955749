/*
 * Draws a horizontally scrolling row of filter chips, one per entry of a FiltersBarItem. A click
 * on a chip or on its close icon passes that chip's filter to the matching caller callback. One
 * LazyListState drives both the LazyRow and the scrollableWithFade modifier, so the fade follows
 * the current scroll position. The preview builds three sample filters that cover both chip types,
 * with and without an icon.
 */
package pl.velvirix.ui.common.composable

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
import pl.velvirix.lib_ui_common.asDeferredString
import pl.velvirix.ui.XDFilterChip
import pl.velvirix.ui.XDFilterChips
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.util.scrollableWithFade

@Composable
public fun FiltersBar(
    item: FiltersBarItem,
    onFilterClick: (FiltersBarItem.Filter) -> Unit,
    onFilterCloseIconClick: (FiltersBarItem.Filter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions and shared with the fade modifier.
    val state = rememberLazyListState()
    // The fade is applied to the caller's modifier before the vertical padding is added.
    val fadingModifier = modifier.scrollableWithFade(
        state,
        paddingHorizontal = 48.dp,
    )

    LazyRow(
        modifier = fadingModifier.padding(vertical = 16.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips appear in list order. An empty list still leaves an empty row with 16dp of padding
        // above and below.
        items(item.filters) { filter ->
            val context = LocalContext.current
            XDFilterChip(
                label = filter.label.resolve(context),
                icon = filter.icon,
                selected = filter.selected,
                onClick = { onFilterClick(filter) },
                onCloseClick = { onFilterCloseIconClick(filter) },
                type = if (filter.secondary) {
                    XDFilterChips.Type.Secondary
                } else {
                    XDFilterChips.Type.Outline
                },
            )
        }
    }
}

@Composable
@ScreenPreview
private fun FiltersBarPreview() {
    val sort = FiltersBarItem.Filter(
        label = "Od najbardziej pomocnych".asDeferredString(),
        icon = XDResources.Icon.Sort24,
        selected = false,
        secondary = false,
    )
    // The only selected, secondary and icon-less sample filter.
    val rating = FiltersBarItem.Filter(
        label = "4 gwiazdki (3)".asDeferredString(),
        icon = null,
        selected = true,
        secondary = true,
    )
    val filter = FiltersBarItem.Filter(
        label = "Filtry".asDeferredString(),
        icon = XDResources.Icon.Filter24,
        selected = false,
        secondary = false,
    )
    val filters = listOf(sort, rating, filter)
    val item = FiltersBarItem(filters = filters)

    FiltersBar(item, onFilterClick = {}, onFilterCloseIconClick = {})
}
