/*
 * Produces a 20 by 20 dp downward chevron as a Compose ImageVector. It is built on the first read
 * of ArrowDown20 and reused after that. The getter checks the file-private cachedIcon, and only
 * when the cache is empty does it run the Builder with one filled path, store the result and
 * return it.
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

/**
 * Null until the first read. After that it holds the one built instance, so every later read
 * returns the same object.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolderNested.ArrowDown20: ImageVector
    get() {
        // Read into a local because Kotlin cannot smart-cast a mutable top-level var to non-null
        // after the check.
        val CachedIcon = cachedIcon
        if (CachedIcon != null) return CachedIcon

        // The viewport matches the default size, so one path unit draws as one dp.
        val icon = Builder("Solid.ArrowDown20", 20.0.dp,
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
                // Both arm ends are half-circles of radius 1 around (5, 8) and (15, 8). For
                // example, 5.7071 is 5 + 0.7071, the 45-degree point, so the arms are 2 units
                // wide. The inner corner sits at (10, 11.5858).
                moveTo(5.7071f, 7.2929f)
                curveTo(5.3166f, 6.9024f, 4.6834f, 6.9024f, 4.2929f, 7.2929f)
                curveTo(3.9024f, 7.6834f, 3.9024f, 8.3166f, 4.2929f, 8.7071f)
                lineTo(9.2929f, 13.7071f)
                curveTo(9.6834f, 14.0976f, 10.3166f, 14.0976f, 10.7071f, 13.7071f)
                lineTo(15.7071f, 8.7071f)
                curveTo(16.0976f, 8.3166f, 16.0976f, 7.6834f, 15.7071f, 7.2929f)
                curveTo(15.3166f, 6.9024f, 14.6834f, 6.9024f, 14.2929f, 7.2929f)
                lineTo(10.0f, 11.5858f)
                lineTo(5.7071f, 7.2929f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewArrowDown20() {
}
