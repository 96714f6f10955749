/*
 * Builds a 24-by-24 vector of a right-pointing chevron beside a vertical bar, both filled opaque
 * black, and keeps it in a file-private cache. The getter returns the cached vector when one
 * exists; otherwise it chains two path() calls on one ImageVector.Builder, builds, stores the
 * result and returns it, so the receiver never changes which instance comes back.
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
 * Private to this file, so each icon file has its own slot; null until the first build completes.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.getArrowRightLine24Icon(): ImageVector {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "ArrowRightLine24",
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
        // Chevron: the outer edge meets at the tip (15.571, 12) and the inner edge at (14.125,
        // 12), giving a band about 1.4 units wide, with curved arm ends near x 6.
        moveTo(6.139f, 3.654f)
        curveTo(5.948f, 3.853f, 5.955f, 4.17f, 6.154f, 4.361f)
        lineTo(14.125f, 12.0f)
        lineTo(6.154f, 19.639f)
        curveTo(5.955f, 19.83f, 5.948f, 20.147f, 6.139f, 20.346f)
        curveTo(6.33f, 20.545f, 6.647f, 20.552f, 6.846f, 20.361f)
        lineTo(15.571f, 12.0f)
        lineTo(6.846f, 3.639f)
        curveTo(6.647f, 3.448f, 6.33f, 3.455f, 6.139f, 3.654f)
        close()
    }.path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // Bar from x 18 to 19 and y 3.5 to 20.5; 0.276 is 0.5 times about 0.552, so each end is a
        // 0.5-radius semicircle.
        moveTo(18.5f, 3.5f)
        curveTo(18.224f, 3.5f, 18.0f, 3.724f, 18.0f, 4.0f)
        lineTo(18.0f, 20.0f)
        curveTo(18.0f, 20.276f, 18.224f, 20.5f, 18.5f, 20.5f)
        curveTo(18.776f, 20.5f, 19.0f, 20.276f, 19.0f, 20.0f)
        lineTo(19.0f, 4.0f)
        curveTo(19.0f, 3.724f, 18.776f, 3.5f, 18.5f, 3.5f)
        close()
    }.build().also { cachedIcon = it }
}

public fun ResourceHolder.previewArrowRightLine24Icon() {
}

private fun noOp() {
}
