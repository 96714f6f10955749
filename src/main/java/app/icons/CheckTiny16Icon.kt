/*
 * Builds and caches a 16 by 16 check mark ImageVector exposed as a ResourceHolder extension
 * property; the first read builds the path and stores it, and later reads return that same object.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.CheckTiny16Icon: ImageVector get() {
    cachedIcon?.let { return it }

    val builder = ImageVector.Builder(
        name = "CheckTiny16",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f,
    )

    return builder.apply {
        // Color(0xFF444444) is an opaque ARGB dark gray, unlike the black fills of the other icons
        // here.
        path(
            fill = SolidColor(Color(0xFF444444)),
            pathFillType = PathFillType.NonZero,
        ) {
            // The check is the filled outline of a 1.2-unit-wide stroke with round caps: each end
            // arc has radius 0.6, centred at (5, 8.5) on the short arm and at (11, 5.5) on the
            // long arm.
            moveTo(11.322f, 4.994f)
            curveTo(11.602f, 5.172f, 11.684f, 5.543f, 11.506f, 5.822f)
            lineTo(8.006f, 11.322f)
            curveTo(7.909f, 11.476f, 7.746f, 11.576f, 7.565f, 11.596f)
            curveTo(7.385f, 11.616f, 7.204f, 11.553f, 7.076f, 11.424f)
            lineTo(4.576f, 8.924f)
            curveTo(4.341f, 8.69f, 4.341f, 8.31f, 4.576f, 8.076f)
            curveTo(4.81f, 7.841f, 5.19f, 7.841f, 5.424f, 8.076f)
            lineTo(7.395f, 10.047f)
            lineTo(10.494f, 5.178f)
            curveTo(10.672f, 4.898f, 11.043f, 4.816f, 11.322f, 4.994f)
            close()
        }
    }.build().also { cachedIcon = it }
}

@Suppress("UNUSED_PARAMETER")
fun checkTiny16IconPreview(resHolder: ResourceHolder) {}

private fun preview() {}
