/*
 * Builds a 24 by 24 dp filled black vector of a rounded board with a tab on top, with three
 * rounded bars and a small rectangle cut out of it. It caches the vector in a private slot on
 * first read, and every later read of the property returns that instance. All five subpaths share
 * one fill, so whether a subpath appears as a cut-out depends on the direction it is traced in.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var _orders24: ImageVector? = null

public val ResourceHolderNested.Orders24: ImageVector
    get() {
        return _orders24 ?: ImageVector.Builder(
            name = "Solid.Orders24",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(14f, 2f)
                    // Quarter circle of radius 1 at the tab corner. Because 0.5523 is the common
                    // cubic circle factor, the first control point sits at 14 + 0.5523.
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
                    // Each bar spans x 8 to 16, with half-round ends of radius 0.5 built from the
                    // 0.2761 offset, which is half of 0.5523. It is traced leftward along its top,
                    // the opposite turn from the board, so under the default non-zero rule it
                    // shows as a gap.
                    moveTo(15.5f, 15f)
                    lineTo(8.5f, 15f)
                    curveTo(8.2239f, 15f, 8f, 15.2239f, 8f, 15.5f)
                    curveTo(8f, 15.7455f, 8.1769f, 15.9496f, 8.4101f, 15.9919f)
                    lineTo(8.5f, 16f)
                    lineTo(15.5f, 16f)
                    curveTo(15.7761f, 16f, 16f, 15.7761f, 16f, 15.5f)
                    curveTo(16f, 15.2545f, 15.8231f, 15.0504f, 15.5899f, 15.0081f)
                    lineTo(15.5f, 15f)
                    close()
                    // The same bar shifted up by 3 units. The third bar below it sits at y 9 to
                    // 10.
                    moveTo(15.5f, 12f)
                    lineTo(8.5f, 12f)
                    curveTo(8.2239f, 12f, 8f, 12.2239f, 8f, 12.5f)
                    curveTo(8f, 12.7455f, 8.1769f, 12.9496f, 8.4101f, 12.9919f)
                    lineTo(8.5f, 13f)
                    lineTo(15.5f, 13f)
                    curveTo(15.7761f, 13f, 16f, 12.7761f, 16f, 12.5f)
                    curveTo(16f, 12.2545f, 15.8231f, 12.0504f, 15.5899f, 12.0081f)
                    lineTo(15.5f, 12f)
                    close()
                    moveTo(15.5f, 9f)
                    lineTo(8.5f, 9f)
                    curveTo(8.2239f, 9f, 8f, 9.2239f, 8f, 9.5f)
                    curveTo(8f, 9.7455f, 8.1769f, 9.9496f, 8.4101f, 9.9919f)
                    lineTo(8.5f, 10f)
                    lineTo(15.5f, 10f)
                    curveTo(15.7761f, 10f, 16f, 9.7761f, 16f, 9.5f)
                    curveTo(16f, 9.2545f, 15.8231f, 9.0504f, 15.5899f, 9.0081f)
                    lineTo(15.5f, 9f)
                    close()
                    // Rectangle from (10,3) to (14,5), just under the tab. It is also traced
                    // against the board's direction, so it is cut out as well.
                    moveTo(14f, 3f)
                    lineTo(10f, 3f)
                    lineTo(10f, 5f)
                    lineTo(14f, 5f)
                    lineTo(14f, 3f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also { _orders24 = it }
    }
