/*
 * Provides an X-shaped cross glyph as a 16×16 dp ImageVector, built on the first read of this
 * ResourceHolder extension and then kept in a private field for later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Cross16: ImageVector
    get() {
        // Returns the stored vector when one exists, so the path is not rebuilt.
        if (_cross16 != null) return _cross16!!

        _cross16 = ImageVector.Builder(
            name = "Cross16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // One closed contour traces both diagonal bars from about (4, 4) to (12, 12).
                // Points such as (4.8536, 4.1464) and (4.1464, 4.8536) differ by 0.7072 on each
                // axis, which makes each bar 1.0 wide. The corners at 7.293 and 8.707 are where
                // the bars meet around (8, 8), and each pair of curves rounds one bar end.
                moveTo(4.8536f, 4.1464f)
                lineTo(8.0f, 7.293f)
                lineTo(11.1464f, 4.1464f)
                curveTo(11.3417f, 3.9512f, 11.6583f, 3.9512f, 11.8536f, 4.1464f)
                curveTo(12.0488f, 4.3417f, 12.0488f, 4.6583f, 11.8536f, 4.8536f)
                lineTo(8.707f, 8.0f)
                lineTo(11.8536f, 11.1464f)
                curveTo(12.0488f, 11.3417f, 12.0488f, 11.6583f, 11.8536f, 11.8536f)
                curveTo(11.6583f, 12.0488f, 11.3417f, 12.0488f, 11.1464f, 11.8536f)
                lineTo(8.0f, 8.707f)
                lineTo(4.8536f, 11.8536f)
                curveTo(4.6583f, 12.0488f, 4.3417f, 12.0488f, 4.1464f, 11.8536f)
                curveTo(3.9512f, 11.6583f, 3.9512f, 11.3417f, 4.1464f, 11.1464f)
                lineTo(7.293f, 8.0f)
                lineTo(4.1464f, 4.8536f)
                curveTo(3.9512f, 4.6583f, 3.9512f, 4.3417f, 4.1464f, 4.1464f)
                curveTo(4.3417f, 3.9512f, 4.6583f, 3.9512f, 4.8536f, 4.1464f)
                close()
            }
        }.build()

        return _cross16!!
    }

/**
 * The cache stays null until Cross16 is first read.
 */
@Suppress("ObjectPropertyName")
private var _cross16: ImageVector? = null
