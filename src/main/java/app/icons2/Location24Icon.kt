/*
 * Builds a 24-by-24 solid black teardrop-shaped icon on the first read of Location24 and keeps it
 * in a file-private variable. The outer contour runs clockwise and the inner circle runs
 * counterclockwise, so under NonZero the circle is left as a hole.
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
 * Private to this file; null until first built.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ResourceHolderNested.Location24: ImageVector
    get() {
        // Later reads return the vector built on the first one.
        if(cachedIcon != null) {
            return cachedIcon!!
        }

        val dimension = 24f

        cachedIcon = ImageVector.Builder(
            name = "Solid.Location24",
            defaultWidth = dimension.dp,
            defaultHeight = dimension.dp,
            viewportWidth = dimension,
            viewportHeight = dimension
        ).apply {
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
                // Starts just right of the bottom tip near (12, 21). The rounded top is an arc of
                // radius 7 about (12, 10), reaching x 5 and x 19.
                moveTo(12.4066f, 20.8278f)
                curveTo(12.1919f, 21.0574f, 11.8081f, 21.0574f, 11.5934f, 20.8278f)
                curveTo(7.2054f, 16.1352f, 5.0f, 12.5514f, 5.0f, 10.0f)
                curveTo(5.0f, 6.1425f, 8.124f, 3.0f, 12.0f, 3.0f)
                curveTo(15.876f, 3.0f, 19.0f, 6.1425f, 19.0f, 10.0f)
                curveTo(19.0f, 12.5514f, 16.7946f, 16.1352f, 12.4066f, 20.8278f)
                close()
                // Hole of radius 3 about the same center (12, 10), so the filled ring around it is
                // 4 units wide at the top. Its winding runs bottom, right, top, left, opposite to
                // the outline.
                moveTo(12.0f, 13.0f)
                curveTo(13.6569f, 13.0f, 15.0f, 11.6569f, 15.0f, 10.0f)
                curveTo(15.0f, 8.3431f, 13.6569f, 7.0f, 12.0f, 7.0f)
                curveTo(10.3431f, 7.0f, 9.0f, 8.3431f, 9.0f, 10.0f)
                curveTo(9.0f, 11.6569f, 10.3431f, 13.0f, 12.0f, 13.0f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
