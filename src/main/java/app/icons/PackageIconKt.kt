/*
 * Builds a 32 by 32 dp vector image when the ResourceHolder extension property is first read, then
 * returns the instance kept in a file-private variable on every later read. It is a single opaque
 * black path whose last sub-path is the outer contour. The four sub-paths before it wind the other
 * way and become holes under NonZero fill. What gets painted is the outline, the gaps between the
 * holes, and a short strip reaching into the left hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-scoped cache; null means the image has not been built yet.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Package32: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = Builder(
                name = "Package32", 
                defaultWidth = 32.0.dp, 
                defaultHeight = 32.0.dp, 
                viewportWidth = 32.0f, 
                viewportHeight = 32.0f
            ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.NonZero) {
                // First hole: an upper-left strip with corners near (16.7, 6), (6.7, 10.3), (10.4,
                // 11.9) and (20.2, 7.6). Its shoelace sum in screen coordinates is about −62,
                // against roughly +800 for the outer contour, so the two wind in opposite
                // directions.
                moveTo(16.703f, 6.047f)
                curveTo(16.574f, 5.99f, 16.426f, 5.99f, 16.297f, 6.047f)
                lineTo(6.731f, 10.316f)
                lineTo(10.389f, 11.949f)
                lineTo(20.158f, 7.589f)
                lineTo(16.703f, 6.047f)
                close()
                // Second upper strip. The gap between it and the first strip, from (20.158, 7.589)
                // to (21.389, 8.139), is not cut out and so paints a dividing line.
                moveTo(21.389f, 8.139f)
                lineTo(11.62f, 12.498f)
                lineTo(16.5f, 14.676f)
                lineTo(26.269f, 10.316f)
                lineTo(21.389f, 8.139f)
                close()
                // Right hole, spanning x 17 to 27, with a rounded lower-right corner.
                moveTo(27.0f, 11.089f)
                lineTo(17.0f, 15.552f)
                verticalLineTo(26.725f)
                lineTo(26.703f, 22.395f)
                curveTo(26.884f, 22.315f, 27.0f, 22.135f, 27.0f, 21.936f)
                verticalLineTo(11.089f)
                close()
                // Left hole, spanning x 6 to 16. Its detour up x 10.889, round the bottom at y
                // 19.409 and back up x 9.889 leaves a 1-unit-wide strip outside the hole. That
                // strip is therefore filled, and it sits below the first strip's corner at
                // (10.389, 11.949).
                moveTo(16.0f, 26.725f)
                verticalLineTo(15.552f)
                lineTo(10.889f, 13.271f)
                verticalLineTo(18.907f)
                curveTo(10.889f, 19.184f, 10.665f, 19.409f, 10.389f, 19.409f)
                curveTo(10.113f, 19.409f, 9.889f, 19.184f, 9.889f, 18.907f)
                verticalLineTo(12.824f)
                lineTo(6.0f, 11.089f)
                verticalLineTo(21.936f)
                curveTo(6.0f, 22.135f, 6.116f, 22.315f, 6.297f, 22.395f)
                lineTo(16.0f, 26.725f)
                close()
                // Outer contour, running clockwise in screen coordinates from its top near (16.5,
                // 5) to its bottom near (16.5, 28), with rounded corners. Every hole above lies
                // inside it.
                moveTo(15.891f, 5.13f)
                curveTo(16.279f, 4.957f, 16.721f, 4.957f, 17.109f, 5.13f)
                lineTo(27.703f, 9.858f)
                curveTo(27.884f, 9.938f, 28.0f, 10.118f, 28.0f, 10.316f)
                verticalLineTo(21.936f)
                curveTo(28.0f, 22.532f, 27.651f, 23.071f, 27.109f, 23.313f)
                lineTo(16.703f, 27.957f)
                curveTo(16.574f, 28.014f, 16.426f, 28.014f, 16.297f, 27.957f)
                lineTo(5.891f, 23.313f)
                curveTo(5.349f, 23.071f, 5.0f, 22.532f, 5.0f, 21.936f)
                verticalLineTo(10.316f)
                curveTo(5.0f, 10.118f, 5.116f, 9.938f, 5.297f, 9.858f)
                lineTo(15.891f, 5.13f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Intentionally empty.
@Suppress("UnusedReceiverParameter")
public fun ResourceHolder.package32Preview(): Unit {
}

// Intentionally empty.
private fun package32PreviewContent() {
}
