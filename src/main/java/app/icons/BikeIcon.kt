/*
 * Builds a 24 by 24 dp vector image from one filled black path the first time Bike24 is read,
 * keeps it in this file's private variable and returns that same instance on every later read. The
 * ResourceHolder receiver is never used, so every holder shares the one cached image. The path is
 * several closed subpaths, including two round outlines of radius 4.5 centred at (4.5, 16.5) and
 * (18.5, 16.5).
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Private at top level, so only this file sees it; it stays null until the first read of Bike24.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Bike24: ImageVector
    get() {
        // Reading into a local lets the null check smart-cast it, which Kotlin refuses for a
        // mutable top-level var.
        var icon = cachedIcon
        if (icon != null) return icon
        // A 24-unit viewport at a 24 dp default size maps one path unit to one dp; drawn at 48 dp,
        // each unit becomes 2 dp.
        icon = ImageVector.Builder(
            name = "Bike24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Opaque black fill and a null stroke, so the stroke settings have no visible effect;
            // under NonZero, an inner subpath cuts a hole only where it winds opposite to the
            // shape around it.
            path(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.NonZero,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4f
            ) {
                moveTo(12.5f, 5.5f)
                // Rounded corner of radius 0.5: the control points sit 0.276 from the corner,
                // which is 0.5 times about 0.552, the usual factor for a quarter-circle cubic.
                curveTo(12.5f, 5.224f, 12.724f, 5.0f, 13.0f, 5.0f)
                horizontalLineTo(15.5f)
                curveTo(15.726f, 5.0f, 15.923f, 5.151f, 15.982f, 5.368f)
                lineTo(17.806f, 12.053f)
                curveTo(18.032f, 12.018f, 18.264f, 12.0f, 18.5f, 12.0f)
                // With the curves around it, this traces a circle centred at (18.5, 16.5) of
                // radius 4.5; the control offset 2.485 is 4.5 times 0.552.
                curveTo(20.985f, 12.0f, 23.0f, 14.015f, 23.0f, 16.5f)
                curveTo(23.0f, 18.985f, 20.985f, 21.0f, 18.5f, 21.0f)
                curveTo(16.015f, 21.0f, 14.0f, 18.985f, 14.0f, 16.5f)
                curveTo(14.0f, 14.601f, 15.177f, 12.976f, 16.841f, 12.316f)
                lineTo(16.143f, 9.759f)
                lineTo(11.928f, 16.758f)
                curveTo(11.838f, 16.908f, 11.675f, 17.0f, 11.5f, 17.0f)
                horizontalLineTo(8.973f)
                curveTo(8.724f, 19.25f, 6.816f, 21.0f, 4.5f, 21.0f)
                curveTo(2.015f, 21.0f, 0.0f, 18.985f, 0.0f, 16.5f)
                curveTo(0.0f, 14.015f, 2.015f, 12.0f, 4.5f, 12.0f)
                curveTo(5.244f, 12.0f, 5.947f, 12.181f, 6.565f, 12.501f)
                lineTo(7.923f, 10.464f)
                lineTo(7.191f, 9.0f)
                horizontalLineTo(6.0f)
                curveTo(5.724f, 9.0f, 5.5f, 8.776f, 5.5f, 8.5f)
                curveTo(5.5f, 8.224f, 5.724f, 8.0f, 6.0f, 8.0f)
                horizontalLineTo(9.5f)
                curveTo(9.776f, 8.0f, 10.0f, 8.224f, 10.0f, 8.5f)
                curveTo(10.0f, 8.776f, 9.776f, 9.0f, 9.5f, 9.0f)
                horizontalLineTo(8.309f)
                lineTo(11.541f, 15.463f)
                lineTo(15.78f, 8.425f)
                lineTo(15.118f, 6.0f)
                horizontalLineTo(13.0f)
                curveTo(12.724f, 6.0f, 12.5f, 5.776f, 12.5f, 5.5f)
                close()
                moveTo(10.691f, 16.0f)
                lineTo(8.438f, 11.494f)
                lineTo(7.397f, 13.056f)
                curveTo(8.257f, 13.781f, 8.842f, 14.822f, 8.973f, 16.0f)
                horizontalLineTo(10.691f)
                close()
                moveTo(7.965f, 16.0f)
                curveTo(7.846f, 15.168f, 7.434f, 14.431f, 6.838f, 13.895f)
                lineTo(5.434f, 16.0f)
                horizontalLineTo(7.965f)
                close()
                moveTo(6.006f, 13.34f)
                curveTo(5.55f, 13.122f, 5.039f, 13.0f, 4.5f, 13.0f)
                // Arc of radius 3.5 around (4.5, 16.5), running from (4.5, 13) round the left side
                // to (4.5, 20); 1.933 is 3.5 times 0.552.
                curveTo(2.567f, 13.0f, 1.0f, 14.567f, 1.0f, 16.5f)
                curveTo(1.0f, 18.433f, 2.567f, 20.0f, 4.5f, 20.0f)
                curveTo(6.263f, 20.0f, 7.722f, 18.696f, 7.965f, 17.0f)
                horizontalLineTo(4.5f)
                curveTo(4.316f, 17.0f, 4.146f, 16.899f, 4.059f, 16.736f)
                curveTo(3.972f, 16.573f, 3.982f, 16.376f, 4.084f, 16.223f)
                lineTo(6.006f, 13.34f)
                close()
                moveTo(17.106f, 13.289f)
                curveTo(15.867f, 13.827f, 15.0f, 15.063f, 15.0f, 16.5f)
                curveTo(15.0f, 18.433f, 16.567f, 20.0f, 18.5f, 20.0f)
                curveTo(20.433f, 20.0f, 22.0f, 18.433f, 22.0f, 16.5f)
                curveTo(22.0f, 14.567f, 20.433f, 13.0f, 18.5f, 13.0f)
                curveTo(18.355f, 13.0f, 18.212f, 13.009f, 18.071f, 13.026f)
                lineTo(18.982f, 16.368f)
                curveTo(19.055f, 16.635f, 18.898f, 16.91f, 18.632f, 16.982f)
                curveTo(18.365f, 17.055f, 18.09f, 16.898f, 18.018f, 16.632f)
                lineTo(17.106f, 13.289f)
                close()
            }
        }.build()
        // Stored only after build() returns, so a read that throws while building leaves the cache
        // null and the next read builds again.
        cachedIcon = icon
        return icon
    }
