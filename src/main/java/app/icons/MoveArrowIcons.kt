/*
 * Draws a 20dp move icon as one black-filled vector path and caches it the first time it is read,
 * so later reads return the same ImageVector. The path has four closed subpaths: arrows pointing
 * down, left, right and up. Each arrow has a shaft one unit wide and a 45° arrowhead, and all four
 * are centred on the point (10.5, 10.5). The shafts stop short of the centre (up at y 9, down at y
 * 12, left at x 9, right at x 11.995), so the middle of the icon stays empty.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/*
    Icon size: 20dp
    View box: 20x20
*/

private var _moveArrow20: ImageVector? = null
/**
 * A move arrow icon.
 */
val ResourceHolder.MoveArrow20: ImageVector
    get() {
        // A cached vector is returned at once, so the path below is built at most once for as long
        // as the cache stays non-null.
        _moveArrow20?.let { return it }
        // The width and height (20.dp) match the viewport (20×20), so one path unit draws as one
        // dp at the default size.
        _moveArrow20 = Builder("MoveArrow20", 20.dp, 20.dp, 20.0f, 20.0f).apply {
            // The fill is opaque black and the stroke width is zero, so the shape shows through
            // its fill alone.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, strokeAlpha = 1.0f, strokeLineWidth = 0.0f) {
                // Down arrow: it starts at the top middle of its shaft and runs clockwise, down
                // the right edge, around the tip at (10.5, 19) and back up the left edge.
                moveTo(10.5f, 12.0f)
                // This curve rounds the shaft's top-right corner with radius 0.5. Its control
                // offset is 0.276 ≈ 0.5 × 0.552, the usual cubic approximation of a quarter
                // circle, and it ends at (11, 12.5).
                curveTo(10.776f, 12.0f, 11.0f, 12.224f, 11.0f, 12.5f)
                verticalLineTo(17.292f)
                // The right wing of the arrowhead leaves the shaft edge at (11, 17.292) and moves
                // 1.896 in x and −1.896 in y, so it runs at 45°.
                lineTo(12.896f, 15.396f)
                curveTo(13.07f, 15.223f, 13.339f, 15.204f, 13.534f, 15.339f)
                lineTo(13.604f, 15.396f)
                curveTo(13.799f, 15.592f, 13.799f, 15.908f, 13.604f, 16.104f)
                // From here a chain of very short curves rounds the arrow tip, reaching (10.5, 19)
                // before turning back along the left side.
                lineTo(10.854f, 18.854f)
                curveTo(10.849f, 18.858f, 10.845f, 18.862f, 10.841f, 18.866f)
                curveTo(10.829f, 18.877f, 10.816f, 18.888f, 10.802f, 18.898f)
                curveTo(10.791f, 18.907f, 10.779f, 18.915f, 10.767f, 18.923f)
                curveTo(10.756f, 18.93f, 10.744f, 18.937f, 10.732f, 18.943f)
                curveTo(10.718f, 18.95f, 10.705f, 18.957f, 10.691f, 18.962f)
                curveTo(10.678f, 18.968f, 10.665f, 18.972f, 10.651f, 18.977f)
                curveTo(10.636f, 18.982f, 10.62f, 18.986f, 10.605f, 18.989f)
                curveTo(10.571f, 18.996f, 10.536f, 19.0f, 10.5f, 19.0f)
                lineTo(10.572f, 18.995f)
                curveTo(10.555f, 18.997f, 10.538f, 18.999f, 10.521f, 19.0f)
                lineTo(10.5f, 19.0f)
                curveTo(10.493f, 19.0f, 10.486f, 19.0f, 10.48f, 19.0f)
                curveTo(10.463f, 18.999f, 10.446f, 18.997f, 10.428f, 18.995f)
                curveTo(10.417f, 18.993f, 10.406f, 18.991f, 10.395f, 18.989f)
                curveTo(10.38f, 18.986f, 10.364f, 18.982f, 10.349f, 18.977f)
                curveTo(10.335f, 18.972f, 10.322f, 18.968f, 10.309f, 18.962f)
                curveTo(10.295f, 18.957f, 10.282f, 18.95f, 10.268f, 18.943f)
                curveTo(10.256f, 18.937f, 10.244f, 18.93f, 10.233f, 18.923f)
                curveTo(10.202f, 18.903f, 10.173f, 18.88f, 10.146f, 18.854f)
                lineTo(10.198f, 18.898f)
                curveTo(10.184f, 18.888f, 10.171f, 18.877f, 10.159f, 18.865f)
                lineTo(10.146f, 18.854f)
                // The left wing mirrors the right one about x = 10.5. It runs from the tip to
                // (7.396, 16.104) and is rounded at its outer end.
                lineTo(7.396f, 16.104f)
                curveTo(7.201f, 15.908f, 7.201f, 15.592f, 7.396f, 15.396f)
                curveTo(7.592f, 15.201f, 7.908f, 15.201f, 8.104f, 15.396f)
                // The path rejoins the shaft at x 10, so the shaft spans x 10 to 11, one unit
                // wide.
                lineTo(10.0f, 17.292f)
                verticalLineTo(12.5f)
                // This curve rounds the top-left corner and meets the start point at (10.5, 12),
                // giving the shaft a rounded upper end.
                curveTo(10.0f, 12.255f, 10.177f, 12.05f, 10.41f, 12.008f)
                lineTo(10.5f, 12.0f)
                close()
                // Left arrow: this is the down arrow turned a quarter turn. It starts on the upper
                // wing and its shaft lies between y 10 and y 11.
                moveTo(4.896f, 7.396f)
                curveTo(5.092f, 7.201f, 5.408f, 7.201f, 5.604f, 7.396f)
                curveTo(5.799f, 7.592f, 5.799f, 7.908f, 5.604f, 8.104f)
                // The upper wing ends at x 3.706, which is the start of the shaft's top edge. The
                // shaft runs right to x 8.5 before its rounded end at x 9.
                lineTo(3.706f, 10.0f)
                horizontalLineTo(8.5f)
                curveTo(8.745f, 10.0f, 8.95f, 10.177f, 8.992f, 10.41f)
                lineTo(9.0f, 10.5f)
                curveTo(9.0f, 10.776f, 8.776f, 11.0f, 8.5f, 11.0f)
                horizontalLineTo(3.708f)
                lineTo(5.604f, 12.896f)
                curveTo(5.777f, 13.07f, 5.796f, 13.339f, 5.661f, 13.534f)
                lineTo(5.604f, 13.604f)
                curveTo(5.408f, 13.799f, 5.092f, 13.799f, 4.896f, 13.604f)
                // The lower wing reaches the diagonal near the tip, and the small curves below
                // round the tip at (2, 10.5).
                lineTo(2.146f, 10.854f)
                curveTo(2.142f, 10.849f, 2.138f, 10.845f, 2.134f, 10.841f)
                curveTo(2.123f, 10.829f, 2.112f, 10.816f, 2.102f, 10.802f)
                curveTo(2.093f, 10.791f, 2.085f, 10.779f, 2.077f, 10.767f)
                curveTo(2.07f, 10.756f, 2.063f, 10.744f, 2.057f, 10.732f)
                curveTo(2.05f, 10.718f, 2.043f, 10.705f, 2.038f, 10.691f)
                curveTo(2.032f, 10.678f, 2.028f, 10.665f, 2.023f, 10.651f)
                curveTo(2.018f, 10.636f, 2.014f, 10.62f, 2.011f, 10.605f)
                curveTo(2.004f, 10.571f, 2.0f, 10.536f, 2.0f, 10.5f)
                lineTo(2.005f, 10.574f)
                curveTo(2.002f, 10.553f, 2.001f, 10.532f, 2.0f, 10.512f)
                lineTo(2.0f, 10.5f)
                curveTo(2.0f, 10.496f, 2.0f, 10.493f, 2.0f, 10.489f)
                curveTo(2.001f, 10.468f, 2.002f, 10.447f, 2.005f, 10.426f)
                curveTo(2.007f, 10.415f, 2.009f, 10.405f, 2.011f, 10.395f)
                curveTo(2.014f, 10.38f, 2.018f, 10.364f, 2.023f, 10.349f)
                curveTo(2.028f, 10.335f, 2.032f, 10.322f, 2.038f, 10.309f)
                curveTo(2.043f, 10.295f, 2.05f, 10.282f, 2.057f, 10.268f)
                curveTo(2.063f, 10.256f, 2.07f, 10.244f, 2.077f, 10.233f)
                curveTo(2.096f, 10.202f, 2.12f, 10.173f, 2.146f, 10.146f)
                lineTo(2.102f, 10.198f)
                curveTo(2.112f, 10.184f, 2.123f, 10.171f, 2.135f, 10.159f)
                lineTo(2.146f, 10.146f)
                lineTo(4.896f, 7.396f)
                close()
                // Right arrow: this mirrors the left arrow across the icon. The wing outer ends
                // are at x 15.391 and the tip reaches x 18.995.
                moveTo(15.391f, 7.396f)
                curveTo(15.587f, 7.201f, 15.903f, 7.201f, 16.099f, 7.396f)
                // The upper wing runs at 45° to just short of the tip, and the small curves that
                // follow round the point at (18.995, 10.5).
                lineTo(18.849f, 10.146f)
                curveTo(18.853f, 10.151f, 18.857f, 10.155f, 18.861f, 10.159f)
                curveTo(18.872f, 10.171f, 18.883f, 10.184f, 18.893f, 10.198f)
                curveTo(18.902f, 10.209f, 18.91f, 10.221f, 18.918f, 10.233f)
                curveTo(18.925f, 10.244f, 18.932f, 10.256f, 18.938f, 10.268f)
                curveTo(18.945f, 10.282f, 18.952f, 10.295f, 18.957f, 10.309f)
                curveTo(18.963f, 10.322f, 18.967f, 10.335f, 18.972f, 10.349f)
                curveTo(18.977f, 10.364f, 18.981f, 10.38f, 18.984f, 10.395f)
                curveTo(18.991f, 10.429f, 18.995f, 10.464f, 18.995f, 10.5f)
                lineTo(18.99f, 10.426f)
                curveTo(18.993f, 10.447f, 18.994f, 10.468f, 18.995f, 10.49f)
                lineTo(18.995f, 10.5f)
                curveTo(18.995f, 10.504f, 18.995f, 10.508f, 18.995f, 10.511f)
                curveTo(18.994f, 10.532f, 18.993f, 10.553f, 18.99f, 10.574f)
                curveTo(18.988f, 10.585f, 18.986f, 10.595f, 18.984f, 10.605f)
                curveTo(18.981f, 10.62f, 18.977f, 10.636f, 18.972f, 10.651f)
                curveTo(18.967f, 10.665f, 18.963f, 10.678f, 18.957f, 10.691f)
                curveTo(18.952f, 10.705f, 18.945f, 10.718f, 18.938f, 10.732f)
                curveTo(18.932f, 10.744f, 18.925f, 10.756f, 18.918f, 10.767f)
                curveTo(18.899f, 10.798f, 18.875f, 10.827f, 18.849f, 10.854f)
                lineTo(18.893f, 10.802f)
                curveTo(18.883f, 10.816f, 18.872f, 10.829f, 18.86f, 10.841f)
                lineTo(18.849f, 10.854f)
                lineTo(16.099f, 13.604f)
                curveTo(15.903f, 13.799f, 15.587f, 13.799f, 15.391f, 13.604f)
                curveTo(15.196f, 13.408f, 15.196f, 13.092f, 15.391f, 12.896f)
                // The lower wing meets the shaft's bottom edge at (17.286, 11). The shaft then
                // runs left to x 12.495 and ends in a rounded end at x 11.995.
                lineTo(17.286f, 11.0f)
                horizontalLineTo(12.495f)
                curveTo(12.25f, 11.0f, 12.045f, 10.823f, 12.003f, 10.59f)
                lineTo(11.995f, 10.5f)
                curveTo(11.995f, 10.224f, 12.219f, 10.0f, 12.495f, 10.0f)
                horizontalLineTo(17.288f)
                lineTo(15.391f, 8.104f)
                curveTo(15.218f, 7.93f, 15.199f, 7.661f, 15.334f, 7.466f)
                lineTo(15.391f, 7.396f)
                close()
                // Up arrow: it starts exactly at the tip (10.5, 2), so the rounding curves here
                // come first, before the right wing.
                moveTo(10.5f, 2.0f)
                lineTo(10.512f, 2.0f)
                curveTo(10.532f, 2.001f, 10.553f, 2.002f, 10.574f, 2.005f)
                lineTo(10.5f, 2.0f)
                curveTo(10.536f, 2.0f, 10.571f, 2.004f, 10.605f, 2.011f)
                curveTo(10.62f, 2.014f, 10.636f, 2.018f, 10.651f, 2.023f)
                curveTo(10.665f, 2.028f, 10.678f, 2.032f, 10.691f, 2.038f)
                curveTo(10.705f, 2.043f, 10.718f, 2.05f, 10.732f, 2.057f)
                curveTo(10.744f, 2.063f, 10.756f, 2.07f, 10.767f, 2.077f)
                curveTo(10.779f, 2.085f, 10.791f, 2.093f, 10.802f, 2.102f)
                curveTo(10.816f, 2.112f, 10.829f, 2.123f, 10.841f, 2.135f)
                curveTo(10.845f, 2.138f, 10.849f, 2.142f, 10.854f, 2.146f)
                // The right wing descends at 45° to (13.604, 4.896), matching the arrowheads of
                // the other three arrows.
                lineTo(13.604f, 4.896f)
                curveTo(13.799f, 5.092f, 13.799f, 5.408f, 13.604f, 5.604f)
                curveTo(13.408f, 5.799f, 13.092f, 5.799f, 12.896f, 5.604f)
                lineTo(11.0f, 3.707f)
                verticalLineTo(8.5f)
                // Together with the next curve, this forms a half circle of radius 0.5 centred on
                // (10.5, 8.5), which rounds the lower end of the shaft at y 9.
                curveTo(11.0f, 8.776f, 10.776f, 9.0f, 10.5f, 9.0f)
                curveTo(10.224f, 9.0f, 10.0f, 8.776f, 10.0f, 8.5f)
                verticalLineTo(3.707f)
                lineTo(8.104f, 5.604f)
                curveTo(7.908f, 5.799f, 7.592f, 5.799f, 7.396f, 5.604f)
                curveTo(7.201f, 5.408f, 7.201f, 5.092f, 7.396f, 4.896f)
                // The left wing climbs back to the tip. The remaining curves retrace the tip's
                // rounding on the left side until the path returns to (10.5, 2).
                lineTo(10.146f, 2.146f)
                lineTo(10.159f, 2.135f)
                curveTo(10.171f, 2.123f, 10.184f, 2.112f, 10.198f, 2.102f)
                lineTo(10.146f, 2.146f)
                curveTo(10.173f, 2.12f, 10.202f, 2.096f, 10.233f, 2.077f)
                curveTo(10.244f, 2.07f, 10.256f, 2.063f, 10.268f, 2.057f)
                curveTo(10.282f, 2.05f, 10.295f, 2.043f, 10.309f, 2.038f)
                curveTo(10.322f, 2.032f, 10.335f, 2.028f, 10.349f, 2.023f)
                curveTo(10.364f, 2.018f, 10.38f, 2.014f, 10.395f, 2.011f)
                curveTo(10.405f, 2.009f, 10.415f, 2.007f, 10.426f, 2.005f)
                curveTo(10.447f, 2.002f, 10.468f, 2.001f, 10.49f, 2.0f)
                curveTo(10.493f, 2.0f, 10.496f, 2.0f, 10.5f, 2.0f)
                close()
            }
        }.build()
        // The cache is never null at this point, because it was assigned just above, so the
        // non-null assertion cannot throw here.
        return _moveArrow20!!
    }

fun PreviewMoveArrow20(resourceHolder: ResourceHolder) {
}

private fun previewDefault() {
}
