/*
 * Builds and memoizes a 20×20 vector icon whose single filled contour traces two crossing diagonal
 * bars. The getter returns the file-private cachedIcon when it is set; otherwise it builds the
 * vector once, stores it and returns it.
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

val ResourceHolder.Exit20: ImageVector get() {
    val currentValue = cachedIcon
    if (currentValue != null) return currentValue

    // Viewport and default size are both 20, so one path unit maps to one dp at default size.
    return ImageVector.Builder(
        name = "Exit20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // The contour walks the outline of both bars as one shape, so there is no inner
                // contour and the fill rule has nothing to cancel. Each bar end is a half-round
                // cap of radius 0.75; for example, this cap is centred at (14.5, 5.5), since
                // (15.0303, 4.9697) lies 0.53 off that centre on each axis.
                moveTo(x = 14.0538f, y = 4.8971f)
                curveTo(x1 = 14.3474f, y1 = 4.6792f, x2 = 14.7641f, y2 = 4.7034f, x3 = 15.0303f, y3 = 4.9697f)
                curveTo(x1 = 15.3232f, y1 = 5.2626f, x2 = 15.3232f, y2 = 5.7374f, x3 = 15.0303f, y3 = 6.0303f)
                lineTo(x = 15.0303f, y = 6.0303f)
                // Notch points such as (11.061, 10) sit 1.061 = 0.75·√2 from the centre (10, 10).
                // This puts each bar edge 0.75 from its diagonal centre line, so the bars are 1.5
                // units wide.
                lineTo(x = 11.061f, y = 10f)
                lineTo(x = 15.0303f, y = 13.9697f)
                curveTo(x1 = 15.3232f, y1 = 14.2626f, x2 = 15.3232f, y2 = 14.7374f, x3 = 15.0303f, y3 = 15.0303f)
                curveTo(x1 = 14.7641f, y1 = 15.2966f, x2 = 14.3474f, y2 = 15.3208f, x3 = 14.0538f, y3 = 15.1029f)
                lineTo(x = 13.9697f, y = 15.0303f)
                lineTo(x = 10f, y = 11.061f)
                // The bottom-left arm mirrors the top-right one through the centre. The remaining
                // steps repeat the same cap-and-notch pattern until close() returns to (14.0538,
                // 4.8971).
                lineTo(x = 6.0303f, y = 15.0303f)
                lineTo(x = 5.9462f, y = 15.1029f)
                curveTo(x1 = 5.6526f, y1 = 15.3208f, x2 = 5.2359f, y2 = 15.2966f, x3 = 4.9697f, y3 = 15.0303f)
                curveTo(x1 = 4.6768f, y1 = 14.7374f, x2 = 4.6768f, y2 = 14.2626f, x3 = 4.9697f, y3 = 13.9697f)
                lineTo(x = 4.9697f, y = 13.9697f)
                lineTo(x = 8.939f, y = 10f)
                lineTo(x = 4.9697f, y = 6.0303f)
                curveTo(x1 = 4.6768f, y1 = 5.7374f, x2 = 4.6768f, y2 = 5.2626f, x3 = 4.9697f, y3 = 4.9697f)
                curveTo(x1 = 5.2359f, y1 = 4.7034f, x2 = 5.6526f, y2 = 4.6792f, x3 = 5.9462f, y3 = 4.8971f)
                lineTo(x = 6.0303f, y = 4.9697f)
                lineTo(x = 10f, y = 8.939f)
                lineTo(x = 13.9697f, y = 4.9697f)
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
