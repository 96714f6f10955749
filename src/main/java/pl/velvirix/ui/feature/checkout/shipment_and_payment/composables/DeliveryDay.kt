/*
 * Draws one delivery-day row for checkout. The row shows a bold date description with an optional
 * badge, the date below it, and the cost on the right. Availability decides everything else: an
 * unavailable day gets no click handler, no selection border, secondary text colour and no cost.
 * The whole DeliveryDay is handed back through onClick, so the caller owns selection and must
 * recompose with a new isSelected. A preview and its parameter class render the row with different
 * badges and availability.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay
import pl.velvirix.ui.spacer

@Composable
fun DeliveryDay(
    day: DeliveryDay,
    onClick: (DeliveryDay) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)

    // Unavailable days get a bare Modifier, so tapping them does nothing and onClick is never
    // called for them.
    val modifierClickable = if (day.isAvailable) {
        Modifier.clickableWithRipple({
            onClick(day)
        })
    } else {
        Modifier
    }

    // Both flags are required, so a day that is still marked selected after becoming unavailable
    // shows no border.
    val modifierBorder = if (day.isSelected && day.isAvailable) {
        Modifier.border(
            width = 1.dp,
            color = XDThemeValues.color.selected,
            shape = shape,
        )
    } else {
        Modifier
    }

    val colorText = if (day.isAvailable) XDThemeValues.color.textPrimary else XDThemeValues.color.textSecondary

    // Order matters: clip comes first so the click feedback and border follow the rounded corners,
    // and padding comes last so it sits inside the border.
    Row(
        modifier = modifier
            .clip(shape)
            .then(modifierClickable)
            .then(modifierBorder)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the text column take all space left after the cost, pushing the cost to
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = day.dateDescription,
                    color = colorText,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.bodyMedium,
                )

                day.badge?.let {
                    spacer(
                        size = 4.dp,
                    )

                    // Maps each badge to its label and palette. LastCall and Quickest share the
                    // Success palette, while Standard uses Neutral.
                    val (stringResourceValue, paletteValue) = when (it) {
                        DeliveryDay.Badge.LastCall -> {
                            R.string.basket_shipment_delivery_days_option_last_call to XDInfoBadge.Palette.Success
                        }
                        DeliveryDay.Badge.Standard -> {
                            R.string.basket_shipment_delivery_days_option_standard to XDInfoBadge.Palette.Neutral
                        }
                        DeliveryDay.Badge.Quickest -> {
                            R.string.basket_shipment_delivery_days_option_quickest to XDInfoBadge.Palette.Success
                        }
                    }

                    InfoBadge(
                        text = stringResource(stringResourceValue),
                        size = XDInfoBadge.Size.S,
                        variant = XDInfoBadge.Variant.Secondary,
                        palette = paletteValue,
                    )
                }
            }

            Text(
                text = day.date,
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodySmall,
            )
        }

        // The spacer and cost appear only for available days, so unavailable rows have no price
        // column.
        if (day.isAvailable) {
            spacer(
                size = 8.dp,
            )

            // The cost is resolved against the current Android context here, at composition time,
            // rather than stored as plain text.
            val context = LocalContext.current
            Text(
                text = day.cost.resolve(context),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodySmall,
            )
        }
    }
}

/**
 * Renders a fixed sample day, taking only badge and availability from the preview parameter
 * provider.
 */
@XDPreview
@Composable
private fun DeliveryDayPreview(
    @PreviewParameter(DeliveryBadgeOptions::class)
    previewDataValue: DeliveryDayPreviewData,
) {
    DeliveryDay(
        day = DeliveryDay(
            dateDescription = "Jutro, piątek",
            date = "25.09",
            cost = "20 zł".toDeferrableString(),
            badge = previewDataValue.badge,
            isSelected = false,
            dateRange = emptyList(),
            shipmentGroupType = ShipmentGroupType.Unknown,
            isAvailable = previewDataValue.isAvailable,
        ),
        onClick = {},
    )
}

/**
 * Carries the two fields that vary between preview cases.
 */
internal data class DeliveryDayPreviewData(
    val badge: DeliveryDay.Badge?,
    val isAvailable: Boolean,
)
