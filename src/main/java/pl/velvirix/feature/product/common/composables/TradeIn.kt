/*
 * Draws a tappable trade-in card: a framed image on the left, a badge, title and subtitle in the
 * middle, and an arrow on the right. TradeIn takes all its text from a TradeInItem and reports
 * taps only through onTradeInClick, while hasCampaignProduct picks the subtitle color. A private
 * preview feeds it fixed sample text.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun TradeIn(
    item: TradeInItem,
    modifier: Modifier = Modifier,
    onTradeInClick: () -> Unit,
) {
    // One shape is shared by the background, border, clip and image box so all their corners
    // match.
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    // Modifier order matters: the first 16dp padding lies outside the painted, clickable area;
    // clip comes before clickableWithRipple so the ripple stays inside the rounded corners; the
    // last padding insets the content, 12dp on the start side and 8dp on the end.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(XDThemeValues.colors.backgroundSecondary, shape)
            .border(
                width = XDThemeValues.borderWidth.medium,
                color = XDThemeValues.colors.border,
                shape = shape
            )
            .clip(shape)
            .clickableWithRipple(onTradeInClick)
            .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 63x88dp tile keeps the same height whatever the text, and the 55x32dp image is
        // centered in it.
        Box(
            modifier = Modifier
                .size(width = 63.dp, height = 88.dp)
                .background(XDThemeValues.colors.surfaceSecondary, shape)
        ) {
            // With a null contentDescription, accessibility services get no label for this image.
            Image(
                painter = painterResource(id = R.drawable.trade_in_image),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(width = 55.dp, height = 32.dp)
            )
        }
        // weight(1f) gives the text column all width left between the image tile and the arrow;
        // Alignment.Top overrides the row's vertical centering for this child only.
        Column (
            modifier = Modifier
                .weight(weight = 1f)
                .align(Alignment.Top)
        ) {
            InfoBadge(
                stringResource(id = R.string.trade_in_badge),
                size = XDInfoBadge.Size.S,
                variant = XDInfoBadge.Variant.Filled,
                palette = XDInfoBadge.Palette.Success,
            )
            VerticalSpacer(4.dp)
            Text(
                text = item.title,
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.bodyMedium,
            )
            VerticalSpacer(4.dp)
            Text(
                text = item.subtitle,
                color = when (item.hasCampaignProduct) {
                    true -> XDThemeValues.colors.textAccent
                    false -> XDThemeValues.colors.textColor
                },
                style = XDThemeValues.typography.bodySmall,
            )
        }
        // The arrow has no click handler of its own; taps anywhere on the row go to
        // onTradeInClick.
        XDIcon(icon = XDResources.Icon.ArrowRight24)
    }
}

@MethodMarker
@Composable
private fun TradeInPreview(
    isInverse: Boolean
) {
    // Passing isInverse = true previews the accent-colored subtitle.
    TradeIn(
        item = TradeInItem(
            title = "Program odkupu",
            subtitle = "Sprzedaj używane urządzenie i zyskaj pieniądze na kartę podarunkową",
            hasCampaignProduct = isInverse,
        ),
        onTradeInClick = {}
    )
}
