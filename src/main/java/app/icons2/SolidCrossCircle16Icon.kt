/*
 * Builds a 16 by 16 filled disc with a cross cut out of it as a Compose vector image on first
 * read, and keeps it in the file-private cachedIcon for later reads. The drawing sits in a group
 * whose clip rectangle matches the 16 by 16 viewport. One path holds both the disc and the cross
 * outline.
 */
package app.icons2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

val ResourceHolderNested.CrossCircle16: ImageVector
    get() {
        val currentIcon = cachedIcon
        if (currentIcon != null) return currentIcon

        val new = ImageVector.Builder(
            name = "Solid.CrossCircle16", 16.dp, 16.dp, 16f, 16f
        ).apply {
            group(
                name = "",
                clipPathData = PathData { moveTo(0f, 0f); horizontalLineToRelative(16f); verticalLineToRelative(16f); horizontalLineToRelative(-16f); close() },
                pivotX = 0f,
                pivotY = 0f,
                rotate = 0f,
            ) {
                path(
                    fillAlpha = 1F,
                    stroke = null,
                    strokeAlpha = 1F,
                    strokeLineWidth = 0F,
                    fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000)),
                ) {
                    moveTo(8f, 0f)
                    // Four cubic curves approximate the radius-8 circle. Each control point sits
                    // 4.418 from its end point, which is 8 × 0.5523, the usual factor for a
                    // quarter circle.
                    curveTo(12.418f, 0f, 16f, 3.582f, 16f, 8f)
                    curveTo(16f, 12.418f, 12.418f, 16f, 8f, 16f)
                    curveTo(3.582f, 16f, 0f, 12.418f, 0f, 8f)
                    curveTo(0f, 3.582f, 3.582f, 0f, 8f, 0f)
                    close()

                    // The cross outline runs top, left, bottom, right on screen, the opposite way
                    // to the disc's top, right, bottom, left. Under the default non-zero fill rule
                    // it therefore leaves a hole; traced in the same direction as the disc, it
                    // would be filled over instead.
                    moveTo(5.613f, 4.21f)
                    curveTo(5.221f, 3.905f, 4.653f, 3.932f, 4.293f, 4.293f)
                    lineTo(4.21f, 4.387f)
                    curveTo(3.905f, 4.779f, 3.932f, 5.347f, 4.293f, 5.707f)
                    // Each arm is 2 units wide because its edges lie on y = x + 1.414 and y = x −
                    // 1.414. The arms meet around (8, 8) at notch points such as (6.585, 8).
                    lineTo(6.585f, 8f)
                    lineTo(4.293f, 10.293f)
                    lineTo(4.21f, 10.387f)
                    curveTo(3.905f, 10.779f, 3.932f, 11.347f, 4.293f, 11.707f)
                    lineTo(4.387f, 11.79f)
                    curveTo(4.779f, 12.095f, 5.347f, 12.068f, 5.707f, 11.707f)
                    lineTo(8f, 9.415f)
                    lineTo(10.293f, 11.707f)
                    lineTo(10.387f, 11.79f)
                    curveTo(10.779f, 12.095f, 11.347f, 12.068f, 11.707f, 11.707f)
                    lineTo(11.79f, 11.613f)
                    curveTo(12.095f, 11.221f, 12.068f, 10.653f, 11.707f, 10.293f)
                    lineTo(9.415f, 8f)
                    lineTo(11.707f, 5.707f)
                    lineTo(11.79f, 5.613f)
                    curveTo(12.095f, 5.221f, 12.068f, 4.653f, 11.707f, 4.293f)
                    lineTo(11.613f, 4.21f)
                    curveTo(11.221f, 3.905f, 10.653f, 3.932f, 10.293f, 4.293f)
                    lineTo(8f, 6.585f)
                    lineTo(5.707f, 4.293f)
                    lineTo(5.613f, 4.21f)
                    close()
                }
            }
        }.build()

        cachedIcon = new

        return new
    }

private var cachedIcon: ImageVector? = null
