/*
 * Builds a 24 by 24 icon of a filled disc with three round dots punched through it. The built
 * ImageVector is kept in the file-private cachedIcon after the first read, so later reads return
 * the same instance.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

public val ResourceHolderNested.DotsCircle24: ImageVector
    get() {
        val current = cachedIcon
        if (current != null) return current
        val backing =
            ImageVector.Builder(
                    name = "Solid.DotsCircle24",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    // Even-odd fill counts outline crossings: a point inside a dot crosses both
                    // the disc edge and the dot edge, an even count, so the dots stay unfilled
                    // whichever way their arcs run.
                    addPath(
                        pathData = PathBuilder()
                    .apply {
                      moveTo(x = 12f, y = 2f)
                      // This draws a disc of radius 10 centred on (12,12). The relative curve goes
                      // from (12,2) to (22,12). Each reflective curve then mirrors the previous
                      // second control point about the current point, so the next curve starts
                      // with control point (22,17.523) and ends at (12,22).
                      curveToRelative(dx1 = 5.523f, dy1 = 0.0f, dx2 = 10.0f, dy2 = 4.477f, dx3 = 10.0f, dy3 = 10.0f)
                      reflectiveCurveToRelative(dx1 = -4.477f, dy1 = 10.0f, dx2 = -10.0f, dy2 = 10.0f)
                      reflectiveCurveTo(x1 = 2f, y1 = 17.523f, x2 = 2f, y2 = 12f)
                      reflectiveCurveTo(x1 = 6.477f, y1 = 2f, x2 = 12f, y2 = 2f)
                      close()
                      moveTo(x = 7f, y = 10.5f)
                      // Each dot is two radius-1.5 half-circle arcs, from (7,10.5) down to
                      // (7,13.5) and back, forming a circle centred on (7,12). The dots at x 12
                      // and x 17 repeat this pattern.
                      arcToRelative(a = 1.5f, b = 1.5f, theta = 0f, isMoreThanHalf = true, isPositiveArc = false, dx1 = 0.0f, dy1 = 3.0f)
                      arcToRelative(a = 1.5f, b = 1.5f, theta = 0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 0.0f, dy1 = -3.0f)
                      close()
                      moveTo(x = 12f, y = 10.5f)
                      arcToRelative(a = 1.5f, b = 1.5f, theta = 0f, isMoreThanHalf = true, isPositiveArc = false, dx1 = 0.0f, dy1 = 3.0f)
                      arcToRelative(a = 1.5f, b = 1.5f, theta = 0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 0.0f, dy1 = -3.0f)
                      close()
                      moveTo(x = 17f, y = 10.5f)
                      arcToRelative(a = 1.5f, b = 1.5f, theta = 0f, isMoreThanHalf = true, isPositiveArc = false, dx1 = 0.0f, dy1 = 3.0f)
                      arcToRelative(a = 1.5f, b = 1.5f, theta = 0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 0.0f, dy1 = -3.0f)
                      close()
                    }
                .nodes,
                        name = "",
                        pathFillType = PathFillType.Companion.EvenOdd,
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
