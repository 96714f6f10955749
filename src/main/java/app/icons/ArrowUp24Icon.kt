/*
 * Builds the 24 dp upward chevron vector on the first read of ResourceHolder.ArrowUp24 and stores
 * it in a file-private variable, so later reads return that same instance. The receiver is never
 * read, so every ResourceHolder shares the one cached icon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ArrowUp24: ImageVector
    get() {
        // The value is copied into a local because a mutable top-level property cannot be
        // smart-cast after the null check.
        val currentValue = arrowUp24
        if (currentValue != null) {
            return currentValue
        }
        arrowUp24 = Builder("ArrowUp24", 24f.dp, 24f.dp, 24f, 24f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineMiter = 4f
            ) {
                // Traces the whole chevron as one filled outline: the apex is rounded around (12,
                // 8) with radius 0.5, and each arm ends in a 0.5-radius cap, for example around
                // (18.5, 14.5).
                moveTo(12f, 8.7071f)
                lineTo(18.1464f, 14.8536f)
                curveTo(18.3417f, 15.0488f, 18.6583f, 15.0488f, 18.8536f, 14.8536f)
                curveTo(19.0488f, 14.6583f, 19.0488f, 14.3417f, 18.8536f, 14.1464f)
                lineTo(12.3536f, 7.6464f)
                curveTo(12.1583f, 7.4512f, 11.8417f, 7.4512f, 11.6464f, 7.6464f)
                lineTo(5.1464f, 14.1464f)
                curveTo(4.9512f, 14.3417f, 4.9512f, 14.6583f, 5.1464f, 14.8536f)
                curveTo(5.3417f, 15.0488f, 5.6583f, 15.0488f, 5.8536f, 14.8536f)
                lineTo(12f, 8.7071f)
                close()
            }
        }.build()
        // The non-null assertion is needed because the property is still not smart-cast; it was
        // assigned from build() just above.
        return arrowUp24!!
    }

private var arrowUp24: ImageVector? = null
