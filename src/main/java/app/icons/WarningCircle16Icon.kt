/*
 * Builds a 16-by-16 vector image on first read, caches it in a file-private variable, and returns
 * the cached instance on later reads. One black, unstroked path holds four closed subpaths: an
 * outer circle, an inner circle wound the other way that turns it into a ring, and two rounded
 * rectangles inside the ring. DefaultFillType is the non-zero rule, which is what makes the
 * opposite winding cut the hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var _WarningCircle16: ImageVector? = null

/**
 * The getter never reads its receiver. Every ResourceHolder receiver shares the one cached
 * instance.
 */
val ResourceHolder.WarningCircle16: ImageVector
    get() {
        if (_WarningCircle16 != null) {
            return _WarningCircle16!!
        }
        _WarningCircle16 =
            ImageVector.Builder(
                name = "WarningCircle16",
                defaultWidth = 16.dp,
                defaultHeight =
                    16
                        .dp,

                viewportWidth =

                    16f,

                viewportHeight =

                    16f,
            )
                .apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth =
                            0.0f,

                        strokeLineCap =

                            DefaultStrokeLineCap,
                        strokeLineJoin =

                            DefaultStrokeLineJoin,
                        strokeLineMiter =

                            4.0f,

                        pathFillType =

                            DefaultFillType,
                    ) {
                        // Starting at (8, 0), a relative arc of radius 8 ends 16 units below at
                        // (8, 16), and an absolute arc returns to the start. The two half-circles
                        // form a circle of radius 8 centred at (8, 8) that spans the whole
                        // viewport. Both arcs have sweep set to true.
                        moveTo(8.0f, 0.0f)
                        arcToRelative(8.0f, 8.0f, 0.0f, true, true, 0.0f, 16.0f)
                        arcTo(8.0f, 8.0f, 0.0f, false, true, 8.0f, 0.0f)
                        close()
                        // The inner circle has radius 7, from (8, 1) to (8, 15). Its sweep is set
                        // to false, so it runs opposite the outer circle and the non-zero rule
                        // leaves a ring 1 unit wide.
                        moveTo(8.0f, 1.0f)
                        arcToRelative(7.0f, 7.0f, 0.0f, true, false, 0.0f, 14.0f)
                        arcTo(7.0f, 7.0f, 0.0f, false, false, 8.0f, 1.0f)
                        close()
                        // This vertical bar is 2 wide (x 7 to 9) and 5 tall (y 4 to 9). The
                        // relative moves add up to 1 + 0.5 + 0.5 = 2 across and 0.5 + 4 + 0.5 = 5
                        // down, with corners of radius 0.5.
                        moveTo(7.5f, 4.0f)
                        horizontalLineToRelative(1.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, 0.5f)
                        verticalLineToRelative(4.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, 0.5f)
                        horizontalLineToRelative(-1.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, -0.5f)
                        verticalLineToRelative(-4.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, -0.5f)
                        close()
                        // This 2-by-2 square (x 7 to 9, y 10 to 12) is built the same way with
                        // 1-unit straight sides. Its farthest corner (9, 12) is about 4.12 from
                        // the centre, inside the inner circle, so it never touches the ring.
                        moveTo(7.5f, 10.0f)
                        horizontalLineToRelative(1.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, 0.5f)
                        verticalLineToRelative(1.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, 0.5f)
                        horizontalLineToRelative(-1.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, -0.5f)
                        verticalLineToRelative(-1.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, -0.5f)
                        close()
                    }
                }
                .build()
        return _WarningCircle16!!
    }
