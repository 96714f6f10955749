/*
 * Adds the checkout's shipment-method section to a lazy list: a bold heading item, then one item
 * per shipment. Each row is wrapped in a box with a secondary background, so consecutive rows read
 * as one card. Corner rounding and bottom padding depend on the row's position: only the first row
 * rounds its top corners, and only the last rounds its bottom corners and gets bottom padding and
 * the trailing spacer. Clicks are not handled here, since all four callbacks are handed unchanged
 * to Shipment for every row.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.ui.spacer

/**
 * Three sample rows with no-op callbacks show the first, middle and last shapes; the middle one
 * differs only in its fifth argument.
 */
@Composable
@MethodMarker
private fun ShipmentsPreview() {
    // shipments extends LazyListScope, so it can only be called inside a lazy list builder like
    // this one.
    LazyColumn {
        shipments(
            listOf(
                ShipmentItem(
                    "Shipment",
                    null,
                    "21,37 zł".toDeferrableString(),
                    listOf("Delivery date."),
                    false,
                    null,
                ),
                ShipmentItem(
                    "Shipment",
                    null,
                    "21,37 zł".toDeferrableString(),
                    listOf("Delivery date."),
                    true,
                    null,
                ),
                ShipmentItem(
                    "Shipment",
                    null,
                    "21,37 zł".toDeferrableString(),
                    listOf("Delivery date."),
                    false,
                    null,
                ),
            ),
            {},
            {},
            {},
            {},
        )
    }
}

/**
 * The modifier goes on both the heading and each row's Column, but not on the Box; verticalPadding
 * only adds space below the last row.
 */
fun LazyListScope.shipments(
    shipments: List<ShipmentItem>,
    onShipmentClick: (ShipmentItem) -> Unit,
    onChooseShipmentDetailsClick: (ShipmentDetailsItem) -> Unit,
    onChangeShipmentDetailsClick: (ShipmentDetailsItem) -> Unit,
    onDepartmentOpeningHoursDetailsClick: (ShipmentDetailsItem) -> Unit,
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 0.dp,
) {
    // Lazy list keys must be unique, so this heading key allows the section to be added only once
    // per list.
    item(CheckoutItemKey.Shipments) {
        Text(
            text = stringResource(R.string.shipment_method),
            modifier = modifier.fillMaxWidth(),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.heading,
        )
        spacer(height = 16.dp)
    }

    shipments.forEachIndexed { index, shipment ->
        item(
            when (index) {
                // Only the last row gets a key, LastShipment, while the others pass null and are
                // keyed by position. An empty list emits no rows, only the heading.
                shipments.lastIndex -> {
                    CheckoutItemKey.LastShipment
                }

                else -> {
                    null
                }
            },
        ) {
            val imageCornerRadius = XDThemeValues.radius.card
            // With three rows, index 0 gets the radius on top only, index 1 gets none and index 2
            // gets it on the bottom only. A single row is both first and last, so all four corners
            // round.
            val topCornerRadius = if (index == 0) imageCornerRadius else 0.dp
            val bottomCornerRadius = if (index == shipments.lastIndex) imageCornerRadius else 0.dp

            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start

            Column(
                modifier = modifier,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
            ) {
                // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart, hence the
                // top radius twice and then the bottom radius twice. The background comes before
                // padding, so the 4 dp inset stays coloured.
                Box(
                    modifier = Modifier
                        .background(
                            color = XDThemeValues.color.backgroundSecondary,
                            shape = RoundedCornerShape(
                                topCornerRadius,
                                topCornerRadius,
                                bottomCornerRadius,
                                bottomCornerRadius,
                            ),
                        )
                        .padding(
                            start = 4.dp,
                            top = 4.dp,
                            end = 4.dp,
                            bottom = if (index == shipments.lastIndex) {
                                4.dp
                            } else {
                                // Without bottom padding here, the next row's 4 dp top padding
                                // gives the only gap between rows, so the spacing stays uniform at
                                // 4 dp.
                                0.dp
                            },
                        ),
                ) {
                    Shipment(
                        shipment,
                        onShipmentClick,
                        onChooseShipmentDetailsClick,
                        onChangeShipmentDetailsClick,
                        onDepartmentOpeningHoursDetailsClick,
                    )
                }

                // The spacer is outside the Box, so this extra gap below the card has no
                // background.
                if (index == shipments.lastIndex) {
                    spacer(height = verticalPadding)
                }
            }
        }
    }
}
