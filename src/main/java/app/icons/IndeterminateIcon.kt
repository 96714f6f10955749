/*
 * Defines Indeterminate16 on ResourceHolder. It is built once on the first read and then reused: a
 * 16 by 16 dp vector holding a single horizontal pill.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

val ResourceHolder.Indeterminate16: ImageVector
    get() {
        icon?.let { return it }

        // Unlike the 24-unit icons, this viewport and default size are 16.
        val iconSize = 16f
        val imageVector = ImageVector.Builder(
            name = "Indeterminate16",
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize
        ).apply {
            path(
                fill = SolidColor(Color.Black)
            ) {
                // The pill spans x 4 to 12 and y 7 to 9, with semicircular ends of radius 1. Its
                // centre is therefore the point 8, 8, the middle of the 16-unit viewport.
                moveTo(5f, 7f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 7f, 12f, 7.4477f, 12f, 8f)
                curveTo(12f, 8.5523f, 11.5523f, 9f, 11f, 9f)
                horizontalLineTo(5f)
                curveTo(4.4477f, 9f, 4f, 8.5523f, 4f, 8f)
                curveTo(4f, 7.4477f, 4.4477f, 7f, 5f, 7f)
                close()
            }
        }.build()
        icon = imageVector
        return imageVector
    }

private fun preview() {
}
