/*
 * Builds the Return20 vector on first read of this ResourceHolder extension property and caches it
 * in the file-private cachedIcon. A single closed black contour traces a one-unit band between
 * circles of radius 8 and 7 about (10, 10). The band is open at the upper left, where its outer
 * edge turns into an L-shaped hook.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Return20: ImageVector
    get() {
        cachedIcon?.let {
            return it
        }
        return ImageVector.Builder(
            name = "Return20",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Starts at the rounded end at the top, (9, 2.5), then runs clockwise along the
                // radius 8 circle until it leaves that circle at (3.828, 4.91).
                moveTo(9f, 2.5f)
                curveTo(9.0f, 2.224f, 9.224f, 2.0f, 9.5f, 2.0f)
                horizontalLineTo(10.0f)
                curveTo(14.418f, 2.0f, 18.0f, 5.582f, 18.0f, 10.0f)
                curveTo(18.0f, 14.418f, 14.418f, 18.0f, 10.0f, 18.0f)
                curveTo(5.582f, 18.0f, 2.0f, 14.418f, 2.0f, 10.0f)
                curveTo(2.0f, 8.066f, 2.686f, 6.293f, 3.828f, 4.91f)
                // The hook is a bar out to x 2, spanning y 3.91 to 4.91, followed by a bar
                // spanning x 4.5 to 5.5 that runs down to y 7.688. Both bars have rounded ends of
                // radius 0.5.
                horizontalLineTo(2.5f)
                curveTo(2.224f, 4.91f, 2.0f, 4.686f, 2.0f, 4.41f)
                curveTo(2.0f, 4.134f, 2.224f, 3.91f, 2.5f, 3.91f)
                horizontalLineTo(5.0f)
                curveTo(5.276f, 3.91f, 5.5f, 4.134f, 5.5f, 4.41f)
                verticalLineTo(7.188f)
                curveTo(5.5f, 7.464f, 5.276f, 7.688f, 5.0f, 7.688f)
                curveTo(4.724f, 7.688f, 4.5f, 7.464f, 4.5f, 7.188f)
                verticalLineTo(5.669f)
                // Returns counterclockwise along the inner circle of radius 7 to (10, 3), which
                // closes the band.
                curveTo(3.56f, 6.861f, 3.0f, 8.365f, 3.0f, 10.0f)
                curveTo(3.0f, 13.866f, 6.134f, 17.0f, 10.0f, 17.0f)
                curveTo(13.866f, 17.0f, 17.0f, 13.866f, 17.0f, 10.0f)
                curveTo(17.0f, 6.134f, 13.866f, 3.0f, 10.0f, 3.0f)
                horizontalLineTo(9.5f)
                curveTo(9.224f, 3.0f, 9.0f, 2.776f, 9.0f, 2.5f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private var cachedIcon: ImageVector? = null
