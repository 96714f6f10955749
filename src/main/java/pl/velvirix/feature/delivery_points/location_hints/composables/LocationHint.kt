/*
 * Draws one tappable search-hint row: a loupe icon, a 12dp gap, then the hint text. A tap hands
 * the whole item back through onClick, so the caller also gets its tag.
 */
package pl.velvirix.feature.delivery_points.location_hints.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.clickableWithRipple

@Composable
fun LocationHint(
    item: LocationHintItem,
    onClick: (LocationHintItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The row is never shorter than 48dp, even for one line of text. Padding comes after
    // clickableWithRipple, so the ripple and the tap area also cover the 16dp side padding.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .clickableWithRipple(onClick = { onClick(item) })
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDIcon(icon = XDResources.Icon.Loupe24, tint = XDThemeValues.color.icon)
        HorizontalSpacer(12.dp)
        // Long hints stop at two lines and end in an ellipsis, so every row keeps a bounded
        // height.
        Text(
            text = item.hint,
            color = XDThemeValues.color.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = XDThemeValues.typography.body
        )
    }
}

@MethodMarker
@Composable
private fun LocationHintPreview() {
    // The preview passes an empty lambda, so taps do nothing here.
    LocationHint(
        LocationHintItem("LocationHint"),
        {}
    )
}
