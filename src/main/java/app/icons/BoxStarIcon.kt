/*
 * Builds a five-pointed star ImageVector in a 17 by 16 viewport on the first read of this
 * ResourceHolder extension property, then returns that same cached instance on every later read.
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
 * Null until the getter first runs; it is private to this file, so each icon file keeps its own
 * cache.
 */
private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.BoxStarIcon: ImageVector get() {
    cachedIcon?.let { return it }

    val builder = ImageVector.Builder(
        name = "BoxStar",
        defaultWidth = 17.dp,
        defaultHeight = 16.dp,
        viewportWidth = 17f,
        viewportHeight = 16f,
    )

    return builder.apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.NonZero,
        ) {
            // Ten points alternate outer tips and inner corners, mirrored about x = 8.5: tips at
            // (8.5, 0), (0.5, 5.812), (16.5, 5.812), (3.556, 15.217) and (13.444, 15.217).
            moveTo(8.5f, 11.776f)
            lineTo(3.556f, 15.217f)
            lineTo(5.3f, 9.451f)
            lineTo(0.5f, 5.812f)
            lineTo(6.522f, 5.69f)
            lineTo(8.5f, 0f)
            lineTo(10.478f, 5.69f)
            lineTo(16.5f, 5.812f)
            lineTo(11.7f, 9.451f)
            lineTo(13.444f, 15.217f)
            lineTo(8.5f, 11.776f)
            close()
        }
    }.build().also { cachedIcon = it }
}

@Suppress("UNUSED_PARAMETER")
fun boxStarIconPreview(resHolder: ResourceHolder) {}

private fun preview() {}
