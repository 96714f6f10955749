/*
 * Defines a 24-by-24 dp move icon as an extension property on ResourceHolder, built on first read
 * and kept in a file-level cache in the same way as Loader24. One filled path holds four closed
 * subpaths, each an arrow pointing away from the centre, drawn in the order down, left, right and
 * up. Each arrow is a one-unit-wide stem ending in a head whose arms run at 45 degrees. The stems
 * stop short of the centre, leaving an empty square from about 10 to 15 on both axes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Separate from Loader24's cache because a private top-level var is visible only within its own
 * file; it stays null until the first read.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.MoveArrow24: ImageVector
    get() {
        // The early return keeps the long run of path commands below from being rebuilt on each
        // access.
        if (cachedIcon != null) return cachedIcon!!
        // Viewport units match the dp size one to one, so every coordinate below reads directly as
        // dp at the default 24 dp size.
        cachedIcon = ImageVector.Builder(name = "MoveArrow24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Black fill with no stroke, so each arrow outline must enclose its own area; the
            // stroke width, cap, join and miter settings have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Down arrow: starts at the top of the stem and rounds its upper end with a
                // radius-0.5 curve from (12.5,15) to (13,15.5).
                moveTo(12.5f, 15.0f)
                curveTo(12.776f, 15.0f, 13.0f, 15.224f, 13.0f, 15.5f)
                // The stem's right edge runs down to y 21.292, where the right arm of the head
                // joins it.
                verticalLineTo(21.292f)
                // The arm rises up and to the right at 45 degrees, since both coordinates change
                // by 1.896, from (13,21.292) to (14.896,19.396).
                lineTo(14.896f, 19.396f)
                curveTo(15.07f, 19.223f, 15.339f, 19.204f, 15.534f, 19.339f)
                lineTo(15.604f, 19.396f)
                // Rounds the arm's outer end so the next segment can return at 45 degrees to the
                // tip near (12.854,22.854).
                curveTo(15.799f, 19.592f, 15.799f, 19.908f, 15.604f, 20.104f)
                lineTo(12.854f, 22.854f)
                // These short curves wrap the point through (12.5,23) and on to (12.146,22.854),
                // so the tip has a rounded outline.
                curveTo(12.849f, 22.858f, 12.845f, 22.862f, 12.841f, 22.866f)
                curveTo(12.829f, 22.877f, 12.816f, 22.888f, 12.802f, 22.898f)
                curveTo(12.791f, 22.907f, 12.779f, 22.915f, 12.767f, 22.923f)
                curveTo(12.756f, 22.93f, 12.744f, 22.937f, 12.732f, 22.943f)
                curveTo(12.718f, 22.95f, 12.705f, 22.957f, 12.691f, 22.962f)
                curveTo(12.678f, 22.968f, 12.665f, 22.972f, 12.651f, 22.977f)
                curveTo(12.636f, 22.982f, 12.62f, 22.986f, 12.605f, 22.989f)
                curveTo(12.571f, 22.996f, 12.536f, 23.0f, 12.5f, 23.0f)
                lineTo(12.572f, 22.995f)
                curveTo(12.555f, 22.997f, 12.538f, 22.999f, 12.521f, 23.0f)
                lineTo(12.5f, 23.0f)
                curveTo(12.493f, 23.0f, 12.486f, 23.0f, 12.48f, 23.0f)
                curveTo(12.463f, 22.999f, 12.446f, 22.997f, 12.428f, 22.995f)
                curveTo(12.417f, 22.993f, 12.406f, 22.991f, 12.395f, 22.989f)
                curveTo(12.38f, 22.986f, 12.364f, 22.982f, 12.349f, 22.977f)
                curveTo(12.335f, 22.972f, 12.322f, 22.968f, 12.309f, 22.962f)
                curveTo(12.295f, 22.957f, 12.282f, 22.95f, 12.268f, 22.943f)
                curveTo(12.256f, 22.937f, 12.244f, 22.93f, 12.233f, 22.923f)
                curveTo(12.202f, 22.903f, 12.173f, 22.88f, 12.146f, 22.854f)
                lineTo(12.198f, 22.898f)
                curveTo(12.184f, 22.888f, 12.171f, 22.877f, 12.159f, 22.865f)
                lineTo(12.146f, 22.854f)
                // The left arm runs out at 45 degrees to (9.396,20.104), mirroring the right arm
                // about x 12.5.
                lineTo(9.396f, 20.104f)
                curveTo(9.201f, 19.908f, 9.201f, 19.592f, 9.396f, 19.396f)
                curveTo(9.592f, 19.201f, 9.908f, 19.201f, 10.104f, 19.396f)
                // Rejoins the stem's left edge at x 12, level with the right-arm joint, so the
                // stem is exactly one unit wide.
                lineTo(12.0f, 21.292f)
                verticalLineTo(15.5f)
                curveTo(12.0f, 15.255f, 12.177f, 15.05f, 12.41f, 15.008f)
                lineTo(12.5f, 15.0f)
                close()
                // Left arrow: the same shape turned, starting at the upper arm's outer end; its
                // tip sits at (2,12.5) and its stem spans y 12 to 13, from x 3.7 inward to x 10.
                moveTo(4.896f, 9.396f)
                curveTo(5.092f, 9.201f, 5.408f, 9.201f, 5.604f, 9.396f)
                curveTo(5.799f, 9.592f, 5.799f, 9.908f, 5.604f, 10.104f)
                lineTo(3.706f, 12.0f)
                horizontalLineTo(9.5f)
                curveTo(9.745f, 12.0f, 9.95f, 12.177f, 9.992f, 12.41f)
                // Rounded inner end of the stem at x 10, which is one edge of the empty centre.
                lineTo(10.0f, 12.5f)
                curveTo(10.0f, 12.776f, 9.776f, 13.0f, 9.5f, 13.0f)
                horizontalLineTo(3.708f)
                lineTo(5.604f, 14.896f)
                curveTo(5.777f, 15.07f, 5.796f, 15.339f, 5.661f, 15.534f)
                lineTo(5.604f, 15.604f)
                curveTo(5.408f, 15.799f, 5.092f, 15.799f, 4.896f, 15.604f)
                lineTo(2.146f, 12.854f)
                curveTo(2.142f, 12.849f, 2.138f, 12.845f, 2.134f, 12.841f)
                curveTo(2.123f, 12.829f, 2.112f, 12.816f, 2.102f, 12.802f)
                curveTo(2.093f, 12.791f, 2.085f, 12.779f, 2.077f, 12.767f)
                curveTo(2.07f, 12.756f, 2.063f, 12.744f, 2.057f, 12.732f)
                curveTo(2.05f, 12.718f, 2.043f, 12.705f, 2.038f, 12.691f)
                curveTo(2.032f, 12.678f, 2.028f, 12.665f, 2.023f, 12.651f)
                curveTo(2.018f, 12.636f, 2.014f, 12.62f, 2.011f, 12.605f)
                curveTo(2.004f, 12.571f, 2.0f, 12.536f, 2.0f, 12.5f)
                lineTo(2.005f, 12.574f)
                curveTo(2.002f, 12.553f, 2.001f, 12.532f, 2.0f, 12.512f)
                lineTo(2.0f, 12.5f)
                curveTo(2.0f, 12.496f, 2.0f, 12.493f, 2.0f, 12.489f)
                curveTo(2.001f, 12.468f, 2.002f, 12.447f, 2.005f, 12.426f)
                curveTo(2.007f, 12.415f, 2.009f, 12.405f, 2.011f, 12.395f)
                curveTo(2.014f, 12.38f, 2.018f, 12.364f, 2.023f, 12.349f)
                curveTo(2.028f, 12.335f, 2.032f, 12.322f, 2.038f, 12.309f)
                curveTo(2.043f, 12.295f, 2.05f, 12.282f, 2.057f, 12.268f)
                curveTo(2.063f, 12.256f, 2.07f, 12.244f, 2.077f, 12.233f)
                curveTo(2.096f, 12.202f, 2.12f, 12.173f, 2.146f, 12.146f)
                lineTo(2.102f, 12.198f)
                curveTo(2.112f, 12.184f, 2.123f, 12.171f, 2.135f, 12.159f)
                lineTo(2.146f, 12.146f)
                lineTo(4.896f, 9.396f)
                close()
                // Right arrow: unlike the other three, its tip is a single pair of curves through
                // (23,12.5) between arm ends at x 22.813, not a chain of short segments.
                moveTo(19.391f, 9.396f)
                curveTo(19.587f, 9.201f, 19.903f, 9.201f, 20.099f, 9.396f)
                lineTo(22.813f, 12.11f)
                curveTo(22.927f, 12.201f, 23.0f, 12.342f, 23.0f, 12.5f)
                curveTo(23.0f, 12.658f, 22.927f, 12.799f, 22.813f, 12.89f)
                lineTo(20.099f, 15.604f)
                curveTo(19.903f, 15.799f, 19.587f, 15.799f, 19.391f, 15.604f)
                curveTo(19.196f, 15.408f, 19.196f, 15.092f, 19.391f, 14.896f)
                lineTo(21.286f, 13.0f)
                // The stem's lower edge runs back to x 15.5 and rounds off at x 15, the right edge
                // of the empty centre.
                horizontalLineTo(15.5f)
                curveTo(15.255f, 13.0f, 15.05f, 12.823f, 15.008f, 12.59f)
                lineTo(15.0f, 12.5f)
                curveTo(15.0f, 12.224f, 15.224f, 12.0f, 15.5f, 12.0f)
                horizontalLineTo(21.288f)
                lineTo(19.391f, 10.104f)
                curveTo(19.218f, 9.93f, 19.199f, 9.661f, 19.334f, 9.466f)
                lineTo(19.391f, 9.396f)
                close()
                // Up arrow: starts at its tip (12.5,2) and runs down the right arm, then along a
                // stem from y 3.707 to a rounded end at y 10, and returns up the left arm.
                moveTo(12.5f, 2.0f)
                lineTo(12.512f, 2.0f)
                curveTo(12.532f, 2.001f, 12.553f, 2.002f, 12.574f, 2.005f)
                lineTo(12.5f, 2.0f)
                curveTo(12.536f, 2.0f, 12.571f, 2.004f, 12.605f, 2.011f)
                curveTo(12.62f, 2.014f, 12.636f, 2.018f, 12.651f, 2.023f)
                curveTo(12.665f, 2.028f, 12.678f, 2.032f, 12.691f, 2.038f)
                curveTo(12.705f, 2.043f, 12.718f, 2.05f, 12.732f, 2.057f)
                curveTo(12.744f, 2.063f, 12.756f, 2.07f, 12.767f, 2.077f)
                curveTo(12.779f, 2.085f, 12.791f, 2.093f, 12.802f, 2.102f)
                curveTo(12.816f, 2.112f, 12.829f, 2.123f, 12.841f, 2.135f)
                curveTo(12.845f, 2.138f, 12.849f, 2.142f, 12.854f, 2.146f)
                lineTo(15.604f, 4.896f)
                curveTo(15.799f, 5.092f, 15.799f, 5.408f, 15.604f, 5.604f)
                curveTo(15.408f, 5.799f, 15.092f, 5.799f, 14.896f, 5.604f)
                lineTo(13.0f, 3.707f)
                verticalLineTo(9.5f)
                curveTo(13.0f, 9.776f, 12.776f, 10.0f, 12.5f, 10.0f)
                curveTo(12.224f, 10.0f, 12.0f, 9.776f, 12.0f, 9.5f)
                verticalLineTo(3.707f)
                lineTo(10.104f, 5.604f)
                curveTo(9.908f, 5.799f, 9.592f, 5.799f, 9.396f, 5.604f)
                curveTo(9.201f, 5.408f, 9.201f, 5.092f, 9.396f, 4.896f)
                lineTo(12.146f, 2.146f)
                lineTo(12.159f, 2.135f)
                curveTo(12.171f, 2.123f, 12.184f, 2.112f, 12.198f, 2.102f)
                lineTo(12.146f, 2.146f)
                curveTo(12.173f, 2.12f, 12.202f, 2.096f, 12.233f, 2.077f)
                curveTo(12.244f, 2.07f, 12.256f, 2.063f, 12.268f, 2.057f)
                curveTo(12.282f, 2.05f, 12.295f, 2.043f, 12.309f, 2.038f)
                curveTo(12.322f, 2.032f, 12.335f, 2.028f, 12.349f, 2.023f)
                curveTo(12.364f, 2.018f, 12.38f, 2.014f, 12.395f, 2.011f)
                curveTo(12.405f, 2.009f, 12.415f, 2.007f, 12.426f, 2.005f)
                curveTo(12.447f, 2.002f, 12.468f, 2.001f, 12.49f, 2.0f)
                curveTo(12.493f, 2.0f, 12.496f, 2.0f, 12.5f, 2.0f)
                // Closes the last subpath; the builder now holds all four arrows as one path.
                close()
            }
        }.build()
        // Non-null here because the assignment above always stores the built vector.
        return cachedIcon!!
    }

private fun Preview() {
}
