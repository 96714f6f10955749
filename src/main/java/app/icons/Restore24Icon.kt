/*
 * Creates a 24 by 24 restore icon as one filled ImageVector, exposed as an extension property on
 * ResourceHolder and kept in a file-private variable after the first read. Its single closed
 * subpath traces a ring segment between radius 8.5 and radius 7.5 about (12.5, 12.5), ending in a
 * triangular arrowhead at the upper left.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * This is a file-level variable, so all ResourceHolder receivers share it. It stays null until the
 * getter first runs.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Restore24: ImageVector
    get() {
        // Once the icon is built, each read returns it from here without rebuilding the path.
        cachedIcon?.let { return it }

        // Initialize the ImageVector for icon: restore
        val newIcon = ImageVector.Builder(
            name           = "Restore24",
            defaultWidth   = 24.dp,
            defaultHeight  = 24.dp,
            viewportWidth  = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outer edge starts just right of the top, at (13.03, 4.02), and sweeps
                    // through (21, 12.5), (12.5, 21) and (4, 12.5), all at radius 8.5 from (12.5,
                    // 12.5).
                    moveTo(13.0313f, 4.0164f)
                    curveTo(17.498f, 4.2921f, 21.0f, 8.0035f, 21.0f, 12.5f)
                    curveTo(21.0f, 17.1944f, 17.1944f, 21.0f, 12.5f, 21.0f)
                    curveTo(7.8056f, 21.0f, 4.0f, 17.1944f, 4.0f, 12.5f)
                    curveTo(4.0f, 10.5073f, 4.6894f, 8.6229f, 5.9162f, 7.1231f)
                    // The arrowhead is a triangle with rounded tips near (5.15, 6.35), (8.42,
                    // 5.01) and (7.96, 8.19). It joins the ring at (5.92, 7.12) and at (6.63,
                    // 7.83).
                    lineTo(5.1464f, 6.3536f)
                    curveTo(4.8589f, 6.066f, 5.0166f, 5.5737f, 5.4178f, 5.5068f)
                    lineTo(8.4178f, 5.0068f)
                    curveTo(8.8023f, 4.9427f, 9.109f, 5.3238f, 8.9642f, 5.6857f)
                    lineTo(7.9642f, 8.1857f)
                    curveTo(7.8309f, 8.519f, 7.4003f, 8.6074f, 7.1464f, 8.3536f)
                    lineTo(6.6273f, 7.8343f)
                    // The inner edge runs back along radius 7.5 through (5, 12.5), (12.5, 20) and
                    // (20, 12.5). The last two cubics round off the end near (12.5, 4.5) and
                    // return to the start, which closes the ring.
                    curveTo(5.5841f, 9.1447f, 5.0f, 10.7756f, 5.0f, 12.5f)
                    curveTo(5.0f, 16.6421f, 8.3579f, 20.0f, 12.5f, 20.0f)
                    curveTo(16.6421f, 20.0f, 20.0f, 16.6421f, 20.0f, 12.5f)
                    curveTo(20.0f, 8.5327f, 16.9098f, 5.2577f, 12.9697f, 5.0145f)
                    curveTo(12.6941f, 4.9974f, 12.4844f, 4.7602f, 12.5014f, 4.4846f)
                    curveTo(12.5184f, 4.209f, 12.7557f, 3.9993f, 13.0313f, 4.0164f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            )
        }.build()

        cachedIcon = newIcon

        return newIcon
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.restore24Preview() {
}
