/*
 * Draws one checkout shipment-details slot in Jetpack Compose, choosing from the item's details
 * type between a call-to-action button, a plain courier notice, an address card with a change
 * button, or a bordered spinner. The caller owns all state: it builds the ShipmentDetailsItem and
 * gets taps back through three callbacks, each handed that same item. The private preview
 * functions push fixed items through the same entry point, one per state, with the address preview
 * letting its caller toggle the opening-hours button.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.textOf
import pl.velvirix.ui.Button
import pl.velvirix.ui.Helper
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem.ShipmentDetailsType.Choose
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem.ShipmentDetailsType.CourierAdditionalInfo
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem.ShipmentDetailsType.Data
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem.ShipmentDetailsType.Loading

/**
 * Renders one shipment-details slot in one of four states. Each callback gets the whole item, not
 * only its details type, so the handler can also read the item's shipmentGroupType.
 */
@Composable
internal fun ShipmentDetails(
        item: ShipmentDetailsItem,
        onChooseShipmentDetailsClick: (ShipmentDetailsItem) -> Unit,
        onChangeShipmentDetailsClick: (ShipmentDetailsItem) -> Unit,
        onDepartmentOpeningHoursDetailsClick: (ShipmentDetailsItem) -> Unit,
        modifier: Modifier = Modifier
) {

    // Binding item.type to a local lets the compiler smart cast it, so the Choose branch can read
    // buttonLabel and the Data branch its address fields. Choose and Data are matched with is
    // because they carry values, while CourierAdditionalInfo and Loading are matched by equality
    // as single instances.
    when (val type = item.type) {
        is Choose -> Button(
                modifier = modifier.fillMaxWidth(),
                variant = XDButton.Variant.Primary,
                color = XDThemeValues.colorPalette.accent,
                text = type.buttonLabel.asString(LocalContext.current),
                iconPosition = XDButton.IconPosition.Right,
                icon = XDResources.Icon.ArrowRight24,
                onClick = { onChooseShipmentDetailsClick(item) }
        )
        // This state shows only a fixed string resource with its icon turned off, and nothing in
        // it is clickable, so none of the three callbacks can fire while the slot is in this
        // state.
        CourierAdditionalInfo -> Helper(
                modifier = modifier.fillMaxWidth(),
                text = stringResource(id = R.string.basket_shipment_courier_additional_info),
                showIcon = false,
        )
        is Data -> Row(
                modifier = modifier.fillMaxWidth()
                        .border(
                                width = 1.dp,
                                color = XDThemeValues.colors.color100,
                                shape = RoundedCornerShape(XDThemeValues.corners.box)
                        )
                        .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 16.dp)
        ) {
            // weight(1f) gives the text column all the width left after the spacer and the change
            // button are measured, so long names or addresses wrap inside the card instead of
            // pushing the change button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // The name's own top padding adds to the row's, so it sits 8 + 8 = 16dp below the
                // border, and its start inset is 4 + 12 = 16dp, matching the address lines below.
                Text(
                        text = type.name,
                        modifier = Modifier.padding(start = 12.dp, top = 8.dp),
                        color = XDThemeValues.colors.textPrimary,
                        style = XDThemeValues.typography.body
                )
                Spacer(4.dp)
                Text(
                        text = type.addressStreetAndBuildingNumber,
                        modifier = Modifier.padding(start = 12.dp),
                        color = XDThemeValues.colors.textSecondary,
                        style = XDThemeValues.typography.body
                )
                Spacer(4.dp)
                Text(
                        text = type.addressPostCodeAndCity,
                        modifier = Modifier.padding(start = 12.dp),
                        color = XDThemeValues.colors.textSecondary,
                        style = XDThemeValues.typography.body
                )
                // The spacer sits inside the same check as the text, so a null description leaves
                // no stray 4dp gap. The null check also narrows the value to a non-null String for
                // Text.
                if (type.addressAdditionalDescription != null) {
                    Spacer(4.dp)
                    Text(
                            text = type.addressAdditionalDescription,
                            modifier = Modifier.padding(start = 12.dp),
                            color = XDThemeValues.colors.textSecondary,
                            style = XDThemeValues.typography.body
                    )
                }
                // When this flag is false, neither the spacer nor the button is composed, so
                // onDepartmentOpeningHoursDetailsClick cannot be triggered from this card.
                if (type.showDepartmentOpeningHours) {
                    Spacer(4.dp)
                    Button(
                            text = stringResource(id = R.string.department_opening_hours_label),
                            variant = XDButton.Variant.Invisible,
                            color = XDThemeValues.colorPalette.accent,
                            size = XDButton.Size.S,
                            icon = XDResources.Icon.ArrowDown20,
                            iconPosition = XDButton.IconPosition.Right,
                            onClick = { onDepartmentOpeningHoursDetailsClick(item) }
                    )
                }
            }
            Spacer(8.dp)
            // This button sits outside the weighted column, so it keeps its own measured size.
            // Because a Row aligns children to the top by default, it lines up with the name
            // rather than the card's middle.
            Button(
                    text = stringResource(id = R.string.basket_shipment_change),
                    variant = XDButton.Variant.Invisible,
                    color = XDThemeValues.colorPalette.accent,
                    size = XDButton.Size.S,
                    icon = XDResources.Icon.Pencil20,
                    iconPosition = XDButton.IconPosition.Left,
                    onClick = { onChangeShipmentDetailsClick(item) }
            )
        }
        // Unlike the Data card's fixed 1dp border and box corners, this border takes its width and
        // corner radius from the theme, so the two states can draw different outlines.
        Loading -> Box(
                modifier = modifier.fillMaxWidth()
                        .border(
                                width = XDThemeValues.dimensions.borderWidth,
                                color = XDThemeValues.colors.color100,
                                shape = RoundedCornerShape(XDThemeValues.corners.loadingBox)
                        )
                        .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
        ) {
            // The padding is applied after size, so the ring draws inside a 32dp area (48 − 2 ×
            // 8). With the box's 8dp vertical padding, the loading slot is 64dp tall.
            CircularProgressIndicator(
                    modifier = Modifier.size(48.dp).padding(8.dp),
                    color = XDThemeValues.colors.progress,
                    strokeWidth = 2.dp
            )
        }
    }
}

@MethodMarker
@Composable
private fun ShipmentDetailsChoosePreview() {
    // The composable never reads shipmentGroupType, so each preview passes Unknown.
    ShipmentDetails(
            item = ShipmentDetailsItem(
                    type = Choose(textOf("Choose details")),
                    shipmentGroupType = ShipmentGroupType.Unknown
            ),
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            onDepartmentOpeningHoursDetailsClick = {}
    )
}

@MethodMarker
@Composable
private fun ShipmentDetailsCourierAdditionalInfoPreview() {
    ShipmentDetails(
            item = ShipmentDetailsItem(
                    type = CourierAdditionalInfo,
                    shipmentGroupType = ShipmentGroupType.Unknown
            ),
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            onDepartmentOpeningHoursDetailsClick = {}
    )
}

/**
 * hasDepartment feeds showDepartmentOpeningHours, so one preview function covers the address card
 * both with and without the opening-hours button.
 */
@MethodMarker
@Composable
private fun ShipmentDetailsDataPreview(
        hasDepartment: Boolean
) {
    // dataId is filled in only because Data requires it, since ShipmentDetails never reads it.
    ShipmentDetails(
            item = ShipmentDetailsItem(
                    type = Data(
                            name = "Shipment",
                            addressStreetAndBuildingNumber = "Krem\u00f3wkowa 21/37",
                            addressPostCodeAndCity = "21-370 Wadowice",
                            addressAdditionalDescription = "Tu\u017c obok pomnika Jana Papaja II",
                            showDepartmentOpeningHours = hasDepartment,
                            dataId = "dataId"
                    ),
                    shipmentGroupType = ShipmentGroupType.Unknown
            ),
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            onDepartmentOpeningHoursDetailsClick = {}
    )
}

@MethodMarker
@Composable
private fun ShipmentDetailsLoadingPreview() {
    // The loading state takes no content, so only the bordered spinner appears here.
    ShipmentDetails(
            item = ShipmentDetailsItem(
                    type = Loading,
                    shipmentGroupType = ShipmentGroupType.Unknown
            ),
            onChooseShipmentDetailsClick = {},
            onChangeShipmentDetailsClick = {},
            onDepartmentOpeningHoursDetailsClick = {}
    )
}
