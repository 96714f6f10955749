/*
 * Builds the CrossTiny24 image, an X drawn as one filled black outline, on first read, and caches
 * it in a file-private variable that every later read returns.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

val ResourceHolder.CrossTiny24: ImageVector
    @Suppress("UnusedReceiverParameter")
    get() {
        cachedIcon?.let { return it }

        // The viewport matches the 24.dp default, so one unit is one dp.
        return ImageVector.Builder(
            name = "CrossTiny24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One closed outline covers both diagonals. Straight edges run at 45 degrees and
                // meet at the inner corners (12, 11.293), (12.707, 12), (12, 12.707) and (11.293,
                // 12). The parallel edges y = x ± 0.707 are 1.414 / √2 = 1 unit apart, so each bar
                // is one unit thick. Each arm tip, between about 7.45 and 16.55, is rounded by two
                // curves.
                moveTo(8.354f, 7.646f)
                lineTo(12.0f, 11.293f)
                lineTo(15.646f, 7.646f)
                curveTo(15.842f, 7.451f, 16.158f, 7.451f, 16.354f, 7.646f)
                curveTo(16.549f, 7.842f, 16.549f, 8.158f, 16.354f, 8.354f)
                lineTo(12.707f, 12.0f)
                lineTo(16.354f, 15.646f)
                curveTo(16.549f, 15.842f, 16.549f, 16.158f, 16.354f, 16.354f)
                curveTo(16.158f, 16.549f, 15.842f, 16.549f, 15.646f, 16.354f)
                lineTo(12.0f, 12.707f)
                lineTo(8.354f, 16.354f)
                curveTo(8.158f, 16.549f, 7.842f, 16.549f, 7.646f, 16.354f)
                curveTo(7.451f, 16.158f, 7.451f, 15.842f, 7.646f, 15.646f)
                lineTo(11.293f, 12.0f)
                lineTo(7.646f, 8.354f)
                curveTo(7.451f, 8.158f, 7.451f, 7.842f, 7.646f, 7.646f)
                curveTo(7.842f, 7.451f, 8.158f, 7.451f, 8.354f, 7.646f)
                close()
            }
        }.build().also {
            // Stored once build() returns; later reads stop at the early return above.
            cachedIcon = it
        }
    }

fun ResourceHolder.CrossTiny24Preview() {
}

private fun noOp() {
}
