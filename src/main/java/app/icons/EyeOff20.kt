/*
 * Draws a 20 by 20 icon as five filled paths and caches it in a file-level variable. The getter
 * returns the cached vector when it is set; otherwise it builds the vector once and stores it. One
 * path is a diagonal bar. The other four are a lens-shaped outline and a ring, each split in two
 * by cuts parallel to the bar, so a clear channel runs along both sides of it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var eyeOff20Icon: ImageVector? = null

public fun ResourceHolder.getEyeOff20(): ImageVector {
    if (eyeOff20Icon != null) {
        return eyeOff20Icon!!
    }
    eyeOff20Icon = ImageVector.Builder(
        name = "EyeOff20",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        // A bar about the line y = x, running from near (4.5, 4.5) to near (15.5, 15.5) with both
        // ends rounded. Its edges lie 0.5 from that line, as |4.146 − 4.854| / √2 = 0.5 shows, so
        // it is 1 unit wide.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            moveTo(4.854f, 4.146f)
            curveTo(4.658f, 3.951f, 4.342f, 3.951f, 4.147f, 4.146f)
            curveTo(3.951f, 4.342f, 3.951f, 4.658f, 4.147f, 4.854f)
            lineTo(15.147f, 15.854f)
            curveTo(15.342f, 16.049f, 15.658f, 16.049f, 15.854f, 15.854f)
            curveTo(16.049f, 15.658f, 16.049f, 15.342f, 15.854f, 15.146f)
            lineTo(4.854f, 4.146f)
            close()
        }
        // Outline piece above the bar. Its outer edge peaks at y 5 and its inner edge at y 6, so
        // the outline is 1 unit thick.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            moveTo(16.985f, 10.0f)
            curveTo(16.245f, 10.931f, 15.422f, 11.753f, 14.528f, 12.406f)
            // Each short straight segment in this piece is a cut on the line y = x − 2.121, for
            // example (14.528, 12.406) to (15.242, 13.121). That line lies 2.121 / √2 = 1.5 from
            // the bar's centre line, which leaves 1 unit clear beside the bar's edge.
            lineTo(15.242f, 13.121f)
            curveTo(16.192f, 12.407f, 17.049f, 11.533f, 17.803f, 10.578f)
            curveTo(18.071f, 10.238f, 18.071f, 9.761f, 17.803f, 9.422f)
            curveTo(15.838f, 6.933f, 13.177f, 5.0f, 10.0f, 5.0f)
            curveTo(9.135f, 5.0f, 8.309f, 5.143f, 7.524f, 5.402f)
            lineTo(8.331f, 6.209f)
            curveTo(8.871f, 6.073f, 9.428f, 6.0f, 10.0f, 6.0f)
            curveTo(12.728f, 6.0f, 15.119f, 7.653f, 16.985f, 10.0f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // Outline piece below the bar: the upper piece turned half a turn about (10, 10), so
            // (16.985, 10) maps to (3.015, 10). Its cuts lie on y = x + 2.121, as at (4.758,
            // 6.879) and (11.67, 13.791), 1.5 from the bar on the other side.
            moveTo(2.197f, 9.422f)
            curveTo(2.951f, 8.467f, 3.809f, 7.593f, 4.758f, 6.879f)
            lineTo(5.473f, 7.594f)
            curveTo(4.579f, 8.247f, 3.756f, 9.069f, 3.015f, 10.0f)
            curveTo(4.881f, 12.347f, 7.272f, 14.0f, 10.0f, 14.0f)
            curveTo(10.572f, 14.0f, 11.129f, 13.927f, 11.67f, 13.791f)
            lineTo(12.477f, 14.598f)
            curveTo(11.692f, 14.857f, 10.865f, 15.0f, 10.0f, 15.0f)
            curveTo(6.824f, 15.0f, 4.162f, 13.067f, 2.197f, 10.578f)
            curveTo(1.929f, 10.238f, 1.929f, 9.761f, 2.197f, 9.422f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // Lower-left ring piece: an outer arc of radius 3 and an inner arc of radius 2 about
            // (10, 10), joined by cuts on y = x + 2.121.
            moveTo(7.0f, 10.0f)
            curveTo(7.0f, 9.731f, 7.035f, 9.471f, 7.102f, 9.223f)
            lineTo(8.004f, 10.125f)
            curveTo(8.066f, 11.13f, 8.87f, 11.934f, 9.875f, 11.996f)
            lineTo(10.777f, 12.898f)
            curveTo(10.529f, 12.965f, 10.269f, 13.0f, 10.0f, 13.0f)
            curveTo(8.343f, 13.0f, 7.0f, 11.657f, 7.0f, 10.0f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // Upper-right ring piece, the lower-left piece turned half a turn about (10, 10), with
            // its cuts on y = x − 2.121.
            moveTo(10.125f, 8.004f)
            lineTo(9.223f, 7.102f)
            curveTo(9.471f, 7.035f, 9.731f, 7.0f, 10.0f, 7.0f)
            curveTo(11.657f, 7.0f, 13.0f, 8.343f, 13.0f, 10.0f)
            curveTo(13.0f, 10.269f, 12.965f, 10.529f, 12.899f, 10.777f)
            lineTo(11.996f, 9.875f)
            curveTo(11.934f, 8.87f, 11.13f, 8.066f, 10.125f, 8.004f)
            close()
        }
    }.build()
    return eyeOff20Icon!!
}

public fun ResourceHolder.eyeOff20Preview() {
}

private fun eyeOff20PreviewContent() {
}
