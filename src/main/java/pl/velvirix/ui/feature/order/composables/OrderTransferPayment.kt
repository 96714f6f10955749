/*
 * Renders a card for one transfer-payment option: a header row with an icon loaded from a URL and
 * the resolved title, a divider, then a full-width low-emphasis button. The card keeps no state of
 * its own. Tapping the button hands the same item back through the callback, so the caller decides
 * what to show. A private preview renders the card with a literal title and no icon.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.xdButton

@Composable
fun OrderTransferPayment(
    item: OrderTransferPaymentItem,
    onShowTransferPaymentDetailsClick: (OrderTransferPaymentItem) -> Unit,
    modifier: Modifier = Modifier
) {

    // The context is read once so that item.title, a deferrable string, can be resolved to plain
    // text in the Text below.
    val context = LocalContext.current
    // The background and the border use one shape, so the fill and the outline follow the same
    // rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    // One painter serves as both the loading placeholder and the failure placeholder of the image.
    val placeholderPainter = painterResource(id = R.drawable.ic_placeholder)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.surface, shape)
            .border(XDThemeValues.borderWidth.thin, XDThemeValues.color.borderPrimary, shape),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The URL is requested for the same 32 dp size the image is drawn at. A null icon
            // gives a null URL.
            val pictureUrl = item.icon?.obtainPictureUrl(size = 32.dp)
            // The image model is given as a lambda that returns the URL computed above, rather
            // than as the value itself.
            GlideImage(
                imageModel = { pictureUrl },
                modifier = Modifier
                    .size(32.dp)
                    .darkModeOverlay(),
                component = rememberImageComponent {
                    +PlaceholderPlugin.Loading(placeholderPainter)
                    +PlaceholderPlugin.Failure(placeholderPainter)
                },
                imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                previewPlaceholder = R.drawable.ic_placeholder,
            )
            // The weight of 1f gives the title all the width left after the 32 dp icon and the 16
            // dp spacing, so a long title cannot push the row wider than the card.
            Text(
                text = item.title.resolve(context),
                modifier = Modifier.weight(1f),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.bodyMedium,
            )
        }
        // The divider spans the card's full width because it sits directly in the Column, outside
        // the padded row and box.
        XDDivider()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The click passes back the whole item rather than an id, so the callback receives
            // both the title and the icon it was shown with.
            xdButton(
                text = stringResource(R.string.label_show_prepayment_data),
                onClick = { onShowTransferPaymentDetailsClick(item) },
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Invisible,
                size = XDButton.Size.XS,
                iconPosition = XDButton.IconPosition.Left,
                icon = XDResources.Icon.InfoCircle20,
            )
        }
    }
}

@Composable
@MethodMarkerSecondary
private fun OrderTransferPaymentPreview() {
    // The icon is null here, so no picture URL is computed and only the placeholder setup applies.
    OrderTransferPayment(
        item = OrderTransferPaymentItem(
            title = "Przelew tradycyjny".toDeferrableString(),
            icon = null,
        ),
        onShowTransferPaymentDetailsClick = {},
    )
}
