/*
 * Builds a black 24 by 24 board with a clip tab and three horizontal bars, and caches it after the
 * first build. Five subpaths share the default non-zero fill rule. The outer board fills, and a
 * reversed inner edge hollows it. Three bars wound like the outline fill again, and a reversed
 * rectangle opens the clip.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _OrdersIcon: ImageVector? = null

/**
 * Returns the cached vector, building and storing it on the first read.
 */
public val ResourceHolder.Orders24: ImageVector get() = _OrdersIcon ?: ImageVector.Builder(
    name = "Orders24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).path(
    fill = SolidColor(Color(0xFF000000))
) {
    moveTo(14f, 2f)
    curveTo(14.5523f, 2f, 15f, 2.4477f, 15f, 3f)
    lineTo(18.5f, 3f)
    curveTo(18.7761f, 3f, 19f, 3.2239f, 19f, 3.5f)
    lineTo(19f, 19.5f)
    curveTo(19f, 19.7761f, 18.7761f, 20f, 18.5f, 20f)
    lineTo(5.5f, 20f)
    curveTo(5.2239f, 20f, 5f, 19.7761f, 5f, 19.5f)
    lineTo(5f, 3.5f)
    curveTo(5f, 3.2239f, 5.2239f, 3f, 5.5f, 3f)
    lineTo(9f, 3f)
    curveTo(9f, 2.4477f, 9.4477f, 2f, 10f, 2f)
    lineTo(14f, 2f)
    close()
    // The inner edge detours around the area from x 9 to 15 and y 4 to 6, so the lower half of the
    // clip stays joined to the board.
    moveTo(9f, 4f)
    lineTo(6f, 4f)
    lineTo(6f, 19f)
    lineTo(18f, 19f)
    lineTo(18f, 4f)
    lineTo(15f, 4f)
    lineTo(15f, 5f)
    curveTo(15f, 5.5523f, 14.5523f, 6f, 14f, 6f)
    lineTo(10f, 6f)
    curveTo(9.4477f, 6f, 9f, 5.5523f, 9f, 5f)
    lineTo(9f, 4f)
    close()
    // Each bar is 8 by 1 with half-unit round ends. The bars sit at y 9, 12 and 15, three units
    // apart.
    moveTo(15.5f, 15f)
    curveTo(15.7761f, 15f, 16f, 15.2239f, 16f, 15.5f)
    curveTo(16f, 15.7761f, 15.7761f, 16f, 15.5f, 16f)
    lineTo(8.5f, 16f)
    curveTo(8.2239f, 16f, 8f, 15.7761f, 8f, 15.5f)
    curveTo(8f, 15.2239f, 8.2239f, 15f, 8.5f, 15f)
    lineTo(15.5f, 15f)
    close()
    moveTo(15.5f, 12f)
    curveTo(15.7761f, 12f, 16f, 12.2239f, 16f, 12.5f)
    curveTo(16f, 12.7761f, 15.7761f, 13f, 15.5f, 13f)
    lineTo(8.5f, 13f)
    curveTo(8.2239f, 13f, 8f, 12.7761f, 8f, 12.5f)
    curveTo(8f, 12.2239f, 8.2239f, 12f, 8.5f, 12f)
    lineTo(15.5f, 12f)
    close()
    moveTo(15.5f, 9f)
    curveTo(15.7761f, 9f, 16f, 9.2239f, 16f, 9.5f)
    curveTo(16f, 9.7761f, 15.7761f, 10f, 15.5f, 10f)
    lineTo(8.5f, 10f)
    curveTo(8.2239f, 10f, 8f, 9.7761f, 8f, 9.5f)
    curveTo(8f, 9.2239f, 8.2239f, 9f, 8.5f, 9f)
    lineTo(15.5f, 9f)
    close()
    // Cuts a 4 by 2 opening from x 10 to 14 and y 3 to 5, leaving a one-unit frame around the
    // clip.
    moveTo(14f, 3f)
    lineTo(10f, 3f)
    lineTo(10f, 5f)
    lineTo(14f, 5f)
    lineTo(14f, 3f)
    close()
}.build().also { _OrdersIcon = it }
