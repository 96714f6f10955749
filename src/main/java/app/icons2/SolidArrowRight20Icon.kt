/*
 * Builds a 20 by 20 right-pointing chevron as a Compose vector image on the first read of the
 * extension property, then returns that same instance on later reads by keeping it in the
 * file-private cachedIcon.
 */
package app.icons2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

val ResourceHolderNested.ArrowRight20: ImageVector
    get() {
        val currentIcon = cachedIcon
        // The mutable top-level var is read into a local val so the null check can smart-cast it,
        // which Kotlin does not do for the var itself.
        if (currentIcon != null) return currentIcon

        val new = ImageVector.Builder(
            name = "Solid.ArrowRight20", 20.dp, 20.dp, 20f, 20f
        ).apply {
            path(
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000)),
            ) {
                // The chevron is a bent bar with round caps. Each cap's end points sit 0.7071 from
                // its centre, for example (8, 5), so the bar is 2 units thick and the tip is
                // centred on y = 10.
                moveTo(7.2929f, 14.2929f)
                lineTo(11.5858f, 10f)
                lineTo(7.2929f, 5.7071f)
                curveTo(6.9024f, 5.3166f, 6.9024f, 4.6834f, 7.2929f, 4.2929f)
                curveTo(7.6834f, 3.9024f, 8.3166f, 3.9024f, 8.7071f, 4.2929f)
                lineTo(13.7071f, 9.2929f)
                curveTo(14.0976f, 9.6834f, 14.0976f, 10.3166f, 13.7071f, 10.7071f)
                lineTo(8.7071f, 15.7071f)
                curveTo(8.3166f, 16.0976f, 7.6834f, 16.0976f, 7.2929f, 15.7071f)
                curveTo(6.9024f, 15.3166f, 6.9024f, 14.6834f, 7.2929f, 14.2929f)
                close()
            }
        }.build()

        cachedIcon = new

        return new
    }

private var cachedIcon: ImageVector? = null
