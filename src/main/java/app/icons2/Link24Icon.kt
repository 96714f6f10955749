/*
 * Builds a 24-by-24 solid black icon on the first read of Link24 and caches it in a file-private
 * variable. The path holds two closed hook-shaped outlines, each a curved band with round ends
 * drawn as a filled shape. The second outline is the first turned 180 degrees about (12, 12).
 * Neither contour encloses the other, so the NonZero rule fills both.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Shared only within this file; set once by the getter below.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ResourceHolderNested.Link24: ImageVector
    get() {
        if(cachedIcon != null) {
            return cachedIcon!!
        }

        // Viewport and default size match, so coordinates read directly as dp at the default 24
        // dp.
        val dimension = 24f

        cachedIcon = ImageVector.Builder(
            name = "Solid.Link24",
            defaultWidth = dimension.dp,
            defaultHeight = dimension.dp,
            viewportWidth = dimension,
            viewportHeight = dimension
        ).apply {
            // Stroke is null, so the line settings do nothing; the band's thickness comes entirely
            // from the outline coordinates.
            path(
                fill = SolidColor(Color(color = 0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer arc of the upper band is centered near (15.89, 8.11) with radius 5, since
                // 19.425 minus 15.89 is 3.535 on each axis.
                moveTo(12.354f, 4.575f)
                curveTo(14.307f, 2.623f, 17.472f, 2.623f, 19.425f, 4.575f)
                curveTo(21.378f, 6.528f, 21.378f, 9.694f, 19.425f, 11.646f)
                lineTo(18.364f, 12.707f)
                // Round cap of radius 1 about (17.657, 12) closes the band's free end.
                curveTo(17.974f, 13.097f, 17.341f, 13.097f, 16.95f, 12.707f)
                curveTo(16.56f, 12.316f, 16.56f, 11.683f, 16.95f, 11.293f)
                // Inner arc of the same band has radius 3 (18.011 minus 15.89 is 2.121 on each
                // axis), so the band is 2 units thick.
                lineTo(18.011f, 10.232f)
                curveTo(19.182f, 9.061f, 19.182f, 7.161f, 18.011f, 5.99f)
                curveTo(16.839f, 4.818f, 14.94f, 4.818f, 13.768f, 5.99f)
                lineTo(11.293f, 8.464f)
                curveTo(10.122f, 9.636f, 10.122f, 11.535f, 11.293f, 12.707f)
                curveTo(11.684f, 13.098f, 11.684f, 13.731f, 11.293f, 14.121f)
                curveTo(10.903f, 14.512f, 10.27f, 14.512f, 9.879f, 14.121f)
                curveTo(7.926f, 12.169f, 7.926f, 9.003f, 9.879f, 7.05f)
                lineTo(12.354f, 4.575f)
                close()
                // Point-symmetric copy of the first contour: each point (x, y) maps to (24 minus
                // x, 24 minus y), so (12.354, 4.575) becomes about (11.646, 19.425).
                moveTo(12.708f, 9.879f)
                curveTo(13.098f, 9.488f, 13.731f, 9.488f, 14.122f, 9.879f)
                curveTo(16.074f, 11.831f, 16.074f, 14.997f, 14.122f, 16.95f)
                lineTo(11.647f, 19.424f)
                curveTo(9.694f, 21.377f, 6.528f, 21.377f, 4.576f, 19.424f)
                curveTo(2.623f, 17.472f, 2.623f, 14.306f, 4.576f, 12.354f)
                lineTo(5.636f, 11.293f)
                curveTo(6.027f, 10.902f, 6.66f, 10.902f, 7.051f, 11.293f)
                curveTo(7.441f, 11.683f, 7.441f, 12.316f, 7.051f, 12.707f)
                lineTo(5.99f, 13.768f)
                curveTo(4.818f, 14.939f, 4.818f, 16.839f, 5.99f, 18.01f)
                curveTo(7.162f, 19.182f, 9.061f, 19.182f, 10.233f, 18.01f)
                lineTo(12.708f, 15.535f)
                curveTo(13.879f, 14.364f, 13.879f, 12.464f, 12.708f, 11.293f)
                curveTo(12.317f, 10.902f, 12.317f, 10.269f, 12.708f, 9.879f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
