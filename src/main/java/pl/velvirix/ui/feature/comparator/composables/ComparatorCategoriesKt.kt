/*
 * Renders comparator categories as a horizontally scrolling row of chips. ComparatorCategories
 * lays out the list, and ComparatorCategory turns each item into a chip labelled with its name,
 * resolved against the current context, and marked by its selected flag. A click hands the clicked
 * item back to the caller. Selection is not stored here, so the caller must supply updated items
 * for a chip to change state.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDChips
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
public fun ComparatorCategories(
  modifier: Modifier,
  categories: List<ComparatorCategoryItem>,
  onComparatorCategoryClick: (ComparatorCategoryItem) -> Unit,
) {
  // The scroll position is remembered across recompositions. Padding of 16 horizontally and 8
  // vertically, with 8 between chips, keeps chips off the row edges. An empty list draws only the
  // background.
  LazyRow(
    state = rememberLazyListState(),
    content = {
      items(categories) {
        ComparatorCategory(it) { onComparatorCategoryClick(it) }
      }
    },
    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    modifier = modifier
      .fillMaxWidth()
      .background(XDThemeValues.colors.background)
  )
}

@Composable
public fun ComparatorCategory(
  item: ComparatorCategoryItem,
  onComparatorCategoryClick: (ComparatorCategoryItem) -> Unit,
) {
  XDChips(
    text = item.name.resolve(LocalContext.current),
    selected = item.selected,
    onClick = {
      onComparatorCategoryClick(item)
    }
  )
}

/**
 * Preview showing a single chip with a fixed label in the given selection state, with a click
 * handler that does nothing.
 */
@Composable
@MethodMarker
private fun ComparatorCategoryPreview(selected: Boolean) {
  ComparatorCategory(
    item = ComparatorCategoryItem(
      name = "Category".toDeferrableString(),
      selected = selected
    )
  ) {
  }
}
