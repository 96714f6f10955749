/*
 * Builds a 24-by-24 wallet glyph once and keeps it in a file-private field for later reads. One
 * black path stacks overlapping rounded shapes, and the default non-zero fill rule decides what
 * shows. Subpaths traced clockwise on screen add 1 to the winding and counter-clockwise ones
 * subtract 1. A point stays filled only while its sum is not zero.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

public val ResourceHolderNested.Wallet24: ImageVector
    get() {
        if (_wallet24 != null) {
            return _wallet24!!
        }
        _wallet24 = ImageVector.Builder(
            name = "Solid.Wallet24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Lower body, from (4, 10) to (21, 21) with corners of radius 1.5. It is
                // clockwise, adding +1 everywhere inside it.
                moveTo(19.5f, 10f)
                curveTo(20.3284f, 10.0f, 21.0f, 10.6716f, 21.0f, 11.5f)
                lineTo(21.0f, 19.5f)
                curveTo(21.0f, 20.3284f, 20.3284f, 21.0f, 19.5f, 21.0f)
                lineTo(5.5f, 21.0f)
                curveTo(4.6716f, 21.0f, 4.0f, 20.3284f, 4.0f, 19.5f)
                lineTo(4.0f, 11.5f)
                curveTo(4.0f, 10.6716f, 4.6716f, 10.0f, 5.5f, 10.0f)
                lineTo(19.5f, 10.0f)
                close()
                // Upper band, from x 4 to 20 and y 8 to 14. Its top bump follows a radius-3.5 arc
                // round (12.5, 8.5) up to y 5. It is clockwise, adding +1.
                moveTo(12.5f, 5f)
                curveTo(14.2633f, 5.0f, 15.722f, 6.3039f, 15.9646f, 8.0f)
                lineTo(18.5f, 8.0f)
                curveTo(19.3284f, 8.0f, 20.0f, 8.6716f, 20.0f, 9.5f)
                lineTo(20.0f, 12.5f)
                curveTo(20.0f, 13.3284f, 19.3284f, 14.0f, 18.5f, 14.0f)
                lineTo(5.5f, 14.0f)
                curveTo(4.6716f, 14.0f, 4.0f, 13.3284f, 4.0f, 12.5f)
                lineTo(4.0f, 9.5f)
                curveTo(4.0f, 8.6716f, 4.6716f, 8.0f, 5.5f, 8.0f)
                lineTo(9.0354f, 8.0f)
                curveTo(9.278f, 6.3039f, 10.7367f, 5.0f, 12.5f, 5.0f)
                close()
                // Inner edge of that band, traced counter-clockwise one unit in, and stopping at
                // the same radius-3.5 arc. It subtracts 1, so between y 9 and 10, where the lower
                // body doesn't reach, only the band's 1-wide border shows.
                moveTo(9.0356f, 9.0009f)
                lineTo(5.5f, 9.0f)
                curveTo(5.2239f, 9.0f, 5.0f, 9.2239f, 5.0f, 9.5f)
                lineTo(5.0f, 12.5f)
                curveTo(5.0f, 12.7761f, 5.2239f, 13.0f, 5.5f, 13.0f)
                lineTo(18.5f, 13.0f)
                curveTo(18.7761f, 13.0f, 19.0f, 12.7761f, 19.0f, 12.5f)
                lineTo(19.0f, 9.5f)
                curveTo(19.0f, 9.2239f, 18.7761f, 9.0f, 18.5f, 9.0f)
                lineTo(15.9644f, 9.0009f)
                curveTo(15.7214f, 10.6966f, 14.2629f, 12.0f, 12.5f, 12.0f)
                curveTo(10.7371f, 12.0f, 9.2786f, 10.6966f, 9.0356f, 9.0009f)
                close()
                // Circle of radius 2.5 round (12.5, 8.5), traced counter-clockwise. For y below 10
                // its sum is 1 − 1 = 0, leaving a 1-wide ring inside the bump. From y 10 to 11 the
                // lower body lifts the sum back to 1, so that strip stays filled.
                moveTo(12.5f, 6f)
                curveTo(11.1193f, 6.0f, 10.0f, 7.1193f, 10.0f, 8.5f)
                curveTo(10.0f, 9.8807f, 11.1193f, 11.0f, 12.5f, 11.0f)
                curveTo(13.8807f, 11.0f, 15.0f, 9.8807f, 15.0f, 8.5f)
                curveTo(15.0f, 7.1193f, 13.8807f, 6.0f, 12.5f, 6.0f)
                close()
                // Three rounded 1-wide bars at x 12, 9 and 15, all traced clockwise. Each lies
                // outside every other shape, so each one fills on its own.
                moveTo(12.5f, 1f)
                curveTo(12.7761f, 1.0f, 13.0f, 1.2239f, 13.0f, 1.5f)
                lineTo(13.0f, 3.5f)
                curveTo(13.0f, 3.7761f, 12.7761f, 4.0f, 12.5f, 4.0f)
                curveTo(12.2239f, 4.0f, 12.0f, 3.7761f, 12.0f, 3.5f)
                lineTo(12.0f, 1.5f)
                curveTo(12.0f, 1.2239f, 12.2239f, 1.0f, 12.5f, 1.0f)
                close()
                moveTo(9.5f, 2f)
                curveTo(9.7761f, 2.0f, 10.0f, 2.2239f, 10.0f, 2.5f)
                lineTo(10.0f, 4.5f)
                curveTo(10.0f, 4.7761f, 9.7761f, 5.0f, 9.5f, 5.0f)
                curveTo(9.2239f, 5.0f, 9.0f, 4.7761f, 9.0f, 4.5f)
                lineTo(9.0f, 2.5f)
                curveTo(9.0f, 2.2239f, 9.2239f, 2.0f, 9.5f, 2.0f)
                close()
                moveTo(15.5f, 2f)
                curveTo(15.7761f, 2.0f, 16.0f, 2.2239f, 16.0f, 2.5f)
                lineTo(16.0f, 4.5f)
                curveTo(16.0f, 4.7761f, 15.7761f, 5.0f, 15.5f, 5.0f)
                curveTo(15.2239f, 5.0f, 15.0f, 4.7761f, 15.0f, 4.5f)
                lineTo(15.0f, 2.5f)
                curveTo(15.0f, 2.2239f, 15.2239f, 2.0f, 15.5f, 2.0f)
                close()
                // Dot of radius 1 at (17.5, 15.5), traced counter-clockwise inside the lower body
                // only. Its sum is 1 − 1 = 0, which punches a round hole.
                moveTo(17.5f, 16.5f)
                curveTo(18.0523f, 16.5f, 18.5f, 16.0523f, 18.5f, 15.5f)
                curveTo(18.5f, 14.9477f, 18.0523f, 14.5f, 17.5f, 14.5f)
                curveTo(16.9477f, 14.5f, 16.5f, 14.9477f, 16.5f, 15.5f)
                curveTo(16.5f, 16.0523f, 16.9477f, 16.5f, 17.5f, 16.5f)
                close()
            }
        }.build()
        // The getter has just stored the field, so the !! sees a value.
        return _wallet24!!
    }

/**
 * Null until Wallet24 is first read.
 */
private var _wallet24: ImageVector? = null
