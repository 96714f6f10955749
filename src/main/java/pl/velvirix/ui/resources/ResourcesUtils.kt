/*
 * Maps resource identifiers to values: a snake-case string to an XDResources.Icon entry, and an
 * XDResources.ColorPalette constant to the matching palette of XDThemeValues.colorPalette.
 */
package pl.velvirix.ui.resources

import androidx.compose.runtime.Composable
import pl.velvirix.lib_common.util.capitalize
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues

/**
 * Drops trailing underscores, splits on '_', passes each part through capitalize, joins the parts
 * with no separator, then matches an Icon entry by exact, case-sensitive name; with no match it
 * returns defaultIcon, which is null unless given. For example, "star_half__" trims to "star_half"
 * and splits into "star" and "half", while an inner "__" yields an empty part.
 */
fun String.findIcon(defaultIcon: XDResources.Icon? = null): XDResources.Icon? {
    return trimEnd('_').split('_').joinToString("") { it.capitalize() }
        .let { iconName -> XDResources.Icon.entries.firstOrNull { it.name == iconName } }
        ?: defaultIcon
}

/**
 * The when has no else branch, so a new ColorPalette constant will not compile until it gets a
 * branch here.
 */
@Composable
fun XDResources.ColorPalette.toXDThemeColorPalette(): XDColorPalette = when (this) {
    XDResources.ColorPalette.Black -> XDThemeValues.colorPalette.black
    XDResources.ColorPalette.White -> XDThemeValues.colorPalette.white
    XDResources.ColorPalette.Neutral -> XDThemeValues.colorPalette.neutral
    XDResources.ColorPalette.Success -> XDThemeValues.colorPalette.success
    XDResources.ColorPalette.Info -> XDThemeValues.colorPalette.info
    XDResources.ColorPalette.Warning -> XDThemeValues.colorPalette.warning
    XDResources.ColorPalette.Danger -> XDThemeValues.colorPalette.danger
    XDResources.ColorPalette.Brand -> XDThemeValues.colorPalette.brand
    XDResources.ColorPalette.Brand2 -> XDThemeValues.colorPalette.brand2
    XDResources.ColorPalette.Brand3 -> XDThemeValues.colorPalette.brand3
    XDResources.ColorPalette.Brand4 -> XDThemeValues.colorPalette.brand4
    XDResources.ColorPalette.Brand5 -> XDThemeValues.colorPalette.brand5
    XDResources.ColorPalette.Brand6 -> XDThemeValues.colorPalette.brand6
}
