/*
 * Draws the categories list screen from a CategoriesListUIState and sends every user action out
 * through the callbacks the caller passes in; it holds no state of its own. The top bar stacks a
 * toolbar with back and comparator actions, a search field with a scan action, a spacer and a
 * divider. The body is a lazy list of navigation rows separated by dividers. onResume is handed to
 * ComposableLifecycle, and a preview renders the screen with fixed sample data.
 */
package pl.velvirix.feature.categories_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.Search
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CategoriesListScreen(
    uiState: CategoriesListUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onOpenComparatorClick: () -> Unit,
    onSearchClick: () -> Unit,
    onOpenScannerClick: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onResume: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title is a deferred string resolved here with the current context, so it
                // follows the context in use at composition time.
                TitledToolbarDefault(
                    title = uiState.screenName.resolve(LocalContext.current),
                    navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                    actions = listOf(
                        ToolbarActionIcon.Comparator(
                            itemsCount = uiState.comparatorItemsCount,
                            onClick = {
                                onOpenComparatorClick.invoke()
                            }
                        )
                    ),
                    modifier = Modifier.padding(end = 8.dp)
                )
                Search(
                    onSearchInputClick = onSearchClick,
                    onSearchScanClick = onOpenScannerClick,
                    modifier = Modifier.fillMaxWidth()
                )
                Composables.spacer(8.dp)
                XDDivider()
            }
        },
        containerColor = XDThemeValues.color.background,
    ) {
        // padding(it) applies the Scaffold's inner padding, so the first row is not drawn under
        // the top bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it)
        ) {
            // Items that are not NavigationItem draw nothing but still count toward the divider
            // logic, so such an item still gets a divider after it.
            itemsIndexed(items = uiState.items) { index, item ->
                ((item as? NavigationItem)?.let { Navigation(it, onNavigationItemClick) })
                // Dividers go only between rows: with three items, indexes 0 and 1 get one and
                // index 2, the lastIndex, does not, giving two dividers.
                if (index < uiState.items.lastIndex) {
                    XDDivider(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }

    // Called after the Scaffold in the same composable, so the caller's onResume is registered
    // whenever this screen is composed.
    ComposableLifecycle(onResume = onResume)

}

@MethodMarker
@Composable
private fun CategoriesListScreenPreview() {
    // Preview with three sample navigation rows, a comparator count of 69, no UI message and empty
    // callbacks.
    CategoriesListScreen(
        uiState = CategoriesListUIState(
            items = listOf(
                NavigationItem("NavigationItem 1".toDeferrableString()),
                NavigationItem("NavigationItem 2".toDeferrableString()),
                NavigationItem("NavigationItem 3".toDeferrableString()),
            ),
            comparatorItemsCount = 69,
            screenName = "CategoriesListFragment".toDeferrableString(),
            uiMessage = null
        ),
        onToolbarNavigationIconClick = {},
        onOpenComparatorClick = {},
        onSearchClick = {},
        onOpenScannerClick = {},
        onNavigationItemClick = {},
        onResume = {}
    )
}
