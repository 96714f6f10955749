/*
 * Renders the groups screen as a Scaffold whose top bar stacks a titled toolbar, a search field
 * and a divider, and whose body is a lazy list built from uiState.items, followed by a loading bar
 * shown while uiState.loading is true. Each list entry is drawn by a composable chosen from its
 * runtime type. Every user action is passed straight to a callback supplied by the caller, and the
 * screen keeps no state of its own. Two previews call the screen with fixed GroupUIState values
 * and no-op callbacks.
 */
package pl.velvirix.feature.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pl.velvirix.feature.groups.composables.ColoredNavigation
import pl.velvirix.feature.groups.composables.ColoredNavigationItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.Empty
import pl.velvirix.lib_composables.EmptyItem
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.Search
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.ErrorRetry
import pl.velvirix.lib_ui_common.delegate.ErrorRetryItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarker

/**
 * Stateless entry point: everything shown comes from uiState, and each click, retry or resume
 * event goes out through the matching lambda, so the caller owns all reactions.
 */
@Composable
internal fun GroupScreen(
    uiState: GroupUIState,
    hideNavigationIcon: Boolean,
    onToolbarNavigationIconClick: () -> Unit,
    onOpenComparatorClick: () -> Unit,
    onOpenSearchClick: () -> Unit,
    onOpenScannerClick: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onErrorRetry: (ErrorRetryItem) -> Unit,
    onColoredNavigationItemClick: (ColoredNavigationItem) -> Unit,
    onResume: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(XDThemeValues.colors.background)
            ) {
                // When hideNavigationIcon is true the toolbar gets ToolbarNavigationIcon.None,
                // otherwise a Back icon wired to onToolbarNavigationIconClick. The single
                // comparator action shows uiState.comparatorProductsCount. The toolbar's own
                // divider is turned off because the column draws one XDDivider after the search
                // field instead.
                TitledToolbarDefault(
                    title = stringResource(id = R.string.groups_toolbar_title),
                    navigationIcon = if (hideNavigationIcon) ToolbarNavigationIcon.None else ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                    actions = listOf(ToolbarActionIcon.Comparator(itemsCount = uiState.comparatorProductsCount, onClick = onOpenComparatorClick)),
                    modifier = Modifier.padding(end = 8.dp),
                    showDivider = false
                )
                // The search field exposes two separate taps, one on the text input and one on the
                // scan control, forwarded to onOpenSearchClick and onOpenScannerClick
                // respectively.
                Search(onSearchInputClick = onOpenSearchClick, onSearchScanClick = onOpenScannerClick, modifier = Modifier.fillMaxWidth())
                Spacer(8.dp)
                XDDivider()
            }
        },
        containerColor = XDThemeValues.colors.background,
        content = { padding ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues = padding)
            ) {
                // Each entry is matched by its runtime type. NavigationItem and
                // ColoredNavigationItem rows are followed by a divider, while EmptyItem and
                // ErrorRetryItem render alone. For example, two navigation items followed by one
                // colored item give three rows and three dividers.
                items(items = uiState.items) { item ->
                    when (item) {
                        is NavigationItem -> {
                            Navigation(item = item, onClick = onNavigationItemClick, modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp))
                            XDDivider()
                        }
                        is EmptyItem -> {
                            Empty(item = item)
                        }
                        is ErrorRetryItem -> {
                            // The retry control hands the same ErrorRetryItem back through
                            // onErrorRetry, so the caller can tell which error entry was tapped.
                            ErrorRetry(item = item, onRefreshClick = onErrorRetry, modifier = Modifier.fillMaxSize())
                        }
                        is ColoredNavigationItem -> {
                            ColoredNavigation(item = item, onClick = onColoredNavigationItemClick)
                            XDDivider()
                        }
                    }
                }
            }
            LoadingBar(visible = uiState.loading, modifier = Modifier.padding(padding))
        }
    )
    // Called after the Scaffold, outside the list, so registering onResume does not depend on
    // which items are present.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Preview with two plain navigation rows and one colored row with an arrow and an empty icon
 * source, showing how dividers follow each row.
 */
@Composable
@MethodMarker
private fun GroupScreenWithGroupsPreview() {
    GroupScreen(
        uiState = GroupUIState(listOf(
            NavigationItem(text = "NavigationItem 1".toDeferrableString()),
            NavigationItem(text = "NavigationItem 2".toDeferrableString()),
            ColoredNavigationItem(
                text = "ColoredNavigationItem".toDeferrableString(),
                icon = ImageSource.EmptySource,
                contentColor = XDResources.Color.Brand5800,
                rippleColor = XDResources.Color.Brand5100,
                showArrow = true
            )
        ), 0, false, null),
        hideNavigationIcon = false,
        onToolbarNavigationIconClick = {},
        onNavigationItemClick = {},
        onOpenComparatorClick = {},
        onOpenSearchClick = {},
        onOpenScannerClick = {},
        onErrorRetry = {},
        onColoredNavigationItemClick = {},
        onResume = {},
    )
}

/**
 * Preview whose list holds only an EmptyItem, showing the empty-state message with no dividers
 * beneath it.
 */
@Composable
@MethodMarker
private fun GroupScreenWithoutGroupsPreview() {
    GroupScreen(
        uiState = GroupUIState(listOf(
            EmptyItem(message = "EmptyItem".toDeferrableString())
        ), 1, false, null),
        hideNavigationIcon = false,
        onToolbarNavigationIconClick = {},
        onNavigationItemClick = {},
        onOpenComparatorClick = {},
        onOpenSearchClick = {},
        onOpenScannerClick = {},
        onErrorRetry = {},
        onColoredNavigationItemClick = {},
        onResume = {},
    )
}
