/*
 * Draws a small circular status dot inside a fixed 14 dp box, taking its color from the theme by
 * palette and its radius and border width from Size. When filled, a larger circle in the theme's
 * outline color is painted first, so a ring shows around the dot. The preview renders the badge
 * once for each palette at size M.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDStatusBadge.Palette
import pl.velvirix.ui.XDStatusBadge.Size
import pl.velvirix.ui.common.PreviewLightDark

@Composable
fun XDStatusBadge(
    modifier: Modifier = Modifier,
    size: Size = Size.S,
    palette: Palette = Palette.Neutral,
    filled: Boolean = false
) {
    // This when is an exhaustive expression over the enum, so adding a Palette entry without a
    // branch here stops compilation.
    val baseColor = when (palette) {
        Palette.Neutral -> XDThemeValues.color.statusNeutral
        Palette.Black -> XDThemeValues.color.statusBlack
        Palette.Info -> XDThemeValues.color.statusInfo
        Palette.Success -> XDThemeValues.color.statusSuccess
        Palette.Danger -> XDThemeValues.color.statusDanger
        Palette.Warning -> XDThemeValues.color.statusWarning
        Palette.Brand -> XDThemeValues.color.statusBrand
        Palette.Brand3 -> XDThemeValues.color.statusBrand3
        Palette.Brand5 -> XDThemeValues.color.statusBrand5
    }
    val bgColor = XDThemeValues.color.statusOutline
    // Only Size.S takes the small border width; every other size uses the medium width.
    val strokeWidth = if (size == Size.S) XDThemeValues.borderWidth.small else XDThemeValues.borderWidth.medium
    Box(
        modifier
            .size(14.dp)
            .drawWithContent {
                // Radius is 3 dp for S and 4 dp otherwise, so an S dot is 6 dp across, centered in
                // the 14 dp box by drawCircle's default center.
                val radius = (if (size == Size.S) 3.dp else 4.dp).toPx()
                if (filled) {
                    // Larger circle behind the badge acts as its outline
                    drawCircle(
                        color = bgColor,
                        radius = radius + strokeWidth.toPx()
                    )
                }
                drawCircle(
                    color = baseColor,
                    radius = radius
                )
            }
    )
}

@Composable
@PreviewLightDark
private fun XDStatusBadgePreview(
    @PreviewParameter(PaletteStateHolder::class)
    palette: Palette
) {
    XDStatusBadge(
        palette = palette,
        size = XDStatusBadge.Size.M,
    )
}
