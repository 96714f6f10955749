/*
 * Draws a clickable rounded card stating whether a charger is included, built from the flags and
 * wattages of a ChargerInfoItem. The included flag picks the charger icon or its crossed variant,
 * the title, and the subtitle. That subtitle is either a not-included description or a min–max
 * wattage range. A power delivery line is added only for included chargers, and the whole card
 * forwards taps to onClick, with a trailing info icon.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.trimZeros
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import pl.velvirix.ui.common.ThemePreviews

@Composable
fun ChargerInfo(
    item: ChargerInfoItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isChargerIncluded = item.isChargerIncluded
    // Both wattages are formatted on every call, though only the included branch displays them.
    val minWattage = item.minWattage.trimZeros()
    val maxWattage = item.maxWattage.trimZeros()
    val isPowerDelivery = item.isPowerDelivery

    // Order matters: the outer padding makes a margin outside the card, and clip comes before
    // background and ripple so both follow the rounded corners. The final padding insets the
    // content while keeping the padded area clickable.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(XDTheme.radius.card))
            .background(XDTheme.color.surface)
            .clickableWithRipple(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDIcon(
            icon = if (isChargerIncluded) XDResources.Icon.Charger24 else XDResources.Icon.ChargerCrossed24,
            tint = XDTheme.color.iconPrimary
        )

        spacer(12.dp)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    if (isChargerIncluded) R.string.charger_info_included_title
                    else R.string.charger_info_not_included_title
                ),
                color = XDTheme.color.textPrimary,
                style = XDTheme.typography.body
            )

            // Exactly one subtitle appears, chosen by the same flag as the icon and title.
            if (!isChargerIncluded) {
                Text(
                    text = stringResource(R.string.charger_info_not_included_description),
                    color = XDTheme.color.textSecondary,
                    style = XDTheme.typography.caption
                )
            } else {
                Text(
                    text = stringResource(
                        R.string.charger_info_wattage_range,
                        minWattage,
                        maxWattage,
                    ),
                    color = XDTheme.color.textSecondary,
                    style = XDTheme.typography.caption
                )
            }

            // isPowerDelivery is ignored when no charger is included.
            if (isChargerIncluded && isPowerDelivery) {
                Text(
                    text = stringResource(R.string.charger_info_power_delivery),
                    color = XDTheme.color.textSecondary,
                    style = XDTheme.typography.caption
                )
            }
        }

        spacer(8.dp)

        XDIcon(icon = XDResources.Icon.InfoCircle20, tint = XDTheme.color.iconSecondary)
    }
}

@ThemePreviews
@Composable
private fun ChargerInfoPreview() {
    // The sample data shows the included case with power delivery, so all three text lines appear.
    ChargerInfo(
        item = ChargerInfoItem(
            minWattage = 7.5,
            maxWattage = 37.0,
            isPowerDelivery = true,
            isChargerIncluded = true,
        ),
        onClick = {}
    )
}
