/*
 * Builds and memoizes a 24×24 vector icon from two solid, non-overlapping contours. It uses the
 * same getter as the other icons: return cachedIcon when set, otherwise build, store and return.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

val ResourceHolder.InfoTiny24: ImageVector get() {
    val currentValue = cachedIcon
    if (currentValue != null) return currentValue

    return ImageVector.Builder(
        name = "InfoTiny24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Absolute vertical and horizontal line steps each keep the other coordinate
                // unchanged. They trace a stem x 11..13 from y 10 to 17, widened to a base x
                // 10..14 over y 16..17, plus a one-unit tab out to x 10 over y 10..11.
                moveTo(x = 13.0f, y = 10.0f)
                verticalLineTo(y = 16.0f)
                horizontalLineTo(x = 14.0f)
                verticalLineTo(y = 17.0f)
                horizontalLineTo(x = 10.0f)
                verticalLineTo(y = 16.0f)
                horizontalLineTo(x = 11.0f)
                verticalLineTo(y = 11.0f)
                horizontalLineTo(x = 10.0f)
                verticalLineTo(y = 10.0f)
                horizontalLineTo(x = 13.0f)
                close()
                // A separate 2×2 square over x 11..13, y 6..8 sits two units above the stem. It
                // does not touch the stem, so the fill rule has nothing to cancel.
                moveTo(x = 13.0f, y = 6.0f)
                verticalLineTo(y = 8.0f)
                horizontalLineTo(x = 11.0f)
                verticalLineTo(y = 6.0f)
                horizontalLineTo(x = 13.0f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
    }.build().also { cachedIcon = it }
}

// Built once on first access and reused afterwards.
private var cachedIcon: ImageVector? = null
