/*
 * Lazily builds and caches a 24×24 dp image drawn as a single closed outline: a band arching over
 * two ear cups, with a cable running from the right cup to a small rounded tab near the bottom
 * centre.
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
public val ResourceHolderNested.Headphones24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Solid.Headphones24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only one contour is drawn, so nothing is cut out and the default fill rule makes no
            // difference.
            path(fill = SolidColor(Color(0xFF000000))) {
                // The right ear cup is traced first; it spans x 17 to 21 and y about 10 to 16,
                // mirrored by the left cup at x 3 to 7.
                moveTo(19.4873f, 10.0598f)
                curveTo(20.3563f, 10.2774f, 21.0f, 11.0635f, 21.0f, 12.0f)
                lineTo(21.0f, 14.0f)
                curveTo(21.0f, 15.0799f, 20.1441f, 15.9599f, 19.0737f, 15.9987f)
                // The cable curves from the cup's lower edge to (12, 21), then goes around a tab
                // tilted about 15 degrees whose far end reaches x ≈ 8, and returns about one unit
                // higher.
                curveTo(18.0445f, 18.9123f, 15.266f, 21.0f, 12.0f, 21.0f)
                curveTo(11.8817f, 21.0f, 11.7638f, 20.9973f, 11.6464f, 20.9918f)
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
                // This is the inner edge of the band, an arc through (12, 4). It lies one unit
                // below the outer arc's top at (12, 3), so the band is about 1 unit thick.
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
            }
        }.build()
        return cachedIcon!!
    }
