/*
 * Builds the ArrowDown16 vector on the first read of this ResourceHolder extension property and
 * stores it in the file-private cachedIcon, so every later read returns that same ImageVector. One
 * opaque black filled path with no stroke traces a V-shaped band whose point sits at the bottom
 * centre of a 16 by 16 viewport.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ArrowDown16: ImageVector
    get() {
        cachedIcon?.let {
            return it
        }
        return ImageVector.Builder(
            name = "ArrowDown16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f
            ) {
                // The band is drawn as one closed outline. Each arm end is capped by two curves
                // forming a half circle of radius 0.5: for example, (12.6464, 5.6464) to (13.3536,
                // 6.3536) around (13, 6).
                moveTo(8f, 10.2929f)
                lineTo(12.6464f, 5.6464f)
                curveTo(12.8417f, 5.4512f, 13.1583f, 5.4512f, 13.3536f, 5.6464f)
                curveTo(13.5488f, 5.8417f, 13.5488f, 6.1583f, 13.3536f, 6.3536f)
                lineTo(8.3536f, 11.3536f)
                curveTo(8.1583f, 11.5488f, 7.8417f, 11.5488f, 7.6464f, 11.3536f)
                lineTo(2.6464f, 6.3536f)
                curveTo(2.4512f, 6.1583f, 2.4512f, 5.8417f, 2.6464f, 5.6464f)
                curveTo(2.8417f, 5.4512f, 3.1583f, 5.4512f, 3.3536f, 5.6464f)
                lineTo(8f, 10.2929f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private var cachedIcon: ImageVector? = null
