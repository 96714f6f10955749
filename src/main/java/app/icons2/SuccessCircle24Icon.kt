/*
 * Builds a 24 by 24 icon of a filled circle with a check mark cut out of it, from two closed
 * subpaths under the default non-zero fill. The getter returns the file-private cachedIcon when it
 * is set, and otherwise builds, stores and returns the ImageVector.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

public val ResourceHolderNested.SuccessCircle24: ImageVector
    get() {
        val current = cachedIcon
        if (current != null) return current
        val backing =
            ImageVector.Builder(
                    name = "Solid.SuccessCircle24",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    addPath(
                        pathData = PathBuilder()
                    .apply {
                      moveTo(x = 12f, y = 2f)
                      // This draws a circle of radius 10 centred on (12,12) from four quarter
                      // curves. Each control point sits 5.5228 (10 × 0.55228) along the tangent,
                      // as in (12,2) to (22,12) via (17.5228,2) and (22,6.4772).
                      curveTo(x1 = 17.5228f, y1 = 2f, x2 = 22f, y2 = 6.4772f, x3 = 22f, y3 = 12f)
                      curveTo(x1 = 22f, y1 = 17.5228f, x2 = 17.5228f, y2 = 22f, x3 = 12f, y3 = 22f)
                      curveTo(x1 = 6.4772f, y1 = 22f, x2 = 2f, y2 = 17.5228f, x3 = 2f, y3 = 12f)
                      curveTo(x1 = 2f, y1 = 6.4772f, x2 = 6.4772f, y2 = 2f, x3 = 12f, y3 = 2f)
                      close()
                      // This traces the check mark's outline. Both arms are 2 units wide, with
                      // round ends of radius 1. The short arm starts at an end centred on (8,12),
                      // since (8.7071,11.293) and (7.2929,12.7072) lie 2 apart. It meets the long
                      // arm at a rounded point near (12,16.3), and the long arm rises to its own
                      // round end by (17.08,7.69).
                      moveTo(x = 8.7071f, y = 11.293f)
                      curveTo(
                        x1 = 8.3166f,
                        y1 = 10.9024f,
                        x2 = 7.6834f,
                        y2 = 10.9024f,
                        x3 = 7.2929f,
                        y3 = 11.293f,
                      )
                      curveTo(x1 = 6.9024f, y1 = 11.6835f, x2 = 6.9024f, y2 = 12.3167f, x3 = 7.2929f, y3 = 12.7072f)
                      lineTo(x = 10.7929f, y = 16.2072f)
                      curveTo(
                        x1 = 11.2298f,
                        y1 = 16.6441f,
                        x2 = 11.9546f,
                        y2 = 16.5842f,
                        x3 = 12.3137f,
                        y3 = 16.0813f,
                      )
                      lineTo(x = 17.3137f, y = 9.0813f)
                      curveTo(
                        x1 = 17.6347f,
                        y1 = 8.6319f,
                        x2 = 17.5307f,
                        y2 = 8.0074f,
                        x3 = 17.0812f,
                        y3 = 7.6863f,
                      )
                      curveTo(x1 = 16.6318f, y1 = 7.3653f, x2 = 16.0073f, y2 = 7.4694f, x3 = 15.6863f, y3 = 7.9188f)
                      // This contour runs counter-clockwise on screen while the circle runs
                      // clockwise, so under non-zero fill their windings cancel inside the mark
                      // and it shows as a hole. Tracing it in the circle's direction would fill
                      // the mark solid, and it would vanish into the disc.
                      lineTo(x = 11.3724f, y = 13.9583f)
                      lineTo(x = 8.7071f, y = 11.293f)
                      close()
                    }
                .nodes,
                        name = "",
                        pathFillType = DefaultFillType,
                        fill = SolidColor(value = Color(color= 0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4f,
                    )
                }
                .build()
        cachedIcon = backing
        return backing
    }
