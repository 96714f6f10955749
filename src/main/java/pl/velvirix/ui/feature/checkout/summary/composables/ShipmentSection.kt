/*
 * Renders the shipment part of the checkout summary: a section header, then a card with the
 * shipment's name, cost, optional icon, delivery text and details, and, for courier shipments, a
 * second box under the card with courier settings. Everything shown comes from the
 * ShipmentSectionItem passed in, and deferred strings are resolved with the current Context. User
 * actions are not handled here. They are forwarded through the callback parameters, each of which
 * receives the item (header, shipment or details) it was triggered on. The card's bottom corners
 * and the courier box's top corners are chosen together so the two pieces read as one rounded
 * block. A private preview builds a sample item with a chosen additional-info variant.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.background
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import pl.velvirix.R
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.spacer
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetails
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.summary.composables.ShipmentSectionItem.Shipment.ShipmentAdditionalInfo

/**
 * Holds no state of its own, so what it draws depends only on item. Three callbacks are handed
 * down unchanged. onShipmentChangeCourierSettings is wrapped so that it receives the current
 * shipment.
 */
@Composable
fun ShipmentSection(
    item: ShipmentSectionItem,
    onSectionHeaderActionClick: (SectionHeaderItem) -> Unit,
    onShipmentChangeCourierSettings: (ShipmentSectionItem.Shipment) -> Unit,
    onChangeShipmentDetailsClick: (ShipmentDetailsItem) -> Unit,
    onDepartmentOpeningHoursDetailsClick: (ShipmentDetailsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Needed both to resolve the deferred name and cost strings and to build the icon's image
    // request.
    val context = LocalContext.current
    // One radius is shared by the card and the courier box so their rounded corners match.
    val radiusValue = XDThemeValues.radius.medium
    Column(modifier = modifier) {
        // Inside this block, sectionHeaderItem and shipment resolve against item.
        with(item) {
            SectionHeader(
                item = sectionHeaderItem,
                modifier = Modifier.fillMaxWidth(),
                onActionClick = onSectionHeaderActionClick
            )
            spacer(8.dp)
            // The test tag is added only when shipment.testTag is non-null; otherwise the empty
            // Modifier adds nothing. Background is applied before padding, so the 16 dp padding
            // sits inside the coloured area.
            Column(
                modifier = Modifier
                    .then(if (shipment.testTag != null) Modifier.testTag(shipment.testTag) else Modifier)
                    .fillMaxWidth()
                    .background(
                        color = XDThemeValues.color.backgroundPrimary,
                        // Bottom corners are rounded only when no additional info box follows
                        shape = RoundedCornerShape(
                            topStart = radiusValue,
                            topEnd = radiusValue,
                            bottomStart = if (shipment.additionalInfo == ShipmentAdditionalInfo.None) radiusValue else 0.dp,
                            bottomEnd = if (shipment.additionalInfo == ShipmentAdditionalInfo.None) radiusValue else 0.dp
                        )
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all the width the icon leaves free, which
                    // pushes the icon to the row's end; without it the icon would sit right after
                    // the text.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = shipment.name.resolve(context),
                            color = XDThemeValues.color.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = XDThemeValues.typography.body
                        )
                        pl.velvirix.ui.spacer(2.dp)
                        Text(
                            text = shipment.cost.resolve(context),
                            color = XDThemeValues.color.textPrimary,
                            style = XDThemeValues.typography.body
                        )
                    }
                    // The block runs only for a non-null icon, so shipment.icon can be used
                    // directly inside it. The URL is requested for 32 dp, the same size the image
                    // is drawn at. A null contentDescription means screen readers skip the icon.
                    shipment.icon?.run {
                        spacer(12.dp)
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(
                                    data = shipment.icon.obtainPictureUrl(32.dp)
                                ).build(),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                    }
                }

                // Same null-guard pattern: the 4 dp spacer and the text appear only together, so a
                // missing delivery text leaves no stray gap.
                shipment.deliveryText?.run {
                    spacer(4.dp)
                    Text(
                        text = shipment.deliveryText,
                        color = XDThemeValues.color.textPrimary,
                        style = XDThemeValues.typography.body
                    )
                }

                // Inside run, this is the non-null details item. Both the choose and the change
                // actions go to onChangeShipmentDetailsClick, so the caller receives the same
                // ShipmentDetailsItem either way.
                shipment.details?.run {
                    spacer(12.dp)
                    ShipmentDetails(
                        item = this,
                        onChooseClick = onChangeShipmentDetailsClick,
                        onChangeClick = onChangeShipmentDetailsClick,
                        onDepartmentOpeningHoursDetailsClick = onDepartmentOpeningHoursDetailsClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // this@with names the receiver of with(item) explicitly. Binding the value to a val
            // lets the Courier branch smart-cast it and read showDeliveryForTodayBadge. None draws
            // nothing, matching the card's rounded bottom corners above.
            when (val additionalInfoValue = this@with.shipment.additionalInfo) {
                ShipmentAdditionalInfo.None -> Unit
                is ShipmentAdditionalInfo.Courier -> {
                    // The 2 dp gap separates the card from this box. With radius r, the card gets
                    // corners r, r, 0, 0 and this box gets 0, 0, r, r, so the square edges face
                    // each other across the gap.
                    spacer(2.dp)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = XDThemeValues.color.backgroundPrimary,
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomStart = radiusValue,
                                    bottomEnd = radiusValue
                                )
                            )
                            .padding(12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.basket_summary_shipment_courier_additional_info_title),
                                color = XDThemeValues.color.textPrimary,
                                fontWeight = FontWeight.Bold,
                                style = XDThemeValues.typography.body
                            )
                            // The spacer sits inside the if, so without the badge the title has no
                            // trailing gap.
                            if (additionalInfoValue.showDeliveryForTodayBadge) {
                                spacer(4.dp)
                                InfoBadge(
                                    text = stringResource(id = R.string.basket_summary_shipment_courier_additional_info_today),
                                    size = XDInfoBadge.Size.S,
                                    variant = XDInfoBadge.Variant.Secondary,
                                    palette = XDInfoBadge.Palette.Success,
                                )
                            }
                        }
                        spacer(2.dp)
                        Text(
                            text = stringResource(id = R.string.basket_summary_shipment_courier_additional_info_description),
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.body
                        )
                        spacer(12.dp)
                        // The click passes the whole shipment, not just additionalInfoValue, so
                        // the caller gets the same object it supplied.
                        xdButton(
                            text = stringResource(id = R.string.basket_summary_shipment_courier_additional_info_change),
                            onClick = { onShipmentChangeCourierSettings(shipment) },
                            modifier = Modifier.fillMaxWidth(),
                            variant = XDButton.Variant.Secondary,
                            palette = XDThemeValues.palettes.neutral,
                            size = XDButton.Size.S
                        )
                    }
                }
            }
        }
    }
}

/**
 * The parameter picks the additional-info variant, so one sample renders both with and without the
 * courier box. icon is null, which means no image is loaded, and every callback is a no-op.
 */
@MethodMarker
@Composable
private fun ShipmentSectionPreview(
    additionalInfoValue: ShipmentSectionItem.Shipment.ShipmentAdditionalInfo,
) {
    // The details use the Data type with showDepartmentOpeningHours set, which exercises the
    // details block and its opening-hours callback path in the preview.
    ShipmentSection(
        item = ShipmentSectionItem(
            sectionHeaderItem = SectionHeaderItem(
                resource(R.string.basket_summary_shipment),
                resource(R.string.label_change),
            ),
            shipment = ShipmentSectionItem.Shipment(
                name = "Kurier - FedEx".toDeferrableString(),
                icon = null,
                cost = "21,37 zł".toDeferrableString(),
                deliveryText = "u Ciebie jutro, 23 września w godz. 16-20",
                details = ShipmentDetailsItem(
                    type = ShipmentDetailsItem.ShipmentDetailsType.Data(
                        name = "Shipment",
                        addressStreetAndBuildingNumber = "Kremówkowa 21/37",
                        addressPostCodeAndCity = "21-370 Wadowice",
                        addressAdditionalDescription = "Tuż obok pomnika Jana Papaja II",
                        showDepartmentOpeningHours = true,
                        dataId = "dataId"
                    ),
                    shipmentGroupType = ShipmentGroupType.Unknown
                ),
                additionalInfo = additionalInfoValue,
                shipmentGroupType = ShipmentGroupType.Unknown
            )
        ),
        onSectionHeaderActionClick = {},
        onShipmentChangeCourierSettings = {},
        onChangeShipmentDetailsClick = {},
        onDepartmentOpeningHoursDetailsClick = {}
    )
}
