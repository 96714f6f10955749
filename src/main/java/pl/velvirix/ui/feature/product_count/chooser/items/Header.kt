/*
 * Draws a header row in which a bold title takes all width left over, followed by an 8 dp gap and
 * a borderless close icon button. The button hands its click straight to onCloseClick, and the row
 * keeps no state of its own. The preview renders it with a no-op callback.
 */
package pl.velvirix.ui.feature.product_count.chooser.items

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import pl.velvirix.R
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
internal fun Header(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Centring vertically keeps the button level with the title even when the title wraps to more
    // than one line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Because of weight(1f), the row measures the button first, so a long title wraps instead
        // of pushing the button out of view.
        Text(
            text = stringResource(id = R.string.basket_choose_product_count),
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.l,
        )

        spacer(8.dp)

        XDIconButton(
            onClick = onCloseClick,
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.neutral,
            iconName = XDResources.Icon.Exit24,
        )
    }
}

@MethodMarker
@Composable
private fun HeaderPreview() {
    Header(
        onCloseClick = {},
    )
}
