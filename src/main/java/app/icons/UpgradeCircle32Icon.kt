/*
 * Builds a 32 by 32 black icon once, on the first read of UpgradeCircle32, and keeps it in this
 * file's private cache for all later reads. One filled path draws a 1-unit ring centred on (16,
 * 16) with radii 10 and 9. Inside the ring sit two identical upward arrows, each a round-ended bar
 * with a round-ended chevron laid over its top.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.UpgradeCircle32: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "UpgradeCircle32",
            defaultWidth = 32f.dp,
            defaultHeight = 32f.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            moveTo(16f, 6f)
            curveTo(21.5228f, 6f, 26f, 10.4772f, 26f, 16f)
            curveTo(26f, 21.5228f, 21.5228f, 26f, 16f, 26f)
            curveTo(10.4772f, 26f, 6f, 21.5228f, 6f, 16f)
            curveTo(6f, 10.4772f, 10.4772f, 6f, 16f, 6f)
            close()
            // This circle is wound against the outer circle, so the disc inside radius 9 has zero
            // winding and stays empty, which lets the arrows drawn inside it show.
            moveTo(16f, 7f)
            curveTo(11.0294f, 7f, 7f, 11.0294f, 7f, 16f)
            curveTo(7f, 20.9706f, 11.0294f, 25f, 16f, 25f)
            curveTo(20.9706f, 25f, 25f, 20.9706f, 25f, 16f)
            curveTo(25f, 11.0294f, 20.9706f, 7f, 16f, 7f)
            close()
            moveTo(12.5f, 12f)
            curveTo(12.7761f, 12f, 13f, 12.2239f, 13f, 12.5f)
            lineTo(13f, 19.5f)
            curveTo(13f, 19.7761f, 12.7761f, 20f, 12.5f, 20f)
            curveTo(12.2239f, 20f, 12f, 19.7761f, 12f, 19.5f)
            lineTo(12f, 12.5f)
            curveTo(12f, 12.2239f, 12.2239f, 12f, 12.5f, 12f)
            close()
            // The chevron arms run 2 units across for each 2.5 down from the top, as from
            // (12.1096, 11.6877) to (10.1096, 14.1877). Its inner corner is at (12.5, 12.8004).
            // The bar beneath it has the same winding, so their overlap stays filled.
            moveTo(12.5f, 12.8004f)
            lineTo(10.8904f, 14.8123f)
            curveTo(10.7179f, 15.028f, 10.4033f, 15.0629f, 10.1877f, 14.8904f)
            curveTo(9.972f, 14.7179f, 9.9371f, 14.4033f, 10.1096f, 14.1877f)
            lineTo(12.1096f, 11.6877f)
            curveTo(12.3097f, 11.4374f, 12.6903f, 11.4374f, 12.8904f, 11.6877f)
            lineTo(14.8904f, 14.1877f)
            curveTo(15.0629f, 14.4033f, 15.028f, 14.7179f, 14.8123f, 14.8904f)
            curveTo(14.5967f, 15.0629f, 14.2821f, 15.028f, 14.1096f, 14.8123f)
            lineTo(12.5f, 12.8004f)
            close()
            moveTo(19.5f, 12f)
            curveTo(19.7761f, 12f, 20f, 12.2239f, 20f, 12.5f)
            lineTo(20f, 19.5f)
            curveTo(20f, 19.7761f, 19.7761f, 20f, 19.5f, 20f)
            curveTo(19.2239f, 20f, 19f, 19.7761f, 19f, 19.5f)
            lineTo(19f, 12.5f)
            curveTo(19f, 12.2239f, 19.2239f, 12f, 19.5f, 12f)
            close()
            // The right arrow repeats the left one shifted 7 units in x: 10.8904 becomes 17.8904
            // and 12.5 becomes 19.5. This chevron starts at its lower-left end rather than its
            // inner corner, hence the final line back to that point.
            moveTo(17.8904f, 14.8123f)
            curveTo(17.7179f, 15.028f, 17.4033f, 15.0629f, 17.1877f, 14.8904f)
            curveTo(16.972f, 14.7179f, 16.9371f, 14.4033f, 17.1096f, 14.1877f)
            lineTo(19.1096f, 11.6877f)
            curveTo(19.3097f, 11.4374f, 19.6903f, 11.4374f, 19.8904f, 11.6877f)
            lineTo(21.8904f, 14.1877f)
            curveTo(22.0629f, 14.4033f, 22.028f, 14.7179f, 21.8123f, 14.8904f)
            curveTo(21.5967f, 15.0629f, 21.2821f, 15.028f, 21.1096f, 14.8123f)
            lineTo(19.5f, 12.8004f)
            lineTo(17.8904f, 14.8123f)
            close()
        }.build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
