/*
 * Builds a 16-by-16 vector of a filled black ring and keeps it in a file-private cache. One path
 * holds two concentric circles wound in opposite directions, so NonZero filling leaves only the
 * band between them. The first getter call builds and stores the vector; later calls return that
 * same instance.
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

private var cachedIcon: ImageVector? = null

public fun ResourceHolder.getRadio16Icon(): ImageVector {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "Radio16",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // Inner circle, radius 7 about (8, 8), running top, left, bottom, right; 4.134 is 8 minus
        // 7 times about 0.5523, the usual cubic quarter-arc offset.
        moveTo(8.0f, 1.0f)
        curveTo(4.134f, 1.0f, 1.0f, 4.134f, 1.0f, 8.0f)
        curveTo(1.0f, 11.866f, 4.134f, 15.0f, 8.0f, 15.0f)
        curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
        curveTo(15.0f, 4.134f, 11.866f, 1.0f, 8.0f, 1.0f)
        close()
        // Outer circle, radius 8, runs top, right, bottom, left, opposite the inner one, so the
        // ring is 1 unit wide; 12.4183 is 8 plus 8 times about 0.5523.
        moveTo(8.0f, 0.0f)
        curveTo(12.4183f, 0.0f, 16.0f, 3.5817f, 16.0f, 8.0f)
        curveTo(16.0f, 12.4183f, 12.4183f, 16.0f, 8.0f, 16.0f)
        curveTo(3.5817f, 16.0f, 0.0f, 12.4183f, 0.0f, 8.0f)
        curveTo(0.0f, 3.5817f, 3.5817f, 0.0f, 8.0f, 0.0f)
        close()
    }.build().also { cachedIcon = it }
}

public fun ResourceHolder.previewRadio16Icon() {
}

private fun noOp() {
}
