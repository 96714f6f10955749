/*
 * Builds a black 24 by 24 lock outline once and caches it. Its one path holds five subpaths. Under
 * the default non-zero fill rule, the subpaths wound opposite to the outline become holes, so each
 * subpath's direction decides whether it fills.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _LockIcon: ImageVector? = null

/**
 * The first read builds and stores the vector, and later reads reuse it.
 */
public val ResourceHolder.Lock24: ImageVector get() = _LockIcon ?: ImageVector.Builder(
    name = "Lock24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).path(
    fill = SolidColor(Color(0xFF000000))
) {
    moveTo(12.5f, 1.5f)
    curveTo(15.5376f, 1.5f, 18f, 3.9624f, 18f, 7f)
    lineTo(18f, 7f)
    lineTo(18f, 9f)
    lineTo(19f, 9f)
    curveTo(20.0544f, 9f, 20.9182f, 9.8159f, 20.9945f, 10.8507f)
    lineTo(21f, 11f)
    lineTo(21f, 20f)
    curveTo(21f, 21.1046f, 20.1046f, 22f, 19f, 22f)
    lineTo(19f, 22f)
    lineTo(6f, 22f)
    curveTo(4.8954f, 22f, 4f, 21.1046f, 4f, 20f)
    lineTo(4f, 20f)
    lineTo(4f, 11f)
    // The offset 1.1046 is 2 × 0.5523, the usual cubic quarter-circle factor, which gives the
    // outer corners a radius of 2. The cutout below uses 0.5523, so its corners have radius 1 and
    // the wall stays one unit thick.
    curveTo(4f, 9.8954f, 4.8954f, 9f, 6f, 9f)
    lineTo(6f, 9f)
    lineTo(7f, 9f)
    lineTo(7f, 7f)
    curveTo(7f, 4.0365f, 9.3438f, 1.6205f, 12.2788f, 1.5044f)
    close()
    // This subpath runs counter-clockwise on screen, opposite to the outline, so the body's
    // interior is cut out.
    moveTo(19f, 10f)
    lineTo(6f, 10f)
    curveTo(5.4477f, 10f, 5f, 10.4477f, 5f, 11f)
    lineTo(5f, 11f)
    lineTo(5f, 20f)
    curveTo(5f, 20.5523f, 5.4477f, 21f, 6f, 21f)
    lineTo(6f, 21f)
    lineTo(19f, 21f)
    curveTo(19.5523f, 21f, 20f, 20.5523f, 20f, 20f)
    lineTo(20f, 20f)
    lineTo(20f, 11f)
    curveTo(20f, 10.4477f, 19.5523f, 10f, 19f, 10f)
    lineTo(19f, 10f)
    close()
    // Wound the same way as the outline, so the keyhole fills again inside that cutout. Its centre
    // circle that follows is reversed and stays empty.
    moveTo(12.5f, 13f)
    curveTo(13.3284f, 13f, 14f, 13.6716f, 14f, 14.5f)
    curveTo(14f, 15.1528f, 13.5829f, 15.7083f, 13.0007f, 15.9144f)
    lineTo(13f, 17.5f)
    curveTo(13f, 17.7761f, 12.7761f, 18f, 12.5f, 18f)
    curveTo(12.2239f, 18f, 12f, 17.7761f, 12f, 17.5f)
    lineTo(12.0003f, 15.9148f)
    curveTo(11.4175f, 15.7089f, 11f, 15.1532f, 11f, 14.5f)
    curveTo(11f, 13.6716f, 11.6716f, 13f, 12.5f, 13f)
    close()
    moveTo(12.5f, 14f)
    curveTo(12.2239f, 14f, 12f, 14.2239f, 12f, 14.5f)
    curveTo(12f, 14.7761f, 12.2239f, 15f, 12.5f, 15f)
    curveTo(12.7761f, 15f, 13f, 14.7761f, 13f, 14.5f)
    curveTo(13f, 14.2239f, 12.7761f, 14f, 12.5f, 14f)
    close()
    // This is the reversed inner edge of the shackle, with radius 4.5 against the outer 5.5, which
    // hollows the shackle to a one-unit band.
    moveTo(12.5f, 2.5f)
    curveTo(10.0147f, 2.5f, 8f, 4.5147f, 8f, 7f)
    lineTo(8f, 7f)
    lineTo(8f, 9f)
    lineTo(17f, 9f)
    lineTo(17f, 7f)
    curveTo(17f, 4.5857f, 15.0988f, 2.6155f, 12.7118f, 2.5049f)
    lineTo(12.7118f, 2.5049f)
    close()
}.build().also { _LockIcon = it }
