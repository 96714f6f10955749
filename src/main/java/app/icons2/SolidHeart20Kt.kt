/*
 * Produces a 20 by 20 dp solid heart as an ImageVector from one closed path. It is built on the
 * first read of Heart20 and kept in cachedIcon for later reads.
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

val ResourceHolderNested.Heart20: ImageVector
    get() {
        val CachedIcon = cachedIcon
        if (CachedIcon != null) return CachedIcon

        val icon = Builder("Solid.Heart20", 20.0.dp,
                20.0.dp, 20.0f, 20.0f).apply {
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
                // The lobes are arcs of radius 4 around (13.7281, 8.192) and (6.657, 8.192); for
                // example, 16.5565 is 13.7281 + 4 × 0.7071. Straight edges from the two lobes meet
                // at the point (10.1925, 17.3844), and the top notch dips to (10.1925, 6.0707), so
                // the shape mirrors about x = 10.1925.
                moveTo(10.8997f, 5.3636f)
                curveTo(12.4618f, 3.8015f, 14.9944f, 3.8015f, 16.5565f, 5.3636f)
                curveTo(18.1186f, 6.9257f, 18.1186f, 9.4583f, 16.5565f, 11.0204f)
                lineTo(10.1925f, 17.3844f)
                lineTo(3.8286f, 11.0204f)
                curveTo(2.2665f, 9.4583f, 2.2665f, 6.9257f, 3.8286f, 5.3636f)
                curveTo(5.3907f, 3.8015f, 7.9233f, 3.8015f, 9.4854f, 5.3636f)
                lineTo(10.1925f, 6.0707f)
                lineTo(10.8997f, 5.3636f)
                close()
            }
        }.build()

        // Stored before returning, so the Builder runs only when the cache was empty.
        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewHeart20() {
}
