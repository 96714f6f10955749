/*
 * Produces a 20 by 20 share arrow as an ImageVector behind an extension property on
 * ResourceHolder, built once and then served from a file-private variable. The path has two closed
 * subpaths, an inner contour and an outer arrow outline. They wind in opposite directions, so the
 * default nonzero fill leaves only the band between them, drawing the arrow as an outline.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This holds the built icon for every ResourceHolder receiver, since it lives at file level rather
 * than on the receiver.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Share20: ImageVector
    get() {
        // After the first build, each read returns the stored vector here.
        cachedIcon?.let { return it }

        // Initialize the ImageVector for icon: share
        val newIcon = ImageVector.Builder(
            name           = "Share20",
            defaultWidth   = 20.dp,
            defaultHeight  = 20.dp,
            viewportWidth  = 20f,
            viewportHeight = 20f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The inner contour starts at (11, 4.53) and runs down the left side and
                    // around the curved tail to (3.05, 15.4). It then goes out to the point
                    // (16.69, 9) and back up to the start. Traced this way it runs
                    // counterclockwise on screen, against the outer outline, so nonzero fill
                    // leaves it empty.
                    moveTo(11.0f, 4.5287f)
                    lineTo(11.0f, 6.5f)
                    curveTo(11.0f, 6.7761f, 10.7761f, 7.0f, 10.5f, 7.0f)
                    curveTo(6.3579f, 7.0f, 3.0f, 10.3579f, 3.0f, 14.5f)
                    curveTo(3.0f, 14.802f, 3.0178f, 15.1015f, 3.0531f, 15.3973f)
                    curveTo(4.5193f, 12.7372f, 7.3426f, 11.0f, 10.5f, 11.0f)
                    curveTo(10.7761f, 11.0f, 11.0f, 11.2239f, 11.0f, 11.5f)
                    lineTo(11.0f, 13.4713f)
                    lineTo(16.6907f, 9.0f)
                    lineTo(11.0f, 4.5287f)
                    close()
                    // The outer outline goes from (10, 3.5) to the rounded tip near (18, 9) and
                    // back to (10, 14.5). It then follows the tail curve, rounded off between
                    // (3.37, 17.16) and (2.42, 17.16), and rises to (10, 6.01) before closing.
                    moveTo(10.0f, 3.5f)
                    curveTo(10.0f, 3.0828f, 10.4808f, 2.8491f, 10.8089f, 3.1068f)
                    lineTo(17.8089f, 8.6068f)
                    curveTo(18.0637f, 8.807f, 18.0637f, 9.193f, 17.8089f, 9.3932f)
                    lineTo(10.8089f, 14.8932f)
                    curveTo(10.4808f, 15.1509f, 10.0f, 14.9172f, 10.0f, 14.5f)
                    lineTo(10.0f, 12.0165f)
                    curveTo(6.9469f, 12.2189f, 4.3249f, 14.261f, 3.3734f, 17.1561f)
                    curveTo(3.2227f, 17.6146f, 2.5741f, 17.6146f, 2.4234f, 17.1561f)
                    curveTo(2.144f, 16.3061f, 2.0f, 15.4125f, 2.0f, 14.5f)
                    curveTo(2.0f, 9.9734f, 5.5383f, 6.2733f, 10.0f, 6.0145f)
                    lineTo(10.0f, 3.5f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            )
        }.build()

        // Storing the icon here makes the early return above hit on every later read.
        cachedIcon = newIcon

        return newIcon
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.share20Preview() {
}
