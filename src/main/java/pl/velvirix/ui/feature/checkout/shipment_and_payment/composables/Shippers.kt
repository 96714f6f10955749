/*
 * Renders a checkout section that lists shippers as tappable rows inside a rounded panel, under a
 * bold header. Each row shows the shipper's name, an optional icon and its cost text. The selected
 * row gets a border and a full-colour icon, while the other rows ask for a grayscale one. The
 * composable keeps no state of its own: selection comes only from each Shipper's isSelected flag,
 * and a tap just passes that Shipper to onShipperClick, so the caller must supply a new
 * ShippersItem for the highlight to move.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import pl.velvirix.R
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer

@Composable
fun Shippers(
    item: ShippersItem,
    onShipperClick: (ShippersItem.Shipper) -> Unit,
    modifier: Modifier = Modifier
) {
    // Captured once because both the image request builder and cost resolution need a Context
    // inside the per-row loop.
    val context = LocalContext.current
    // Shape shared by the border and the clip of every shipper row
    val shipperShape = RoundedCornerShape(XDThemeValues.radius.regular)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.basket_shipment_shippers_header),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.body
        )
        12.dp.spacer()

        // Inner panel with its own background, where the 4.dp padding and 4.dp spacing leave a gap
        // of surfaceSecondary around and between rows; with an empty shippers list only the padded
        // background shows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = XDThemeValues.color.surfaceSecondary,
                    shape = RoundedCornerShape(XDThemeValues.radius.container),
                )
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // One row per shipper, in list order, with no sorting or de-duplication, so two
            // Shipper entries with isSelected set would both be bordered.
            item.shippers.forEach { shipper ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithRipple(
                            onClick = { onShipperClick(shipper) }
                        )
                        .run {
                            // The run block returns the modifier unchanged for unselected rows, so
                            // the chain continues without a border rather than with a transparent
                            // one.
                            if (shipper.isSelected) {
                                border(1.dp, XDThemeValues.color.textPrimary, shipperShape)
                            } else this
                        }
                        .clip(shipperShape)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Weight 1f makes the name take all leftover width, which pushes the icon and
                    // cost to the row's end edge.
                    Text(
                        text = shipper.name,
                        modifier = Modifier.weight(1f),
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.body,
                    )
                    // A null icon skips both the image and its leading spacer, so the cost then
                    // sits 8.dp after the name's weighted space.
                    shipper.icon?.let { icon ->
                        8.dp.spacer()
                        // The grayscale flag is the inverse of selection, so selecting a shipper
                        // changes the requested URL and makes the image load again in colour.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(
                                    icon.obtainPictureUrl(
                                        size = 24.dp,
                                        grayScale = !shipper.isSelected,
                                    )
                                )
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .darkModeOverlay(),
                        )
                    }
                    // Always present, even without an icon, so the cost never touches the name or
                    // icon.
                    8.dp.spacer()
                    // The cost is a deferrable string resolved here with the Context, which lets
                    // the item carry resource-based or plain text alike.
                    Text(
                        text = shipper.cost.resolve(context),
                        color = XDThemeValues.color.textPrimary,
                        style = XDThemeValues.typography.caption
                    )
                }
            }
        }
    }
}

@MethodMarker
@Composable
private fun ShippersPreview() {
    // Uses null icons so the preview needs no image loading, and marks only the middle shipper as
    // selected to show both row styles.
    Shippers(
        item = ShippersItem(
            listOf(
                ShippersItem.Shipper(
                    name = "FedEx",
                    icon = null,
                    cost = "0 zł".toDeferrableString(),
                    isSelected = false,
                    code = ShipperCode.FedEx
                ),
                ShippersItem.Shipper(
                    name = "InPost Kurier",
                    icon = null,
                    cost = "2 zł".toDeferrableString(),
                    isSelected = true,
                    code = ShipperCode.InPostCourier
                ),
                ShippersItem.Shipper(
                    name = "UPS",
                    icon = null,
                    cost = "7 zł".toDeferrableString(),
                    isSelected = false,
                    code = ShipperCode.UPS
                )
            )
        ),
        onShipperClick = {},
    )
}
