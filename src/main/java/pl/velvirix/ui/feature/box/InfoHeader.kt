/*
 * Renders a full-width header row inside a lazy list item: a leading gap, the un_box title taking
 * all remaining width, a second gap, and an invisible-variant info icon button that calls
 * onInfoClick directly.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer

/** The title row that shows the un-box heading with a trailing info icon button. */
@Composable
private fun LazyItemScope.InfoHeader(
    onInfoClick: () -> Unit,
) {
    // Padding covers start, end and top only, so the row adds no space below itself.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp),
        verticalAlignment = Alignment.i(),
    ) {
        // The leading gap is the medium button height plus 8.dp. That equals the 8.dp gap and icon
        // button on the right when the icon button is medium-sized, so both sides of the title
        // reserve the same width.
        spacer(XDButton.Size.M.height + 8.dp)
        Text(
            text = stringResource(R.string.un_box),
            modifier = Modifier.weight(1f),
            style = XDThemeValues.typography.heading,
            color = XDThemeValues.color.heading,
            fontWeight = FontWeight.b(),
            textAlign = TextAlign.a(),
        )
        spacer(8.dp)
        XDIconButton(
            onClick = onInfoClick,
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.icon,
            icon = XDResources.Icon.InfoCircle24,
        )
    }
}
