/*
 * Lazily builds and caches a 24-dp clipboard icon with two checkmarks and four short dashes. The
 * getter returns the file-private field once it is set. Otherwise it builds one filled path of
 * several subpaths, stores it and returns it, so later reads from any receiver share one instance.
 * The board outline comes first, and every later subpath winds the other way, so the NonZero rule
 * turns each of them into a hole.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.Checklist24: ImageVector
    get() {
        if (_checklist24 != null) {
            return _checklist24!!
        }
        // The viewport is 24×24 and the default size is 24 dp, so one unit is one dp.
        _checklist24 = Builder("Solid.Checklist24", 24.dp, 24.dp, 24f, 24f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The board outline runs clockwise on screen. The body spans x 5..19 and y 4..21
                // with 0.5-radius corners. A tab spanning x 9..15 rises to y 3 with 1-radius
                // corners; for example, the curve from (14,3) to (15,4) rounds its right corner.
                moveTo(14.0f, 3.0f)
                curveTo(14.5523f, 3.0f, 15.0f, 3.4477f, 15.0f, 4.0f)
                lineTo(18.5f, 4.0f)
                curveTo(18.7761f, 4.0f, 19.0f, 4.2239f, 19.0f, 4.5f)
                lineTo(19.0f, 20.5f)
                curveTo(19.0f, 20.7761f, 18.7761f, 21.0f, 18.5f, 21.0f)
                lineTo(5.5f, 21.0f)
                curveTo(5.2239f, 21.0f, 5.0f, 20.7761f, 5.0f, 20.5f)
                lineTo(5.0f, 4.5f)
                curveTo(5.0f, 4.2239f, 5.2239f, 4.0f, 5.5f, 4.0f)
                lineTo(9.0f, 4.0f)
                curveTo(9.0f, 3.4477f, 9.4477f, 3.0f, 10.0f, 3.0f)
                lineTo(14.0f, 3.0f)
                close()
                // The lower checkmark runs counter-clockwise, so it is cut out of the board. It
                // goes left along its top edge from the tip near (11.26,13.57) down to the inner
                // corner (9.141,16.126), then round its rounded left end near (7.6,15.5), then
                // right along the lower edge back to the tip.
                moveTo(11.2572f, 13.5713f)
                curveTo(11.0205f, 13.4292f, 10.7133f, 13.506f, 10.5713f, 13.7428f)
                // This repeats the current point, so the segment has zero length and adds nothing
                // to the shape.
                lineTo(10.5713f, 13.7428f)
                lineTo(9.141f, 16.126f)
                lineTo(8.3904f, 15.1877f)
                lineTo(8.328f, 15.1225f)
                curveTo(8.1492f, 14.9668f, 7.8793f, 14.9562f, 7.6877f, 15.1096f)
                curveTo(7.472f, 15.2821f, 7.4371f, 15.5967f, 7.6096f, 15.8123f)
                lineTo(7.6096f, 15.8123f)
                lineTo(8.8096f, 17.3123f)
                lineTo(8.8737f, 17.3791f)
                curveTo(9.102f, 17.577f, 9.4658f, 17.5289f, 9.6287f, 17.2572f)
                lineTo(9.6287f, 17.2572f)
                lineTo(11.4287f, 14.2572f)
                lineTo(11.4681f, 14.176f)
                curveTo(11.5518f, 13.9542f, 11.4677f, 13.6975f, 11.2572f, 13.5713f)
                close()
                // This dash covers x 13..16 and y 16..17: a 2-unit straight run with 0.5-radius
                // round ends. Its top edge runs right to left, so it winds against the board and
                // is cut out. The same dash appears again with its top at y 14, 11 and 9.
                moveTo(15.5f, 16.0f)
                lineTo(13.5f, 16.0f)
                curveTo(13.2239f, 16.0f, 13.0f, 16.2239f, 13.0f, 16.5f)
                curveTo(13.0f, 16.7761f, 13.2239f, 17.0f, 13.5f, 17.0f)
                lineTo(13.5f, 17.0f)
                lineTo(15.5f, 17.0f)
                curveTo(15.7761f, 17.0f, 16.0f, 16.7761f, 16.0f, 16.5f)
                curveTo(16.0f, 16.2239f, 15.7761f, 16.0f, 15.5f, 16.0f)
                lineTo(15.5f, 16.0f)
                close()
                moveTo(15.5f, 14.0f)
                lineTo(13.5f, 14.0f)
                curveTo(13.2239f, 14.0f, 13.0f, 14.2239f, 13.0f, 14.5f)
                curveTo(13.0f, 14.7761f, 13.2239f, 15.0f, 13.5f, 15.0f)
                lineTo(13.5f, 15.0f)
                lineTo(15.5f, 15.0f)
                curveTo(15.7761f, 15.0f, 16.0f, 14.7761f, 16.0f, 14.5f)
                curveTo(16.0f, 14.2239f, 15.7761f, 14.0f, 15.5f, 14.0f)
                lineTo(15.5f, 14.0f)
                close()
                // The upper checkmark matches the lower one with every y value 5 smaller (13.5713
                // becomes 8.5713). It sits beside the dashes at y 9 and 11.
                moveTo(11.2572f, 8.5713f)
                curveTo(11.0205f, 8.4292f, 10.7133f, 8.506f, 10.5713f, 8.7428f)
                lineTo(10.5713f, 8.7428f)
                lineTo(9.141f, 11.126f)
                lineTo(8.3904f, 10.1877f)
                lineTo(8.328f, 10.1225f)
                curveTo(8.1492f, 9.9668f, 7.8793f, 9.9562f, 7.6877f, 10.1096f)
                curveTo(7.472f, 10.2821f, 7.4371f, 10.5967f, 7.6096f, 10.8123f)
                lineTo(7.6096f, 10.8123f)
                lineTo(8.8096f, 12.3123f)
                lineTo(8.8737f, 12.3791f)
                curveTo(9.102f, 12.577f, 9.4658f, 12.5289f, 9.6287f, 12.2572f)
                lineTo(9.6287f, 12.2572f)
                lineTo(11.4287f, 9.2572f)
                lineTo(11.4681f, 9.176f)
                curveTo(11.5518f, 8.9542f, 11.4677f, 8.6975f, 11.2572f, 8.5713f)
                close()
                moveTo(15.5f, 11.0f)
                lineTo(13.5f, 11.0f)
                curveTo(13.2239f, 11.0f, 13.0f, 11.2239f, 13.0f, 11.5f)
                curveTo(13.0f, 11.7761f, 13.2239f, 12.0f, 13.5f, 12.0f)
                lineTo(13.5f, 12.0f)
                lineTo(15.5f, 12.0f)
                curveTo(15.7761f, 12.0f, 16.0f, 11.7761f, 16.0f, 11.5f)
                curveTo(16.0f, 11.2239f, 15.7761f, 11.0f, 15.5f, 11.0f)
                lineTo(15.5f, 11.0f)
                close()
                moveTo(15.5f, 9.0f)
                lineTo(13.5f, 9.0f)
                curveTo(13.2239f, 9.0f, 13.0f, 9.2239f, 13.0f, 9.5f)
                curveTo(13.0f, 9.7761f, 13.2239f, 10.0f, 13.5f, 10.0f)
                lineTo(13.5f, 10.0f)
                lineTo(15.5f, 10.0f)
                curveTo(15.7761f, 10.0f, 16.0f, 9.7761f, 16.0f, 9.5f)
                curveTo(16.0f, 9.2239f, 15.7761f, 9.0f, 15.5f, 9.0f)
                lineTo(15.5f, 9.0f)
                close()
                // This rectangle at x 10..14, y 4..6 sits inside the tab area and runs
                // counter-clockwise, so it becomes a slot cut through the board.
                moveTo(14.0f, 4.0f)
                lineTo(10.0f, 4.0f)
                lineTo(10.0f, 6.0f)
                lineTo(14.0f, 6.0f)
                lineTo(14.0f, 4.0f)
                close()
            }
        }.build()
        return _checklist24!!
    }

/**
 * Holds the built vector and stays null until Checklist24 is first read.
 */
private var _checklist24: ImageVector? = null
