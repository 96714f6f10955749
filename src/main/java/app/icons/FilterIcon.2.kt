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

// Built on first access, then reused.
private var icon: ImageVector? = null

/**
 * Built lazily by init, which caches the result for every later call.
 */
fun ResourceHolder.getFilterIcon(): ImageVector {
    return icon ?: init()
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewFilterIcon() = Unit

private fun previewContent() = Unit

private fun init(): ImageVector {
    val image = ImageVector.Builder(
        name = "Filter24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // The inner funnel is traced in the opposite direction to the outer one. Under the nonzero
        // default it is cut out, leaving an outline; reversing one subpath would fill the shape
        // solid.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            moveTo(4.5f, 4.0f)
            lineTo(9.9f, 11.2f)
            curveTo(9.9649f, 11.2865f, 10.0f, 11.3918f, 10.0f, 11.5f)
            lineTo(10.0f, 19.5746f)
            lineTo(13.0f, 15.8246f)
            lineTo(13.0f, 11.5f)
            curveTo(13.0f, 11.3918f, 13.0351f, 11.2865f, 13.1f, 11.2f)
            lineTo(18.5f, 4.0f)
            lineTo(4.5f, 4.0f)
            close()
            // The outer edge (3.1, 3.8) to (9, 11.6667) has slope 7.8667 / 5.9 = 4/3, the same as
            // the inner edge (4.5, 4) to (9.9, 11.2), 7.2 / 5.4. This keeps the wall at a constant
            // width.
            moveTo(9.0f, 11.6667f)
            lineTo(3.1f, 3.8f)
            curveTo(2.8528f, 3.4704f, 3.088f, 3.0f, 3.5f, 3.0f)
            lineTo(19.5f, 3.0f)
            curveTo(19.912f, 3.0f, 20.1472f, 3.4704f, 19.9f, 3.8f)
            lineTo(14.0f, 11.6667f)
            lineTo(14.0f, 16.0f)
            curveTo(14.0f, 16.1135f, 13.9614f, 16.2237f, 13.8904f, 16.3123f)
            lineTo(9.8904f, 21.3123f)
            curveTo(9.5952f, 21.6814f, 9.0f, 21.4726f, 9.0f, 21.0f)
            lineTo(9.0f, 11.6667f)
            close()
        }
    }.build()
    // Cache so the path is built only once.
    icon = image
    return image
}
