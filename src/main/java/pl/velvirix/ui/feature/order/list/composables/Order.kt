/*
 * Renders one order as a clickable card row: a thumbnail with an optional count badge on the left,
 * and a column with status, order number, date and optional total price on the right. Text fields
 * held as deferrable strings are resolved against the current Android context during composition.
 * Tapping the card hands the whole item back through onClick. A private preview composes the card
 * with sample data.
 */
package pl.velvirix.ui.feature.order.list.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.darkModeOverlay

@Composable
fun Order(
    item: OrderItem,
    onClick: (OrderItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Captured once so every resolve call in this composition uses the same context.
    val context = LocalContext.current
    // One shape is shared by the shadow, background, clip and badge, so all their corners match
    // the theme's card radius.
    val rectangleShape = RoundedCornerShape(XDThemeValues.radius.card)

    // Modifier order matters here. The caller's modifier comes first, so its size or margins sit
    // outside the shadow. Clip precedes clickableWithRipple, which keeps the ripple inside the
    // rounded corners. Padding comes last, so the padded area is also tappable. The bottom padding
    // is 16dp against 12dp on the other sides.
    Row(
        modifier = modifier
            .testTag("box_order")
            .shadow(elevation = XDThemeValues.shadow.elevation, shape = rectangleShape)
            .background(
                color = XDThemeValues.color.surface,
                shape = rectangleShape
            )
            .clip(rectangleShape)
            .clickableWithRipple(onClick = { onClick(item) })
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
    ) {
        // Box stacks its children at its default top-start alignment, so the count badge is drawn
        // over the image's top-left corner.
        Box {
            // The same drawable serves as loading and failure placeholder
            val placeholder = painterResource(id = R.drawable.ic_placeholder)
            // Fit scales the photo to lie within the 72x60dp area without cropping. The same
            // placeholder shows while loading and on failure, and previewPlaceholder is used in
            // the IDE preview.
            GlideImage(
                imageModel = { item.photoUrl },
                modifier = Modifier.size(72.dp, 60.dp).darkModeOverlay(),
                component = rememberImageComponent {
                    +PlaceholderPlugin.Loading(placeholder)
                    +PlaceholderPlugin.Failure(placeholder)
                },
                imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                previewPlaceholder = R.drawable.ic_placeholder
            )

            // The badge appears only when productCount is non-null. Its text uses the surface
            // colour on the badge background, as with "+2" in the preview.
            item.productCount?.let {
                Text(
                    text = it.resolve(context),
                    modifier = Modifier
                        .background(
                            color = XDThemeValues.color.badgeBackground,
                            shape = rectangleShape
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = XDThemeValues.color.surface,
                    style = XDThemeValues.typography.caption
                )
            }
        }

        spacer(width = 8.dp)

        // weight(1f) gives this column all the row width left after the 72dp image and 8dp spacer,
        // so long texts wrap instead of overflowing.
        Column (modifier = Modifier.weight(1f)) {
            // The status colour comes from the item's own resource id rather than the theme, so
            // each status can be tinted differently.
            Text(
                text = item.statusName.resolve(context),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(item.statusColor.resId),
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title
            )
            Text(
                text = item.orderNumber.resolve(context),
                modifier = Modifier.fillMaxWidth(),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.body
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The date is a plain String and needs no resolving. Its weight pushes the price
                // to the right end, and when the price is null the date fills the row.
                Text(
                    text = item.date,
                    modifier = Modifier.weight(1f),
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body
                )

                item.totalPrice?.let {
                    Text(
                        text = it.resolve(context),
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.title
                    )
                }
            }
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun OrderPreview() {
    // photoUrl is null here, so the preview shows the placeholder drawable instead of a loaded
    // photo.
    Order(
        item = OrderItem(
            orderNumber = "nr 901902585434".toDeferrableString(),
            photoUrl = null,
            productCount = "+2".toDeferrableString(),
            totalPrice = "4345,99 zł".toDeferrableString(),
            date = "31 października 2019",
            statusColor = XDResources.Color.Success700,
            statusName = "Zrealizowane".toDeferrableString()
        ),
        onClick = {}
    )
}
