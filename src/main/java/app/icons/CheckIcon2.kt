/*
 * Lazily builds the 24 by 24 Check24 icon on first read, caches it in this file's private _icon
 * and returns the cached ImageVector afterwards. The shape is one closed black outline of a tick,
 * made of straight edges and cubic curves, with the curve pairs rounding the ends of both arms.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.Check24: ImageVector
    get() {
        if (_icon != null) {
            return _icon!!
        }
        _icon = ImageVector.Builder(
            name = "Check24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // Starts on the inner edge of the long arm near its upper tip; the next two curves
                // round that tip before the outer edge heads down to the bottom vertex near (11.3,
                // 21.1).
                moveTo(21.1563f, 2.9631f)
                curveTo(21.4528f, 2.4972f, 22.0709f, 2.3598f, 22.5369f, 2.6563f)
                curveTo(22.9695f, 2.9317f, 23.1189f, 3.4843f, 22.9006f, 3.9349f)
                lineTo(22.8437f, 4.0369f)
                lineTo(12.3437f, 20.5369f)
                curveTo(12.0164f, 21.0511f, 11.3187f, 21.1485f, 10.864f, 20.7719f)
                lineTo(10.7705f, 20.6839f)
                lineTo(3.2705f, 12.6839f)
                curveTo(2.8927f, 12.281f, 2.9131f, 11.6482f, 3.3161f, 11.2705f)
                curveTo(3.688f, 10.9218f, 4.2558f, 10.9124f, 4.6381f, 11.2299f)
                lineTo(4.7295f, 11.3161f)
                // This is the inner corner where the short arm meets the long arm, and the next
                // line returns to the start point to close the outline.
                lineTo(11.348f, 18.376f)
                lineTo(21.1563f, 2.9631f)
                close()
            }
        }.build()
        return _icon!!
    }

@Suppress("ObjectPropertyName")
private var _icon: ImageVector? = null
