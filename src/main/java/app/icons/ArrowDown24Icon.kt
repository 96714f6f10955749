/*
 * Builds a 24 by 24 downward V shape as a Compose ImageVector the first time
 * ResourceHolder.ArrowDown24 is read, then returns that same cached object on every later read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read of ArrowDown24; being private to this file, it is separate from the
 * same-named caches in the other icon files.
 */
private var icon: ImageVector? = null

val ResourceHolder.ArrowDown24: ImageVector
    get() {
        if (icon != null) {
            // The !! is required because a mutable top-level var gets no smart cast from the null
            // check above.
            return icon!!
        }

        // The viewport equals the default size, so one path unit is 1dp when drawn at 24dp.
        icon = ImageVector.Builder(
            name = "ArrowDown24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            ) {
                // One closed outline. It starts at the inner corner (12, 15.2929) and runs out
                // along the right arm. A radius-0.5 half-round end follows, then the outer edge
                // dips to its lowest point near y 16.5. The left arm mirrors this. Edge points
                // such as (18.1464, 9.1464) and (18.8536, 9.8536) differ by 0.7071 on both axes,
                // so each arm is 1 unit thick.
                moveTo(12f, 15.2929f)
                lineTo(18.1464f, 9.1464f)
                curveTo(18.3417f, 8.9512f, 18.6583f, 8.9512f, 18.8536f, 9.1464f)
                curveTo(19.0488f, 9.3417f, 19.0488f, 9.6583f, 18.8536f, 9.8536f)
                lineTo(12.3536f, 16.3536f)
                curveTo(12.1583f, 16.5488f, 11.8417f, 16.5488f, 11.6464f, 16.3536f)
                lineTo(5.1464f, 9.8536f)
                curveTo(4.9512f, 9.6583f, 4.9512f, 9.3417f, 5.1464f, 9.1464f)
                curveTo(5.3417f, 8.9512f, 5.6583f, 8.9512f, 5.8536f, 9.1464f)
                lineTo(12f, 15.2929f)
                close()
            }
        }.build()

        return icon!!
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewArrowDown24() {}

private fun previewHelper() {}
