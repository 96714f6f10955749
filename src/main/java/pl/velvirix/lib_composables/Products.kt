package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlinx.coroutines.flow.filter
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.shimmerPlaceholder

/**
 * A horizontal row of product tiles, each productWidthPx wide. onProductsSelected gets the products
 * laid out in the row whenever the visible range changes.
 */
@Composable
fun Products(
    item: ProductsItem,
    onProductClick: (ProductsItem.Product) -> Unit,
    onProductsSelected: (List<ProductsItem.Product>) -> Unit,
) {
    val lazyListState = rememberLazyListState()

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(item.products) { product ->
            Product(
                product = product,
                onClick = { onProductClick(it) },
                showSkeleton = item.showSkeleton,
                modifier = Modifier.width(item.productWidthPx.intPxToDp()),
            )
        }
    }

    // Visible indices are contiguous, so one slice of the list covers them; the end is capped at
    // the list size. Empty index lists are dropped, as first() and last() would throw on them.
    LaunchedEffect(lazyListState, item.products) {
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.map { it.index } }
            .filter { it.isNotEmpty() }
            .collect {
                onProductsSelected(
                    item.products.subList(
                        it.first().coerceAtMost(item.products.size),
                        (it.last() + 1).coerceAtMost(item.products.size)
                    )
                )
            }
    }
}

@Composable
private fun Product(
    product: ProductsItem.Product,
    onClick: (ProductsItem.Product) -> Unit,
    showSkeleton: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val placeholder = R.drawable.product_placeholder

    // Skeleton tiles get no click handler, so placeholder products never reach onClick.
    Column(
        modifier = modifier
            .testTag("product_card")
            .then(if (showSkeleton) Modifier else Modifier.clickableWithRipple({ onClick(product) })),
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(product.photoUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .shimmerPlaceholder(showSkeleton)
                .darkModeOverlay()
                .padding(8.dp),
        )
        VerticalSpacer(8.dp)
        Text(
            text = product.name,
            modifier = Modifier
                .fillMaxWidth()
                .shimmerPlaceholder(showSkeleton),
            color = XDThemeValues.color.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = XDThemeValues.typography.body,
        )
        VerticalSpacer(4.dp)
        Text(
            text = product.priceString.resolve(context),
            modifier = Modifier
                .fillMaxWidth()
                .shimmerPlaceholder(showSkeleton),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = XDThemeValues.typography.body,
        )
    }
}
