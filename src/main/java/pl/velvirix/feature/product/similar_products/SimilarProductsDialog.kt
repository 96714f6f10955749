/*
 * Renders a sheet of similar products inside DrawerContent, with a bold title, a horizontally
 * scrolling row of product cards and a snackbar area fed by the state's uiMessage. Card width
 * comes from ItemWidthCalculator, which is given the screen width and fixed card, gap and padding
 * sizes in pixels and is resolved for the current product count. Clicks on a card or its basket
 * action go straight to the caller's callbacks. A pending command in the state is dispatched to
 * onNavigateToProduct and then acknowledged through onCommandHandled.
 */
package pl.velvirix.feature.product.similar_products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.similar_products.composables.SimilarProduct
import pl.velvirix.feature.product.similar_products.composables.SimilarProductItem
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.dpToComposePx
import kotlin.math.roundToInt

/**
 * Everything shown comes from uiState, and each user action or consumed message is reported back
 * through a callback so the owner can update that state.
 */
@Composable
fun SimilarProductsDialog(
    uiState: SimilarProductsUIState,
    onProductClick: (SimilarProductItem) -> Unit,
    onAddToBasketClick: (SimilarProductItem) -> Unit,
    onCommandHandled: () -> Unit,
    clearUiMessage: () -> Unit,
    onNavigateToProduct: (String) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // The screen width is read from the current configuration and rounded to whole pixels, as are
    // the sizes below, because the calculator takes Int pixel values.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp.dpToComposePx().roundToInt()
    val itemWidth = 180.dp.dpToComposePx().roundToInt()
    val spaceWidth = 16.dp.dpToComposePx().roundToInt()
    // These fixed sizes are only inputs to the width calculator and do not set the row's padding,
    // which the LazyRow declares separately.
    val horizontalPadding = 45.dp.dpToComposePx().roundToInt()
    // Remembered so the same host survives recomposition, since XDSnackbar and HandleMessage must
    // share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = XDThemeValues.color.backgroundPrimary)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Card width in pixels, recalculated whenever the number of products changes
            val itemWidthPx by remember(uiState.products.size) {
                // Only the product count is a remember key, so a change in screen width alone does
                // not recompute this value.
                mutableIntStateOf(
                    ItemWidthCalculator
                        .calculate(
                            screenWidth,
                            itemWidth,
                            spaceWidth,
                            0,
                            horizontalPadding
                        )
                        .resolveForItemCount(uiState.products.size)
                        .itemWidth
                )
            }

            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(R.string.similar_products_title),
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title,
                color = XDThemeValues.color.textPrimary
            )
            spacer(10.dp)

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                val products = uiState.products
                // No keys are given, so items are tracked by position, and a reordered list reuses
                // the composition at each index.
                items(
                    count = products.size,
                    key = null,
                    contentType = { null }
                ) {
                    // The pixel width is converted back to dp so every card gets the same computed
                    // width.
                    SimilarProduct(
                        modifier = Modifier.width(itemWidthPx.intPxToDp()),
                        item = products[it],
                        onClick = onProductClick,
                        onAddToBasketClick = onAddToBasketClick,
                    )
                }
            }

            // On dismiss, the message is cleared from the state first and then the visible
            // snackbar is closed.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                fillMaxHeight = false,
                onDismiss = {
                    clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )

            // Passes uiState.uiMessage and the shared host to HandleMessage, whose onMessage
            // callback clears the message from the state.
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarHostState,
                onMessage = { clearUiMessage() }
            )
        }
    }

    // Runs during composition whenever a command is present, and the when has a single branch,
    // which navigates by product id.
    uiState.command?.let {
        when (it) {
            is SimilarProductsViewModel.UiEvent.NavigateToProduct -> onNavigateToProduct(it.productId)
        }
        // Called after dispatch so the owner can drop the command from the state.
        onCommandHandled()
    }
}

@MethodMarkerSecondary
@Composable
private fun SimilarProductsDialogPreview() {
    // Sample state of five items with no photo, no command and no message, where every callback
    // does nothing.
    SimilarProductsDialog(
        uiState = SimilarProductsUIState(
            products = List(5) {
                SimilarProductItem(
                    mark = "Najdroższy".toDeferrableString(),
                    photoUrl = null,
                    name = "Szamszung S69",
                    price = "666 zł".toDeferrableString(),
                    oldPrice = "2137 zł".toDeferrableString(),
                    addedToBasketStatus = SimilarProductItem.AddedToBasketStatus.NotAdded
                )
            },
            command = null,
            uiMessage = null
        ),
        onProductClick = {},
        onAddToBasketClick = {},
        onCommandHandled = {},
        clearUiMessage = {},
        onNavigateToProduct = {},
    )
}
