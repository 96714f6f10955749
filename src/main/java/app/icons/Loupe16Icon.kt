/*
 * Builds and memoizes a 16×16 vector icon showing a ring with a rounded handle. The vector is
 * stored in the file-private cachedIcon after the first build and drawn as black fill with the
 * even-odd rule.
 */
package app.icons

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

val ResourceHolder.Loupe16: ImageVector get() {
    val currentValue = cachedIcon
    if (currentValue != null) return currentValue

    return ImageVector.Builder(
        name = "Loupe16",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                moveTo(x = 7f, y = 1.25f)
                // This relative arc of radius 5.5 runs about (7, 6.75) to (10.991, 10.534), which
                // is 3.991 and 3.784 off centre, and √(3.991² + 3.784²) ≈ 5.5. The handle then
                // runs 3.363 diagonally and ends in a half-round cap of radius 0.5, one unit
                // across.
                arcToRelative(5.5f, 5.5f, 0f, false, true, 3.991f, 9.284f)
                lineToRelative(dx = 3.363f, dy = 3.362f)
                arcToRelative(0.5f, 0.5f, 0f, false, true, -0.708f, 0.708f)
                lineToRelative(dx = -3.407f, dy = -3.408f)
                arcTo(5.5f, 5.5f, 0f, true, true, 7f, 1.25f)
                close()
                moveTo(x = 2.5f, y = 6.75f)
                // The radius-4.5 circle about (7, 6.75) is drawn as two half arcs, because under
                // SVG arc rules an arc whose end point equals its start draws nothing.
                arcToRelative(4.5f, 4.5f, 0f, true, true, 9f, 0f)
                arcToRelative(4.5f, 4.5f, 0f, false, true, -9f, 0f)
                close()
            }.nodes,
            // Even-odd so the inner circle cuts out of the outer one.
            pathFillType = PathFillType.EvenOdd,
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
