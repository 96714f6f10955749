/*
 * Lazily builds and caches a 24×24 dp image of a filled circle with a check mark cut out of it,
 * returning the same instance on later reads.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
public val ResourceHolderNested.CheckCircle24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Solid.CheckCircle24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Default non-zero fill applies here. The circle (radius 10 around (12, 12)) runs
            // clockwise on screen and the check runs the other way, so the check becomes a hole.
            // Reversing either outline would fill it in.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                close()
                // The check outline has two arms about 2 units thick: the short one runs
                // down-right from near (8, 12), and the long one runs up-right to near (16.5,
                // 8.5).
                moveTo(8.707f, 11.293f)
                curveTo(8.317f, 10.902f, 7.683f, 10.902f, 7.293f, 11.293f)
                curveTo(6.902f, 11.684f, 6.902f, 12.317f, 7.293f, 12.707f)
                lineTo(10.793f, 16.207f)
                curveTo(11.23f, 16.644f, 11.955f, 16.584f, 12.314f, 16.081f)
                lineTo(17.314f, 9.081f)
                curveTo(17.635f, 8.632f, 17.531f, 8.007f, 17.081f, 7.686f)
                curveTo(16.632f, 7.365f, 16.007f, 7.469f, 15.686f, 7.919f)
                lineTo(11.372f, 13.958f)
                lineTo(8.707f, 11.293f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
