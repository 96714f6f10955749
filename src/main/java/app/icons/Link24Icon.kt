/*
 * Builds a 24 by 24 link glyph as a Compose ImageVector the first time ResourceHolder.Link24 is
 * read, then returns that same object on every later read. The glyph is two closed subpaths. Each
 * one traces around both sides of a 1 unit wide band with rounded ends, so a plain solid fill
 * gives outlined strokes without any stroke settings.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read of Link24. It is private to this file and shared by every
 * ResourceHolder receiver.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Link24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "Link24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill uses the even-odd rule rather than the default used by the other icons, so
            // any area covered by both subpaths at once is left unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is the upper-right band. It runs out along the outer edge to
                // the end at 17.707, 13.157, then comes back along the inner edge.
                moveTo(13.207f, 4.929f)
                curveTo(14.965f, 3.171f, 17.814f, 3.171f, 19.571f, 4.929f)
                curveTo(21.329f, 6.686f, 21.329f, 9.535f, 19.571f, 11.293f)
                lineTo(17.707f, 13.157f)
                // This pair of curves is a rounded end cap. It joins 17.707, 13.157 to 17.0,
                // 12.45, which are 1 unit apart diagonally, and this sets the band width.
                curveTo(17.512f, 13.352f, 17.195f, 13.352f, 17.0f, 13.157f)
                curveTo(16.805f, 12.961f, 16.805f, 12.645f, 17.0f, 12.45f)
                lineTo(18.864f, 10.585f)
                curveTo(20.231f, 9.219f, 20.231f, 7.003f, 18.864f, 5.636f)
                curveTo(17.497f, 4.269f, 15.281f, 4.269f, 13.915f, 5.636f)
                lineTo(11.793f, 7.757f)
                curveTo(10.426f, 9.124f, 10.426f, 11.34f, 11.793f, 12.707f)
                // This is the second rounded end, at the band's lower-left tip. It runs from
                // 12.197, 13.111 across to 11.49, 13.818.
                lineTo(12.197f, 13.111f)
                curveTo(12.392f, 13.306f, 12.392f, 13.623f, 12.197f, 13.818f)
                curveTo(12.002f, 14.013f, 11.685f, 14.013f, 11.49f, 13.818f)
                lineTo(11.086f, 13.414f)
                curveTo(9.329f, 11.656f, 9.329f, 8.807f, 11.086f, 7.05f)
                lineTo(13.207f, 4.929f)
                close()
                // The second subpath is the lower-left band. It mirrors the first, starting at its
                // end near 12.804, 10.181 and closing back on that point.
                moveTo(12.804f, 10.181f)
                curveTo(12.999f, 9.986f, 13.315f, 9.986f, 13.511f, 10.181f)
                lineTo(13.915f, 10.585f)
                curveTo(15.672f, 12.343f, 15.672f, 15.192f, 13.915f, 16.949f)
                lineTo(11.793f, 19.071f)
                curveTo(10.036f, 20.828f, 7.187f, 20.828f, 5.429f, 19.071f)
                curveTo(3.672f, 17.313f, 3.672f, 14.464f, 5.429f, 12.707f)
                // This is the end cap of the second band's outer arm. It has the same 1 unit
                // diagonal span as the cap in the first subpath.
                lineTo(7.293f, 10.843f)
                curveTo(7.488f, 10.648f, 7.805f, 10.648f, 8.0f, 10.843f)
                curveTo(8.196f, 11.038f, 8.196f, 11.355f, 8.0f, 11.55f)
                lineTo(6.136f, 13.414f)
                curveTo(4.77f, 14.781f, 4.77f, 16.997f, 6.136f, 18.364f)
                curveTo(7.503f, 19.73f, 9.719f, 19.73f, 11.086f, 18.364f)
                lineTo(13.208f, 16.242f)
                curveTo(14.574f, 14.875f, 14.574f, 12.659f, 13.208f, 11.292f)
                lineTo(12.804f, 10.888f)
                curveTo(12.608f, 10.693f, 12.608f, 10.377f, 12.804f, 10.181f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
