/*
 * Draws a 24 by 24 icon as one filled path, cached in a file-level variable that the getter fills
 * on its first call and returns on every later call. The path is one long outline: a band arching
 * over the top, a cup at each lower end and a small rounded tab below the right side. Two inner
 * loops are cut out of the cups.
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

private var headphones24Icon: ImageVector? = null

public fun ResourceHolder.getHeadphones24(): ImageVector {
    if (headphones24Icon != null) {
        return headphones24Icon!!
    }
    headphones24Icon = ImageVector.Builder(
        name = "Headphones24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // The two inner loops wind the opposite way to the outer outline, so under the default
        // non-zero fill rule they stay unfilled instead of adding to it.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The outline runs clockwise on screen. It goes down the right cup's outer side, round
            // under it to the tab, back up the inside and over the inner arc, down and round the
            // left cup, then along the outer arc back to this point.
            moveTo(19.4873f, 10.0598f)
            curveTo(20.3563f, 10.2774f, 21.0f, 11.0635f, 21.0f, 12.0f)
            lineTo(21.0f, 14.0f)
            curveTo(21.0f, 15.0799f, 20.1441f, 15.9599f, 19.0737f, 15.9987f)
            curveTo(18.0445f, 18.9123f, 15.266f, 21.0f, 12.0f, 21.0f)
            curveTo(11.8817f, 21.0f, 11.7638f, 20.9973f, 11.6464f, 20.9918f)
            // A rounded tab about 2 units long, whose edges run from (10.71, 21.22) to (8.78,
            // 20.71) and from (9.29, 18.78) to (11.22, 19.29).
            curveTo(11.4026f, 21.2176f, 11.0518f, 21.3171f, 10.7071f, 21.2247f)
            lineTo(8.7753f, 20.7071f)
            curveTo(8.2418f, 20.5642f, 7.9252f, 20.0158f, 8.0681f, 19.4824f)
            curveTo(8.2111f, 18.9489f, 8.7594f, 18.6323f, 9.2929f, 18.7753f)
            lineTo(11.2247f, 19.2929f)
            curveTo(11.5762f, 19.3871f, 11.8335f, 19.6571f, 11.9273f, 19.983f)
            lineTo(12.0374f, 19.9999f)
            curveTo(14.8086f, 19.9843f, 17.169f, 18.2345f, 18.0886f, 15.7807f)
            curveTo(17.4423f, 15.4493f, 17.0f, 14.7763f, 17.0f, 14.0f)
            lineTo(17.0f, 12.0f)
            curveTo(17.0f, 11.0732f, 17.6304f, 10.2936f, 18.4858f, 10.0667f)
            // The band between this inner arc, which peaks at (12, 4), and the outer arc, which
            // peaks at (12, 3), is 1 unit thick.
            curveTo(18.2628f, 6.6789f, 15.4443f, 4.0f, 12.0f, 4.0f)
            curveTo(8.5557f, 4.0f, 5.7372f, 6.6789f, 5.5142f, 10.0667f)
            curveTo(6.3696f, 10.2936f, 7.0f, 11.0732f, 7.0f, 12.0f)
            lineTo(7.0f, 14.0f)
            curveTo(7.0f, 15.1046f, 6.1046f, 16.0f, 5.0f, 16.0f)
            curveTo(3.8954f, 16.0f, 3.0f, 15.1046f, 3.0f, 14.0f)
            lineTo(3.0f, 12.0f)
            curveTo(3.0f, 11.0635f, 3.6437f, 10.2774f, 4.5127f, 10.0598f)
            curveTo(4.7406f, 6.1225f, 8.0056f, 3.0f, 12.0f, 3.0f)
            curveTo(15.9944f, 3.0f, 19.2594f, 6.1225f, 19.4873f, 10.0598f)
            lineTo(19.4873f, 10.0598f)
            close()
            // Both holes, this one at x 4 to 6 and the next at x 18 to 20, span y 11 to 15. Each
            // sits 1 unit inside its cup's edges, x 3 to 7 and x 17 to 21.
            moveTo(5.0f, 11.0f)
            curveTo(4.4477f, 11.0f, 4.0f, 11.4477f, 4.0f, 12.0f)
            lineTo(4.0f, 14.0f)
            curveTo(4.0f, 14.5523f, 4.4477f, 15.0f, 5.0f, 15.0f)
            curveTo(5.5523f, 15.0f, 6.0f, 14.5523f, 6.0f, 14.0f)
            lineTo(6.0f, 12.0f)
            curveTo(6.0f, 11.4477f, 5.5523f, 11.0f, 5.0f, 11.0f)
            close()
            moveTo(19.0f, 11.0f)
            curveTo(18.4477f, 11.0f, 18.0f, 11.4477f, 18.0f, 12.0f)
            lineTo(18.0f, 14.0f)
            curveTo(18.0f, 14.5523f, 18.4477f, 15.0f, 19.0f, 15.0f)
            curveTo(19.5523f, 15.0f, 20.0f, 14.5523f, 20.0f, 14.0f)
            lineTo(20.0f, 12.0f)
            curveTo(20.0f, 11.4477f, 19.5523f, 11.0f, 19.0f, 11.0f)
            close()
        }
    }.build()
    return headphones24Icon!!
}

public fun ResourceHolder.headphones24Preview() {
}

private fun headphones24PreviewContent() {
}
