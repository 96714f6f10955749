/*
 * Lazily builds a 24 × 24 dp arrow icon pointing right and exposes it as a ResourceHolder
 * extension property, caching the ImageVector in the file-private cachedIcon after the first read.
 * One non-zero path holds three contours: the arrow's outer edge, an opposite-wound inner edge
 * that hollows it, and a horizontal bar.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

val ResourceHolder.Send24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Send24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineMiter = 4.0F
            ) {
                // The outer contour runs clockwise on screen from the notch at (6.966, 12.5), past
                // the rounded back corners, to the tip near x 21.7.
                moveTo(6.966F, 12.5F)
                lineTo(4.0318F, 4.6756F)
                curveTo(3.8743F, 4.2555F, 4.307F, 3.8566F, 4.7129F, 4.0476F)
                lineTo(21.7129F, 12.0476F)
                curveTo(22.0957F, 12.2277F, 22.0957F, 12.7723F, 21.7129F, 12.9524F)
                lineTo(4.7129F, 20.9524F)
                curveTo(4.307F, 21.1434F, 3.8743F, 20.7445F, 4.0318F, 20.3244F)
                lineTo(6.966F, 12.5F)
                close()
                moveTo(5.4001F, 5.4762F)
                lineTo(7.9682F, 12.3244F)
                curveTo(8.0106F, 12.4376F, 8.0106F, 12.5624F, 7.9682F, 12.6756F)
                lineTo(5.4001F, 19.5238F)
                lineTo(20.3257F, 12.5F)
                lineTo(5.4001F, 5.4762F)
                close()
                // The bar covers x 7–21 and y 12–13. Its ends overlap the outline, where the
                // winding sums to 2, and non-zero filling still paints those patches.
                moveTo(7.0F, 12.0F)
                lineTo(21.0F, 12.0F)
                lineTo(21.0F, 13.0F)
                lineTo(7.0F, 13.0F)
                lineTo(7.0F, 12.0F)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null
