/*
 * Builds a 24 by 24 oven icon as an ImageVector on first access and caches it in a private
 * file-level field shared by all ResourceHolder receivers. One black path holds every shape. Under
 * the nonzero fill rule, outlines drawn clockwise fill and those drawn counterclockwise inside
 * them cut holes, which is how the body and the door window become 1-unit frames. Small radius-0.5
 * corners are drawn as a cubic arc plus a short line; for example, from (20.5,3) the arc ends at
 * (20.9919,3.4101) and the line finishes at (21,3.5).
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Oven24: ImageVector
    get() {
        // On a cache hit, the stored vector is returned without rebuilding any path.
        if (_Oven24 != null) {
                return _Oven24!!
            }
        _Oven24 = ImageVector.Builder(
                name = "Oven24",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer body is a square from 3 to 21 with 0.5-radius corners, drawn
                    // clockwise.
                    moveTo(20.5f, 3.0f)
                    curveTo(20.7455f, 3.0f, 20.9496f, 3.1769f, 20.9919f, 3.4101f)
                    lineTo(21.0f, 3.5f)
                    lineTo(21.0f, 20.5f)
                    curveTo(21.0f, 20.7455f, 20.8231f, 20.9496f, 20.5899f, 20.9919f)
                    lineTo(20.5f, 21.0f)
                    lineTo(3.5f, 21.0f)
                    curveTo(3.2545f, 21.0f, 3.0504f, 20.8231f, 3.0081f, 20.5899f)
                    lineTo(3.0f, 20.5f)
                    lineTo(3.0f, 3.5f)
                    curveTo(3.0f, 3.2545f, 3.1769f, 3.0504f, 3.4101f, 3.0081f)
                    lineTo(3.5f, 3.0f)
                    lineTo(20.5f, 3.0f)
                    close()
                    // This counterclockwise square from 4 to 20 cancels the body's interior,
                    // leaving a 1-unit wall; flipping its direction would fill the whole square.
                    moveTo(20.0f, 4.0f)
                    lineTo(4.0f, 4.0f)
                    lineTo(4.0f, 20.0f)
                    lineTo(20.0f, 20.0f)
                    lineTo(20.0f, 4.0f)
                    close()
                    // The outer edge of the door window spans x 6 to 18 and y 10 to 19 and is
                    // drawn clockwise, so it fills inside the body's hole.
                    moveTo(17.5f, 10.0f)
                    curveTo(17.7455f, 10.0f, 17.9496f, 10.1769f, 17.9919f, 10.4101f)
                    lineTo(18.0f, 10.5f)
                    lineTo(18.0f, 18.5f)
                    curveTo(18.0f, 18.7455f, 17.8231f, 18.9496f, 17.5899f, 18.9919f)
                    lineTo(17.5f, 19.0f)
                    lineTo(6.5f, 19.0f)
                    curveTo(6.2545f, 19.0f, 6.0504f, 18.8231f, 6.0081f, 18.5899f)
                    lineTo(6.0f, 18.5f)
                    lineTo(6.0f, 10.5f)
                    curveTo(6.0f, 10.2545f, 6.1769f, 10.0504f, 6.4101f, 10.0081f)
                    lineTo(6.5f, 10.0f)
                    lineTo(17.5f, 10.0f)
                    close()
                    // This reversed inner rectangle, 7 to 17 by 11 to 18, hollows the window down
                    // to a 1-unit frame.
                    moveTo(17.0f, 11.0f)
                    lineTo(7.0f, 11.0f)
                    lineTo(7.0f, 18.0f)
                    lineTo(17.0f, 18.0f)
                    lineTo(17.0f, 11.0f)
                    close()
                    // A horizontal bar runs from x 5 to 19 at y 8 to 9. Its ends are half-circles
                    // of radius 0.5, since 0.2239 = 0.5 − 0.5 × 0.5523.
                    moveTo(18.5f, 8.0f)
                    curveTo(18.7761f, 8.0f, 19.0f, 8.2239f, 19.0f, 8.5f)
                    curveTo(19.0f, 8.7455f, 18.8231f, 8.9496f, 18.5899f, 8.9919f)
                    lineTo(18.5f, 9.0f)
                    lineTo(5.5f, 9.0f)
                    curveTo(5.2239f, 9.0f, 5.0f, 8.7761f, 5.0f, 8.5f)
                    curveTo(5.0f, 8.2545f, 5.1769f, 8.0504f, 5.4101f, 8.0081f)
                    lineTo(5.5f, 8.0f)
                    lineTo(18.5f, 8.0f)
                    close()
                    // These are two short slots with round ends, at x 9 to 11 and x 13 to 15, both
                    // at y 6 to 7.
                    moveTo(10.5f, 6.0f)
                    curveTo(10.7761f, 6.0f, 11.0f, 6.2239f, 11.0f, 6.5f)
                    curveTo(11.0f, 6.7455f, 10.8231f, 6.9496f, 10.5899f, 6.9919f)
                    lineTo(10.5f, 7.0f)
                    lineTo(9.5f, 7.0f)
                    curveTo(9.2239f, 7.0f, 9.0f, 6.7761f, 9.0f, 6.5f)
                    curveTo(9.0f, 6.2545f, 9.1769f, 6.0504f, 9.4101f, 6.0081f)
                    lineTo(9.5f, 6.0f)
                    lineTo(10.5f, 6.0f)
                    close()
                    moveTo(14.5f, 6.0f)
                    curveTo(14.7761f, 6.0f, 15.0f, 6.2239f, 15.0f, 6.5f)
                    curveTo(15.0f, 6.7455f, 14.8231f, 6.9496f, 14.5899f, 6.9919f)
                    lineTo(14.5f, 7.0f)
                    lineTo(13.5f, 7.0f)
                    curveTo(13.2239f, 7.0f, 13.0f, 6.7761f, 13.0f, 6.5f)
                    curveTo(13.0f, 6.2545f, 13.1769f, 6.0504f, 13.4101f, 6.0081f)
                    lineTo(13.5f, 6.0f)
                    lineTo(14.5f, 6.0f)
                    close()
                    // Two knobs are circles of radius 1 centred at (7,6) and (17,6), drawn
                    // clockwise so they fill.
                    moveTo(7.0f, 5.0f)
                    curveTo(7.5523f, 5.0f, 8.0f, 5.4477f, 8.0f, 6.0f)
                    curveTo(8.0f, 6.5523f, 7.5523f, 7.0f, 7.0f, 7.0f)
                    curveTo(6.4477f, 7.0f, 6.0f, 6.5523f, 6.0f, 6.0f)
                    curveTo(6.0f, 5.4477f, 6.4477f, 5.0f, 7.0f, 5.0f)
                    close()
                    moveTo(17.0f, 5.0f)
                    curveTo(17.5523f, 5.0f, 18.0f, 5.4477f, 18.0f, 6.0f)
                    curveTo(18.0f, 6.5523f, 17.5523f, 7.0f, 17.0f, 7.0f)
                    curveTo(16.4477f, 7.0f, 16.0f, 6.5523f, 16.0f, 6.0f)
                    curveTo(16.0f, 5.4477f, 16.4477f, 5.0f, 17.0f, 5.0f)
                    close()
                }
            }.build()
        return _Oven24!!
    }

/**
 * Null until the getter first runs; after that it holds the one built vector, as nothing in this
 * file resets it.
 */
private var _Oven24: ImageVector? = null

// Intentionally empty.
public fun ResourceHolder.Oven24Sample() {
}

// Intentionally empty.
private fun Oven24Preview() {
}
