/*
 * Lazily builds and caches a 24×24 dp image in one black path: a head-and-shoulders silhouette on
 * the left and three stacked bars to its right.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path

private var cachedIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
public val ResourceHolderNested.UserOptions24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Solid.UserOptions24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The four contours do not overlap, so the default non-zero fill draws each one solid
            // and none becomes a hole.
            path(fill = SolidColor(Color(0xFF000000))) {
                // From the top at (11, 3), the head bulges out to x = 15 at y = 8, then narrows
                // into the neck near (13.6, 11.8) before flaring out to the shoulders.
                moveTo(11.0f, 3.0f)
                curveTo(13.6314f, 3.0f, 15.0f, 4.9769f, 15.0f, 8.0f)
                curveTo(15.0f, 9.5423f, 14.4724f, 10.9138f, 13.611f, 11.8284f)
                curveTo(13.8894f, 12.8232f, 14.7204f, 13.5464f, 16.1581f, 14.0257f)
                curveTo(18.3317f, 14.7502f, 19.6291f, 16.2328f, 19.9932f, 18.4178f)
                curveTo(20.0276f, 18.6242f, 19.9298f, 18.8303f, 19.7481f, 18.9341f)
                // The bottom edge is a shallow curve between the shoulder ends at about x = 2.25
                // and x = 19.75, dipping to y = 21 on the centre line x = 11.
                curveTo(17.3345f, 20.3133f, 14.416f, 21.0f, 11.0f, 21.0f)
                curveTo(7.584f, 21.0f, 4.6655f, 20.3133f, 2.252f, 18.9341f)
                curveTo(2.0702f, 18.8303f, 1.9724f, 18.6242f, 2.0068f, 18.4178f)
                curveTo(2.371f, 16.2328f, 3.6683f, 14.7502f, 5.8419f, 14.0257f)
                curveTo(7.2797f, 13.5464f, 8.1107f, 12.8232f, 8.3915f, 11.8277f)
                curveTo(7.5276f, 10.9138f, 7.0f, 9.5423f, 7.0f, 8.0f)
                curveTo(7.0f, 4.9769f, 8.3687f, 3.0f, 11.0f, 3.0f)
                close()
                // The bars are drawn bottom to top, at y 11, 9 and 7. Each is 1 unit tall with
                // half-unit rounded ends, spans x 16 to 22, and sits 2 units below the next.
                moveTo(21.5f, 11.0f)
                curveTo(21.7762f, 11.0f, 22.0f, 11.2239f, 22.0f, 11.5f)
                curveTo(22.0f, 11.7761f, 21.7762f, 12.0f, 21.5f, 12.0f)
                lineTo(16.5f, 12.0f)
                curveTo(16.2239f, 12.0f, 16.0f, 11.7761f, 16.0f, 11.5f)
                curveTo(16.0f, 11.2239f, 16.2239f, 11.0f, 16.5f, 11.0f)
                lineTo(21.5f, 11.0f)
                close()
                moveTo(21.5f, 9.0f)
                curveTo(21.7762f, 9.0f, 22.0f, 9.2239f, 22.0f, 9.5f)
                curveTo(22.0f, 9.7761f, 21.7762f, 10.0f, 21.5f, 10.0f)
                lineTo(16.5f, 10.0f)
                curveTo(16.2239f, 10.0f, 16.0f, 9.7761f, 16.0f, 9.5f)
                curveTo(16.0f, 9.2239f, 16.2239f, 9.0f, 16.5f, 9.0f)
                lineTo(21.5f, 9.0f)
                close()
                moveTo(21.5f, 7.0f)
                curveTo(21.7762f, 7.0f, 22.0f, 7.2239f, 22.0f, 7.5f)
                curveTo(22.0f, 7.7761f, 21.7762f, 8.0f, 21.5f, 8.0f)
                lineTo(16.5f, 8.0f)
                curveTo(16.2239f, 8.0f, 16.0f, 7.7761f, 16.0f, 7.5f)
                curveTo(16.0f, 7.2239f, 16.2239f, 7.0f, 16.5f, 7.0f)
                lineTo(21.5f, 7.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
