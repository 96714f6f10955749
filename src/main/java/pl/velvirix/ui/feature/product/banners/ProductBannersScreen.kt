/*
 * Shows a list of product banners under a back-button toolbar, with a loading indicator, a
 * snackbar for UI messages, and a report of which banners are fully on screen. Everything shown is
 * read from ProductBannersState; clicks, message clearing and visibility changes go out only
 * through callbacks. The LazyListState links the rendered list to the visibility effect, and the
 * SnackbarHostState links message display to dismissal.
 */
package pl.velvirix.ui.feature.product.banners

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import pl.velvirix.R
import pl.velvirix.lib_composables.LoadingIndicator
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.common.AppPreview
import pl.velvirix.ui.feature.product.banners.composables.ProductBannerContent
import pl.velvirix.ui.feature.product.banners.composables.ProductBannerItem

/**
 * Holds no screen data of its own; only the list scroll state and snackbar state are remembered
 * here, so what it shows changes only when the caller passes a new uiState.
 */
@Composable
internal fun ProductBannersScreen(
    uiState: ProductBannersState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onProductBannerItemClick: (ProductBannerItem) -> Unit,
    onProductBannerItemsUpdate: (List<ProductBannerItem>) -> Unit
) {
    // Shared by the LazyColumn and the visibility effect below, which reads its layout info to
    // learn which rows are on screen.
    val listState = rememberLazyListState()
    // Remembered so the same host state survives recomposition; AppSnackbarHost and HandleMessage
    // must use this one instance to show and dismiss the same snackbar.
    val snackbarState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = stringResource(R.string.product_promotions),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = AppTheme.colors.background,
        content = { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                state = listState
            ) {
                // Each banner and its divider form a single lazy item, so a lazy item index equals
                // the banner's position in uiState.banners; the visibility effect depends on this.
                items(uiState.banners) {
                    ProductBannerContent(
                        item = it,
                        onProductBannerItemClick = onProductBannerItemClick
                    )
                    XDDivider()
                }
            }

            LoadingIndicator(
                isLoading = uiState.loading,
                modifier = Modifier.padding(innerPadding)
            )
        }
    )

    // Dismissing clears the message in state before closing the current snackbar, so the same
    // message is not shown again.
    AppSnackbarHost(
        snackbarHostState = snackbarState,
        onDismiss = {
            clearUIMessage()
            snackbarState.currentSnackbarData?.dismiss()
        }
    )

    // After HandleMessage has dealt with the current message, it is cleared from state.
    HandleMessage(message = uiState.uiMessage, snackbarHostState = snackbarState) { uiMessage ->
        clearUIMessage()
    }

    // Reports the banners whose list items are currently visible.
    LaunchedEffect(key1 = listState, key2 = uiState.banners) {
        // snapshotFlow emits each time the visible items change while scrolling,
        // distinctUntilChanged drops equal lists, and collectLatest drops an unfinished report
        // when a newer one arrives. The effect is keyed on banners, so a new list restarts it
        // instead of filtering a stale one.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collectLatest { visibleItems ->
                val visibleKeys = visibleItems
                    .filter { listState.isItemFullyVisible(it.key) }
                    .map { it.index }
                // Indices are list positions, not ProductBannerItem.index. Example: if rows 2, 3
                // and 4 are visible but only 3 is fully visible, the callback gets
                // listOf(banners[3]).
                onProductBannerItemsUpdate(
                    uiState.banners.filterIndexed { index, _ ->
                        visibleKeys.contains(index)
                    }
                )
            }
    }
}

/**
 * The items are given no keys in the LazyColumn, so the repeated index 0 does not clash here.
 */
@AppPreview
@Composable
private fun ProductBannersScreenPreview() {
    // All callbacks are no-ops, so the preview only renders the toolbar, the three banners and
    // their dividers.
    ProductBannersScreen(
        uiState = ProductBannersState(
            banners = listOf(
                ProductBannerItem(
                    mainText = "Skorzystaj z wiosennej promocji",
                    imageUrl = null,
                    subText = "i odbierz za darmo telefon Szamszung S69",
                    index = 0
                ),
                ProductBannerItem(
                    mainText = "Skorzystaj z wiosennej promocji",
                    imageUrl = null,
                    subText = "i odbierz za darmo telefon Szamszung S69",
                    index = 0
                ),
                ProductBannerItem(
                    mainText = "Skorzystaj z wiosennej promocji",
                    imageUrl = null,
                    subText = "i odbierz za darmo telefon Szamszung S69",
                    index = 0
                )
            ),
            uiMessage = null,
            loading = false
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {},
        onProductBannerItemClick = {},
        onProductBannerItemsUpdate = {}
    )
}
