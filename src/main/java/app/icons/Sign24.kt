/*
 * Builds a 24 by 24 black vector icon on first read of the sign24 property and caches it in a
 * private field, so later reads return the same ImageVector. One filled path draws the silhouette
 * of a post. The post carries a right-pointing upper board, a left-pointing lower board and a
 * base. A second subpath is inset by 1 unit and wound the other way, so NonZero filling leaves
 * only a 1-unit outline.
 */
package app.icons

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

/**
 * Null until the first read of sign24; only the getter below assigns it.
 */
private var _sign24: ImageVector? = null

public val ResourceHolder.sign24: ImageVector
    get() {
        // Once the field is set, the getter returns the cached vector without rebuilding it.
        if (_sign24 != null) {
            return _sign24!!
        }
        // 24 dp over a 24-unit viewport gives one path unit per dp at default size.
        _sign24 = Builder(name = "Sign24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer silhouette is traced clockwise on screen, starting at the lower left
                // of the upper board. Its corners are quarter curves of radius 0.5, with control
                // points 0.5 × 0.5523 ≈ 0.2761 from each end, so 9.5 − 0.2761 = 9.2239.
                moveTo(11.0f, 9.0f)
                lineTo(9.5f, 9.0f)
                curveTo(9.2239f, 9.0f, 9.0f, 8.7761f, 9.0f, 8.5f)
                lineTo(9.0f, 5.5f)
                curveTo(9.0f, 5.2239f, 9.2239f, 5.0f, 9.5f, 5.0f)
                lineTo(11.0f, 5.0f)
                lineTo(11.0f, 3.5f)
                // The post top is a half-round of radius 1.5 centred at x 12.5. Since 1.5 × 0.5523
                // ≈ 0.8284, the control values are 11.6716 and 13.3284.
                curveTo(11.0f, 2.6716f, 11.6716f, 2.0f, 12.5f, 2.0f)
                curveTo(13.3284f, 2.0f, 14.0f, 2.6716f, 14.0f, 3.5f)
                lineTo(14.0f, 5.0f)
                lineTo(17.5f, 5.0f)
                // The upper board narrows from x 17.5 to a rounded tip near x 20.5 at y 7.
                curveTo(17.5906f, 5.0f, 17.6795f, 5.0246f, 17.7572f, 5.0713f)
                lineTo(20.2572f, 6.5713f)
                curveTo(20.5809f, 6.7655f, 20.5809f, 7.2345f, 20.2572f, 7.4287f)
                lineTo(17.7572f, 8.9287f)
                curveTo(17.6795f, 8.9754f, 17.5906f, 9.0f, 17.5f, 9.0f)
                lineTo(14.0f, 9.0f)
                lineTo(14.0f, 11.0f)
                lineTo(15.5f, 11.0f)
                curveTo(15.7761f, 11.0f, 16.0f, 11.2239f, 16.0f, 11.5f)
                lineTo(16.0f, 14.5f)
                curveTo(16.0f, 14.7761f, 15.7761f, 15.0f, 15.5f, 15.0f)
                lineTo(14.0f, 15.0f)
                lineTo(14.0f, 19.0f)
                lineTo(15.5f, 19.0f)
                curveTo(16.3284f, 19.0f, 17.0f, 19.6716f, 17.0f, 20.5f)
                lineTo(17.0f, 21.5f)
                curveTo(17.0f, 21.7761f, 16.7761f, 22.0f, 16.5f, 22.0f)
                lineTo(8.5f, 22.0f)
                curveTo(8.2239f, 22.0f, 8.0f, 21.7761f, 8.0f, 21.5f)
                lineTo(8.0f, 20.5f)
                curveTo(8.0f, 19.6716f, 8.6716f, 19.0f, 9.5f, 19.0f)
                lineTo(11.0f, 19.0f)
                lineTo(11.0f, 15.0f)
                lineTo(6.0f, 15.0f)
                // The lower board's left-pointing tip reaches about x 3.5 at y 13.
                curveTo(5.8918f, 15.0f, 5.7865f, 14.9649f, 5.7f, 14.9f)
                lineTo(3.7f, 13.4f)
                curveTo(3.4333f, 13.2f, 3.4333f, 12.8f, 3.7f, 12.6f)
                lineTo(5.7f, 11.1f)
                curveTo(5.7865f, 11.0351f, 5.8918f, 11.0f, 6.0f, 11.0f)
                lineTo(11.0f, 11.0f)
                lineTo(11.0f, 9.0f)
                close()
                // The inner outline is traced counterclockwise from (10, 8), so its winding
                // cancels the outer one and leaves the interior unfilled. Its arrow tips at
                // (19.0282, 7) and (4.8333, 13) are sharp line joins, while the outer ones are
                // rounded. Giving both subpaths the same direction would fill the sign solid.
                moveTo(10.0f, 8.0f)
                lineTo(11.5f, 8.0f)
                curveTo(11.7761f, 8.0f, 12.0f, 8.2239f, 12.0f, 8.5f)
                lineTo(12.0f, 11.5f)
                curveTo(12.0f, 11.7761f, 11.7761f, 12.0f, 11.5f, 12.0f)
                lineTo(6.1667f, 12.0f)
                lineTo(4.8333f, 13.0f)
                lineTo(6.1667f, 14.0f)
                lineTo(11.5f, 14.0f)
                curveTo(11.7761f, 14.0f, 12.0f, 14.2239f, 12.0f, 14.5f)
                lineTo(12.0f, 19.5f)
                curveTo(12.0f, 19.7761f, 11.7761f, 20.0f, 11.5f, 20.0f)
                lineTo(9.5f, 20.0f)
                curveTo(9.2239f, 20.0f, 9.0f, 20.2239f, 9.0f, 20.5f)
                lineTo(9.0f, 21.0f)
                lineTo(16.0f, 21.0f)
                lineTo(16.0f, 20.5f)
                curveTo(16.0f, 20.2239f, 15.7761f, 20.0f, 15.5f, 20.0f)
                lineTo(13.5f, 20.0f)
                curveTo(13.2239f, 20.0f, 13.0f, 19.7761f, 13.0f, 19.5f)
                lineTo(13.0f, 14.5f)
                curveTo(13.0f, 14.2239f, 13.2239f, 14.0f, 13.5f, 14.0f)
                lineTo(15.0f, 14.0f)
                lineTo(15.0f, 12.0f)
                lineTo(13.5f, 12.0f)
                curveTo(13.2239f, 12.0f, 13.0f, 11.7761f, 13.0f, 11.5f)
                lineTo(13.0f, 8.5f)
                curveTo(13.0f, 8.2239f, 13.2239f, 8.0f, 13.5f, 8.0f)
                lineTo(17.3615f, 8.0f)
                lineTo(19.0282f, 7.0f)
                lineTo(17.3615f, 6.0f)
                lineTo(13.5f, 6.0f)
                curveTo(13.2239f, 6.0f, 13.0f, 5.7761f, 13.0f, 5.5f)
                lineTo(13.0f, 3.5f)
                curveTo(13.0f, 3.2239f, 12.7761f, 3.0f, 12.5f, 3.0f)
                curveTo(12.2239f, 3.0f, 12.0f, 3.2239f, 12.0f, 3.5f)
                lineTo(12.0f, 5.5f)
                curveTo(12.0f, 5.7761f, 11.7761f, 6.0f, 11.5f, 6.0f)
                lineTo(10.0f, 6.0f)
                lineTo(10.0f, 8.0f)
                close()
            }
        }
                .build()

        // The field was assigned just above, so it is non-null here.
        return _sign24!!
    }

@Suppress("UnusedReceiverParameter")
internal fun ResourceHolder.sign24Preview() {}

private fun preview() {}
