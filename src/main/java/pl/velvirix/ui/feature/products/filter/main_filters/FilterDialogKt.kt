/*
 * Shows a filter drawer built from the flat list in FilterUiState, sending each row to the
 * composable for its item type and passing every user action out through the callbacks it
 * receives. Besides drawing rows, it watches uiState.command, a one-shot side effect. When the
 * command is set, it either closes with a keyed result or navigates to a route, and then calls
 * clearCommand so the effect does not run again. A preview builds sample state with each row type
 * and no-op callbacks.
 */
package pl.velvirix.ui.feature.products.filter.main_filters

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggle
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggleItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.products.filter.common.composable.FilterNode
import pl.velvirix.ui.feature.products.filter.common.composable.FilterNodeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterNodeItem.FilterNodeItemType
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRange
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRangeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterSectionHeader
import pl.velvirix.ui.feature.products.filter.common.composable.FilterSectionHeaderItem
import pl.velvirix.ui.feature.products.filter.common.composable.EvdaLiaBannerItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterEvdaLia

/**
 * File-level constants, so other code can refer to these keys without an instance of anything in
 * this file.
 */
const val productsFragmentDataKey = "FilterFragmentDataProducts"
const val commentsFragmentDataKey = "FilterFragmentDataComments"

/**
 * Keeps no state of its own: what it shows comes only from uiState, and changes happen only
 * through the callbacks. The caller must reset uiState.command when clearCommand is called, or the
 * command stays in place.
 */
@Composable
internal fun FilterDialog(
    uiState: FilterUiState,
    openEvdaLia: () -> Unit,
    onFilterNodeClick: (FilterNodeItem) -> Unit,
    onFilterRangeValueChange: (FilterRangeItem, Double?, Double?) -> Unit,
    onFilterInfoIconClick: (FilterRangeItem) -> Unit,
    onFilterToggleClick: (String, Boolean, String) -> Unit,
    closeWithResult: (String, Any) -> Unit,
    navigateTo: (FilterRoutes) -> Unit,
    clearCommand: () -> Unit
) {
    DrawerContent {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // No key lambda is given, so rows are identified by their position. Inserting or
            // removing an item shifts the identity of every row after it.
            items(uiState.items) { item ->
                when (item) {
                    // EvdaLiaBannerItem is matched by equality rather than with `is`, so there is
                    // only one such value to match.
                    EvdaLiaBannerItem -> FilterEvdaLia(openEvdaLia)
                    is FilterSectionHeaderItem -> FilterSectionHeader(Modifier.fillMaxWidth(), item)
                    is FilterNodeItem -> FilterNode(item, onFilterNodeClick, Modifier.fillMaxWidth())
                    is FilterRangeItem -> FilterRange(
                        modifier = Modifier.fillMaxWidth(),
                        item = item,
                        onFilterRangeValueChange = onFilterRangeValueChange,
                        onFilterInfoIconClick = onFilterInfoIconClick,
                    )
                    is FilterToggleItem -> FilterToggle(
                        modifier = Modifier.fillMaxWidth(),
                        item = item,
                        onFilterToggleClick = onFilterToggleClick,
                    )
                }
                // Drawn after every row, including the last one, so a list of five items gets five
                // dividers.
                XDDivider()
            }
        }
    }
    // The effect restarts only when the command value changes, and it also runs when the dialog
    // first enters composition. A command that was never cleared would therefore run again if the
    // dialog came back into composition.
    LaunchedEffect(uiState.command) {
        // A null command, as after clearCommand, reaches no branch, so clearing restarts the
        // effect without doing anything.
        uiState.command?.let { effect ->
            when (effect) {
                is FilterViewModel.SideEffect.FinishWithFilterData ->
                    closeWithResult(effect.key, effect.result)
                is FilterViewModel.SideEffect.NavigateTo ->
                    navigateTo(effect.route)
            }
            // Clearing sets the key back to null, so a later command equal to this one is still
            // seen as a change and handled. Without it, sending the same command twice would do
            // nothing the second time.
            clearCommand()
        }
    }
}

/**
 * The sample list has seven rows: the banner, a header, a sort node, a header, a range, a toggle
 * and a filter node. Each of the five row types is therefore drawn at least once. Every callback
 * is empty, so taps and value changes in the preview have no effect.
 */
@MethodMarker
@Composable
private fun FilterDialogPreview() {
    // The two trailing nulls are passed by position after the named footerState, so footerState
    // must stay in its declared position or this call stops compiling.
    FilterDialog(
        uiState = FilterUiState(
            listOf(
                EvdaLiaBannerItem,
                FilterSectionHeaderItem(resource(R.string.label_sort)),
                FilterNodeItem(
                    name = "Od najgorszych".toDeferrableString(),
                    productCount = null,
                    checkedValueNames = emptyList(),
                    type = FilterNodeItemType.Sort
                ),
                FilterSectionHeaderItem(resource(R.string.label_filter)),
                FilterRangeItem(
                    id = "id",
                    name = "Stopień świętości".toDeferrableString(),
                    minValue = 21.0,
                    maxValue = 37.0,
                    inputsEnabled = true,
                    unit = "JP2".toDeferrableString(),
                    hasDescription = true
                ),
                FilterToggleItem(
                    toggleCheckedId = "id",
                    name = "Produkt z Wadowic™".toDeferrableString(),
                    isToggled = true
                ),
                FilterNodeItem(
                    name = "Typ produktu".toDeferrableString(),
                    productCount = 5,
                    checkedValueNames = listOf(
                        "Kremówka®".toDeferrableString(),
                        "Woda święcona".toDeferrableString(),
                    ),
                    type = FilterNodeItemType.Filter("id")
                ),
            ),
            footerState = FilterUiState.FooterState(
                title = "".toDeferrableString(),
                loading = false,
                enabled = true
            ),
            null,
            null
        ),
        openEvdaLia = {},
        onFilterNodeClick = {},
        onFilterRangeValueChange = { _, _, _ -> },
        onFilterInfoIconClick = {},
        onFilterToggleClick = { _, _, _ -> },
        closeWithResult = { _, _ -> },
        navigateTo = {},
        clearCommand = {}
    )
}
