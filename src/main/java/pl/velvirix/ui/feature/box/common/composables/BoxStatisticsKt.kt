/*
 * Renders a statistics section: a bold heading and subtitle, then a rounded surface card of three
 * StatisticsItem rows. BoxStatistics turns each BoxStatisticsData field into display text itself,
 * so StatisticsItem receives only a title resource id, finished text and an icon.
 */
package pl.velvirix.ui.feature.box.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.display.PriceFormatter
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun BoxStatistics(
    data: BoxStatisticsData
) {
    // Read once here because the discount sum is turned into text with an Android context rather
    // than through a composable resource call.
    val context = LocalContext.current

    Column(
        modifier = Modifier
    ) {
        Text(
            text = stringResource(R.string.box_statistics_section_title),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.heading
        )

        Text(
            text = stringResource(R.string.box_statistics_section_subtitle),
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.body
        )

        spacer(size = 16.dp)

        // Background comes before padding, so the surface colour and rounded shape cover the whole
        // card while the rows sit 16dp inside it; swapping them would shrink the coloured area.
        Column(
            modifier = Modifier
                .background(
                    color = XDThemeValues.color.surface,
                    shape = RoundedCornerShape(XDThemeValues.radius.large)
                )
                .padding(16.dp)
        ) {
            // The count is passed twice: first to pick the plural form for the current locale,
            // then as the format argument that fills the text, such as 54313 for the preview data.
            StatisticsItem(
                titleRes = R.string.box_statistics_section_customers_count,
                contentText = pluralStringResource(
                    R.plurals.box_statistics_customers_count,
                    data.rollingCustomersCount,
                    data.rollingCustomersCount
                ),
                icon = XDResources.Icon.People32
            )

            StatisticsItem(
                titleRes = R.string.box_statistics_section_discount_sum,
                contentText = PriceFormatter.formatPrice(data.totalDiscountsSum)
                    .resolve(context),
                icon = XDResources.Icon.SaveMoney32
            )

            // Plain toString, so 932 shows as 932 and larger values get no digit grouping.
            StatisticsItem(
                titleRes = R.string.box_statistics_section_legendary_items_count,
                contentText = data.rolledLegendaryBoxItemsCount.toString(),
                icon = XDResources.Icon.Medal32
            )
        }
    }
}

@MethodMarker
@Composable
private fun BoxStatisticsPreview() {
    // Shows the section with fixed sample figures, passed by name in a different order from the
    // constructor.
    BoxStatistics(
        data = BoxStatisticsData(
            rollingCustomersCount = 54_313,
            totalDiscountsSum = 82_715.892166,
            rolledLegendaryBoxItemsCount = 932
        )
    )
}

/**
 * One icon-and-text row; the title is looked up from titleRes, which must be a valid string
 * resource id.
 */
@Composable
fun StatisticsItem(
    titleRes: Int,
    contentText: String,
    icon: XDResources.Icon
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        XDIcon(
            icon = icon,
            tint = XDThemeValues.color.accent
        )

        spacer(size = 12.dp)

        // fillMaxWidth takes the width the Row has left after the icon and spacer.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = titleRes),
                color = XDThemeValues.color.accent,
                style = XDThemeValues.typography.body
            )

            Text(
                text = contentText,
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.heading
            )
        }
    }
}
