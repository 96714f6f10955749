/*
 * Builds a 20 by 20 downward chevron as a black Compose ImageVector exposed on ResourceHolder. It
 * is built on first read, kept in a file-private variable and returned from there afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var _ArrowDown20: ImageVector? = null

val ResourceHolder.ArrowDown20: ImageVector
    get() {
        // Once the cache is set, every later read returns the stored vector, so the builder below
        // runs only while it is still null.
        if (_ArrowDown20 != null) return _ArrowDown20!!
        
        _ArrowDown20 = ImageVector.Builder(
            name = "ArrowDown20",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            ) {
                // Traces the outline of a V one unit thick with rounded ends; its centre line runs
                // (5,8) to (10,13) to (15,8), so the inner apex sits 0.7071 above 13, at 12.2929.
                moveTo(10.0f, 12.2929f)
                lineTo(14.6464f, 7.6464f)
                curveTo(14.8417f, 7.4512f, 15.1583f, 7.4512f, 15.3536f, 7.6464f)
                curveTo(15.5488f, 7.8417f, 15.5488f, 8.1583f, 15.3536f, 8.3536f)
                lineTo(10.3536f, 13.3536f)
                curveTo(10.1583f, 13.5488f, 9.8417f, 13.5488f, 9.6464f, 13.3536f)
                lineTo(4.6464f, 8.3536f)
                curveTo(4.4512f, 8.1583f, 4.4512f, 7.8417f, 4.6464f, 7.6464f)
                curveTo(4.8417f, 7.4512f, 5.1583f, 7.4512f, 5.3536f, 7.6464f)
                lineTo(10.0f, 12.2929f)
                close()
            }
        }.build()
        return _ArrowDown20!!
    }
