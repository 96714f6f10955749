/*
 * Creates a 20 by 20 dp vector image on the first read of the ResourceHolder extension property
 * and caches it in a file-private variable. Later reads return that instance, and the receiver is
 * never used. One opaque black path holds three sub-paths: two concentric circles that form a
 * ring, and a rounded diagonal bar below and to the right.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read. It is scoped to this file, so it is separate from the caches in the
 * other icon files.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Loupe20: ImageVector
    get() {
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = Builder(
                name = "Loupe20", 
                defaultWidth = 20.0.dp, 
                defaultHeight = 20.0.dp, 
                viewportWidth = 20.0f, 
                viewportHeight = 20.0f
            ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Inner circle of radius 4.5 around (9.5, 8.5), made of four cubic quarter arcs
                // with control offset 2.4853 ≈ 0.552 × 4.5. It winds opposite to the outer circle
                // that follows, so under NonZero fill their windings cancel inside it and it
                // becomes a hole.
                moveTo(9.5f, 4.0f)
                curveTo(7.0147f, 4.0f, 5.0f, 6.0147f, 5.0f, 8.5f)
                curveTo(5.0f, 10.9853f, 7.0147f, 13.0f, 9.5f, 13.0f)
                curveTo(11.9853f, 13.0f, 14.0f, 10.9853f, 14.0f, 8.5f)
                curveTo(14.0f, 6.0147f, 11.9853f, 4.0f, 9.5f, 4.0f)
                close()
                // Outer circle of radius 5.5, with control offset 3.0376 ≈ 0.552 × 5.5. Together
                // with the inner circle this leaves a ring 1 unit wide.
                moveTo(9.5f, 3.0f)
                curveTo(12.5376f, 3.0f, 15.0f, 5.4624f, 15.0f, 8.5f)
                curveTo(15.0f, 11.5376f, 12.5376f, 14.0f, 9.5f, 14.0f)
                curveTo(6.4624f, 14.0f, 4.0f, 11.5376f, 4.0f, 8.5f)
                curveTo(4.0f, 5.4624f, 6.4624f, 3.0f, 9.5f, 3.0f)
                close()
                // Bar at 45 degrees from about (12.5, 12.5) to about (17, 16), with rounded ends.
                // It is 1 unit wide, because its start points (12.6464, 12.8536) and (13.3536,
                // 12.1464) are 1 unit apart.
                moveTo(12.6464f, 12.8536f)
                curveTo(12.4512f, 12.6583f, 12.4512f, 12.3417f, 12.6464f, 12.1464f)
                curveTo(12.8417f, 11.9512f, 13.1583f, 11.9512f, 13.3536f, 12.1464f)
                lineTo(16.8536f, 15.6464f)
                curveTo(17.0488f, 15.8417f, 17.0488f, 16.1583f, 16.8536f, 16.3536f)
                curveTo(16.6583f, 16.5488f, 16.3417f, 16.5488f, 16.1464f, 16.3536f)
                lineTo(12.6464f, 12.8536f)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Intentionally empty.
@Suppress("UnusedReceiverParameter")
public fun ResourceHolder.loupe20Preview(): Unit {
}

// Intentionally empty.
private fun loupe20PreviewContent() {
}
