/*
 * Builds a 16 by 16 black vector icon on first use and returns that same ImageVector on every
 * later call. On a cache miss it describes one clipped group holding a single filled path, builds
 * it and stores it before returning. The path is a full circle plus an inner outline wound the
 * other way, which is left as a cut-out.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private cache, null until the first build completes.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.getCheckCircle16(): ImageVector {
    cachedIcon?.let { return it }

    // Sets both the dp size and the viewport, so one path unit is one dp at the default size;
    // drawn at 32.dp, each unit covers 2dp.
    val iconSizeDp = 16
    return ImageVector.Builder(
        name = "Solid.CheckCircle16",
        defaultWidth = iconSizeDp.dp,
        defaultHeight = iconSizeDp.dp,
        viewportWidth = iconSizeDp.toFloat(),
        viewportHeight = iconSizeDp.toFloat()
    ).apply {
        group(
            name = "",
            clipPathData = PathBuilder().apply {
                // This square runs from (0,0) to (16,16), the same area as the viewport, so the
                // clip trims nothing inside the icon.
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(iconSizeDp.toFloat())
                verticalLineToRelative(iconSizeDp.toFloat())
                horizontalLineToRelative(-iconSizeDp.toFloat())
                close()
            }.nodes,
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            translationX = 0f,
            translationY = 0f
        ) {
            addPath(
                pathData = PathBuilder().apply {
                    // Four cubic curves trace a circle of radius 8 about (8,8); control points sit
                    // 4.418 from their ends, which is 8 times the usual 0.5523 quarter-circle
                    // factor.
                    moveTo(8.0f, 0f)
                    curveTo(12.418f, 0.0f, 16.0f, 3.582f, 16.0f, 8.0f)
                    curveTo(16.0f, 12.418f, 12.418f, 16.0f, 8.0f, 16.0f)
                    curveTo(3.582f, 16.0f, 0.0f, 12.418f, 0.0f, 8.0f)
                    curveTo(0.0f, 3.582f, 3.582f, 0.0f, 8.0f, 0.0f)
                    close()
                    // Runs against the circle's direction, so the default nonzero fill leaves this
                    // area empty.
                    moveTo(5.707f, 7.793f)
                    curveTo(5.317f, 7.402f, 4.683f, 7.402f, 4.293f, 7.793f)
                    curveTo(3.902f, 8.183f, 3.902f, 8.817f, 4.293f, 9.207f)
                    lineTo(6.793f, 11.707f)
                    curveTo(7.257f, 12.171f, 8.033f, 12.07f, 8.364f, 11.504f)
                    lineTo(11.864f, 5.504f)
                    curveTo(12.142f, 5.027f, 11.981f, 4.415f, 11.504f, 4.136f)
                    curveTo(11.027f, 3.858f, 10.415f, 4.019f, 10.136f, 4.496f)
                    lineTo(7.29f, 9.376f)
                    lineTo(5.707f, 7.793f)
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
        }
    }.build()
        .also { cachedIcon = it }
}
