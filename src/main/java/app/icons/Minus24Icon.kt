/*
 * Builds a 24-by-24 vector holding one filled black horizontal bar with rounded ends and caches it
 * in a file-private variable. The first getter call builds and stores it; every later call returns
 * that same instance whatever the receiver.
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

public fun ResourceHolder.getMinus24Icon(): ImageVector {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "Minus24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // Bar spans x 5 to 19 and y 11.5 to 12.5; 0.2761 is 0.5 times about 0.5523, the offset
        // that makes each end a 0.5-radius semicircle.
        moveTo(5.0f, 11.5f)
        lineTo(19.0f, 11.5f)
        curveTo(19.2761f, 11.5f, 19.5f, 11.7239f, 19.5f, 12.0f)
        curveTo(19.5f, 12.2761f, 19.2761f, 12.5f, 19.0f, 12.5f)
        lineTo(5.0f, 12.5f)
        curveTo(4.7239f, 12.5f, 4.5f, 12.2761f, 4.5f, 12.0f)
        curveTo(4.5f, 11.7239f, 4.7239f, 11.5f, 5.0f, 11.5f)
        close()
    }.build().also { cachedIcon = it }
}

public fun ResourceHolder.previewMinus24Icon() {
}

private fun noOp() {
}
