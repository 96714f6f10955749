/*
 * Builds a 32×32 right-pointing chevron as a Compose ImageVector, exposed as an extension property
 * on ResourceHolder. The first read runs the builder and stores the result in the file-private
 * cachedIcon, and later reads return that same instance instead of rebuilding it.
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
 * Null until the getter's first call. It is assigned only by this getter, so it only ever holds
 * this icon.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.`ArrowForward32`: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        val icon = ImageVector. Builder(
            name = "ArrowForward32",
        defaultWidth = 32.0f.dp,
        defaultHeight = 32.0f.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f).apply {
        path (
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeAlpha = 1.0f,
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Outlines a 2-unit-wide stroke with round ends. The 0.707 offsets lie on a unit
            // circle at 45°, so the ends are centred on (12, 26) and (12, 6) and the tip on (22,
            // 16).
            moveTo(11.293f, 25.293f)
            curveTo(10.902f, 25.683f, 10.902f, 26.317f, 11.293f, 26.707f)
            curveTo(11.683f, 27.098f, 12.317f, 27.098f, 12.707f, 26.707f)
            lineTo(22.707f, 16.707f)
            curveTo(23.098f, 16.317f, 23.098f, 15.683f, 22.707f, 15.293f)
            lineTo(12.707f, 5.293f)
            curveTo(12.317f, 4.902f, 11.683f, 4.902f, 11.293f, 5.293f)
            curveTo(10.902f, 5.683f, 10.902f, 6.317f, 11.293f, 6.707f)
            lineTo(20.586f, 16.0f)
            lineTo(11.293f, 25.293f)
            close()
        }

    }.build ()
    cachedIcon = icon
    return icon
}

// Intentionally empty.
fun ResourceHolder.`ArrowForwardPreview32` () {
}
