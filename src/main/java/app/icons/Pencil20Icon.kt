/*
 * Lazily builds a 20 dp pencil icon as a single filled path of four separate pieces and keeps it
 * in a file-private variable. The first read of Pencil20 constructs the vector, and later reads
 * return the cached instance, shared by all ResourceHolder receivers.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Pencil20: ImageVector
    get() {
        // The value is read into a local so the null check can smart-cast it, which the mutable
        // property does not allow.
        val currentValue = pencil20
        if (currentValue != null) {
            return currentValue
        }
        pencil20 = Builder("Pencil20", 20f.dp, 20f.dp, 20f, 20f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineMiter = 4f
            ) {
                // This is the eraser end, a cap of radius 2 around (14.43, 5). It is closed by the
                // diagonal from (15.85, 6.41) back to about (13.02, 3.59), which sits 2√2 units
                // away.
                moveTo(15.8485f, 3.5858f)
                curveTo(16.6296f, 4.3668f, 16.6296f, 5.6332f, 15.8485f, 6.4142f)
                lineTo(13.0192f, 3.5868f)
                curveTo(13.0195f, 3.5864f, 13.0198f, 3.5861f, 13.0201f, 3.5858f)
                curveTo(13.8012f, 2.8047f, 15.0675f, 2.8047f, 15.8485f, 3.5858f)
                close()
                // This is the first side of the pencil body, a 1-unit-wide strip running
                // diagonally from (3.83, 12.78) up to a 0.5-radius rounded end around (12.31, 5).
                moveTo(3.8277f, 12.7782f)
                lineTo(11.9595f, 4.6464f)
                curveTo(12.1547f, 4.4512f, 12.4713f, 4.4512f, 12.6666f, 4.6464f)
                curveTo(12.8618f, 4.8417f, 12.8618f, 5.1583f, 12.6666f, 5.3536f)
                lineTo(4.5348f, 13.4853f)
                lineTo(4.5348f, 13.4853f)
                lineTo(3.8277f, 12.7782f)
                close()
                // This second body strip is offset about 3 units down and to the right of the
                // first. It ends around (14.43, 7.12).
                moveTo(5.9491f, 14.8995f)
                lineTo(14.0808f, 6.7678f)
                curveTo(14.276f, 6.5725f, 14.5926f, 6.5725f, 14.7879f, 6.7678f)
                curveTo(14.9832f, 6.963f, 14.9832f, 7.2796f, 14.7879f, 7.4749f)
                lineTo(6.6562f, 15.6066f)
                lineTo(6.6562f, 15.6066f)
                lineTo(5.9491f, 14.8995f)
                close()
                // The writing tip is a triangle joining the ends of both strips at (3.83, 12.78)
                // and (6.66, 15.61), with its point near (3, 16).
                moveTo(3.8277f, 12.7782f)
                lineTo(6.6562f, 15.6066f)
                lineTo(3.6294f, 16.4173f)
                // Two short curves round off the tip's point instead of leaving a sharp corner.
                curveTo(3.3626f, 16.4888f, 3.0885f, 16.3304f, 3.017f, 16.0637f)
                curveTo(2.9943f, 15.979f, 2.9943f, 15.8897f, 3.017f, 15.805f)
                lineTo(3.8277f, 12.7782f)
                close()
            }
        }.build()
        return pencil20!!
    }

/**
 * This caches Pencil20; it is null until the getter first builds the vector.
 */
private var pencil20: ImageVector? = null
