/*
 * Renders a titled horizontal row of recommended product cards and reports which cards are fully
 * on screen. ProductRecommendations picks the title from item.productAvailable and lays out one
 * ProductRecommendationsItem per product in a LazyRow. It also watches the row's layout and sends
 * the fully visible products to onVisibleRecommendationsUpdate. Each card passes taps to
 * onRecommendationsProductClick with its own ProductData, and the two preview functions render
 * fixed sample data.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem.ProductData
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.horizontalFadingEdgeForLazyList
import app.display.PriceFormatter

@Composable
internal fun ProductRecommendations(
    item: ProductRecommendationsItem,
    onRecommendationsProductClick: (ProductData) -> Unit,
    onVisibleRecommendationsUpdate: (List<ProductData>) -> Unit,
) {
    // One list state is shared by the fading-edge modifier, the LazyRow and the visibility effect,
    // so all three read the same scroll position.
    val lazyListState = rememberLazyListState()
    val titleResId = if (item.productAvailable) {
        R.string.availableTitle
    } else {
        R.string.unavailableTitle
    }
    val products = item.products

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(id = titleResId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = XDTheme.color.text,
            fontWeight = FontWeight.Bold,
            style = XDTheme.typography.title,
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .horizontalFadingEdgeForLazyList(
                    lazyListState = lazyListState,
                    edgeWidth = 48.dp,
                    color = XDTheme.color.background,
                ),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Inside this lambda, item is a ProductData and shadows the outer item parameter.
            items(products) { item ->
                ProductRecommendationsItem(
                    item = item,
                    onRecommendationsProductClick = onRecommendationsProductClick,
                )
            }
        }
    }
    // The effect is keyed on products as well as the state, so a new list restarts collection and
    // the filter below never uses a stale list.
    LaunchedEffect(lazyListState, products) {
        // snapshotFlow emits again whenever visibleItemsInfo changes, distinctUntilChanged drops
        // equal lists, and collectLatest cancels unfinished handling when a newer layout arrives.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collectLatest { visibleItems ->
                val visibleItemsIndices = visibleItems
                    .filter {
                        // Partly visible items, such as one peeking at the row's edge, are left
                        // out.
                        lazyListState.isItemFullyVisible(it.key)
                    }
                    .map { it.index }

                // Visible indices map back to positions in products. For example, if items 1 and 2
                // are fully visible, products [a, b, c, d] yields [b, c]. If none are fully
                // visible, an empty list is still reported.
                val visibleProducts = products.filterIndexed { index, _ ->
                    visibleItemsIndices.contains(index)
                }

                // Deduplication is applied to layout info rather than to this result, so the
                // receiver may get the same products more than once, for example after small
                // scroll shifts.
                onVisibleRecommendationsUpdate(visibleProducts)
            }
    }
}

@Composable
internal fun ProductRecommendationsItem(
    item: ProductData,
    onRecommendationsProductClick: (ProductData) -> Unit,
) {
    val context = LocalContext.current
    // The same shape is used for the background and the clip, so the ripple and contents share the
    // rounded corners.
    val shape = RoundedCornerShape(XDTheme.radius.card)

    Column(
        modifier = Modifier
            .background(
                color = XDTheme.color.surface,
                shape = shape
            )
            .clip(shape)
            .clickableWithRipple({
                // The click modifier comes before width and padding, so the whole 156 dp card,
                // including its 8 dp inner padding, responds to taps.
                onRecommendationsProductClick(item)
            })
            .width(156.dp)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same painter serves as both placeholder and error, so the card looks the same while
        // loading and when the photo fails.
        val placeholder = painterResource(R.drawable.productPlaceholder)
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .darkModeOverlay(
                    shape = RoundedCornerShape(XDTheme.radius.small)
                ),
            model = item.photo?.toString(),
            contentDescription = null,
            placeholder = placeholder,
            error = placeholder
        )
        Text(
            text = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = XDTheme.color.text,
            style = XDTheme.typography.title,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The price text comes from PriceFormatter with the isPriceVisible flag and is resolved
        // with the context captured above.
        Text(
            text = PriceFormatter.formatPrice(item.price, item.isPriceVisible).resolve(context),
            modifier = Modifier
                .fillMaxWidth(),
            color = XDTheme.color.accent,
            style = XDTheme.typography.heading,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@MethodMarker
@Composable
internal fun ProductRecommendationsItemPreview() {
    // The empty trailing lambda is the click handler.
    ProductRecommendationsItem(
        item = ProductData(
            null,
            "Ale przedmiot!",
            21.37,
            true
        ),
    ) {

    }
}

@MethodMarker
@Composable
private fun ProductRecommendationsPreview() {
    // The last argument varies between entries, so both of its states appear in the preview.
    val productItems = listOf(
        ProductData(null, "Pierwszy przedmiot", 11.11, true),
        ProductData(null, "Przedmiot nie pierwszy i nie ostatni", 22.22, false),
        ProductData(null, "Przedmiot na samym środku!", 33.33, true),
        ProductData(null, "Przedmiot bliżej końca niż początku", 44.44, true),
        ProductData(null, "Przedmiot ostatni, ale kiedyś będzie pierwszy", 55.55, true),
    )

    // With productAvailable set to true, the preview shows the availableTitle string.
    val item = ProductRecommendationsItem(
        productAvailable = true,
        products = productItems
    )

    ProductRecommendations(
        item = item,
        onRecommendationsProductClick = {},
        onVisibleRecommendationsUpdate = {}
    )
}
