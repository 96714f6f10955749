/*
 * Draws one shipment option card for checkout and previews it with sample data. The card shows a
 * name, a cost, optional delivery text and an optional icon side by side. When the item carries
 * details, ShipmentDetails is drawn underneath and receives the three detail callbacks unchanged.
 * The composable holds no state. Selection comes in through item.selected and changes only the
 * visuals: a border, the delivery text color and the icon request. Every click hands the item or
 * its details back to the caller, which decides what happens next.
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetails
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem.ShipmentDetailsType
import pl.velvirix.ui.spacer

/**
 * Renders the card for item and reports taps through the callbacks without changing anything
 * itself. With clickable set to false the card has no ripple and onClick is never invoked. The
 * detail callbacks still reach ShipmentDetails, so its own controls stay active. padding is
 * applied inside the border and the clip, so the default 12dp insets the content from the rounded
 * edge.
 */
@Suppress("LongMethod")
@Composable
internal fun Shipment(
    item: ShipmentItem,
    onClick: (ShipmentItem) -> Unit,
    onChooseShipmentDetailsClick: (ShipmentDetailsItem) -> Unit,
    onChangeShipmentDetailsClick: (ShipmentDetailsItem) -> Unit,
    onDepartmentOpeningHoursDetailsClick: (ShipmentDetailsItem) -> Unit,
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    padding: Dp = 12.dp,
) {
    // One shape value is shared by the background, the border and the clip so that all three round
    // their corners identically; changing the radius in one place keeps them aligned.
    val shape = RoundedCornerShape(XDTheme.radius.card)
    val backgroundColor = XDTheme.colors.backgroundPrimary
    val foregroundColor = XDTheme.colors.textPrimary

    // The order of the modifier chain matters. The testTag is attached to the outer node, and the
    // background and border are drawn before clipping. clip comes before clickableWithRipple so
    // the ripple stays inside the rounded corners. padding comes last, so the padded margin is
    // still part of the tappable area.
    Column(
        modifier = modifier
            .then(if (item.testTag != null) Modifier.testTag(item.testTag) else Modifier)
            .background(backgroundColor, shape)
            .then(
                if (item.selected) {
                    // Only a selected card gets a border, drawn in the same color as the primary
                    // text. A border modifier draws without changing layout size, so toggling
                    // selection does not shift the content.
                    Modifier.border(
                        width = XDThemeValues.borderWidth.regular,
                        color = foregroundColor,
                        shape = shape,
                    )
                } else {
                    // The empty Modifier leaves the chain untouched, so an unselected card shows
                    // only the background.
                    Modifier
                },
            )
            .clip(shape)
            .then(if (clickable) Modifier.clickableWithRipple(onClick = { onClick(item) }) else Modifier)
            .padding(padding),
    ) {
        // The text column gets weight 1f, so it takes whatever width the icon leaves. With an icon
        // present that is the full width minus 52dp: a 12dp spacer plus 4dp padding, the 32dp
        // image and another 4dp. Long names therefore wrap instead of pushing the icon out.
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // The name row centers the badge vertically against the name text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.name,
                        color = foregroundColor,
                        fontWeight = FontWeight.Bold,
                        style = XDTheme.typography.body,
                    )
                    // The badge appears only when the details' group type is NeonetPickupPoint. If
                    // details is null, the safe call yields null, the comparison is false and no
                    // badge is drawn.
                    if (item.details?.shipmentGroupType == ShipmentGroupType.NeonetPickupPoint) {
                        // The 2dp spacer and the badge's 4dp start padding together leave a 6dp
                        // gap between the name and the badge.
                        spacer(width = 2.dp)
                        InfoBadge(
                            text = stringResource(R.string.product_renting_action_badge),
                            modifier = Modifier
                                .padding(start = 4.dp),
                            size = XDInfoBadge.Size.S,
                            variant = XDInfoBadge.Variant.Outline,
                            palette = XDInfoBadge.Palette.Success,
                        )
                    }
                }
                // A fixed 2dp gap separates the name row from the cost line, whether or not a
                // badge is shown.
                spacer(height = 2.dp)
                // cost is a deferred string, resolved here against the current context. The
                // previews pass plain strings through toDeferrableString, while other callers may
                // pass resources.
                Text(
                    text = item.cost.resolve(LocalContext.current),
                    modifier = Modifier.fillMaxWidth(),
                    color = foregroundColor,
                    style = XDTheme.typography.body,
                )
                // A null deliveryTexts skips both the 4dp spacer and the text. An empty list still
                // adds the spacer and an empty Text, which reserves a line of space.
                if (item.deliveryTexts != null) {
                    spacer(height = 4.dp)
                    // The parts are joined with no separator, so each part must carry its own
                    // spacing. For example, ["Delivery date: ", "someday"] becomes "Delivery date:
                    // someday".
                    val text = item.deliveryTexts.joinToString(separator = "")
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        color = if (item.selected) {
                            // A selected card shows the delivery text in the primary color,
                            // matching the name and cost. An unselected card falls back to the
                            // secondary color below.
                            XDTheme.colors.textPrimary
                        } else {
                            XDTheme.colors.textSecondary
                        },
                        style = XDTheme.typography.caption,
                    )
                }
            }
            // Without an icon the 12dp spacer is also skipped, so the text column fills the whole
            // row.
            if (item.icon != null) {
                spacer(width = 12.dp)
                // The picture is requested at 32dp with autoMirror off, and the
                // background-with-text variant is requested only for unselected items. It is then
                // drawn in a 32dp box with 4dp of horizontal padding.
                val iconUrl = item.icon.obtainPictureUrl(
                    size = 32.dp,
                    grayScale = !item.selected,
                )
                // The image size matches the 32dp size passed to obtainPictureUrl above. If one
                // changes without the other, the picture is scaled.
                val iconModifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(32.dp)
                    .darkModeOverlay()
                // The same placeholder drawable serves while loading and on failure, so a broken
                // URL looks the same as an image still in flight. A null contentDescription leaves
                // the icon out of accessibility services.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(iconUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = iconModifier,
                )
            }
        }
        // run makes details the receiver, so this inside refers to the ShipmentDetailsItem. The
        // 12dp spacer and the details section appear only when details is non-null.
        item.details?.run {
            spacer(height = 12.dp)
            // The three callbacks are passed through as given; this composable neither wraps nor
            // filters them.
            ShipmentDetails(
                item = this,
                onChooseClick = onChooseShipmentDetailsClick,
                onChangeClick = onChangeShipmentDetailsClick,
                onDepartmentOpeningHoursDetailsClick = onDepartmentOpeningHoursDetailsClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Previews the basic states with no details. The first card has no delivery text. The second adds
 * joined delivery text while unselected, in the secondary color with no border. The third is
 * selected, in the primary color with a border. The unnamed null fills ShipmentItem's second
 * constructor parameter. The trailing {} fills onDepartmentOpeningHoursDetailsClick by position.
 */
@Suppress("LongMethod")
@XDPreview
@Composable
private fun ShipmentPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Cost with no delivery text, so the card ends right after the cost line.
        Shipment(
            item = ShipmentItem(
                name = "Shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = null,
                selected = false,
                details = null,
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        // The same content as the next card apart from selected. Comparing the two shows the
        // selection visuals: border and text color.
        Shipment(
            item = ShipmentItem(
                name = "Shipment",
                null,
                cost = "0 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date: ", "someday"),
                selected = false,
                details = null,
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        Shipment(
            item = ShipmentItem(
                name = "Shipment",
                null,
                cost = "0 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date: ", "someday"),
                selected = true,
                details = null,
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
    }
}

/**
 * Previews the Choose state of the details section with different button labels. Only the last
 * card uses a group type that triggers the badge next to the name.
 */
@Suppress("LongMethod")
@XDPreview
@Composable
private fun ShipmentWithChooseButtonPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The first three cards share Unknown, so none of them shows the badge.
        val shipmentGroupType = ShipmentGroupType.Unknown
        Shipment(
            item = ShipmentItem(
                name = "Department shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Choose(
                        buttonLabel = R.string.basket_shipment_choose_department.resource(),
                    ),
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        Shipment(
            item = ShipmentItem(
                name = "InPost PackStation shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Choose(
                        buttonLabel = R.string.basket_shipment_choose_inpost_packstation.resource(),
                    ),
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        Shipment(
            item = ShipmentItem(
                name = "Polish Post delivery point shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Choose(
                        buttonLabel = R.string.basket_shipment_choose_polish_post_delivery_point.resource(),
                    ),
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        // The only card in this preview with group type NeonetPickupPoint, so it alone shows the
        // badge after its name.
        Shipment(
            item = ShipmentItem(
                name = "Neonet Pickup Point",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Choose(
                        buttonLabel = R.string.basket_shipment_choose_neonet_pickup_point.resource(),
                    ),
                    shipmentGroupType = ShipmentGroupType.NeonetPickupPoint,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
    }
}

/**
 * Previews the Data state of the details section. The cards vary addressAdditionalDescription
 * between null and a value, and showDepartmentOpeningHours between true and false, so each layout
 * branch of ShipmentDetails is visible.
 */
@Suppress("LongMethod")
@XDPreview
@Composable
private fun ShipmentWithDetailsPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val shipmentGroupType = ShipmentGroupType.Unknown
        // showDepartmentOpeningHours is true only here, so this card is the one where the opening
        // hours callback can be exercised.
        Shipment(
            item = ShipmentItem(
                name = "Department shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Data(
                        name = "Department",
                        addressStreetAndBuildingNumber = "Kremówkowa 21/37",
                        addressPostCodeAndCity = "21-370 Wadowice",
                        addressAdditionalDescription = null,
                        showDepartmentOpeningHours = true,
                        dataId = "dataId",
                    ),
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        // The only Data card with a non-null addressAdditionalDescription.
        Shipment(
            item = ShipmentItem(
                name = "InPost PackStation shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Data(
                        name = "InPost PackStation",
                        addressStreetAndBuildingNumber = "Kremówkowa 21/37",
                        addressPostCodeAndCity = "21-370 Wadowice",
                        addressAdditionalDescription = "Tuż obok pomnika Jana Papaja II",
                        showDepartmentOpeningHours = false,
                        dataId = "dataId",
                    ),
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        Shipment(
            item = ShipmentItem(
                name = "Polish Post delivery point shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Data(
                        name = "Polish Post delivery point",
                        addressStreetAndBuildingNumber = "Kremówkowa 21/37",
                        addressPostCodeAndCity = "21-370 Wadowice",
                        addressAdditionalDescription = null,
                        showDepartmentOpeningHours = false,
                        dataId = "dataId",
                    ),
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
    }
}

/**
 * Previews the Loading state of the details section under four shipment names. All of them use the
 * Unknown group type, so no badges appear.
 */
@Suppress("LongMethod")
@XDPreview
@Composable
private fun ShipmentWithLoaderPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // One group type value is reused for every card in this preview.
        val shipmentGroupType = ShipmentGroupType.Unknown
        Shipment(
            item = ShipmentItem(
                name = "Department shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Loading,
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        Shipment(
            item = ShipmentItem(
                name = "InPost PackStation shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Loading,
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        Shipment(
            item = ShipmentItem(
                name = "Polish Post delivery point shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Loading,
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
        // The courier card uses the same Loading details as the others.
        Shipment(
            item = ShipmentItem(
                name = "Courier shipment",
                null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryTexts = listOf("Delivery date."),
                selected = false,
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsType.Loading,
                    shipmentGroupType = shipmentGroupType,
                ),
            ),
            onClick = {},
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            {},
        )
    }
}
