/*
 * Builds a 10 by 10 dp white check-mark vector once and keeps it in this file's private
 * cachedIcon, returning the stored instance on later calls.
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

/**
 * Provides the Check10 icon, built once and cached.
 */
public fun ResourceHolder.getCheck10(): ImageVector {
    val cached = cachedIcon
    if (cached != null) {
        return cached
    }

    val icon = ImageVector.Builder(
        name = "Check10",
        defaultWidth = 10.dp,
        defaultHeight = 10.dp,
        viewportWidth = 10f,
        viewportHeight = 10f,
    ).apply {
        // Opaque white fill with no stroke, so the check is drawn as a filled outline rather than
        // a stroked line.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        ) {
            // The mark is an outline about 1.5 units thick. Each end is a half-circle of radius
            // 0.75; for example, the left one is centred on (1, 5.5) and runs from (0.47, 6.03) to
            // (1.53, 4.97). The inner corner at (4.35, 7.79) joins the short and long arms.
            moveTo(8.3569f, 1.1142f)
            curveTo(8.57f, 0.7591f, 9.0307f, 0.6439f, 9.3859f, 0.857f)
            curveTo(9.7411f, 1.0701f, 9.8562f, 1.5308f, 9.6431f, 1.886f)
            lineTo(5.1431f, 9.386f)
            curveTo(4.8921f, 9.8044f, 4.3147f, 9.8755f, 3.9697f, 9.5304f)
            lineTo(0.4697f, 6.0304f)
            curveTo(0.1768f, 5.7375f, 0.1768f, 5.2627f, 0.4697f, 4.9698f)
            curveTo(0.7626f, 4.6769f, 1.2374f, 4.6769f, 1.5303f, 4.9698f)
            lineTo(4.3511f, 7.7906f)
            lineTo(8.3569f, 1.1142f)
            close()
        }
    }.build()

    cachedIcon = icon

    return icon
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewCheck10() {
}

private fun previewContent() {
}
