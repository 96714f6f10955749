/*
 * Picks the background, border and content colors of an info badge from its variant, its palette
 * and the current active and hovered state. A color scale for the palette is read from the theme,
 * and each method chooses a shade by variant first and state second. The Danger, Warning and
 * Neutral palettes often use dedicated theme colors in place of a shade from that scale. Theme
 * values are read during composition, so every method is composable.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import pl.velvirix.ui.resources.XDColorPalette

/**
 * Holds only the variant and the palette. All interaction state is passed in on each call.
 */
@Stable
internal class BadgeColors(
    private val variant: XDInfoBadge.Variant,
    private val palette: XDInfoBadge.Palette,
) {
    /**
     * The getter runs on every access and maps each palette to its own scale.
     */
    private val colorPalette: XDColorPalette
        @Composable get() = when (palette) {
            XDInfoBadge.Palette.Neutral -> XDThemeValues.colorPalette.neutral
            XDInfoBadge.Palette.Info -> XDThemeValues.colorPalette.info
            XDInfoBadge.Palette.Success -> XDThemeValues.colorPalette.success
            XDInfoBadge.Palette.Danger -> XDThemeValues.colorPalette.danger
            XDInfoBadge.Palette.Warning -> XDThemeValues.colorPalette.warning
            XDInfoBadge.Palette.Brand -> XDThemeValues.colorPalette.brand
            XDInfoBadge.Palette.Brand3 -> XDThemeValues.colorPalette.brand3
            XDInfoBadge.Palette.Brand5 -> XDThemeValues.colorPalette.brand5
        }

    /**
     * For Secondary, active is checked before hovered, so an active and hovered badge uses the
     * active color. For Filled, Neutral uses theme neutral colors, while other palettes use the
     * 900 or 800 alternative shade.
     */
    @Composable
    fun background(active: Boolean, hovered: Boolean): Color = when (variant) {
        XDInfoBadge.Variant.Outline -> {
            if (active) colorPalette.color100 else XDThemeValues.color.surface
        }

        XDInfoBadge.Variant.Secondary -> {
            when {
                active -> when (palette) {
                    XDInfoBadge.Palette.Danger -> XDThemeValues.color.danger
                    XDInfoBadge.Palette.Warning -> XDThemeValues.color.warning
                    else -> colorPalette.color400
                }

                hovered -> when (palette) {
                    XDInfoBadge.Palette.Danger -> XDThemeValues.color.dangerStrong
                    XDInfoBadge.Palette.Warning -> XDThemeValues.color.warningStrong
                    else -> colorPalette.color300
                }

                else -> colorPalette.color100
            }
        }

        XDInfoBadge.Variant.Filled -> {
            if (palette == XDInfoBadge.Palette.Neutral) {
                if (active) XDThemeValues.color.neutralStrong else XDThemeValues.color.neutral
            } else {
                if (active) colorPalette.color900Alternative else colorPalette.color800Alternative
            }
        }
    }

    /**
     * For Outline, the order is active, then hovered, then rest. At rest, Neutral and Warning take
     * shade 400 and other palettes take 300. Secondary and Filled have a transparent border.
     */
    @Composable
    fun border(active: Boolean, hovered: Boolean): Color = when (variant) {
        XDInfoBadge.Variant.Outline -> when {
            active -> if (palette == XDInfoBadge.Palette.Neutral) XDThemeValues.color.neutral else colorPalette.color900

            hovered -> when (palette) {
                XDInfoBadge.Palette.Neutral -> XDThemeValues.color.neutralBorder
                XDInfoBadge.Palette.Warning -> XDThemeValues.color.warningBorder
                else -> colorPalette.color800
            }

            palette == XDInfoBadge.Palette.Neutral ||
                    palette == XDInfoBadge.Palette.Warning -> colorPalette.color400

            else -> colorPalette.color300
        }

        XDInfoBadge.Variant.Secondary -> Color.Transparent
        XDInfoBadge.Variant.Filled -> Color.Transparent
    }

    /**
     * Because && binds tighter than ||, active alone selects color900, but hovered does so only
     * for Secondary. For example, a hovered, inactive Outline badge stays at color800. Every
     * result then gets high or low theme opacity, depending on strong.
     */
    @Composable
    fun content(active: Boolean, hovered: Boolean, strong: Boolean): Color = when (variant) {
        XDInfoBadge.Variant.Filled -> XDThemeValues.color.onFilled

        XDInfoBadge.Variant.Outline,
        XDInfoBadge.Variant.Secondary,
            -> when (palette) {
            XDInfoBadge.Palette.Neutral -> XDThemeValues.color.neutral
            XDInfoBadge.Palette.Warning -> XDThemeValues.color.onWarning
            else -> {
                if (active || hovered && variant == XDInfoBadge.Variant.Secondary) {
                    colorPalette.color900
                } else {
                    colorPalette.color800
                }
            }
        }

    }.copy(alpha = if (strong) XDThemeValues.opacity.high.float else XDThemeValues.opacity.low.float)
}
