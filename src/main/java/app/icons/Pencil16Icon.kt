/*
 * Builds a 16 dp pencil outline as a Compose ImageVector through an extension property on
 * ResourceHolder whose receiver is not used, creating it on the first read and returning the
 * cached instance after that. Four closed subpaths make up the outline: a rounded cap at the top
 * right, two parallel one-unit strips for the sides, and a pointed tip at the bottom left. The tip
 * shares its corner points with the lower ends of the strips.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Pencil16: ImageVector
    get() {
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }
        return ImageVector.Builder(
            name = "Pencil16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // The cap's curved side is a radius-2 arc about roughly (12.43, 3). It is bounded
                // on the lower left by the straight edge from (13.85, 4.41) to (11.02, 1.59).
                moveTo(13.8485f, 1.5858f)
                curveTo(14.6296f, 2.3668f, 14.6296f, 3.6332f, 13.8485f, 4.4142f)
                lineTo(11.0192f, 1.5868f)
                curveTo(11.0195f, 1.5864f, 11.0198f, 1.5861f, 11.0201f, 1.5858f)
                curveTo(11.8012f, 0.8047f, 13.0675f, 0.8047f, 13.8485f, 1.5858f)
                close()
                // The first strip runs from (1.83, 10.78) to a rounded end near (10.31, 3) and
                // back to (2.53, 11.49). Those two ends are 0.707 apart on each axis, so the strip
                // is one unit wide.
                moveTo(1.8277f, 10.7782f)
                lineTo(9.9595f, 2.6464f)
                curveTo(10.1547f, 2.4512f, 10.4713f, 2.4512f, 10.6666f, 2.6464f)
                curveTo(10.8618f, 2.8417f, 10.8618f, 3.1583f, 10.6666f, 3.3536f)
                lineTo(2.5348f, 11.4853f)
                lineTo(2.5348f, 11.4853f)
                lineTo(1.8277f, 10.7782f)
                close()
                // The second strip has the same shape shifted by about 2.12 on each axis. The body
                // between the strips is left unfilled, so only the edges show.
                moveTo(3.9491f, 12.8995f)
                lineTo(12.0808f, 4.7678f)
                curveTo(12.2760f, 4.5725f, 12.5926f, 4.5725f, 12.7879f, 4.7678f)
                curveTo(12.9832f, 4.963f, 12.9832f, 5.2796f, 12.7879f, 5.4749f)
                lineTo(4.6562f, 13.6066f)
                lineTo(4.6562f, 13.6066f)
                lineTo(3.9491f, 12.8995f)
                close()
                // The tip triangle reuses (1.83, 10.78) and (4.66, 13.61), the lower corners of
                // the two strips, so it meets them without a gap. The two curves round off its
                // third corner near the bottom left.
                moveTo(1.8277f, 10.7782f)
                lineTo(4.6562f, 13.6066f)
                lineTo(1.6294f, 14.4173f)
                curveTo(1.3626f, 14.4888f, 1.0885f, 14.3304f, 1.0170f, 14.0637f)
                curveTo(0.9943f, 13.979f, 0.9943f, 13.8897f, 1.0170f, 13.8050f)
                lineTo(1.8277f, 10.7782f)
                close()
            }
        }.build().also {
            icon = it
        }
    }
