/*
 * Builds a 24 by 24 black vector icon once and returns the cached ImageVector on later calls. The
 * shape is one closed outline of straight segments and cubic curves, so there are no cut-outs, and
 * the nonzero fill covers everything inside it. Most points come in mirrored pairs across the
 * diagonal x = y, such as (19.44,16.73) and (16.73,19.44).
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

/**
 * File-private and filled after the first build; later calls skip all path construction.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolderNested.getTools24(): ImageVector {
    cachedIcon?.let { return it }

    val iconSizeDp = 24
    return ImageVector.Builder(
        name = "Solid.Tools24",
        defaultWidth = iconSizeDp.dp,
        defaultHeight = iconSizeDp.dp,
        viewportWidth = iconSizeDp.toFloat(),
        viewportHeight = iconSizeDp.toFloat()
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                moveTo(19.44f, 16.73f)
                lineTo(17.71f, 15.0f)
                lineTo(18.35f, 14.35f)
                lineTo(17.65f, 13.65f)
                lineTo(16.0f, 15.29f)
                lineTo(13.71f, 13.0f)
                lineTo(15.79f, 10.92f)
                // Arcs of radius 3.5 around (16.5,7.5): control offsets of 1.933 are 3.5 times
                // 0.5523, and the end points (16.5,11) and (20,7.5) lie 3.5 from that centre.
                curveTo(16.0234f, 10.9702f, 16.2613f, 10.997f, 16.5f, 11.0f)
                curveTo(18.433f, 11.0f, 20.0f, 9.433f, 20.0f, 7.5f)
                curveTo(19.9983f, 7.1604f, 19.9443f, 6.8232f, 19.84f, 6.5f)
                // Short straight steps between (19.6,5.7) and (17.5,4.16) cut a square notch into
                // that rounded end before the outline swings round it again.
                lineTo(19.6f, 5.7f)
                lineTo(18.29f, 7.0f)
                lineTo(17.0f, 7.0f)
                lineTo(17.0f, 5.71f)
                lineTo(18.3f, 4.4f)
                lineTo(17.5f, 4.16f)
                curveTo(17.1767f, 4.0565f, 16.8395f, 4.0025f, 16.5f, 4.0f)
                curveTo(14.567f, 4.0f, 13.0f, 5.567f, 13.0f, 7.5f)
                curveTo(13.003f, 7.7387f, 13.0298f, 7.9766f, 13.08f, 8.21f)
                lineTo(11.0f, 10.29f)
                lineTo(8.21f, 7.5f)
                lineTo(8.71f, 7.0f)
                // Turns at (6,4.29) and (4.29,6), which sit symmetric about x = y and bound the
                // narrow diagonal end at the upper left.
                lineTo(6.0f, 4.29f)
                lineTo(4.29f, 6.0f)
                lineTo(7.0f, 8.71f)
                lineTo(7.5f, 8.21f)
                lineTo(10.29f, 11.0f)
                lineTo(8.21f, 13.08f)
                // Mirrors the curves at (16.5,7.5): radius 3.5 arcs around (7.5,16.5), each point
                // being an earlier one with x and y swapped.
                curveTo(7.9766f, 13.0298f, 7.7387f, 13.003f, 7.5f, 13.0f)
                curveTo(5.567f, 13.0f, 4.0f, 14.567f, 4.0f, 16.5f)
                curveTo(4.0017f, 16.8396f, 4.0557f, 17.1768f, 4.16f, 17.5f)
                lineTo(4.4f, 18.3f)
                lineTo(5.71f, 17.0f)
                lineTo(7.0f, 17.0f)
                lineTo(7.0f, 18.29f)
                lineTo(5.7f, 19.6f)
                lineTo(6.5f, 19.84f)
                curveTo(6.8232f, 19.9443f, 7.1604f, 19.9983f, 7.5f, 20.0f)
                curveTo(9.433f, 20.0f, 11.0f, 18.433f, 11.0f, 16.5f)
                curveTo(10.997f, 16.2613f, 10.9702f, 16.0234f, 10.92f, 15.79f)
                lineTo(13.0f, 13.71f)
                lineTo(15.29f, 16.0f)
                lineTo(13.65f, 17.65f)
                lineTo(14.35f, 18.35f)
                lineTo(15.0f, 17.71f)
                lineTo(16.73f, 19.44f)
                // The last three curves round the lower-right end between (16.73,19.44) and
                // (19.44,16.73), bulging out to about (18.67,20.31) before closing at the start
                // point.
                curveTo(17.2384f, 19.972f, 17.9346f, 20.2842f, 18.67f, 20.31f)
                curveTo(19.1091f, 20.3209f, 19.5341f, 20.1552f, 19.85f, 19.85f)
                curveTo(20.5733f, 18.8686f, 20.3923f, 17.4912f, 19.44f, 16.73f)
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
