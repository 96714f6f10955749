/*
 * Supplies a 32 by 32 heart outline as a cached ResourceHolder extension property, built on first
 * read and reused after. The black path holds an outer heart contour and an inner one traced the
 * opposite way. With the default nonzero fill, the inner area is a hole and roughly one unit of
 * outline remains.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused
private var cachedHeart32: ImageVector? = null

val ResourceHolder.Heart32: ImageVector
    get() {
        if (cachedHeart32 != null) return cachedHeart32!!
        cachedHeart32 = ImageVector.Builder(name = "Heart32",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f).apply { 
            path(fill = SolidColor(Color(0xFF000000))){
                moveTo(25.7375f, 7.6012f)
                curveTo(23.3844f, 5.4154f, 19.7041f, 5.4675f, 17.4142f, 7.7574f)
                // The outer notch between the lobes is a corner at (16, 9.1716). The inner notch
                // is a shallow curve bottoming out near y 10.38, so the outline is slightly over
                // one unit thick at the top centre.
                lineTo(16.0f, 9.1716f)
                lineTo(14.5858f, 7.7574f)
                curveTo(12.2426f, 5.4142f, 8.4437f, 5.4142f, 6.1005f, 7.7574f)
                curveTo(3.7574f, 10.1005f, 3.7574f, 13.8995f, 6.1005f, 16.2426f)
                // The outer bottom tip is rounded by a short curve from x 15.6464 to 16.3536. The
                // inner tip at (16, 24.7279) is a sharp corner.
                lineTo(15.6464f, 25.7886f)
                curveTo(15.8417f, 25.9838f, 16.1583f, 25.9838f, 16.3536f, 25.7886f)
                lineTo(25.8995f, 16.2426f)
                curveTo(28.2426f, 13.8995f, 28.2426f, 10.1005f, 25.8995f, 7.7574f)
                lineTo(25.7375f, 7.6012f)
                close()
                moveTo(25.3425f, 8.6211f)
                curveTo(27.1437f, 10.5829f, 27.0936f, 13.6343f, 25.1924f, 15.5355f)
                lineTo(16.0f, 24.7279f)
                lineTo(6.8076f, 15.5355f)
                curveTo(4.855f, 13.5829f, 4.855f, 10.4171f, 6.8076f, 8.4645f)
                curveTo(8.7602f, 6.5118f, 11.9261f, 6.5118f, 13.8787f, 8.4645f)
                lineTo(15.6464f, 10.2322f)
                curveTo(15.8417f, 10.4275f, 16.1583f, 10.4275f, 16.3536f, 10.2322f)
                lineTo(18.1213f, 8.4645f)
                curveTo(20.0739f, 6.5118f, 23.2398f, 6.5118f, 25.1924f, 8.4645f)
                lineTo(25.3425f, 8.6211f)
                close()
            }
        }.build()
        return cachedHeart32!!
    }
