/*
 * Draws a card for the most recent order: a tappable summary row (title, order number, coloured
 * status, optional status button and a product photo with a count badge), then a divider and an
 * "all orders" row. Everything shown comes from one LastOrderItem, and the composable keeps no
 * state of its own. Each tap goes back through the matching callback, with the item for the
 * summary row and the status button, and without it for the all-orders row. The item's
 * isLastOrderLoading flag is used twice: inverted as the summary row's clickable argument and
 * directly as the status button's isLoading.
 */
package pl.velvirix.lib_composables.start

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay

@Composable
fun LastOrder(
    item: LastOrderItem,
    onLastOrderClick: (LastOrderItem) -> Unit,
    onStatusButtonClick: (LastOrderItem) -> Unit,
    onAllOrdersClick: () -> Unit,
) {
    // Context is needed both to resolve the item's deferred status texts and to build the Coil
    // image request.
    val context = LocalContext.current
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)
    // One drawable serves as both placeholder and error image, so a photo that is still loading
    // and one that fails to load look the same.
    val placeholder = R.drawable.product_placeholder

    // Padding comes before shadow, so the shadow and the later background are drawn inside the
    // 16/12/16/20 dp margins rather than across the full width.
    val modifier = Modifier
        .testTag("section_last_order")
        .fillMaxWidth()
        .padding(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp,
            bottom = 20.dp
        )
        .shadow(elevation = XDThemeValues.shadow.elevation, shape = shape)

    // The card colour follows the system dark setting through isSystemInDarkTheme, not any
    // app-level theme choice.
    val sectionBackground =
        if (isSystemInDarkTheme()) XDThemeValues.colors.surfaceSecondary else XDThemeValues.colors.surface

    // Clipping after the rounded background keeps children, including the clickable rows' ripples,
    // inside the rounded corners.
    Column(
        modifier = modifier
            .background(sectionBackground, shape)
            .clip(shape),
        horizontalAlignment = Alignment.Start
    ) {

        // The click lambda captures the current item, and clickable is the inverse of the loading
        // flag that also drives the status button's loading state below.
        Row(
            modifier = Modifier
                .clickableWithRipple(
                    onClick = { onLastOrderClick(item) },
                    clickable = !item.isLastOrderLoading
                )
                .padding(start = 16.dp, top = 12.dp, end = 12.dp)
        ) {
            // Weight 1f gives the text column whatever width remains after the 8 dp spacer and the
            // fixed 74×62 dp image box.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.last_order),
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.bodyMedium
                )
                XDSpacer(2.dp)
                Text(
                    text = stringResource(R.string.order_number_label, item.orderId),
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.bodySmall
                )
                XDSpacer(8.dp)
                // The colour is read from the item's statusColor resource id, so each status
                // supplies its own colour.
                Text(
                    text = item.statusName.resolve(context),
                    color = colorResource(item.statusColor.resId),
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.bodySmall
                )
                val buttonLabel = item.statusButtonLabel
                // With a null label neither the button nor its 8 dp spacer is composed, so the
                // column ends right after the status text.
                if (buttonLabel != null) {
                    XDSpacer(8.dp)
                    XDButton(
                        text = buttonLabel.resolve(context),
                        onClick = { onStatusButtonClick(item) },
                        variant = XDButton.Variant.Primary,
                        palette = XDThemeValues.colorPalette.primary,
                        size = XDButton.Size.XXS,
                        iconPosition = XDButton.IconPosition.Right,
                        icon = XDResources.Icon.ArrowRight16,
                        isLoading = item.isLastOrderLoading
                    )
                }
                XDSpacer(16.dp)
            }

            XDSpacer(8.dp)

            // productsCount is passed to the badge both as the plural quantity and as the format
            // argument, so a count of 3 selects the plural form and is also printed as the number.
            Box(
                modifier = Modifier.size(74.dp, 62.dp)
            ) {
                // Later Box children are drawn above earlier ones, which is what lets the badge
                // composed after this image sit over it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.photoUrl)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .darkModeOverlay()
                        .padding(4.dp)
                )
                // Products count badge shown over the bottom of the image
                Text(
                    text = pluralStringResource(R.plurals.products_count, item.productsCount, item.productsCount),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                            XDThemeValues.colors.inverseSurface,
                            RoundedCornerShape(XDThemeValues.radius.regular)
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                        .align(Alignment.BottomCenter),
                    color = if (isSystemInDarkTheme()) XDThemeValues.colors.inverseText else XDThemeValues.colors.surface,
                    textAlign = TextAlign.Center,
                    style = XDThemeValues.typography.caption
                )
            }
        }

        // The divider separates the order summary from the all-orders row.
        XDDivider()

        // Unlike the summary row, this row has no loading check and calls onAllOrdersClick without
        // the item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithRipple(onClick = { onAllOrdersClick() })
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight pushes the arrow icon to the row's right edge.
            Text(
                text = stringResource(R.string.all_orders),
                modifier = Modifier.weight(1f),
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.body1
            )
            XDSpacer(8.dp)
            XDIcon(icon = XDResources.Icon.ArrowRight16, tint = XDThemeValues.colors.textPrimary)
        }
    }
}

@MethodMarker
@Composable
private fun LastOrderPreview() {
    // The callbacks are no-ops, so taps in the preview do nothing.
    LastOrder(
        item = PreviewData.productPreview,
        onLastOrderClick = {},
        onStatusButtonClick = {},
        onAllOrdersClick = {}
    )
}
