/*
 * Shows a dialog with a title, a horizontally scrolling row of similar product cards and a
 * snackbar host for UI messages. The UI state drives everything shown. Card width comes once from
 * the screen width, a minimum width and spacing values, and is shared by all cards. Card taps go
 * out through the callbacks. A pending command in the state is dispatched after the surface is
 * laid out, and onCommandHandled follows so the caller can clear it. A preview renders five sample
 * items.
 */
package pl.velvirix.ui.feature.product.similar_products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DialogSurface
import pl.velvirix.lib_composables.UiMessageHandler
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.ScreenMessageHost
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.feature.product.similar_products.composables.SimilarProductCard
import pl.velvirix.ui.feature.product.similar_products.composables.SimilarProductItem
import pl.velvirix.ui.util.pxToDp
import pl.velvirix.ui.util.toPx

@Suppress("ParamsComparedByRef")
@Composable
fun SimilarProductsDialog(
    uiState: SimilarProductsUiState,
    onProductClick: (SimilarProductItem) -> Unit,
    onAddToBasketClick: (SimilarProductItem) -> Unit,
    onCommandHandled: () -> Unit,
    clearUiMessage: () -> Unit,
    onNavigateToProduct: (url: String) -> Unit,
) {

    val listState = rememberLazyListState()
    val configuration = LocalConfiguration.current

    // These values go through toPx because ItemWidthCalculator takes them in that unit, and the
    // width it returns is turned back with pxToDp where each card is sized.
    val availableWidth = configuration.screenWidthDp.dp.toPx()
    val minItemWidth = 180.dp.toPx()
    val spacing = 16.dp.toPx()
    val additionalSpacing = 45.dp.toPx()

    val snackbarHostState = remember { SnackbarHostState() }

    DialogSurface {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.surface)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            val itemWidthCount = uiState.items.size
            // The width is remembered only by item count, so it is recomputed when the count
            // changes. A new availableWidth with the same count keeps the old width. For example,
            // going from 5 to 6 items recalculates the width, but a second list of 5 items does
            // not.
            val itemWidth = remember(itemWidthCount) {
                // The state holder is created here and never written to in this function. Cards
                // read intValue only.
                mutableIntStateOf(
                    ItemWidthCalculator
                        .create(availableWidth, minItemWidth, spacing, 0, additionalSpacing)
                        .forCount(uiState.items.size)
                        .width(),
                )
            }

            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                text = stringResource(R.string.product_similar_products),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
            )
            VerticalSpacer(10.dp)

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // Every card gets the same width from itemWidth, so the row layout depends on one
                // shared value and not on each card's content.
                items(
                    items = uiState.items,
                ) { item ->
                    SimilarProductCard(
                        modifier = Modifier.width(itemWidth.intValue.pxToDp()),
                        item = item,
                        onProductClick = onProductClick,
                        onAddToBasketClick = onAddToBasketClick,
                    )
                }
            }

            ScreenMessageHost(
                holder = snackbarHostState,
                applyNavigationBarsPadding = false,
                onDismiss = remember(clearUiMessage) {
                    {
                        clearUiMessage()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                },
            )
            // Shows uiState.message through the same snackbarHostState used by ScreenMessageHost
            // above, so both work on one snackbar queue.
            UiMessageHandler(
                message = uiState.message,
                holder = snackbarHostState,
                onDismissMessage = remember(clearUiMessage) { { clearUiMessage() } },
            )

        }
    }

    // The command is acted on during composition, then onCommandHandled is called. If the caller
    // does not clear the command from state, it is dispatched again on every recomposition.
    uiState.command?.let {
        // The when covers only NavigateToProduct, which passes its url to onNavigateToProduct.
        when (it) {
            is SimilarProductsViewModel.SimilarProductsCommand.NavigateToProduct -> onNavigateToProduct(it.url)
        }
        onCommandHandled()
    }
}

@ScreenPreview
@Composable
private fun SimilarProductsDialogPreview() {
    SimilarProductsDialog(
        uiState = SimilarProductsUiState(
            items = List(5) {
                SimilarProductItem(
                    mark = DeferrableStrings.of("Najdroższy"),
                    photoUrl = null,
                    name = "Szamszung S69",
                    price = DeferrableStrings.of("666 zł"),
                    oldPrice = DeferrableStrings.of("2137 zł"),
                    addedToBasketStatus = SimilarProductItem.AddedToBasketStatus.NotAdded,
                )
            },
            command = null,
            message = null
        ),
        onProductClick = {},
        onAddToBasketClick = {},
        onCommandHandled = {},
        clearUiMessage = {},
        onNavigateToProduct = {},
    )
}
