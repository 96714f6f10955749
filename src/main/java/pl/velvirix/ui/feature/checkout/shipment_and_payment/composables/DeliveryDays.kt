/*
 * Renders a delivery-day picker as a column: a bold header, an optional post-code caption, a
 * rounded panel with one DeliveryDay row per entry, and an optional full-width secondary button
 * for choosing another day. All content comes from the DeliveryDaysItem, and clicks leave only
 * through the two callbacks, so nothing here holds selection state. A new item must be passed in
 * for any change to show. The preview feeds in three sample days with every optional part switched
 * on.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * The modifier applies only to the outer Column; the rows and the button get their own
 * fillMaxWidth modifiers.
 */
@Composable
internal fun DeliveryDays(
    item: DeliveryDaysItem,
    onDayClick: (DeliveryDay) -> Unit,
    onChooseOtherDayClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.basket_shipment_delivery_days_header),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.header
        )

        // With a null postCode, both the 2dp spacer and the caption are skipped, so the 12dp gap
        // follows the header directly. For "12-345", the caption string is formatted with that
        // value.
        item.postCode?.let {
            spacer(2.dp)

            Text(
                text = stringResource(R.string.basket_shipment_delivery_days_header_post_code, it),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.caption
            )
        }

        spacer(12.dp)

        // background comes before padding, so the rounded background also fills the 4dp inset
        // around the rows, while spacedBy adds 4dp only between rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = XDThemeValues.color.background,
                    shape = RoundedCornerShape(XDThemeValues.radius.small)
                )
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each row gets its own lambda that captures its day, so onDayClick receives the
            // tapped entry. An empty list leaves only the padded, empty panel.
            item.days.forEach { day ->
                DeliveryDay(
                    day = day,
                    onClick = { onDayClick(day) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // When false, neither the spacer nor the button is emitted, so the panel is the last
        // element.
        if (item.showChooseOtherDayButton) {
            spacer(12.dp)

            xdButton(
                text = stringResource(R.string.basket_shipment_delivery_days_choose_other),
                onClick = onChooseOtherDayClick,
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Secondary,
                XDButton.Size.L
            )
        }
    }
}

@MethodMarker
@Composable
private fun DeliveryDaysPreview() {
    // The three samples differ in badge (LastCall, none, Standard) and in the fifth argument, so
    // each badge state is shown.
    val days = listOf(
        DeliveryDay(
            "Jutro, piątek",
            "25.09",
            "20 zł".toDeferrableString(),
            DeliveryDay.Badge.LastCall,
            false,
            emptyList(),
            ShipmentGroupType.Unknown,
            true
        ),
        DeliveryDay(
            "Pojutrze, sobota",
            "26.09",
            "20 zł".toDeferrableString(),
            null,
            true,
            emptyList(),
            ShipmentGroupType.Unknown,
            true
        ),
        DeliveryDay(
            "Do poniedziałku",
            "25.09 lub 28.09",
            "20 zł".toDeferrableString(),
            DeliveryDay.Badge.Standard,
            false,
            emptyList(),
            ShipmentGroupType.Unknown,
            true
        ),
    )

    DeliveryDays(
        item = DeliveryDaysItem(
            postCode = "12-345",
            days = days,
            showChooseOtherDayButton = true
        ),
        onDayClick = {},
        onChooseOtherDayClick = {}
    )
}
