/*
 * Builds a 16 dp filled black balance scale, with a tilted beam, a pivot knob and two hanging
 * pans, and caches the ImageVector in this file's private cachedIcon so the builder runs once. One
 * path holds three closed subpaths: the outer silhouette first, then two triangles that the fill
 * rule turns into holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

internal fun ResourceHolder.ResourceHolderNested.scales16(): ImageVector {
    return cachedIcon ?: ImageVector.Builder(
        name = "Solid.Scales16",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
        ) {
            // The silhouette runs clockwise on screen: right pan, then the beam to the pivot
            // circle near (8.43, 4.26), then the left pan, then back along the beam's upper edge.
            moveTo(12.5516f, 5.1545f)
            curveTo(12.6543f, 5.1810f, 12.7489f, 5.2441f, 12.8131f, 5.3438f)
            lineTo(15.9304f, 10.1838f)
            curveTo(15.9875f, 10.2724f, 16.0106f, 10.3783f, 15.9955f, 10.4823f)
            // The right pan hangs lower than the left one: its bowl bottoms out at y 13.5, against
            // 10.86 for the left pan.
            curveTo(15.7461f, 12.2053f, 14.2472f, 13.5f, 12.4690f, 13.5f)
            curveTo(10.6908f, 13.5f, 9.1919f, 12.2053f, 8.9425f, 10.4823f)
            curveTo(8.9276f, 10.3797f, 8.9499f, 10.2752f, 9.0054f, 10.1872f)
            lineTo(11.7511f, 5.8359f)
            lineTo(9.4206f, 5.1451f)
            curveTo(9.1762f, 5.4122f, 8.8227f, 5.5800f, 8.4295f, 5.5800f)
            curveTo(7.7605f, 5.5800f, 7.2063f, 5.0940f, 7.1088f, 4.4599f)
            lineTo(4.5411f, 3.6988f)
            lineTo(6.9935f, 7.5455f)
            curveTo(7.0498f, 7.6338f, 7.0725f, 7.7390f, 7.0575f, 7.8423f)
            curveTo(6.8081f, 9.5653f, 5.3092f, 10.8600f, 3.5310f, 10.8600f)
            curveTo(1.7528f, 10.8600f, 0.2539f, 9.5653f, 0.0045f, 7.8423f)
            curveTo(-0.0105f, 7.7390f, 0.0122f, 7.6338f, 0.0685f, 7.5455f)
            lineTo(3.1542f, 2.7055f)
            curveTo(3.2710f, 2.5222f, 3.4906f, 2.4616f, 3.6754f, 2.5234f)
            lineTo(7.2775f, 3.5912f)
            curveTo(7.5098f, 3.2015f, 7.9387f, 2.9400f, 8.4295f, 2.9400f)
            curveTo(9.1674f, 2.9400f, 9.7655f, 3.5310f, 9.7655f, 4.2600f)
            curveTo(9.7655f, 4.2828f, 9.7649f, 4.3056f, 9.7638f, 4.3281f)
            lineTo(12.5516f, 5.1545f)
            close()
            // Both triangles run counter-clockwise on screen, opposite to the silhouette, so under
            // the default non-zero fill rule they are cut out of the pans. Reversing either one
            // would fill it in.
            moveTo(3.5310f, 3.7655f)
            lineTo(1.2521f, 7.3400f)
            lineTo(5.8099f, 7.3400f)
            lineTo(3.5310f, 3.7655f)
            close()
            moveTo(12.4413f, 6.4055f)
            lineTo(10.1857f, 9.9800f)
            lineTo(14.7434f, 9.9800f)
            lineTo(12.4413f, 6.4055f)
            close()
        }
    }.build().also { cachedIcon = it }
}

private fun scales16Preview() {
}

private var cachedIcon: ImageVector? = null
