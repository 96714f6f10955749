/*
 * Builds a 20-by-20 clock glyph once and caches it: a filled circle of radius 8 centred at (10,
 * 10) with the hands cut out of it. The getter returns the file-private field when it is set.
 * Otherwise it runs the builder and stores the result before returning it.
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

public val ResourceHolderNested.Clock20: ImageVector
    get() {
        if (_clock20 != null) {
            return _clock20!!
        }
        _clock20 = ImageVector.Builder(
            name = "Solid.Clock20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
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
                // Four quarter curves trace the circle clockwise on screen. Each handle sits
                // 4.4183 from its end point, about 0.5523 of the radius 8, the usual cubic fit to
                // a quarter circle.
                moveTo(10f, 2f)
                curveTo(14.4183f, 2.0f, 18.0f, 5.5817f, 18.0f, 10.0f)
                curveTo(18.0f, 14.4183f, 14.4183f, 18.0f, 10.0f, 18.0f)
                curveTo(5.5817f, 18.0f, 2.0f, 14.4183f, 2.0f, 10.0f)
                curveTo(2.0f, 5.5817f, 5.5817f, 2.0f, 10.0f, 2.0f)
                close()
                // The hands are traced the other way round: down, then right, then back up. Under
                // the default non-zero fill rule their winding cancels the circle's, so they show
                // as a gap. The gap is a 1-wide bar at x 9 to 10 from y 5 to 11, joined to a bar
                // reaching x 13 along y 10 to 11.
                moveTo(9.5f, 5f)
                curveTo(9.2239f, 5.0f, 9.0f, 5.2239f, 9.0f, 5.5f)
                lineTo(9.0f, 5.5f)
                lineTo(9.0f, 10.5f)
                curveTo(9.0f, 10.7761f, 9.2239f, 11.0f, 9.5f, 11.0f)
                lineTo(9.5f, 11.0f)
                lineTo(12.5f, 11.0f)
                curveTo(12.7761f, 11.0f, 13.0f, 10.7761f, 13.0f, 10.5f)
                curveTo(13.0f, 10.2239f, 12.7761f, 10.0f, 12.5f, 10.0f)
                lineTo(12.5f, 10.0f)
                lineTo(10.0f, 10.0f)
                lineTo(10.0f, 5.5f)
                curveTo(10.0f, 5.2239f, 9.7761f, 5.0f, 9.5f, 5.0f)
                close()
            }
        }.build()
        // Reached only after the builder result is stored, so the !! always sees a value.
        return _clock20!!
    }

/**
 * Null until Clock20 is first read. It is private to this file, so only that getter assigns it.
 */
private var _clock20: ImageVector? = null
