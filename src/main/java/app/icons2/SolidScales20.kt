/*
 * Builds the balance-scale shape at 20 dp, drawn with its own coordinates rather than scaled from
 * the 16 dp one, and caches the ImageVector in this file's private cachedIcon so later calls skip
 * the builder. A single path holds the silhouette and two triangles that become holes in the pans.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

internal fun ResourceHolder.ResourceHolderNested.scales20(): ImageVector {
    return cachedIcon ?: ImageVector.Builder(
        name = "Solid.Scales20",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
        ) {
            // The outline runs clockwise on screen: the right pan from its apex near (15.13,
            // 7.52), then the beam, then the pivot circle of radius 1.5 about (10.5, 6.5), then
            // the left pan, and finally the beam's upper edge back to the start.
            moveTo(15.1282f, 7.5164f)
            curveTo(15.2435f, 7.5466f, 15.3497f, 7.6183f, 15.4218f, 7.7316f)
            lineTo(18.9218f, 13.2316f)
            curveTo(18.9859f, 13.3323f, 19.0119f, 13.4526f, 18.995f, 13.5708f)
            // The right bowl bottoms out at y 17, three units below the left one at y 14, so the
            // beam is drawn tipped.
            curveTo(18.7149f, 15.5288f, 17.0319f, 17.0f, 15.0354f, 17.0f)
            curveTo(13.039f, 17.0f, 11.356f, 15.5288f, 11.0759f, 13.5708f)
            curveTo(11.0592f, 13.4542f, 11.0843f, 13.3354f, 11.1466f, 13.2355f)
            lineTo(14.2294f, 8.2908f)
            lineTo(11.6128f, 7.5059f)
            curveTo(11.3383f, 7.8093f, 10.9414f, 8.0f, 10.5f, 8.0f)
            curveTo(9.7488f, 8.0f, 9.1266f, 7.4478f, 9.0171f, 6.7271f)
            lineTo(6.1341f, 5.8622f)
            lineTo(8.8876f, 10.2335f)
            curveTo(8.9508f, 10.3339f, 8.9763f, 10.4534f, 8.9595f, 10.5708f)
            curveTo(8.6795f, 12.5288f, 6.9965f, 14.0f, 5.0f, 14.0f)
            curveTo(3.0035f, 14.0f, 1.3205f, 12.5288f, 1.0405f, 10.5708f)
            curveTo(1.0237f, 10.4534f, 1.0492f, 10.3339f, 1.1124f, 10.2335f)
            lineTo(4.5769f, 4.7335f)
            curveTo(4.7081f, 4.5253f, 4.9546f, 4.4563f, 5.1621f, 4.5266f)
            lineTo(9.2065f, 5.7399f)
            curveTo(9.4673f, 5.2971f, 9.9489f, 5.0f, 10.5f, 5.0f)
            curveTo(11.3284f, 5.0f, 12.0f, 5.6716f, 12.0f, 6.5f)
            curveTo(12.0f, 6.526f, 11.9993f, 6.5518f, 11.998f, 6.5774f)
            lineTo(15.1282f, 7.5164f)
            close()
            // The triangles are wound counter-clockwise on screen, against the clockwise
            // silhouette, so the default non-zero rule leaves them as holes. For example, the left
            // one has its apex at (5, 5.9381) and a base from x 2.4413 to 7.5587 at y 10.
            moveTo(5.0f, 5.9381f)
            lineTo(2.4413f, 10.0f)
            lineTo(7.5587f, 10.0f)
            lineTo(5.0f, 5.9381f)
            close()
            moveTo(15.0043f, 8.9381f)
            lineTo(12.4718f, 13.0f)
            lineTo(17.5892f, 13.0f)
            lineTo(15.0043f, 8.9381f)
            close()
        }
    }.build().also { cachedIcon = it }
}

private fun scales20Preview() {
}

private var cachedIcon: ImageVector? = null
