/*
 * Lazily builds a 24 × 24 dp outline icon and exposes it as a ResourceHolder extension property.
 * The ImageVector is stored in the file-private cachedIcon on the first read and returned from
 * there afterwards. One non-zero path holds two contours. The first is an inner edge traced
 * counter-clockwise on screen; the second is an outer edge traced clockwise about 1.03 units
 * outside it. Their windings cancel in the middle, so only the band between them is filled.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

val ResourceHolder.ThumbDown24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "ThumbDown24",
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
                // The inner contour starts at the bottom-left lobe and runs along y 16.0417, down
                // to the rounded bottom at y 23.0052, up the right side at x 20.9744, left along
                // the top, and back down the left side. The step pairs at x 7.641, 6.6154 and
                // 5.5897 cut the gaps between the stacked left lobes. The lobes are centred at y
                // 6.0939, 9.0783, 12.0626 and 15.047, about 2.984 apart.
                moveTo(4.0513F, 14.0522F)
                curveTo(3.4862F, 14.0522F, 3.0256F, 14.4978F, 3.0256F, 15.047F)
                curveTo(3.0256F, 15.5951F, 3.4862F, 16.0417F, 4.0513F, 16.0417F)
                lineTo(11.719F, 16.0417F)
                lineTo(11.1344F, 16.8296F)
                curveTo(10.4708F, 17.7229F, 9.7549F, 20.5073F, 10.8092F, 22.4233F)
                curveTo(11.0103F, 22.7874F, 11.359F, 23.0052F, 11.7436F, 23.0052F)
                curveTo(12.3087F, 23.0052F, 12.7692F, 22.5586F, 12.7692F, 22.0104F)
                curveTo(12.7692F, 16.0567F, 17.3477F, 14.0522F, 19.4359F, 14.0522F)
                lineTo(20.9744F, 14.0522F)
                lineTo(20.9744F, 7.0887F)
                // Its first control point equals the current point (20.9744, 7.0887), so the curve
                // leaves toward the second control point.
                curveTo(20.9744F, 7.0887F, 17.879F, 7.2757F, 16.8718F, 7.0887F)
                curveTo(15.5159F, 6.835F, 13.0995F, 5.3518F, 11.7436F, 5.0991F)
                curveTo(10.4841F, 4.8644F, 6.6154F, 5.0991F, 6.6154F, 5.0991F)
                curveTo(6.0503F, 5.0991F, 5.5897F, 5.5448F, 5.5897F, 6.0939F)
                curveTo(5.5897F, 6.642F, 6.0503F, 7.0887F, 6.6154F, 7.0887F)
                lineTo(7.641F, 7.0887F)
                lineTo(7.641F, 8.0835F)
                lineTo(5.5897F, 8.0835F)
                curveTo(5.0246F, 8.0835F, 4.5641F, 8.5291F, 4.5641F, 9.0783F)
                curveTo(4.5641F, 9.6264F, 5.0246F, 10.073F, 5.5897F, 10.073F)
                lineTo(6.6154F, 10.073F)
                lineTo(6.6154F, 11.0678F)
                lineTo(4.5641F, 11.0678F)
                curveTo(3.999F, 11.0678F, 3.5385F, 11.5135F, 3.5385F, 12.0626F)
                curveTo(3.5385F, 12.6107F, 3.999F, 13.0574F, 4.5641F, 13.0574F)
                lineTo(5.5897F, 13.0574F)
                lineTo(5.5897F, 14.0522F)
                lineTo(4.0513F, 14.0522F)
                close()
                // The outer contour's lobes reach left to x 2.0, 2.5128, 3.5385 and 4.5641 from
                // bottom to top. Each reaches 1.0256 beyond its inner lobe; for example, the
                // bottom one spans x 2.0 to 3.0256.
                moveTo(2.0F, 15.047F)
                curveTo(2.0F, 14.3208F, 2.4072F, 13.6911F, 3.0072F, 13.3429F)
                curveTo(2.7036F, 12.9957F, 2.5128F, 12.552F, 2.5128F, 12.0626F)
                curveTo(2.5128F, 11.1952F, 3.0913F, 10.464F, 3.8913F, 10.1914F)
                curveTo(3.6687F, 9.8741F, 3.5385F, 9.4901F, 3.5385F, 9.0783F)
                curveTo(3.5385F, 8.2108F, 4.1169F, 7.4796F, 4.9169F, 7.2071F)
                curveTo(4.6944F, 6.8897F, 4.5641F, 6.5057F, 4.5641F, 6.0939F)
                curveTo(4.5641F, 4.9957F, 5.4841F, 4.1043F, 6.6154F, 4.1043F)
                curveTo(6.6154F, 4.1043F, 10.4841F, 3.8696F, 11.7436F, 4.1043F)
                curveTo(13.0995F, 4.357F, 15.5159F, 5.8402F, 16.8718F, 6.0939F)
                curveTo(17.879F, 6.2809F, 20.9744F, 6.0939F, 20.9744F, 6.0939F)
                // From (22, 6.0939) to (22, 15.047) the outer edge is straight, while the inner
                // edge runs at x 20.9744. This leaves a solid strip 1.0256 units wide along the
                // right side.
                lineTo(22.0F, 6.0939F)
                lineTo(22.0F, 15.047F)
                lineTo(19.4359F, 15.047F)
                curveTo(17.6687F, 15.047F, 13.7949F, 16.8008F, 13.7949F, 22.0104F)
                curveTo(13.7949F, 23.1077F, 12.8749F, 24.0F, 11.7436F, 24.0F)
                curveTo(10.9856F, 24.0F, 10.281F, 23.5752F, 9.9046F, 22.8918F)
                curveTo(8.8503F, 20.9749F, 9.2308F, 18.4889F, 9.8636F, 17.0365F)
                lineTo(4.0513F, 17.0365F)
                curveTo(2.92F, 17.0365F, 2.0F, 16.1442F, 2.0F, 15.047F)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null
