/*
 * Defines a 20 by 20 dp fireworks icon as a Compose ImageVector extension property on
 * ResourceHolder, and caches the built vector in a file-private variable. The getter checks the
 * cache first. On the first read it assembles the icon path by path through ImageVector.Builder,
 * builds it once and stores the result, so later reads return the same instance. The cache is
 * shared by every ResourceHolder receiver, because the getter never reads the receiver. Every
 * shape is a filled, closed outline: five-pointed stars, small round dots, and thin curved streaks
 * with rounded ends.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Extension property with only a getter. The receiver just lets callers write
 * ResourceHolder.Fireworks20; none of its state is used. Each read passes through the cache check,
 * so the building cost is paid on the first read only.
 */
val ResourceHolder.Fireworks20: ImageVector
    get() {
        // cachedImage is a mutable top-level property, so Kotlin will not smart-cast it to
        // non-null after this check. The !! is what lets the cached value be returned as an
        // ImageVector.
        if (cachedImage != null) {
            return cachedImage!!
        }
        // Viewport and default size are both 20, so at default size one path unit equals one dp
        // and all coordinates below lie between 0 and 20. apply runs the path calls with the
        // builder as receiver and then returns the builder itself, which is why build() still has
        // to be called at the end.
        val builder = ImageVector.Builder(
            name = "Fireworks20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f        ).apply {
            // Each path call adds one filled shape, and shapes are drawn in call order. This first
            // one is a five-pointed star of ten vertices that alternate between outer tips and
            // inner corners. Its top tip is at (9, 1), and it spans x 8.049 to 9.951 and y 1 to
            // about 2.809.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(9.0f, 1.0f)
                lineTo(9.225f, 1.691f)
                horizontalLineTo(9.951f)
                lineTo(9.363f, 2.118f)
                lineTo(9.588f, 2.809f)
                lineTo(9.0f, 2.382f)
                lineTo(8.412f, 2.809f)
                lineTo(8.637f, 2.118f)
                lineTo(8.049f, 1.691f)
                horizontalLineTo(8.776f)
                lineTo(9.0f, 1.0f)
                close()
            }
            // Streaks are filled outlines about one unit wide rather than stroked lines, since
            // only fill is set. This outline runs along one edge from (11.763, 3.378), turns
            // through a half-circle cap of radius about 0.5 centred near (10.5, 5.5), and comes
            // back along the other edge to a second cap near (13.5, 2.5).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(11.763f, 3.378f)
                curveTo(11.394f, 3.831f, 11.159f, 4.59f, 10.993f, 5.582f)
                curveTo(10.948f, 5.855f, 10.69f, 6.039f, 10.418f, 5.993f)
                curveTo(10.146f, 5.948f, 9.962f, 5.69f, 10.007f, 5.418f)
                curveTo(10.175f, 4.41f, 10.44f, 3.419f, 10.988f, 2.747f)
                curveTo(11.272f, 2.398f, 11.635f, 2.13f, 12.095f, 1.996f)
                curveTo(12.549f, 1.864f, 13.059f, 1.874f, 13.621f, 2.015f)
                curveTo(13.889f, 2.082f, 14.052f, 2.353f, 13.985f, 2.621f)
                curveTo(13.918f, 2.889f, 13.647f, 3.052f, 13.379f, 2.985f)
                curveTo(12.941f, 2.876f, 12.618f, 2.886f, 12.374f, 2.957f)
                curveTo(12.136f, 3.026f, 11.937f, 3.165f, 11.763f, 3.378f)
                close()
            }
            // Same construction for a streak curving from a cap near (11, 7.5) up and right to a
            // cap near (17, 5.5). The pairs of short curves at each end form the rounded caps.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(11.41f, 7.787f)
                curveTo(11.998f, 6.947f, 12.689f, 6.041f, 13.555f, 5.563f)
                curveTo(13.975f, 5.33f, 14.428f, 5.204f, 14.931f, 5.233f)
                curveTo(15.437f, 5.264f, 16.03f, 5.454f, 16.723f, 5.916f)
                curveTo(16.952f, 6.069f, 17.263f, 6.007f, 17.416f, 5.777f)
                curveTo(17.569f, 5.548f, 17.507f, 5.237f, 17.278f, 5.084f)
                curveTo(16.47f, 4.546f, 15.709f, 4.278f, 14.991f, 4.235f)
                curveTo(14.27f, 4.192f, 13.63f, 4.378f, 13.071f, 4.687f)
                curveTo(11.978f, 5.292f, 11.169f, 6.387f, 10.59f, 7.213f)
                curveTo(10.432f, 7.439f, 10.487f, 7.751f, 10.713f, 7.91f)
                curveTo(10.94f, 8.068f, 11.251f, 8.013f, 11.41f, 7.787f)
                close()
            }
            // A straight capsule. The top cap curves from (11, 11.5) over to (10, 11.5) with
            // radius 0.5, the left edge drops to y 17.5, the bottom cap returns to x 11, and the
            // right edge rises back to the start, giving a bar 1 wide and 7 tall from y 11 to 18.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(11.0f, 11.5f)
                curveTo(11.0f, 11.224f, 10.776f, 11.0f, 10.5f, 11.0f)
                curveTo(10.224f, 11.0f, 10.0f, 11.224f, 10.0f, 11.5f)
                verticalLineTo(17.5f)
                curveTo(10.0f, 17.776f, 10.224f, 18.0f, 10.5f, 18.0f)
                curveTo(10.776f, 18.0f, 11.0f, 17.776f, 11.0f, 17.5f)
                verticalLineTo(11.5f)
                close()
            }
            // Each streak ends with close(), so the last curve rejoins its start point and the
            // outline is sealed before the next path begins. This one arcs from a cap near (8.5,
            // 5.5) to a cap near (3.5, 5).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(8.916f, 5.223f)
                curveTo(8.367f, 4.398f, 7.517f, 3.671f, 6.48f, 3.449f)
                curveTo(5.411f, 3.22f, 4.245f, 3.548f, 3.147f, 4.646f)
                curveTo(2.951f, 4.842f, 2.951f, 5.158f, 3.147f, 5.354f)
                curveTo(3.342f, 5.549f, 3.658f, 5.549f, 3.854f, 5.354f)
                curveTo(4.756f, 4.452f, 5.589f, 4.28f, 6.27f, 4.426f)
                curveTo(6.983f, 4.579f, 7.634f, 5.102f, 8.084f, 5.777f)
                curveTo(8.237f, 6.007f, 8.548f, 6.069f, 8.777f, 5.916f)
                curveTo(9.007f, 5.763f, 9.069f, 5.452f, 8.916f, 5.223f)
                close()
            }
            // Streak from a cap near (7, 9.5) curving down and left to a cap near (4, 14.5).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(7.493f, 9.418f)
                curveTo(7.539f, 9.69f, 7.355f, 9.948f, 7.082f, 9.993f)
                curveTo(6.951f, 10.015f, 6.751f, 10.104f, 6.501f, 10.313f)
                curveTo(6.256f, 10.518f, 5.991f, 10.817f, 5.73f, 11.212f)
                curveTo(5.21f, 12.002f, 4.733f, 13.144f, 4.493f, 14.582f)
                curveTo(4.448f, 14.855f, 4.19f, 15.039f, 3.918f, 14.993f)
                curveTo(3.646f, 14.948f, 3.462f, 14.69f, 3.507f, 14.418f)
                curveTo(3.767f, 12.856f, 4.29f, 11.581f, 4.895f, 10.663f)
                curveTo(5.197f, 10.204f, 5.525f, 9.826f, 5.859f, 9.546f)
                curveTo(6.187f, 9.271f, 6.549f, 9.068f, 6.918f, 9.007f)
                curveTo(7.19f, 8.961f, 7.448f, 9.145f, 7.493f, 9.418f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(3.777f, 8.916f)
                curveTo(4.007f, 8.763f, 4.069f, 8.452f, 3.916f, 8.223f)
                curveTo(3.763f, 7.993f, 3.453f, 7.931f, 3.223f, 8.084f)
                curveTo(2.643f, 8.471f, 1.451f, 9.633f, 1.015f, 11.379f)
                curveTo(0.948f, 11.647f, 1.111f, 11.918f, 1.379f, 11.985f)
                curveTo(1.647f, 12.052f, 1.918f, 11.889f, 1.985f, 11.621f)
                curveTo(2.349f, 10.167f, 3.358f, 9.196f, 3.777f, 8.916f)
                close()
            }
            // Short arc with caps near (9, 8) and (6.5, 7), bowing upward between them.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(8.135f, 6.478f)
                curveTo(8.699f, 6.72f, 9.154f, 7.19f, 9.447f, 7.776f)
                curveTo(9.571f, 8.023f, 9.471f, 8.324f, 9.224f, 8.447f)
                curveTo(8.977f, 8.571f, 8.676f, 8.471f, 8.553f, 8.224f)
                curveTo(8.346f, 7.81f, 8.051f, 7.53f, 7.741f, 7.397f)
                curveTo(7.44f, 7.268f, 7.094f, 7.262f, 6.724f, 7.447f)
                curveTo(6.477f, 7.571f, 6.176f, 7.471f, 6.053f, 7.224f)
                curveTo(5.929f, 6.977f, 6.03f, 6.676f, 6.277f, 6.553f)
                curveTo(6.906f, 6.238f, 7.56f, 6.232f, 8.135f, 6.478f)
                close()
            }
            // Long streak sweeping from a cap near (13, 7.5) out to a cap near (18.5, 11.5).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(13.354f, 7.854f)
                curveTo(13.752f, 7.455f, 14.417f, 7.161f, 15.18f, 7.485f)
                curveTo(15.983f, 7.827f, 17.044f, 8.909f, 18.029f, 11.668f)
                curveTo(18.122f, 11.928f, 18.408f, 12.064f, 18.668f, 11.971f)
                curveTo(18.928f, 11.878f, 19.064f, 11.592f, 18.971f, 11.332f)
                curveTo(17.956f, 8.491f, 16.767f, 7.073f, 15.571f, 6.565f)
                curveTo(14.333f, 6.039f, 13.248f, 6.545f, 12.647f, 7.146f)
                curveTo(12.451f, 7.342f, 12.451f, 7.658f, 12.647f, 7.854f)
                curveTo(12.842f, 8.049f, 13.158f, 8.049f, 13.354f, 7.854f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(13.053f, 8.776f)
                curveTo(13.176f, 8.529f, 13.477f, 8.429f, 13.724f, 8.553f)
                curveTo(14.345f, 8.863f, 14.907f, 9.455f, 15.434f, 10.377f)
                curveTo(15.962f, 11.301f, 16.475f, 12.593f, 16.981f, 14.363f)
                curveTo(17.057f, 14.628f, 16.903f, 14.905f, 16.638f, 14.981f)
                curveTo(16.372f, 15.057f, 16.095f, 14.903f, 16.019f, 14.637f)
                curveTo(15.525f, 12.907f, 15.038f, 11.699f, 14.566f, 10.873f)
                curveTo(14.093f, 10.045f, 13.656f, 9.637f, 13.276f, 9.447f)
                curveTo(13.03f, 9.324f, 12.929f, 9.023f, 13.053f, 8.776f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(8.902f, 10.798f)
                curveTo(9.066f, 10.576f, 9.02f, 10.263f, 8.798f, 10.099f)
                curveTo(8.576f, 9.934f, 8.263f, 9.98f, 8.099f, 10.202f)
                curveTo(7.66f, 10.794f, 7.255f, 11.576f, 7.021f, 12.356f)
                curveTo(6.942f, 12.621f, 7.092f, 12.9f, 7.357f, 12.979f)
                curveTo(7.621f, 13.058f, 7.9f, 12.908f, 7.979f, 12.644f)
                curveTo(8.179f, 11.978f, 8.53f, 11.299f, 8.902f, 10.798f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(11.053f, 9.276f)
                curveTo(11.176f, 9.029f, 11.477f, 8.929f, 11.724f, 9.053f)
                curveTo(12.167f, 9.274f, 12.548f, 9.668f, 12.917f, 10.224f)
                curveTo(13.069f, 10.453f, 13.007f, 10.764f, 12.777f, 10.917f)
                curveTo(12.547f, 11.069f, 12.236f, 11.007f, 12.083f, 10.776f)
                curveTo(11.762f, 10.292f, 11.5f, 10.059f, 11.276f, 9.947f)
                curveTo(11.03f, 9.824f, 10.929f, 9.523f, 11.053f, 9.276f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(14.447f, 13.276f)
                curveTo(14.324f, 13.029f, 14.024f, 12.929f, 13.776f, 13.053f)
                curveTo(13.53f, 13.176f, 13.429f, 13.477f, 13.553f, 13.724f)
                curveTo(13.816f, 14.249f, 13.993f, 15.442f, 13.526f, 16.842f)
                curveTo(13.439f, 17.104f, 13.58f, 17.387f, 13.842f, 17.474f)
                curveTo(14.104f, 17.562f, 14.387f, 17.42f, 14.474f, 17.158f)
                curveTo(15.008f, 15.558f, 14.851f, 14.084f, 14.447f, 13.276f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // Round dot of radius 0.5 centred at (2.5, 6.5), drawn as four cubic quarter arcs.
                // Each control point sits 0.276 from its end point along the tangent, about 0.552
                // of the radius, the usual factor for approximating a circle with cubic curves.
                moveTo(3.0f, 6.5f)
                curveTo(3.0f, 6.776f, 2.776f, 7.0f, 2.5f, 7.0f)
                curveTo(2.224f, 7.0f, 2.0f, 6.776f, 2.0f, 6.5f)
                curveTo(2.0f, 6.224f, 2.224f, 6.0f, 2.5f, 6.0f)
                curveTo(2.776f, 6.0f, 3.0f, 6.224f, 3.0f, 6.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // Same dot shape centred at (18.5, 6.5), traced in the opposite turning direction.
                // Under the default non-zero fill rule, a single closed dot is filled either way.
                moveTo(18.5f, 7.0f)
                curveTo(18.776f, 7.0f, 19.0f, 6.776f, 19.0f, 6.5f)
                curveTo(19.0f, 6.224f, 18.776f, 6.0f, 18.5f, 6.0f)
                curveTo(18.224f, 6.0f, 18.0f, 6.224f, 18.0f, 6.5f)
                curveTo(18.0f, 6.776f, 18.224f, 7.0f, 18.5f, 7.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // Dot of radius 0.5 centred at (3.5, 16.5), built the same way as the dots above.
                moveTo(4.0f, 16.5f)
                curveTo(4.0f, 16.776f, 3.776f, 17.0f, 3.5f, 17.0f)
                curveTo(3.224f, 17.0f, 3.0f, 16.776f, 3.0f, 16.5f)
                curveTo(3.0f, 16.224f, 3.224f, 16.0f, 3.5f, 16.0f)
                curveTo(3.776f, 16.0f, 4.0f, 16.224f, 4.0f, 16.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // Short streak curving from a rounded cap near (6.5, 15.4) at its top down to a
                // rounded bottom end near (6.5, 17.8). Its outline mixes curves with line steps
                // only a few thousandths long around the lower end, so moving one point there can
                // visibly change the edge.
                moveTo(6.966f, 15.68f)
                curveTo(7.066f, 15.423f, 6.938f, 15.133f, 6.68f, 15.034f)
                curveTo(6.423f, 14.934f, 6.133f, 15.062f, 6.034f, 15.32f)
                curveTo(5.786f, 15.962f, 5.786f, 16.552f, 5.848f, 16.979f)
                curveTo(5.878f, 17.193f, 5.925f, 17.368f, 5.965f, 17.493f)
                curveTo(5.985f, 17.555f, 6.003f, 17.606f, 6.018f, 17.642f)
                curveTo(6.025f, 17.66f, 6.031f, 17.675f, 6.036f, 17.686f)
                lineTo(6.042f, 17.701f)
                lineTo(6.044f, 17.705f)
                lineTo(6.045f, 17.708f)
                lineTo(6.046f, 17.709f)
                curveTo(6.046f, 17.709f, 6.046f, 17.709f, 6.5f, 17.5f)
                lineTo(6.046f, 17.709f)
                curveTo(6.161f, 17.96f, 6.458f, 18.07f, 6.709f, 17.954f)
                curveTo(6.959f, 17.839f, 7.069f, 17.544f, 6.956f, 17.294f)
                lineTo(6.955f, 17.293f)
                curveTo(6.954f, 17.29f, 6.952f, 17.284f, 6.948f, 17.275f)
                curveTo(6.941f, 17.258f, 6.93f, 17.228f, 6.917f, 17.188f)
                curveTo(6.891f, 17.108f, 6.859f, 16.987f, 6.837f, 16.836f)
                curveTo(6.794f, 16.535f, 6.794f, 16.125f, 6.966f, 15.68f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // Dot of radius 0.5 centred at (9.5, 9.5).
                moveTo(10.0f, 9.5f)
                curveTo(10.0f, 9.776f, 9.776f, 10.0f, 9.5f, 10.0f)
                curveTo(9.224f, 10.0f, 9.0f, 9.776f, 9.0f, 9.5f)
                curveTo(9.0f, 9.224f, 9.224f, 9.0f, 9.5f, 9.0f)
                curveTo(9.776f, 9.0f, 10.0f, 9.224f, 10.0f, 9.5f)
                close()
            }
            // Copy of the first star moved so its top tip is at (5, 6.5), an offset of (-4, +5.5).
            // This copy starts at an inner corner and visits its vertices in the opposite order.
            // The non-zero rule still fills it completely, because it is one simple outline.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(5.225f, 7.191f)
                lineTo(5.0f, 6.5f)
                lineTo(4.776f, 7.191f)
                horizontalLineTo(4.049f)
                lineTo(4.637f, 7.618f)
                lineTo(4.412f, 8.309f)
                lineTo(5.0f, 7.882f)
                lineTo(5.588f, 8.309f)
                lineTo(5.363f, 7.618f)
                lineTo(5.951f, 7.191f)
                horizontalLineTo(5.225f)
                close()
            }
            // Same star with its top tip at (13.5, 11), an offset of (+4.5, +10) from the first
            // star, also traced in the reversed order.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(13.725f, 11.691f)
                lineTo(13.5f, 11.0f)
                lineTo(13.276f, 11.691f)
                horizontalLineTo(12.549f)
                lineTo(13.137f, 12.118f)
                lineTo(12.912f, 12.809f)
                lineTo(13.5f, 12.382f)
                lineTo(14.088f, 12.809f)
                lineTo(13.863f, 12.118f)
                lineTo(14.451f, 11.691f)
                horizontalLineTo(13.725f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // Star with its top tip at (7, 13), an offset of (-2, +12), traced in the same
                // order as the first star.
                moveTo(7.0f, 13.0f)
                lineTo(7.225f, 13.691f)
                horizontalLineTo(7.951f)
                lineTo(7.363f, 14.118f)
                lineTo(7.588f, 14.809f)
                lineTo(7.0f, 14.382f)
                lineTo(6.412f, 14.809f)
                lineTo(6.637f, 14.118f)
                lineTo(6.049f, 13.691f)
                horizontalLineTo(6.776f)
                lineTo(7.0f, 13.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // Star with its top tip at (17, 15), an offset of (+8, +14). As the last shape
                // added, it is drawn above any earlier shape it touches.
                moveTo(17.225f, 15.691f)
                lineTo(17.0f, 15.0f)
                lineTo(16.776f, 15.691f)
                horizontalLineTo(16.049f)
                lineTo(16.637f, 16.118f)
                lineTo(16.412f, 16.809f)
                lineTo(17.0f, 16.382f)
                lineTo(17.588f, 16.809f)
                lineTo(17.363f, 16.118f)
                lineTo(17.951f, 15.691f)
                horizontalLineTo(17.225f)
                close()
            }
        }
        // build() turns the paths gathered in the builder into the ImageVector. also stores that
        // instance in the cache and returns it, so this first read and every later cache hit yield
        // the same object.
        return builder.build().also { cachedImage = it }
    }

/**
 * Holds the built icon after the first read and is null until then. Being private to the file, it
 * is read and written only by the getter above. The suppression silences a property-naming
 * inspection and has no effect at runtime.
 */
@Suppress("ObjectPropertyName")
private var cachedImage: ImageVector? = null

private fun previewFireworks20() {
}
