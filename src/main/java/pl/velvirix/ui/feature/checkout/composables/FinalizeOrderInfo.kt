/*
 * Shows an info icon next to a secondary-colored message about finalizing the order. The icon is
 * nudged down to line up with the text's first line, and the text wraps within the remaining
 * width.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.spToDp

@Composable
fun FinalizeOrderInfo(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val icon = XDResources.Icon.InfoCircle16
        val textStyle: TextStyle = XDThemeValues.typography.bodyRegular
        // Half of the space left between the text line height and the icon height
        val offset = (textStyle.lineHeight.spToDp() - icon.size).coerceAtLeast(0.dp) / 2

        // Top padding is 2dp plus the offset. For example, if the line height converts to 20dp and
        // the icon is 16dp, the offset is 2dp and the padding is 4dp.
        XDIcon(
            modifier = Modifier.padding(top = 2.dp + offset),
            icon = icon,
            tint = XDThemeValues.color.textSecondary
        )

        spacer(8.dp)

        // weight(1f) gives the text all the width left after the icon and the 8dp spacer, so long
        // text wraps instead of pushing past the row.
        Text(
            text = stringResource(id = R.string.basket_finalize_order_info),
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.textSecondary,
            style = textStyle
        )
    }
}

@MethodMarker
@Composable
private fun FinalizeOrderInfoPreview() {
    FinalizeOrderInfo()
}
