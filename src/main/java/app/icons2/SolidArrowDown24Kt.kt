/*
 * Produces a 24 by 24 dp downward chevron as an ImageVector. It is built once, on the first read
 * of ArrowDown24, and then served from this file's own cachedIcon.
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

val ResourceHolderNested.ArrowDown24: ImageVector
    get() {
        val CachedIcon = cachedIcon
        // A non-null cache skips the build. The local val lets the compiler smart-cast it.
        if (CachedIcon != null) return CachedIcon

        // Default size and viewport are both 24, so path units map one-to-one to dp.
        val icon = Builder("Solid.ArrowDown24", 24.0.dp,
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
                // Tracing starts on the inner edge, runs down to the inner corner at (12,
                // 13.5858), then goes out along the right arm.
                moveTo(7.2071f, 8.7929f)
                lineTo(12.0f, 13.5858f)
                lineTo(16.7929f, 8.7929f)
                // The arm ends and the bottom tip are half-circles of radius 1, centred at (17.5,
                // 9.5), (12, 15) and (6.5, 9.5). For example, 18.2071 is 17.5 + 0.7071, so the
                // stroke is 2 units wide.
                curveTo(17.1834f, 8.4024f, 17.8166f, 8.4024f, 18.2071f, 8.7929f)
                curveTo(18.5976f, 9.1834f, 18.5976f, 9.8166f, 18.2071f, 10.2071f)
                lineTo(12.7071f, 15.7071f)
                curveTo(12.3166f, 16.0976f, 11.6834f, 16.0976f, 11.2929f, 15.7071f)
                lineTo(5.7929f, 10.2071f)
                curveTo(5.4024f, 9.8166f, 5.4024f, 9.1834f, 5.7929f, 8.7929f)
                curveTo(6.1834f, 8.4024f, 6.8166f, 8.4024f, 7.2071f, 8.7929f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewArrowDown24() {
}
