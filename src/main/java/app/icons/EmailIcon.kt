/*
 * Defines Email24 on ResourceHolder. It is built once on the first read and then reused: a 24 by
 * 24 dp outline of a rounded rectangle with a V-shaped fold, drawn as one black path.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

val ResourceHolder.Email24: ImageVector
    get() {
        // Once the vector is stored, this returns it and the builder below is skipped.
        icon?.let { return it }

        val iconSize = 24f
        // The viewport and the default size are both 24, so one path unit is one dp at the default
        // size. Drawn at 48 dp, each unit becomes 2 dp.
        val imageVector = ImageVector.Builder(
            name = "Email24",
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize
        ).apply {
            // No fill type is given, so the non-zero default applies. The outer rounded rectangle
            // (x 3 to 21, y 7 to 19, corner radius 1) is traced clockwise on screen, and the four
            // inner triangles are traced the other way. Their winding cancels, so they become
            // holes, leaving a 1-unit border and thin lines between the triangles.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(4.4637f, 8.0f)
                lineTo(11.6779f, 14.0751f)
                curveTo(11.864f, 14.2318f, 12.136f, 14.2318f, 12.3221f, 14.0751f)
                lineTo(19.5363f, 8.0f)
                lineTo(4.4637f, 8.0f)
                close()
                moveTo(20.0f, 8.9168f)
                lineTo(15.1962f, 12.9622f)
                lineTo(20.0f, 17.3965f)
                lineTo(20.0f, 8.9168f)
                close()
                moveTo(19.1795f, 18.0f)
                lineTo(14.4252f, 13.6114f)
                lineTo(12.9662f, 14.84f)
                curveTo(12.4079f, 15.3102f, 11.5921f, 15.3102f, 11.0338f, 14.84f)
                lineTo(9.5748f, 13.6114f)
                lineTo(4.8205f, 18.0f)
                lineTo(19.1795f, 18.0f)
                close()
                moveTo(4.0f, 17.3965f)
                lineTo(8.8038f, 12.9622f)
                lineTo(4.0f, 8.9168f)
                lineTo(4.0f, 17.3965f)
                close()
                moveTo(4.0f, 7.0f)
                lineTo(20.0f, 7.0f)
                curveTo(20.5523f, 7.0f, 21.0f, 7.4477f, 21.0f, 8.0f)
                lineTo(21.0f, 18.0f)
                curveTo(21.0f, 18.5523f, 20.5523f, 19.0f, 20.0f, 19.0f)
                lineTo(4.0f, 19.0f)
                curveTo(3.4477f, 19.0f, 3.0f, 18.5523f, 3.0f, 18.0f)
                lineTo(3.0f, 8.0f)
                curveTo(3.0f, 7.4477f, 3.4477f, 7.0f, 4.0f, 7.0f)
                close()
            }
        }.build()
        // Kept for later reads of Email24.
        icon = imageVector
        return imageVector
    }

private fun preview() {
}
