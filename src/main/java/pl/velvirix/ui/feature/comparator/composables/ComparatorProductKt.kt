/*
 * Renders one comparator product as a clickable card, with a menu button in its top-end corner
 * over a column showing a photo, name, star rating with comment count, minimum price and sell
 * price. The menu button records its own size and window position each time it is laid out, and
 * these two states combine into a PopupMenuCoordinates value. That value is read only when the
 * button is tapped and passed to the menu handler. A tap anywhere else on the card passes the item
 * itself to the product click handler.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.util.spToDp

/**
 * Component for displaying a comparator product
 *
 * @param item [ComparatorProductItem]
 * @param onComparatorProductClick Handler for comparator product clicking
 * @param onComparatorProductMenuClick Handler for comparator product menu clicking
 */
@Composable
fun ComparatorProduct(
    modifier: Modifier = Modifier,
    item: ComparatorProductItem,
    onComparatorProductClick: (ComparatorProduct: ComparatorProductItem) -> Unit,
    onComparatorProductMenuClick: (coordinates: PopupMenuCoordinates?) -> Unit,
) {
    // Pixel size of the menu button, null until its first layout callback runs.
    val layoutSize = remember { mutableStateOf<IntSize?>(null) }
    // Window position of the menu button, null until its first layout callback runs.
    val layoutPosition = remember { mutableStateOf<Offset?>(null) }
    // derivedStateOf recomputes only when one of the two states changes, and it yields null unless
    // both have been reported.
    val itemBounds = remember {
        derivedStateOf {
            val size = layoutSize.value
            val position = layoutPosition.value
            when {
                // The fractional position is truncated by toInt, so a 40x40 button at (300.6,
                // 120.2) gives menuWidth 40, menuHeight 40, menuX 300, menuY 120.
                size != null && position != null -> PopupMenuCoordinates(
                    menuWidth = size.width,
                    menuHeight = size.height,
                    menuX = position.x.toInt(),
                    menuY = position.y.toInt(),
                )

                else -> null
            }
        }
    }
    // The card's own click handler and background cover the whole Box, and the Box stacks the menu
    // button and the content column in the same area.
    Box(
        modifier = modifier
            .clickableWithRipple(onClick = { onComparatorProductClick(item) })
            .background(XDThemeValues.color.surface)
            .testTag("product_card"),
        contentAlignment = Alignment.TopStart,
    ) {
        // itemBounds.value is read when the button is clicked, so the handler gets the latest
        // recorded bounds, or null if no layout has been reported yet.
        XDIconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .onGloballyPositioned { layoutCoordinates ->
                    layoutSize.value = layoutCoordinates.size
                    // The position is relative to the window, not to this card or its parent list.
                    layoutPosition.value = layoutCoordinates.positionInWindow()
                }
                .testTag("btn_dots_trigger"),
            onClick = { onComparatorProductMenuClick(itemBounds.value) },
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.neutral,
            size = XDIconButton.Size.S,
            iconName = XDResources.Icon.MoreVertical20,
        )
        // The end padding of 16dp is all that separates the column's content from the top-end menu
        // button it shares the corner with.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The placeholder drawable is shown while the image loads. contentDescription is null,
            // so the image has no accessibility label.
            AsyncImage(
                modifier = Modifier.size(72.dp, 60.dp).darkModeOverlay(),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.photoUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .build(),
                contentDescription = null,
            )
            // Spacing between the photo and the name.
            spacer(4.dp)
            // The height is fixed at twice the line height, converted from sp to dp, so a one-line
            // name takes the same space as a two-line one and the rows below stay at the same
            // offset. Longer names are cut with an ellipsis.
            Text(
                modifier = Modifier.fillMaxWidth()
                    .height((XDThemeValues.typography.bodyMedium.lineHeight * 2).spToDp())
                    .testTag("product_name"),
                text = item.name,
                style = XDThemeValues.typography.bodyMedium,
                color = XDThemeValues.color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Spacing between the name and the rating row.
            spacer(4.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The Float rating is widened to the Double that XDStars takes.
                XDStars(
                    rating = item.rating.toDouble(),
                    size = XDStars.Size.Size16,
                )
                // commentsCount is passed as the format argument of the rating-count string
                // resource.
                Text(
                    text = stringResource(
                        R.string.label_comparator_rating_count,
                        item.commentsCount
                    ),
                    style = XDThemeValues.typography.bodySmall,
                    color = XDThemeValues.color.textSecondary,
                )
            }
            // Spacing between the rating row and the price labels.
            spacer(8.dp)
            Text(
                text = stringResource(R.string.comparator_product_minimum_price_label),
                modifier = Modifier.fillMaxWidth(),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodyMedium,
            )
            // A missing minimum price is shown as an empty string under its label instead of
            // removing the row.
            Text(
                text = item.minPrice?.resolve(LocalContext.current) ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodyMedium,
            )
            // Spacing between the minimum price and the sell price.
            spacer(2.dp)
            // sellPrice is not nullable, so it is always resolved against the current context.
            Text(
                text = item.sellPrice.resolve(context = LocalContext.current),
                modifier = Modifier.fillMaxWidth().testTag("product_price"),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.bodyMedium,
            )
        }
    }
}

/**
 * Preview with fixed sample data and no-op handlers. photoUrl is null, so the image request has no
 * data to load.
 */
@MethodMarker
@Composable
private fun ComparatorProductPreview() {
    // isLayoutExtended is set for the item but is not read anywhere in ComparatorProduct.
    ComparatorProduct(
        item = ComparatorProductItem(
            commentsCount = 12,
            name = "Lenovo ThinkPad T470 i5-7200U/16GB",
            sellPrice = "12 000,00 zł".toDeferrableString(),
            minPrice = "14 899,00 zł".toDeferrableString(),
            photoUrl = null,
            rating = 3.5f,
            isLayoutExtended = false,
        ),
        onComparatorProductClick = { _: ComparatorProductItem -> },
        onComparatorProductMenuClick = { _: PopupMenuCoordinates? -> },
    )
}
