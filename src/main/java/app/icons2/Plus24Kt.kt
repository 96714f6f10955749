/*
 * Builds a 24 by 24 black plus-shaped icon on first call and hands back the cached ImageVector
 * after that. Its one closed subpath traces the whole outline, so the nonzero fill fills it solid
 * with no holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

public fun ResourceHolderNested.getPlus24(): ImageVector {
    cachedIcon?.let { return it }

    // Shared by the dp size and the viewport, so path units map one to one onto dp at 24.dp.
    val iconSizeDp = 24
    return ImageVector.Builder(
        name = "Solid.Plus24",
        defaultWidth = iconSizeDp.dp,
        defaultHeight = iconSizeDp.dp,
        viewportWidth = iconSizeDp.toFloat(),
        viewportHeight = iconSizeDp.toFloat()
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // Starts at the top of the vertical arm and runs clockwise; each arm is 2 units
                // wide, from 11 to 13, and reaches out to 4 and 20 at its rounded tips.
                moveTo(12.0f, 4.0f)
                // Arm tips are rounded with radius 1: control points sit 0.5523 from their ends,
                // the usual quarter-circle factor for a unit radius.
                curveTo(12.5523f, 4.0f, 13.0f, 4.4477f, 13.0f, 5.0f)
                lineTo(13.0f, 11.0f)
                lineTo(19.0f, 11.0f)
                curveTo(19.5523f, 11.0f, 20.0f, 11.4477f, 20.0f, 12.0f)
                curveTo(20.0f, 12.5523f, 19.5523f, 13.0f, 19.0f, 13.0f)
                lineTo(13.0f, 13.0f)
                lineTo(13.0f, 19.0f)
                curveTo(13.0f, 19.5523f, 12.5523f, 20.0f, 12.0f, 20.0f)
                curveTo(11.4477f, 20.0f, 11.0f, 19.5523f, 11.0f, 19.0f)
                lineTo(11.0f, 13.0f)
                lineTo(5.0f, 13.0f)
                curveTo(4.4477f, 13.0f, 4.0f, 12.5523f, 4.0f, 12.0f)
                curveTo(4.0f, 11.4477f, 4.4477f, 11.0f, 5.0f, 11.0f)
                lineTo(11.0f, 11.0f)
                lineTo(11.0f, 5.0f)
                curveTo(11.0f, 4.4477f, 11.4477f, 4.0f, 12.0f, 4.0f)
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
            strokeLineMiter = 4.0f
        )
    }.build()
        .also { cachedIcon = it }
}
