/*
 * Builds a 24 by 24 icon of two overlapping rounded squares drawn as one-unit outlines, with their
 * overlap filled solid, from three closed subpaths under even-odd fill. The first subpath traces
 * the outer boundary of both squares together. The second and third trace the inside of each
 * square minus the overlap, and even-odd turns these into openings. The ImageVector is built on
 * the first read and then returned from cachedIcon.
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

public val ResourceHolderNested.Merge24: ImageVector
    get() {
        val current = cachedIcon
        if (current != null) return current
        val backing =
            ImageVector.Builder(
                    name = "Solid.Merge24",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    // Even-odd fill decides by crossing count. The point (5,5) lies inside both
                    // the outer boundary and the first opening, two crossings, so it stays empty.
                    // The point (12,12) lies inside the outer boundary only, so it is filled as
                    // part of the overlap.
                    addPath(
                        pathData = PathBuilder()
                    .apply {
                      // The outer boundary joins the top-left square (x 2 to 16, y 2 to 16) to the
                      // bottom-right square (x 8 to 22, y 8 to 22). The relative steps take (3,16)
                      // to (8,16) and then to (8,21). The corners where the squares meet, (8,16)
                      // and (16,8), stay sharp.
                      moveTo(x = 3f, y = 16f)
                      horizontalLineToRelative(dx = 5.0f)
                      verticalLineToRelative(dy = 5.0f)
                      // Radius-1 arcs with isPositiveArc = false round the outer corners; this one
                      // runs from (8,21) to (9,22) around the centre (9,21).
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = 1.0f,
                        dy1 = 1.0f,
                      )
                      horizontalLineToRelative(dx = 12.0f)
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = 1.0f,
                        dy1 = -1.0f,
                      )
                      lineTo(x = 22f, y = 9f)
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = -1.0f,
                        dy1 = -1.0f,
                      )
                      horizontalLineToRelative(dx = -5.0f)
                      lineTo(x = 16f, y = 3f)
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = -1.0f,
                        dy1 = -1.0f,
                      )
                      lineTo(x = 3f, y = 2f)
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = -1.0f,
                        dy1 = 1.0f,
                      )
                      verticalLineToRelative(dy = 12.0f)
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        dx1 = 1.0f,
                        dy1 = 1.0f,
                      )
                      close()
                      // This is the opening in the top-left square: the area x 3 to 15, y 3 to 15,
                      // minus the part where both x and y exceed 8. Bands such as x 2 to 3 are
                      // left filled as outline.
                      moveTo(x = 15f, y = 3f)
                      lineTo(x = 3f, y = 3f)
                      verticalLineToRelative(dy = 12.0f)
                      horizontalLineToRelative(dx = 5.0f)
                      lineTo(x = 8f, y = 9f)
                      // For the step from (8,9) to (9,8), isPositiveArc = true picks the centre
                      // (9,9), which rounds the top-left corner of the filled overlap. The
                      // opposite flag would cut a concave notch into that corner instead.
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = 1.0f,
                        dy1 = -1.0f,
                      )
                      horizontalLineToRelative(dx = 6.0f)
                      lineTo(x = 15f, y = 3f)
                      close()
                      // This is the opening in the bottom-right square: the area x 9 to 21, y 9 to
                      // 21, minus the part where both x and y are below 16. The overlap's
                      // bottom-right corner is rounded around (15,15).
                      moveTo(x = 16f, y = 9f)
                      verticalLineToRelative(dy = 6.0f)
                      arcToRelative(
                        a = 1f,
                        b = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        dx1 = -1.0f,
                        dy1 = 1.0f,
                      )
                      lineTo(x = 9f, y = 16f)
                      verticalLineToRelative(dy = 5.0f)
                      horizontalLineToRelative(dx = 12.0f)
                      lineTo(x = 21f, y = 9f)
                      horizontalLineToRelative(dx = -5.0f)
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
