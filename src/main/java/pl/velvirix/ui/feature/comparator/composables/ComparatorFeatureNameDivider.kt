/*
 * Draws a feature divider: a bold, centred feature name framed by two dividers. The name comes
 * from the Feature type's DeferrableString, resolved against the current context at composition
 * time.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.lib_ui_common.toDeferrableString

@Composable
fun ComparatorFeatureNameDivider(
    modifier: Modifier,
    height: Dp,
    type: ComparatorDividerItem.Type.Feature,
) {
    // The column takes no modifier, so the caller can size and place this divider only through the
    // modifier chained onto the text.
    Column {
        XDDivider()

        // Unlike the categories divider, the `height` indent comes after the background inside the
        // text's own modifier. The backgroundSecondary colour therefore spans the indent and the
        // 12 dp and 4 dp vertical padding. The caller's modifier is chained last.
        Text(
            modifier = Modifier
                .background(color = XDThemeValues.color.backgroundSecondary)
                .padding(start = height, top = 12.dp, bottom = 4.dp)
                .then(modifier),
            text = type.name.resolve(LocalContext.current),
            style = XDThemeValues.typography.bodySmall,
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        XDDivider()
    }
}

@Composable
@MethodMarker
private fun ComparatorFeatureNameDividerPreview() {
    // Builds a Feature with id "0" and a literal name made deferrable, so the name is resolved
    // without a string resource.
    ComparatorFeatureNameDivider(
        modifier = Modifier.fillMaxWidth(),
        height = 0.dp,
        type = ComparatorDividerItem.Type.Feature(id = "0", name = "Pełna specyfikacja".toDeferrableString())
    )
}
