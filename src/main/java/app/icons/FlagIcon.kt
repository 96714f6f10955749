/*
 * Defines Flag24 on ResourceHolder. It is built once on the first read and reused after that: a 24
 * by 24 dp outline of a wavy flag on a pole, drawn as one black path with two subpaths.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

val ResourceHolder.Flag24: ImageVector
    get() {
        // Later reads return the stored vector without rebuilding.
        icon?.let { return it }

        val iconSize = 24f
        val imageVector = ImageVector.Builder(
            name = "Flag24",
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize
        ).apply {
            path(
                fill = SolidColor(Color.Black)
            ) {
                // The first subpath traces the flag's inner edge, x 7 to 18, counterclockwise on
                // screen: leftward along the top and rightward along the bottom. The second
                // subpath traces the outer edge clockwise, so under the default non-zero fill
                // their overlap cancels. What remains is a band about 1 unit wide.
                moveTo(15.0f, 7.0f)
                curveTo(13.7505f, 7.0f, 12.9792f, 6.7208f, 12.0386f, 6.0762f)
                curveTo(12.0153f, 6.0603f, 11.6255f, 5.7881f, 11.5126f, 5.7129f)
                curveTo(10.969f, 5.3505f, 10.4932f, 5.134f, 9.7831f, 4.9762f)
                curveTo(8.8951f, 4.7789f, 7.9688f, 4.7366f, 7.0f, 4.8513f)
                lineTo(7.0f, 11.8584f)
                curveTo(7.7578f, 11.8092f, 8.4976f, 11.864f, 9.2169f, 12.0238f)
                curveTo(10.1597f, 12.2333f, 10.8866f, 12.4829f, 11.5946f, 12.8134f)
                curveTo(11.7462f, 12.8842f, 11.8936f, 12.9569f, 12.0672f, 13.0454f)
                curveTo(12.1443f, 13.0847f, 12.4185f, 13.2263f, 12.4792f, 13.2573f)
                curveTo(13.3505f, 13.7022f, 13.9374f, 13.8888f, 15.0995f, 14.005f)
                curveTo(16.0351f, 14.0985f, 16.9973f, 13.9038f, 18.0f, 13.4056f)
                lineTo(18.0f, 6.0988f)
                curveTo(17.0348f, 6.6943f, 16.0333f, 7.0f, 15.0f, 7.0f)
                close()
                // The outer contour includes the pole at x 6 to 7, reaching from y 4 down to y 20.
                // It also includes the flag's outer edge, which reaches x 19, so the pole is part
                // of the same filled band.
                moveTo(7.0f, 12.8608f)
                lineTo(7.0f, 20.0f)
                lineTo(6.0f, 20.0f)
                lineTo(6.0f, 4.0f)
                curveTo(7.3967f, 3.7178f, 8.7301f, 3.7178f, 10.0f, 4.0f)
                curveTo(12.5951f, 4.5767f, 12.5461f, 6.0f, 15.0f, 6.0f)
                curveTo(16.3641f, 6.0f, 17.6974f, 5.3333f, 19.0f, 4.0f)
                lineTo(19.0f, 14.0f)
                curveTo(17.6433f, 14.7977f, 16.31f, 15.131f, 15.0f, 15.0f)
                curveTo(11.965f, 14.6965f, 12.0688f, 13.682f, 9.0f, 13.0f)
                curveTo(8.3543f, 12.8565f, 7.6877f, 12.8101f, 7.0f, 12.8608f)
                lineTo(7.0f, 12.8608f)
                close()
            }
        }.build()
        // Stored here, so every later read hits the early return above.
        icon = imageVector
        return imageVector
    }

private fun preview() {
}
