/*
 * Supplies a 32 by 32 dp vector image as a ResourceHolder extension property, built on the first
 * read and stored for later reads. Its black path draws an L of two one-unit bars and a ring of
 * outer radius 11.5 and inner radius 10.5 around (16.5, 16.5).
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused.
private var clock32: ImageVector? = null

val ResourceHolder.Clock32: ImageVector
    get() {
        clock32?.let { return it }
        return ImageVector.Builder("Clock32", 32.dp, 32.dp, 32f, 32f).apply {
            path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1f, strokeAlpha = 1f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                // Vertical bar x 16 to 17 from y 10 to 18 and horizontal bar y 17 to 18 out to x
                // 22, with rounded ends of radius 0.5.
                moveTo(17f, 17f)
                lineTo(21.5f, 17f)
                curveTo(21.7761f, 17f, 22f, 17.2239f, 22f, 17.5f)
                curveTo(22f, 17.7761f, 21.7761f, 18f, 21.5f, 18f)
                lineTo(16.5f, 18f)
                curveTo(16.2239f, 18f, 16f, 17.7761f, 16f, 17.5f)
                lineTo(16f, 10.5f)
                curveTo(16f, 10.2239f, 16.2239f, 10f, 16.5f, 10f)
                curveTo(16.7761f, 10f, 17f, 10.2239f, 17f, 10.5f)
                lineTo(17f, 17f)
                close()
                // Outer circle, traced clockwise on screen; control offsets are 0.5523 of the
                // radius: 11.5 × 0.5523 = 6.3513, so 16.5 + 6.3513 = 22.8513.
                moveTo(16.5f, 5f)
                curveTo(22.8513f, 5f, 28f, 10.1487f, 28f, 16.5f)
                curveTo(28f, 22.8513f, 22.8513f, 28f, 16.5f, 28f)
                curveTo(10.1487f, 28f, 5f, 22.8513f, 5f, 16.5f)
                curveTo(5f, 10.1487f, 10.1487f, 5f, 16.5f, 5f)
                close()
                // Inner circle, radius 10.5 (offset 5.799), traced the other way so non-zero
                // winding cuts it out and leaves a one-unit ring.
                moveTo(16.5f, 6f)
                curveTo(10.701f, 6f, 6f, 10.701f, 6f, 16.5f)
                curveTo(6f, 22.299f, 10.701f, 27f, 16.5f, 27f)
                curveTo(22.299f, 27f, 27f, 22.299f, 27f, 16.5f)
                curveTo(27f, 10.701f, 22.299f, 6f, 16.5f, 6f)
                close()
            }
        }.build().also { clock32 = it }
    }
