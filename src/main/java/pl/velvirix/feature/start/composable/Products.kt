/*
 * Shows a horizontally scrolling row of product cards and reports which products are currently on
 * screen. Each card has an image loaded asynchronously with a fallback drawable, plus a name and a
 * price. Products builds the LazyRow from a ProductsItem and sizes each card from productWidth,
 * making it 36dp taller than wide. It passes isShowSkeleton down so that cards drop their click
 * handler and pass the flag to backgroundModifier. A LaunchedEffect keyed on the list state and
 * product list watches the indices that are laid out and sends the matching sublist to
 * onVisibleProductsChange.
 */
package pl.velvirix.feature.start.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlinx.coroutines.flow.filter
import pl.velvirix.feature.start.R
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.clickable
import pl.velvirix.ui.clickableCard
import pl.velvirix.ui.verticalSpacer
import pl.velvirix.ui.common.AppPreviews
import pl.velvirix.ui.util.backgroundModifier
import pl.velvirix.ui.util.toDp
import androidx.compose.material.Text

/**
 * When disableClick is true the card gets no click modifier, so onClick is never called; the same
 * flag is passed to backgroundModifier on the image and both text lines.
 */
@Composable
private fun Product(
    product: ProductsItem.Product,
    onClick: (ProductsItem.Product) -> Unit,
    disableClick: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The same drawable is shown while the image loads and when loading fails, so a card never
    // shows an empty image slot.
    val placeholder = R.drawable.product_placeholder
    Column(
        modifier = modifier
            .testTag("product_card")
            .then(if (disableClick) Modifier else Modifier.clickable { onClick(product) })
            .padding(12.dp),
    ) {
        // weight(1f) gives the image whatever height the Column has left after the spacer and the
        // two single-line texts, so the image size follows the card height set by the caller.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .backgroundModifier(disableClick)
                .clickableCard()
                .padding(8.dp),
            model = ImageRequest.Builder(context)
                .data(product.photoUrlValue)
                .error(placeholder)
                .placeholder(placeholder)
                .build(),
            contentDescription = null,
        )
        verticalSpacer(8.dp)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .backgroundModifier(disableClick),
            text = product.nameValue,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1,
        )
        // The price is resolved against the current context during composition, so it follows the
        // context's resources.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .backgroundModifier(disableClick),
            text = product.priceStringValue.resolve(context),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1,
        )
    }
}

@Composable
fun Products(
    item: ProductsItem,
    onProductClick: (ProductsItem.Product) -> Unit,
    onVisibleProductsChange: (List<ProductsItem.Product>) -> Unit,
) {
    val listState = rememberLazyListState()
    // Card height is this width plus 36dp; for example, a productWidth that converts to 100dp
    // gives cards of 100 by 136dp.
    val productWidth = item.productWidth.toDp()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        // isShowSkeleton comes from the whole item, so every card is clickable or none is.
        items(item.productsList) { product ->
            Product(
                modifier = Modifier.size(productWidth, productWidth + 36.dp),
                product = product,
                disableClick = item.isShowSkeleton,
                onClick = { onProductClick(it) },
            )
        }
    }

    // Reports the products currently laid out in the row whenever the visible range changes.
    LaunchedEffect(listState, item.productsList) {
        // snapshotFlow emits only when the index list differs from the last one, so scrolling
        // within the same visible range reports nothing. Empty lists are dropped because first()
        // and last() would throw on them. The end is clamped to the list size and the start to
        // the end; for example,
        // indices [2, 3, 4] over 4 products give subList(2, 4), which is products 2 and 3.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .filter { it.isNotEmpty() }
            .collect { visibleIndices ->
                val end = minOf(visibleIndices.last() + 1, item.productsList.size)
                val visibleItems = item.productsList.subList(
                    minOf(visibleIndices.first(), end),
                    end
                )
                // Runs once for the first non-empty layout and again for each distinct visible
                // range after it. It restarts when productsList changes, so indices are always
                // read against the current list.
                onVisibleProductsChange(visibleItems)
            }
    }
}

/**
 * Renders Products from preview data for the given skeleton flag, with callbacks that do nothing.
 */
@Composable
@AppPreviews
private fun ProductsPreview(isShowSkeleton: Boolean) {
    Products(
        item = ProductsPreviewData.productsItem(isShowSkeleton),
        onProductClick = {},
        onVisibleProductsChange = {}
    )
}
