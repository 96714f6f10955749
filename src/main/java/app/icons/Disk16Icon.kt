/*
 * Builds a 16×16 vector icon from one black-filled path and memoizes it. The ResourceHolder getter
 * returns the file-private cachedIcon when it is set. Otherwise it assembles the vector with
 * ImageVector.Builder and a PathBuilder, stores it and returns it. The path holds seven closed
 * contours: three pairs of an outer shape with an oppositely wound inner shape, each pair leaving
 * a ring one unit wide, plus one small solid rounded block. Stroke is null, so all shape comes
 * from fill, and the default non-zero rule decides where overlapping contours leave holes.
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

val ResourceHolder.Disk16: ImageVector get() {
    val currentValue = cachedIcon
    // The cache is read into a local once, so a non-null value skips the builder entirely.
    // cachedIcon is private to this file, so each icon file keeps its own slot even though they
    // share the name.
    if (currentValue != null) return currentValue

    // Viewport size equals the dp default size, so one path unit draws as one dp when the icon is
    // shown at 16 dp.
    return ImageVector.Builder(
        name = "Disk16",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // The outer frame runs clockwise on screen from (2.5, 1). Corners are radius-1.5
                // quarter circles made of cubics whose control points sit 0.8284 (0.5523 × 1.5)
                // from the corner point. The top-right corner is cut diagonally between (12.98,
                // 1.44) and (14.56, 3.02).
                moveTo(x = 2.5f, y = 1f)
                lineTo(x = 11.9191f, y = 1f)
                curveTo(x1 = 12.3169f, y1 = 1f, x2 = 12.6985f, y2 = 1.158f, x3 = 12.9798f, y3 = 1.4393f)
                lineTo(x = 14.5607f, y = 3.0202f)
                curveTo(x1 = 14.842f, y1 = 3.3015f, x2 = 15f, y2 = 3.6831f, x3 = 15f, y3 = 4.0809f)
                lineTo(x = 15f, y = 13.5f)
                curveTo(x1 = 15f, y1 = 14.3284f, x2 = 14.3284f, y2 = 15f, x3 = 13.5f, y3 = 15f)
                lineTo(x = 2.5f, y = 15f)
                curveTo(x1 = 1.6716f, y1 = 15f, x2 = 1f, y2 = 14.3284f, x3 = 1f, y3 = 13.5f)
                lineTo(x = 1f, y = 2.5f)
                curveTo(x1 = 1f, y1 = 1.6716f, x2 = 1.6716f, y2 = 1f, x3 = 2.5f, y3 = 1f)
                close()
                // The inner frame is wound the other way, so under non-zero filling it cancels the
                // outer one inside x 2..14, y 2..14 and leaves a border one unit thick.
                moveTo(x = 2.5f, y = 2f)
                curveTo(x1 = 2.2239f, y1 = 2f, x2 = 2f, y2 = 2.2239f, x3 = 2f, y3 = 2.5f)
                lineTo(x = 2f, y = 13.5f)
                curveTo(x1 = 2f, y1 = 13.7761f, x2 = 2.2239f, y2 = 14f, x3 = 2.5f, y3 = 14f)
                lineTo(x = 13.5f, y = 14f)
                curveTo(x1 = 13.7761f, y1 = 14f, x2 = 14f, y2 = 13.7761f, x3 = 14f, y3 = 13.5f)
                lineTo(x = 14f, y = 4.0809f)
                curveTo(x1 = 14f, y1 = 3.9483f, x2 = 13.9473f, y2 = 3.8211f, x3 = 13.8536f, y3 = 3.7273f)
                lineTo(x = 12.2727f, y = 2.1464f)
                curveTo(x1 = 12.1789f, y1 = 2.0527f, x2 = 12.0517f, y2 = 2f, x3 = 11.9191f, y3 = 2f)
                lineTo(x = 2.5f, y = 2f)
                close()
                // The lower rectangle spans x 4..12, y 9..15, and its hole spans x 5..11, y
                // 10..14. At (4.5, 12) the winding is +1 (frame) −1 (frame hole) +1 (this shape) =
                // 1, so that point is filled.
                moveTo(x = 4.5f, y = 9f)
                lineTo(x = 11.5f, y = 9f)
                curveTo(x1 = 11.7761f, y1 = 9f, x2 = 12f, y2 = 9.2239f, x3 = 12f, y3 = 9.5f)
                lineTo(x = 12f, y = 14.5f)
                curveTo(x1 = 12f, y1 = 14.7761f, x2 = 11.7761f, y2 = 15f, x3 = 11.5f, y3 = 15f)
                lineTo(x = 4.5f, y = 15f)
                curveTo(x1 = 4.2239f, y1 = 15f, x2 = 4f, y2 = 14.7761f, x3 = 4f, y3 = 14.5f)
                lineTo(x = 4f, y = 9.5f)
                curveTo(x1 = 4f, y1 = 9.2239f, x2 = 4.2239f, y2 = 9f, x3 = 4.5f, y3 = 9f)
                close()
                moveTo(x = 5f, y = 10f)
                lineTo(x = 5f, y = 14f)
                lineTo(x = 11f, y = 14f)
                lineTo(x = 11f, y = 10f)
                lineTo(x = 5f, y = 10f)
                close()
                // The upper rectangle pair is built the same way, over x 4..12, y 1..6 with its
                // hole at x 5..11, y 2..5.
                moveTo(x = 4.5f, y = 1f)
                lineTo(x = 11.5f, y = 1f)
                curveTo(x1 = 11.7761f, y1 = 1f, x2 = 12f, y2 = 1.2239f, x3 = 12f, y3 = 1.5f)
                lineTo(x = 12f, y = 5.5f)
                curveTo(x1 = 12f, y1 = 5.7761f, x2 = 11.7761f, y2 = 6f, x3 = 11.5f, y3 = 6f)
                lineTo(x = 4.5f, y = 6f)
                curveTo(x1 = 4.2239f, y1 = 6f, x2 = 4f, y2 = 5.7761f, x3 = 4f, y3 = 5.5f)
                lineTo(x = 4f, y = 1.5f)
                curveTo(x1 = 4f, y1 = 1.2239f, x2 = 4.2239f, y2 = 1f, x3 = 4.5f, y3 = 1f)
                close()
                moveTo(x = 5f, y = 2f)
                lineTo(x = 5f, y = 5f)
                lineTo(x = 11f, y = 5f)
                lineTo(x = 11f, y = 2f)
                lineTo(x = 5f, y = 2f)
                close()
                // The solid block over x 8..10, y 1..4 has no inner contour. At (9, 3) the winding
                // is +1 −1 +1 −1 +1 = 1, so the block shows inside the upper hole, while (7, 3)
                // sums to 0 and stays empty.
                moveTo(x = 8.5f, y = 1f)
                lineTo(x = 9.5f, y = 1f)
                curveTo(x1 = 9.7761f, y1 = 1f, x2 = 10f, y2 = 1.2239f, x3 = 10f, y3 = 1.5f)
                lineTo(x = 10f, y = 3.5f)
                curveTo(x1 = 10f, y1 = 3.7761f, x2 = 9.7761f, y2 = 4f, x3 = 9.5f, y3 = 4f)
                lineTo(x = 8.5f, y = 4f)
                curveTo(x1 = 8.2239f, y1 = 4f, x2 = 8f, y2 = 3.7761f, x3 = 8f, y3 = 3.5f)
                lineTo(x = 8f, y = 1.5f)
                curveTo(x1 = 8f, y1 = 1.2239f, x2 = 8.2239f, y2 = 1f, x3 = 8.5f, y3 = 1f)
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
