/*
 * Builds a 24 by 24 vector icon of three vertical rounded bars that share a baseline at y 21,
 * exposed as an extension property on ResourceHolder. The first read assembles three black paths
 * and stores the result in a file-private variable, and every later read returns that same
 * instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Holds the built icon after the first read; being private to this file, it is separate from the
 * cache in every other icon file.
 */
private var cached: ImageVector? = null

val ResourceHolder.Bars24: ImageVector
    get() {
        // The elvis operator reaches the builder only while cached is null, so the paths are
        // assembled once and skipped on later reads.
        cached = cached ?: ImageVector.Builder(
            name = "Bars24",
            defaultWidth = 24.0F.dp,
            defaultHeight = 24.0F.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            // Right bar, drawn hollow: the inner contour spans x 18..20, y 4..20 and the outer one
            // x 17..21, y 3..21. EvenOdd leaves the overlap empty, so only a 1-unit wall is
            // filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(20.0f, 19.0f)
                lineTo(20.0f, 5.0f)
                curveTo(20.0f, 4.4477f, 19.5523f, 4.0f, 19.0f, 4.0f)
                curveTo(18.4477f, 4.0f, 18.0f, 4.4477f, 18.0f, 5.0f)
                lineTo(18.0f, 19.0f)
                curveTo(18.0f, 19.5523f, 18.4477f, 20.0f, 19.0f, 20.0f)
                curveTo(19.5523f, 20.0f, 20.0f, 19.5523f, 20.0f, 19.0f)
                close()
                moveTo(19.0f, 3.0f)
                curveTo(17.8954f, 3.0f, 17.0f, 3.8954f, 17.0f, 5.0f)
                lineTo(17.0f, 19.0f)
                curveTo(17.0f, 20.1046f, 17.8954f, 21.0f, 19.0f, 21.0f)
                curveTo(20.1046f, 21.0f, 21.0f, 20.1046f, 21.0f, 19.0f)
                lineTo(21.0f, 5.0f)
                curveTo(21.0f, 3.8954f, 20.1046f, 3.0f, 19.0f, 3.0f)
                close()
            }

            // Middle bar, built the same way: an outer box of x 10..14, y 7..21 around an inner
            // box of x 11..13, y 8..20.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.0f, 19.0f)
                lineTo(13.0f, 9.0f)
                curveTo(13.0f, 8.4477f, 12.5523f, 8.0f, 12.0f, 8.0f)
                curveTo(11.4477f, 8.0f, 11.0f, 8.4477f, 11.0f, 9.0f)
                lineTo(11.0f, 19.0f)
                curveTo(11.0f, 19.5523f, 11.4477f, 20.0f, 12.0f, 20.0f)
                curveTo(12.5523f, 20.0f, 13.0f, 19.5523f, 13.0f, 19.0f)
                close()
                moveTo(12.0f, 7.0f)
                curveTo(10.8954f, 7.0f, 10.0f, 7.8954f, 10.0f, 9.0f)
                lineTo(10.0f, 19.0f)
                curveTo(10.0f, 20.1046f, 10.8954f, 21.0f, 12.0f, 21.0f)
                curveTo(13.1046f, 21.0f, 14.0f, 20.1046f, 14.0f, 19.0f)
                lineTo(14.0f, 9.0f)
                curveTo(14.0f, 7.8954f, 13.1046f, 7.0f, 12.0f, 7.0f)
                close()
            }

            // Left bar, x 3..7, y 11..21, is a single contour with no fill type given, so it is
            // filled solid instead of outlined.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.0f,
            ) {
                moveTo(3.0f, 13.0f)
                curveTo(3.0f, 11.8954f, 3.8954f, 11.0f, 5.0f, 11.0f)
                curveTo(6.1046f, 11.0f, 7.0f, 11.8954f, 7.0f, 13.0f)
                lineTo(7.0f, 19.0f)
                curveTo(7.0f, 20.1046f, 6.1046f, 21.0f, 5.0f, 21.0f)
                curveTo(3.8954f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                lineTo(3.0f, 13.0f)
                close()
            }
        }.build()

        // The assignment above has just stored a non-null vector, so this assertion cannot fail.
        return cached!!
    }
