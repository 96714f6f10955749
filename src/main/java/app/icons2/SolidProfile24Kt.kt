/*
 * Produces a 24 by 24 dp solid person silhouette, a head joined to shoulders, as an ImageVector
 * from a single closed path. The getter builds it on the first read of Profile24 and then keeps
 * returning the cached instance.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

val ResourceHolderNested.Profile24: ImageVector
    get() {
        val CachedIcon = cachedIcon
        if (CachedIcon != null) return CachedIcon

        val icon = Builder("Solid.Profile24", 24.0.dp,
                24.0.dp, 24.0f, 24.0f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outline starts at the top of the head, (12, 3), and runs clockwise on
                // screen. The head spans x 8 to 16 and the shoulders x 3 to 21. The coordinates
                // roughly mirror each other about x = 12, as the pair 8.28 and 15.72 shows.
                moveTo(12.0f, 3.0f)
                curveTo(14.631f, 3.0f, 16.0f, 4.977f, 16.0f, 8.0f)
                curveTo(16.0f, 9.542f, 15.472f, 10.914f, 14.611f, 11.828f)
                curveTo(14.889f, 12.823f, 15.72f, 13.546f, 17.158f, 14.026f)
                curveTo(19.332f, 14.75f, 20.629f, 16.233f, 20.993f, 18.418f)
                curveTo(21.028f, 18.624f, 20.93f, 18.83f, 20.748f, 18.934f)
                // The bottom edge bows down to y = 21, its lowest point. The neck narrows at about
                // y = 11.8, where the head meets the shoulders.
                curveTo(18.334f, 20.313f, 15.416f, 21.0f, 12.0f, 21.0f)
                curveTo(8.584f, 21.0f, 5.666f, 20.313f, 3.252f, 18.934f)
                curveTo(3.07f, 18.83f, 2.972f, 18.624f, 3.007f, 18.418f)
                curveTo(3.371f, 16.233f, 4.668f, 14.75f, 6.842f, 14.026f)
                curveTo(8.28f, 13.546f, 9.111f, 12.823f, 9.392f, 11.828f)
                curveTo(8.528f, 10.914f, 8.0f, 9.542f, 8.0f, 8.0f)
                curveTo(8.0f, 4.977f, 9.369f, 3.0f, 12.0f, 3.0f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewProfile24() {
}
