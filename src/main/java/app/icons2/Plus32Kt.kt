/*
 * Lazily builds and caches a 32×32 dp plus sign, drawn as one closed cross-shaped outline so no
 * fill rule or overlap handling is needed.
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
public val ResourceHolderNested.Plus32: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        // Size and viewport are both 32, so path units equal dp at default size.
        cachedIcon = ImageVector.Builder(
            name = "Solid.Plus32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // Each arm is 2 units thick (x 15 to 17 for the vertical arm, y 15 to 17 for the
                // horizontal one) and reaches from 6 to 26, so the sign spans 20 of the 32 units
                // with 6-unit margins. The ends are rounded by corner curves of radius about 0.97,
                // joined by very short flat segments.
                moveTo(16.0303f, 6.0f)
                curveTo(16.5659f, 6.0f, 17.0f, 6.4341f, 17.0f, 6.9697f)
                lineTo(17.0f, 15.0f)
                lineTo(25.0154f, 15.0f)
                curveTo(25.5592f, 15.0f, 26.0f, 15.4408f, 26.0f, 15.9846f)
                lineTo(26.0f, 16.0154f)
                curveTo(26.0f, 16.5592f, 25.5592f, 17.0f, 25.0154f, 17.0f)
                lineTo(17.0f, 17.0f)
                lineTo(17.0f, 25.0303f)
                curveTo(17.0f, 25.5659f, 16.5659f, 26.0f, 16.0303f, 26.0f)
                lineTo(15.9697f, 26.0f)
                curveTo(15.4341f, 26.0f, 15.0f, 25.5659f, 15.0f, 25.0303f)
                lineTo(15.0f, 17.0f)
                lineTo(6.9846f, 17.0f)
                curveTo(6.4408f, 17.0f, 6.0f, 16.5592f, 6.0f, 16.0154f)
                lineTo(6.0f, 15.9846f)
                curveTo(6.0f, 15.4408f, 6.4408f, 15.0f, 6.9846f, 15.0f)
                lineTo(15.0f, 15.0f)
                lineTo(15.0f, 6.9697f)
                curveTo(15.0f, 6.4341f, 15.4341f, 6.0f, 15.9697f, 6.0f)
                lineTo(16.0303f, 6.0f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
