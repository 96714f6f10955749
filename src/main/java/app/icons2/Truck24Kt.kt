/*
 * Builds a 24 by 24 black vector icon on first call and returns the cached ImageVector after that.
 * One path holds four subpaths: an outer body outline traced clockwise, then two circles and a
 * rounded shape with a slanted side, all traced the other way. Under the default nonzero fill,
 * those three later subpaths are cut out of the body.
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
 * Null until the first build finishes.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolderNested.getTruck24(): ImageVector {
    cachedIcon?.let { return it }

    val iconSizeDp = 24
    return ImageVector.Builder(
        name = "Solid.Truck24",
        defaultWidth = iconSizeDp.dp,
        defaultHeight = iconSizeDp.dp,
        viewportWidth = iconSizeDp.toFloat(),
        viewportHeight = iconSizeDp.toFloat()
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                moveTo(12.5f, 5.0f)
                curveTo(13.3284f, 5.0f, 14.0f, 5.6716f, 14.0f, 6.5f)
                lineTo(14.0f, 7.0f)
                lineTo(18.0194f, 7.0f)
                curveTo(18.475f, 7.0f, 18.906f, 7.2071f, 19.1907f, 7.563f)
                lineTo(22.6713f, 11.9137f)
                curveTo(22.8841f, 12.1797f, 23.0f, 12.5102f, 23.0f, 12.8508f)
                lineTo(23.0f, 15.5f)
                // Body corners use radius 1.5, with a control offset of 0.8284, which is 1.5 times
                // 0.5523.
                curveTo(23.0f, 16.3284f, 22.3284f, 17.0f, 21.5f, 17.0f)
                lineTo(21.0f, 17.0f)
                // The bottom edge dips below y = 17 along half-circles of radius 3 around (18,17)
                // and (7,17), with control offset 1.6571; e.g. it goes from (21,17) down to
                // (18,20) and back up to (15,17).
                curveTo(21.0f, 18.6571f, 19.6571f, 20.0f, 18.0f, 20.0f)
                curveTo(16.3429f, 20.0f, 15.0f, 18.6571f, 15.0f, 17.0f)
                lineTo(10.0f, 17.0f)
                curveTo(10.0f, 18.6571f, 8.6571f, 20.0f, 7.0f, 20.0f)
                curveTo(5.3429f, 20.0f, 4.0f, 18.6571f, 4.0f, 17.0f)
                lineTo(2.5f, 17.0f)
                curveTo(1.6716f, 17.0f, 1.0f, 16.3284f, 1.0f, 15.5f)
                lineTo(1.0f, 6.5f)
                curveTo(1.0f, 5.6716f, 1.6716f, 5.0f, 2.5f, 5.0f)
                lineTo(12.5f, 5.0f)
                close()
                // Circle of radius 2 about (18,17), control offset 1.1049, wound counterclockwise
                // so it is removed inside the radius 3 arc, leaving a band 1 unit wide along that
                // arc.
                moveTo(18.0f, 15.0f)
                curveTo(16.8951f, 15.0f, 16.0f, 15.8951f, 16.0f, 17.0f)
                curveTo(16.0f, 18.1049f, 16.8951f, 19.0f, 18.0f, 19.0f)
                curveTo(19.1049f, 19.0f, 20.0f, 18.1049f, 20.0f, 17.0f)
                curveTo(20.0f, 15.8951f, 19.1049f, 15.0f, 18.0f, 15.0f)
                close()
                // Same radius 2 cut-out about (7,17), matching the arc drawn around that centre.
                moveTo(7.0f, 15.0f)
                curveTo(5.8951f, 15.0f, 5.0f, 15.8951f, 5.0f, 17.0f)
                curveTo(5.0f, 18.1049f, 5.8951f, 19.0f, 7.0f, 19.0f)
                curveTo(8.1049f, 19.0f, 9.0f, 18.1049f, 9.0f, 17.0f)
                curveTo(9.0f, 15.8951f, 8.1049f, 15.0f, 7.0f, 15.0f)
                close()
                // Runs left along y = 8 from (18,8), down x = 15, right along y = 12 to (20.5,12),
                // then diagonally back up, the reverse of the body's direction.
                moveTo(18.0f, 8.0f)
                lineTo(15.5f, 8.0f)
                curveTo(15.2239f, 8.0f, 15.0f, 8.2239f, 15.0f, 8.5f)
                lineTo(15.0f, 11.5f)
                curveTo(15.0f, 11.7761f, 15.2239f, 12.0f, 15.5f, 12.0f)
                lineTo(20.5f, 12.0f)
                curveTo(20.9239f, 12.0f, 21.1555f, 11.5056f, 20.8841f, 11.1799f)
                lineTo(18.3841f, 8.1799f)
                curveTo(18.2891f, 8.0659f, 18.1484f, 8.0f, 18.0f, 8.0f)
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
