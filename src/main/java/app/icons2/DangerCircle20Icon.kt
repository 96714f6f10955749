/*
 * Lazily builds a 20×20 vector image once and caches it in a file-private variable that the getter
 * checks before building. The image is a single filled path with two contours: a disc, and an
 * X-shaped contour wound the other way. Under the default non-zero fill, the opposite winding
 * turns the X into a hole through the disc.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.DangerCircle20: ImageVector
    get() {
        if (_DangerCircle20 != null) {
            return _DangerCircle20!!
        }
        // The viewport is 20 units square and the default size is 20dp, a one-to-one mapping at
        // default size.
        _DangerCircle20 = Builder(name = "Solid.DangerCircle20", defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp, viewportWidth = 20.0f, viewportHeight =
                20.0f).apply {
            // No fill type is given, so the library default non-zero rule applies, and whether an
            // inner contour is a hole depends on its winding direction.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // Four curves run from (10,2) through (18,10), (10,18) and (2,10) back to the
                // start, tracing a circle of radius 8 centred at (10,10) that turns clockwise on
                // screen.
                moveTo(10.0f, 2.0f)
                curveTo(14.4183f, 2.0f, 18.0f, 5.5817f, 18.0f, 10.0f)
                curveTo(18.0f, 14.4183f, 14.4183f, 18.0f, 10.0f, 18.0f)
                curveTo(5.5817f, 18.0f, 2.0f, 14.4183f, 2.0f, 10.0f)
                curveTo(2.0f, 5.5817f, 5.5817f, 2.0f, 10.0f, 2.0f)
                close()
                // The X contour has four rounded arm ends, and its inner corners meet at
                // (8.585,10), (10,11.415), (11.415,10) and (10,8.585). It runs counter to the
                // circle, so inside it the windings cancel to zero and it is left unpainted.
                // Reversing either contour would paint the X solid instead.
                moveTo(7.6129f, 6.2097f)
                curveTo(7.2206f, 5.9047f, 6.6534f, 5.9324f, 6.2929f, 6.2929f)
                lineTo(6.2929f, 6.2929f)
                lineTo(6.2097f, 6.3871f)
                curveTo(5.9047f, 6.7794f, 5.9324f, 7.3466f, 6.2929f, 7.7071f)
                lineTo(6.2929f, 7.7071f)
                lineTo(8.585f, 10.0f)
                lineTo(6.2929f, 12.2929f)
                lineTo(6.2097f, 12.3871f)
                curveTo(5.9047f, 12.7794f, 5.9324f, 13.3466f, 6.2929f, 13.7071f)
                lineTo(6.2929f, 13.7071f)
                lineTo(6.3871f, 13.7903f)
                curveTo(6.7794f, 14.0953f, 7.3466f, 14.0676f, 7.7071f, 13.7071f)
                lineTo(7.7071f, 13.7071f)
                lineTo(10.0f, 11.415f)
                lineTo(12.2929f, 13.7071f)
                lineTo(12.3871f, 13.7903f)
                curveTo(12.7794f, 14.0953f, 13.3466f, 14.0676f, 13.7071f, 13.7071f)
                lineTo(13.7071f, 13.7071f)
                lineTo(13.7903f, 13.6129f)
                curveTo(14.0953f, 13.2206f, 14.0676f, 12.6534f, 13.7071f, 12.2929f)
                lineTo(13.7071f, 12.2929f)
                lineTo(11.415f, 10.0f)
                lineTo(13.7071f, 7.7071f)
                lineTo(13.7903f, 7.6129f)
                curveTo(14.0953f, 7.2206f, 14.0676f, 6.6534f, 13.7071f, 6.2929f)
                lineTo(13.7071f, 6.2929f)
                lineTo(13.6129f, 6.2097f)
                curveTo(13.2206f, 5.9047f, 12.6534f, 5.9324f, 12.2929f, 6.2929f)
                lineTo(12.2929f, 6.2929f)
                lineTo(10.0f, 8.585f)
                lineTo(7.7071f, 6.2929f)
                close()
            }
        }.build()
        // The mutable cache cannot be smart-cast, hence the non-null assertion.
        return _DangerCircle20!!
    }

/**
 * This is null until the getter first builds the image, and only that getter writes it.
 */
private var _DangerCircle20: ImageVector? = null
