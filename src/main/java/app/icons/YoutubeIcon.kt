/*
 * Lazily builds the 24 by 24 Youtube24 icon on first read and returns the copy cached in this
 * file's private _icon afterwards. One black path holds a rounded box with a triangle cut out of
 * its middle.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.Youtube24: ImageVector
    get() {
        if (_icon != null) {
            return _icon!!
        }
        _icon = ImageVector.Builder(
            name = "Youtube24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // The box spans x 3..21 and y 6..18, so it is 18 by 12. Its sides bulge slightly,
                // with curves that pass through each edge midpoint, such as (21, 12) and (12, 6).
                moveTo(20.6238f, 7.8738f)
                curveTo(21.0f, 9.2107f, 21.0f, 12.0f, 21.0f, 12.0f)
                curveTo(21.0f, 12.0f, 21.0f, 14.7892f, 20.6238f, 16.1262f)
                curveTo(20.4168f, 16.8638f, 19.8069f, 17.4446f, 19.0325f, 17.6418f)
                curveTo(17.6288f, 18.0f, 12.0f, 18.0f, 12.0f, 18.0f)
                curveTo(12.0f, 18.0f, 6.3712f, 18.0f, 4.9675f, 17.6418f)
                curveTo(4.1931f, 17.4446f, 3.5832f, 16.8638f, 3.3762f, 16.1262f)
                curveTo(3.0f, 14.7892f, 3.0f, 12.0f, 3.0f, 12.0f)
                curveTo(3.0f, 12.0f, 3.0f, 9.2107f, 3.3762f, 7.8738f)
                curveTo(3.5832f, 7.1362f, 4.1931f, 6.5554f, 4.9675f, 6.3583f)
                curveTo(6.3712f, 6.0f, 12.0f, 6.0f, 12.0f, 6.0f)
                curveTo(12.0f, 6.0f, 17.6288f, 6.0f, 19.0325f, 6.3583f)
                curveTo(19.8069f, 6.5554f, 20.4168f, 7.1362f, 20.6238f, 7.8738f)
                close()
                // The triangle is traced in the opposite direction to the box, so the default
                // non-zero fill leaves it empty. It is 4.5 wide and 5.4546 tall, with its tip
                // pointing right at (14.25, 12).
                moveTo(9.75f, 14.7273f)
                lineTo(14.25f, 12.0001f)
                lineTo(9.75f, 9.2727f)
                lineTo(9.75f, 14.7273f)
                close()
            }
        }.build()
        return _icon!!
    }

@Suppress("ObjectPropertyName")
private var _icon: ImageVector? = null
