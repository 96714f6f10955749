/*
 * Renders one search result as a clickable row with a thumbnail on the left and, beside it, a
 * column holding the product name, a star rating with its comment count, and the sell price.
 * Tapping anywhere on the row passes the same item back through the click callback. A private
 * preview composes it with sample data.
 */
package pl.velvirix.ui.feature.search.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer

@Composable
fun SearchProduct(
    item: SearchProductItem,
    onSearchProductClick: (SearchProductItem) -> Unit,
) {
    // Clickable comes before padding in the chain, so the tap target and ripple cover the padded
    // area as well as the content.
    Row(
        modifier = Modifier
            .testTag("product_card")
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onSearchProductClick(item) })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the thumbnail as decorative for accessibility, so
        // screen readers skip it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.photoUrl)
                .placeholder(R.drawable.ic_placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(72.dp, 59.dp)
                .darkModeOverlay(),
        )
        // Weight 1f gives the column all width left after the 72dp image, so long names wrap
        // inside it instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        ) {
            // Names longer than two lines are cut off with an ellipsis, which keeps row heights
            // bounded.
            Text(
                text = item.name,
                modifier = Modifier
                    .testTag("product_name")
                    .fillMaxWidth(),
                color = XDThemeValues.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = XDThemeValues.typography.bodyMedium,
            )
            spacer(2.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                XDStars(item.commentsRating, size = XDStars.Size.Size16)
                spacer(2.dp)
                // The comment count is turned into a string before it is passed as the format
                // argument to the rating-count resource.
                Text(
                    text = stringResource(
                        R.string.search_product_rate_count,
                        item.commentsCount.toString(),
                    ),
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.bodySmall,
                )
            }
            // The price is a deferred string that is resolved against the current context during
            // composition.
            Text(
                text = item.sellPrice.resolve(LocalContext.current),
                modifier = Modifier
                    .testTag("product_price")
                    .fillMaxWidth(),
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.bodyMedium,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun SearchProductPreview() {
    // The sample item has a null photoUrl and a preformatted price string.
    SearchProduct(
        item = SearchProductItem(
            productId = "0",
            name = "ASUS VivoBook Pro 15 N580VD i7-7700/16/256SSD+1TB/Win10",
            photoUrl = null,
            commentsCount = 21,
            commentsRating = 3.7,
            sellPrice = "2137 zł".toDeferrableString(),
        ),
        onSearchProductClick = {},
    )
}
