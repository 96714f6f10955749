/*
 * Shows one caption-styled line of text from an AdditionalInfoItem in the theme's text color.
 */
package pl.velvirix.ui.feature.order.tracking.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun AdditionalInfo(item: AdditionalInfoItem, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the 16 dp padding is added inside whatever size or
    // background it sets.
    Text(
        text = item.text,
        modifier = modifier
            .padding(16.dp),
        color = XDThemeValues.color.text,
        style = XDThemeValues.typography.caption,
    )
}

@MethodMarker
@Composable
private fun AdditionalInfoPreview() {
    AdditionalInfo(
        AdditionalInfoItem("AdditionalInfo"),
    )
}
