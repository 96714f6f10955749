/*
 * Builds a black 24 by 24 shield with a tick and caches it after the first build. The path uses
 * the even-odd fill rule, so nesting depth, not winding direction, decides what fills. The outer
 * shield at depth 1 fills, the inner shield edge at depth 2 empties its interior, and the tick
 * inside it at depth 3 fills again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _ShieldTickIcon: ImageVector? = null

/**
 * Returns the cached vector, building and storing it on the first read.
 */
public val ResourceHolder.ShieldTick24: ImageVector get() = _ShieldTickIcon ?: ImageVector.Builder(
    name = "ShieldTick24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).path(
    fill = SolidColor(Color(0xFF000000)),
    pathFillType = EvenOdd
) {
    moveTo(11.787f, 1.048f)
    curveTo(11.922f, 0.984f, 12.078f, 0.984f, 12.213f, 1.048f)
    lineTo(20.713f, 5.048f)
    curveTo(20.888f, 5.13f, 21f, 5.306f, 21f, 5.5f)
    verticalLineTo(12.569f)
    curveTo(21f, 15.801f, 19.289f, 18.792f, 16.503f, 20.431f)
    lineTo(12.507f, 22.782f)
    curveTo(12.194f, 22.966f, 11.806f, 22.966f, 11.493f, 22.782f)
    lineTo(7.496f, 20.431f)
    curveTo(4.711f, 18.792f, 3f, 15.801f, 3f, 12.569f)
    verticalLineTo(5.5f)
    curveTo(3f, 5.306f, 3.112f, 5.13f, 3.287f, 5.048f)
    lineTo(11.787f, 1.048f)
    close()
    // The inner edge is inset by one unit from the outer edge (x 3 to 4, and 21 to 20), leaving a
    // rim one unit thick.
    moveTo(3.999f, 5.817f)
    lineTo(12f, 2.052f)
    lineTo(19.999f, 5.816f)
    lineTo(20f, 12.569f)
    curveTo(20f, 15.447f, 18.477f, 18.11f, 15.997f, 19.569f)
    lineTo(12f, 21.92f)
    lineTo(8.004f, 19.569f)
    lineTo(7.759f, 19.419f)
    curveTo(5.423f, 17.932f, 4f, 15.351f, 4f, 12.569f)
    lineTo(3.999f, 5.817f)
    close()
    // The tick has half-unit round ends, and its bend sits at (11.409, 14.702).
    moveTo(16.765f, 7.076f)
    curveTo(16.999f, 7.222f, 17.07f, 7.531f, 16.924f, 7.765f)
    lineTo(11.924f, 15.765f)
    curveTo(11.753f, 16.038f, 11.374f, 16.081f, 11.146f, 15.854f)
    lineTo(7.146f, 11.854f)
    curveTo(6.951f, 11.658f, 6.951f, 11.342f, 7.146f, 11.146f)
    curveTo(7.342f, 10.951f, 7.658f, 10.951f, 7.854f, 11.146f)
    lineTo(11.409f, 14.702f)
    lineTo(16.076f, 7.235f)
    curveTo(16.222f, 7.001f, 16.531f, 6.93f, 16.765f, 7.076f)
    close()
}.build().also { _ShieldTickIcon = it }
