/*
 * Builds a black 24 by 24 plus sign as a single outline path and caches it after the first build.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _PlusIcon: ImageVector? = null

/**
 * Lazy getter that returns the stored vector, or builds it and saves it for later reads.
 */
public val ResourceHolder.Plus24: ImageVector get() = _PlusIcon ?: ImageVector.Builder(
    name = "Plus24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).path(
    fill = SolidColor(Color(0xFF000000))
) {
    moveTo(12f, 4.5f)
    // The offset 0.2761 is 0.5 × 0.5523, the cubic quarter-circle factor, so each arm end is a
    // half-unit round cap. The arms are one unit wide and span 4.5 to 19.5.
    curveTo(12.2761f, 4.5f, 12.5f, 4.7239f, 12.5f, 5f)
    lineTo(12.5f, 11.5f)
    lineTo(19f, 11.5f)
    curveTo(19.2761f, 11.5f, 19.5f, 11.7239f, 19.5f, 12f)
    curveTo(19.5f, 12.2761f, 19.2761f, 12.5f, 19f, 12.5f)
    lineTo(12.5f, 12.5f)
    lineTo(12.5f, 19f)
    curveTo(12.5f, 19.2761f, 12.2761f, 19.5f, 12f, 19.5f)
    curveTo(11.7239f, 19.5f, 11.5f, 19.2761f, 11.5f, 19f)
    lineTo(11.5f, 12.5f)
    lineTo(5f, 12.5f)
    curveTo(4.7239f, 12.5f, 4.5f, 12.2761f, 4.5f, 12f)
    curveTo(4.5f, 11.7239f, 4.7239f, 11.5f, 5f, 11.5f)
    lineTo(11.5f, 11.5f)
    lineTo(11.5f, 5f)
    curveTo(11.5f, 4.7239f, 11.7239f, 4.5f, 12f, 4.5f)
    close()
}.build().also { _PlusIcon = it }
