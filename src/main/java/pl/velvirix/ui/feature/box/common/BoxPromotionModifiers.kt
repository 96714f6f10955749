/*
 * Compose modifiers that paint the promotion-tier look of box UI, chosen by BoxPromotionVariant:
 * gradient backgrounds, borders and a corner gradient. Each one runs inside composed, because
 * isSystemInDarkTheme and the theme values have to be read during composition.
 * boxBlurredGradientBackground picks a base colour for the current theme and hands Legendary and
 * Unique to blurredGradientBackground. Every other variant gets a flat background.
 */
package pl.velvirix.ui.feature.box.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.ui.XDThemeValues

fun Modifier.blurredGradientBackground(
    baseColor: Color,
    color: Color
) = composed {
    // The tint is stronger in dark theme, using high opacity instead of medium.
    val opacity = when {
        isSystemInDarkTheme() -> XDThemeValues.opacity.high.float
        else -> XDThemeValues.opacity.medium.float
    }
    // The base colour stays solid over the first two thirds of the gradient and then blends into
    // the semi-transparent tint at the far end.
    val colorStops = arrayOf(
        0f to baseColor,
        0.66f to baseColor,
        1f to color.copy(alpha = opacity),
    )
    drawBehind {
        // The gradient starts at the top centre. No end is given, so Brush.linearGradient falls
        // back to its infinite default, which reaches the bottom-right corner of the drawn
        // rectangle.
        drawRect(
            brush = Brush.linearGradient(
                *colorStops,
                start = Offset(size.width / 2, 0f),
            ),
        )
    }
}

fun Modifier.boxBlurredGradientBackground(
    boxPromotionVariant: BoxPromotionVariant
) = composed {
    val baseColor = when {
        isSystemInDarkTheme() -> XDThemeValues.color.backgroundDark
        else -> XDThemeValues.color.background
    }

    // then appends the chosen modifier to the receiver chain, so any modifiers already on the
    // receiver are kept.
    then(
        when (boxPromotionVariant) {
            BoxPromotionVariant.Legendary -> {
                blurredGradientBackground(
                    baseColor = baseColor,
                    color = XDThemeValues.color.legendary
                )
            }
            BoxPromotionVariant.Unique -> {
                blurredGradientBackground(
                    baseColor = baseColor,
                    color = XDThemeValues.color.unique
                )
            }
            else -> {
                // Variants other than Legendary and Unique get a flat base colour with no tint.
                Modifier.background(
                    color = baseColor
                )
            }
        }
    )
}

fun Modifier.boxPromotionBorder(
    boxPromotionVariant: BoxPromotionVariant,
    shape: Shape
) = composed {
    // Only Legendary and Unique get a small themed border. Other variants add an empty Modifier,
    // so the chain is left as it is.
    then(
        when (boxPromotionVariant) {
            BoxPromotionVariant.Legendary -> {
                Modifier.border(
                    width = XDThemeValues.borderWidth.small,
                    color = XDThemeValues.color.legendary,
                    shape = shape
                )
            }
            BoxPromotionVariant.Unique -> {
                Modifier.border(
                    width = XDThemeValues.borderWidth.small,
                    color = XDThemeValues.color.unique,
                    shape = shape
                )
            }
            else -> Modifier
        }
    )
}

fun Modifier.boxPromotionGradient(
    boxPromotionVariant: BoxPromotionVariant,
    color: Color
) = composed {
    // For Standard the target colour is the passed color itself, so the gradient only fades that
    // colour's alpha.
    val variantColor = when (boxPromotionVariant) {
        BoxPromotionVariant.Standard -> {
            color
        }
        BoxPromotionVariant.Unique -> {
            XDThemeValues.color.unique
        }
        BoxPromotionVariant.Legendary -> {
            XDThemeValues.color.legendary
        }
    }

    // The colour stays solid for the first 30 percent and then fades to the variant colour at
    // medium alpha.
    val colorStops = arrayOf(
        0.0f to color,
        0.3f to color,
        1.0f to variantColor.copy(alpha = XDThemeValues.opacity.medium.float),
    )
    drawBehind {
        // The start x is width/1.08, so at width 1080 it is 1000. The start y is a fixed 343
        // pixels above the bottom edge. The gradient ends at the bottom-right corner, so the tint
        // sits in that corner.
        drawRect(
            brush = Brush.linearGradient(
                *colorStops,
                start = Offset(size.width / 1.08f, size.height - 343),
                end = Offset(size.width, size.height),
            ),
        )
    }
}
