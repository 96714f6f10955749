/*
 * Builds a sort icon on a 20-unit viewport and caches the built vector in a file-private field on
 * first read. The icon is a down arrow in the left column and an up arrow in the right. Each arrow
 * is one closed contour: a 1-unit-wide shaft with a rounded far end, and a head of two 45° arms
 * that meet at a rounded point.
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

public val ResourceHolder.Sort20: ImageVector
    get() {
        if (_sort20 != null) {
            return _sort20!!
        }
        _sort20 = Builder(name = "Sort20", defaultWidth = 20.0.dp, defaultHeight = 20.0.dp,
                viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(6.5f, 5.0f)
                curveTo(6.7761f, 5.0f, 7.0f, 5.2239f, 7.0f, 5.5f)
                lineTo(7.0f, 5.5f)
                // The shaft stops at y = 13.792, where it meets the inner edges of the head's
                // arms. The values 6.999 and 5.999 keep the two sides of the shaft 1 unit apart
                // around x = 6.5.
                lineTo(6.999f, 13.792f)
                lineTo(8.8964f, 11.8964f)
                curveTo(9.0917f, 11.7012f, 9.4083f, 11.7012f, 9.6036f, 11.8964f)
                curveTo(9.7988f, 12.0917f, 9.7988f, 12.4083f, 9.6036f, 12.6036f)
                lineTo(6.8536f, 15.3536f)
                // The tip rounds about (6.5, 15) with radius 0.5, running from 6.5 + 0.3536 =
                // 6.8536 to 6.5 − 0.3536 = 6.1464.
                curveTo(6.6583f, 15.5488f, 6.3417f, 15.5488f, 6.1464f, 15.3536f)
                lineTo(3.3964f, 12.6036f)
                curveTo(3.2012f, 12.4083f, 3.2012f, 12.0917f, 3.3964f, 11.8964f)
                curveTo(3.5917f, 11.7012f, 3.9083f, 11.7012f, 4.1036f, 11.8964f)
                lineTo(5.999f, 13.792f)
                lineTo(6.0f, 5.5f)
                curveTo(6.0f, 5.2545f, 6.1769f, 5.0504f, 6.4101f, 5.0081f)
                close()
                // The up arrow mirrors the down arrow about y = 10 and is shifted 7 units right.
                // Its tip rounds about (13.5, 5) and its shaft cap about (13.5, 14.5), where the
                // left arrow has (6.5, 15) and (6.5, 5.5).
                moveTo(13.8536f, 4.6464f)
                lineTo(16.6036f, 7.3964f)
                curveTo(16.7988f, 7.5917f, 16.7988f, 7.9083f, 16.6036f, 8.1036f)
                curveTo(16.4083f, 8.2988f, 16.0917f, 8.2988f, 15.8964f, 8.1036f)
                lineTo(14.0f, 6.208f)
                lineTo(14.0f, 14.5f)
                curveTo(14.0f, 14.7455f, 13.8231f, 14.9496f, 13.5899f, 14.9919f)
                lineTo(13.5f, 15.0f)
                curveTo(13.2239f, 15.0f, 13.0f, 14.7761f, 13.0f, 14.5f)
                lineTo(13.0f, 14.5f)
                lineTo(13.0f, 6.206f)
                lineTo(11.1036f, 8.1036f)
                curveTo(10.9083f, 8.2988f, 10.5917f, 8.2988f, 10.3964f, 8.1036f)
                curveTo(10.2012f, 7.9083f, 10.2012f, 7.5917f, 10.3964f, 7.3964f)
                lineTo(13.1464f, 4.6464f)
                curveTo(13.3417f, 4.4512f, 13.6583f, 4.4512f, 13.8536f, 4.6464f)
                close()
            }
        }
        .build()
        return _sort20!!
    }

private var _sort20: ImageVector? = null
