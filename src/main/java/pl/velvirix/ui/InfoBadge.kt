package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * An XDInfoBadge with a text label; content is the optional leading status dot or icon. A
 * disabled badge is drawn at the theme's disabled opacity.
 */
@Composable
fun InfoBadge(
    text: String,
    modifier: Modifier = Modifier,
    size: XDInfoBadge.Size = XDInfoBadge.Size.M,
    variant: XDInfoBadge.Variant = XDInfoBadge.Variant.Outline,
    palette: XDInfoBadge.Palette = XDInfoBadge.Palette.Neutral,
    content: XDInfoBadge.XDInfoBadgeContent? = null,
    disabled: Boolean = false,
) {
    XDInfoBadge(
        label = text,
        modifier = if (disabled) modifier.alpha(XDThemeValues.opacity.disabled.float) else modifier,
        size = size,
        variant = variant,
        palette = palette,
        leftElement = content,
    )
}
