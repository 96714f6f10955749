/*
 * Builds a 24×24 black icon of nine rings in a 3×3 grid on first read, and returns that same
 * ImageVector on every later read. The file-private cachedIcon starts null. The getter below is
 * its only writer: the first read runs the builder, stores the result through also and returns it,
 * and each later read returns the stored value at once. The getter never reads its ResourceHolder
 * receiver, so every holder gets the one shared icon. Each ring is an outer circle with an inner
 * circle drawn the opposite way, which the NonZero rule turns into a hole.
 */
package app.icons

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
 * Null until the first read of Category24 and never set back to null afterwards, so once built the
 * icon's paths stay fixed for every caller.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Category24: ImageVector
    get() {
        // Later reads return here, before any ImageVector.Builder or path work runs.
        cachedIcon?.let { return it }
        // The viewport equals the default size, so one path unit is one dp. For example, the ring
        // centred at (6, 6) sits 6 dp in from the top and left edges.
        return ImageVector.Builder(
            name = "Category24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black (0xFF000000 as ARGB) and the stroke is null, so the stroke
            // width, cap, join and miter values have nothing to act on. Only the fill and its
            // NonZero rule shape the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the centre ring at (12, 12), with an outer radius of 2. Each circle is
                // four cubic curves, one per quarter, with control points 0.5523 × radius off the
                // axis points, the usual cubic fit for a quarter circle. Here 2 × 0.5523 = 1.1046,
                // which gives 13.1046 and 10.8954.
                moveTo(12f, 10f)
                curveTo(13.1046f, 10f, 14f, 10.8954f, 14f, 12f)
                curveTo(14f, 13.1046f, 13.1046f, 14f, 12f, 14f)
                curveTo(10.8954f, 14f, 10f, 13.1046f, 10f, 12f)
                curveTo(10f, 10.8954f, 10.8954f, 10f, 12f, 10f)
                close()
                // The inner circle has radius 1, so its control offset is 0.5523. It runs top,
                // left, bottom, right, the reverse of the outer circle's top, right, bottom, left.
                // Under NonZero the two windings cancel inside radius 1, leaving a band 1 unit
                // wide; drawing both the same way would fill a solid disc.
                moveTo(12f, 11f)
                curveTo(11.4477f, 11f, 11f, 11.4477f, 11f, 12f)
                curveTo(11f, 12.5523f, 11.4477f, 13f, 12f, 13f)
                curveTo(12.5523f, 13f, 13f, 12.5523f, 13f, 12f)
                curveTo(13f, 11.4477f, 12.5523f, 11f, 12f, 11f)
                close()
                // The other eight rings repeat the same outer-then-inner pair, only shifted.
                // Centres take x and y from 6, 12 and 18, six units apart, so the grid spans 4 to
                // 20 and leaves a 4-unit margin on every side of the 24-unit viewport.
                moveTo(6f, 10f)
                curveTo(7.1046f, 10f, 8f, 10.8954f, 8f, 12f)
                curveTo(8f, 13.1046f, 7.1046f, 14f, 6f, 14f)
                curveTo(4.8954f, 14f, 4f, 13.1046f, 4f, 12f)
                curveTo(4f, 10.8954f, 4.8954f, 10f, 6f, 10f)
                close()
                moveTo(6f, 11f)
                curveTo(5.4477f, 11f, 5f, 11.4477f, 5f, 12f)
                curveTo(5f, 12.5523f, 5.4477f, 13f, 6f, 13f)
                curveTo(6.5523f, 13f, 7f, 12.5523f, 7f, 12f)
                curveTo(7f, 11.4477f, 6.5523f, 11f, 6f, 11f)
                close()
                moveTo(12f, 4f)
                curveTo(13.1046f, 4f, 14f, 4.8954f, 14f, 6f)
                curveTo(14f, 7.1046f, 13.1046f, 8f, 12f, 8f)
                curveTo(10.8954f, 8f, 10f, 7.1046f, 10f, 6f)
                curveTo(10f, 4.8954f, 10.8954f, 4f, 12f, 4f)
                close()
                moveTo(12f, 5f)
                curveTo(11.4477f, 5f, 11f, 5.4477f, 11f, 6f)
                curveTo(11f, 6.5523f, 11.4477f, 7f, 12f, 7f)
                curveTo(12.5523f, 7f, 13f, 6.5523f, 13f, 6f)
                curveTo(13f, 5.4477f, 12.5523f, 5f, 12f, 5f)
                close()
                moveTo(6f, 4f)
                curveTo(7.1046f, 4f, 8f, 4.8954f, 8f, 6f)
                curveTo(8f, 7.1046f, 7.1046f, 8f, 6f, 8f)
                curveTo(4.8954f, 8f, 4f, 7.1046f, 4f, 6f)
                curveTo(4f, 4.8954f, 4.8954f, 4f, 6f, 4f)
                close()
                moveTo(6f, 5f)
                curveTo(5.4477f, 5f, 5f, 5.4477f, 5f, 6f)
                curveTo(5f, 6.5523f, 5.4477f, 7f, 6f, 7f)
                curveTo(6.5523f, 7f, 7f, 6.5523f, 7f, 6f)
                curveTo(7f, 5.4477f, 6.5523f, 5f, 6f, 5f)
                close()
                // The ring order is centre, left, top, top-left, bottom, right, top-right,
                // bottom-right, bottom-left. The order has no effect on the result, because each
                // subpath is closed and none of them overlap.
                moveTo(12f, 16f)
                curveTo(13.1046f, 16f, 14f, 16.8954f, 14f, 18f)
                curveTo(14f, 19.1046f, 13.1046f, 20f, 12f, 20f)
                curveTo(10.8954f, 20f, 10f, 19.1046f, 10f, 18f)
                curveTo(10f, 16.8954f, 10.8954f, 16f, 12f, 16f)
                close()
                moveTo(12f, 17f)
                curveTo(11.4477f, 17f, 11f, 17.4477f, 11f, 18f)
                curveTo(11f, 18.5523f, 11.4477f, 19f, 12f, 19f)
                curveTo(12.5523f, 19f, 13f, 18.5523f, 13f, 18f)
                curveTo(13f, 17.4477f, 12.5523f, 17f, 12f, 17f)
                close()
                moveTo(18f, 10f)
                curveTo(19.1046f, 10f, 20f, 10.8954f, 20f, 12f)
                curveTo(20f, 13.1046f, 19.1046f, 14f, 18f, 14f)
                curveTo(16.8954f, 14f, 16f, 13.1046f, 16f, 12f)
                curveTo(16f, 10.8954f, 16.8954f, 10f, 18f, 10f)
                close()
                moveTo(18f, 11f)
                curveTo(17.4477f, 11f, 17f, 11.4477f, 17f, 12f)
                curveTo(17f, 12.5523f, 17.4477f, 13f, 18f, 13f)
                curveTo(18.5523f, 13f, 19f, 12.5523f, 19f, 12f)
                curveTo(19f, 11.4477f, 18.5523f, 11f, 18f, 11f)
                close()
                moveTo(18f, 4f)
                curveTo(19.1046f, 4f, 20f, 4.8954f, 20f, 6f)
                curveTo(20f, 7.1046f, 19.1046f, 8f, 18f, 8f)
                curveTo(16.8954f, 8f, 16f, 7.1046f, 16f, 6f)
                curveTo(16f, 4.8954f, 16.8954f, 4f, 18f, 4f)
                close()
                moveTo(18f, 5f)
                curveTo(17.4477f, 5f, 17f, 5.4477f, 17f, 6f)
                curveTo(17f, 6.5523f, 17.4477f, 7f, 18f, 7f)
                curveTo(18.5523f, 7f, 19f, 6.5523f, 19f, 6f)
                curveTo(19f, 5.4477f, 18.5523f, 5f, 18f, 5f)
                close()
                moveTo(18f, 16f)
                curveTo(19.1046f, 16f, 20f, 16.8954f, 20f, 18f)
                curveTo(20f, 19.1046f, 19.1046f, 20f, 18f, 20f)
                curveTo(16.8954f, 20f, 16f, 19.1046f, 16f, 18f)
                curveTo(16f, 16.8954f, 16.8954f, 16f, 18f, 16f)
                close()
                moveTo(18f, 17f)
                curveTo(17.4477f, 17f, 17f, 17.4477f, 17f, 18f)
                curveTo(17f, 18.5523f, 17.4477f, 19f, 18f, 19f)
                curveTo(18.5523f, 19f, 19f, 18.5523f, 19f, 18f)
                curveTo(19f, 17.4477f, 18.5523f, 17f, 18f, 17f)
                close()
                moveTo(6f, 16f)
                curveTo(7.1046f, 16f, 8f, 16.8954f, 8f, 18f)
                curveTo(8f, 19.1046f, 7.1046f, 20f, 6f, 20f)
                curveTo(4.8954f, 20f, 4f, 19.1046f, 4f, 18f)
                curveTo(4f, 16.8954f, 4.8954f, 16f, 6f, 16f)
                close()
                moveTo(6f, 17f)
                curveTo(5.4477f, 17f, 5f, 17.4477f, 5f, 18f)
                curveTo(5f, 18.5523f, 5.4477f, 19f, 6f, 19f)
                curveTo(6.5523f, 19f, 7f, 18.5523f, 7f, 18f)
                curveTo(7f, 17.4477f, 6.5523f, 17f, 6f, 17f)
                close()
            }
        }.build().also {
            // The result is stored before it is returned, so the next read takes the early return
            // above and gets this instance instead of a new one.
            cachedIcon = it
        }
    }
