/*
 * Lazily builds and caches a 16-dp filled circle with an X cut out of it. The getter returns the
 * file-private field once it is set. Otherwise it builds one path of two subpaths, stores it and
 * returns it, so all reads share one instance.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.ClearTextCircle16: ImageVector
    get() {
        if (_clearTextCircle16 != null) {
            return _clearTextCircle16!!
        }
        _clearTextCircle16 = Builder("Solid.ClearTextCircle16", 16.dp, 16.dp, 16f, 16f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This is a full circle of radius 8 centred at (8,8), made of four cubic quarter
                // arcs running clockwise on screen. The control offset 12.4183 = 8 + 8 × 0.5523,
                // the usual factor for approximating a quarter circle with one cubic.
                moveTo(8.0f, 0.0f)
                curveTo(12.4183f, 0.0f, 16.0f, 3.5817f, 16.0f, 8.0f)
                curveTo(16.0f, 12.4183f, 12.4183f, 16.0f, 8.0f, 16.0f)
                curveTo(3.5817f, 16.0f, 0.0f, 12.4183f, 0.0f, 8.0f)
                curveTo(0.0f, 3.5817f, 3.5817f, 0.0f, 8.0f, 0.0f)
                close()
                // The X has round-capped arms about 1 unit wide crossing at (8,8). For example,
                // (5.5202,4.8131) and (4.8131,5.5202) lie 1 apart across the arm. It runs
                // counter-clockwise, against the circle, so NonZero leaves it as a hole. Its inner
                // corners sit 0.707 from the centre, at (7.293,8), (8,8.707), (8.707,8) and
                // (8,7.293).
                moveTo(5.5202f, 4.8131f)
                curveTo(5.325f, 4.6179f, 5.0084f, 4.6179f, 4.8131f, 4.8131f)
                curveTo(4.6179f, 5.0084f, 4.6179f, 5.325f, 4.8131f, 5.5202f)
                lineTo(4.8131f, 5.5202f)
                lineTo(7.293f, 8.0f)
                lineTo(4.8131f, 10.4798f)
                curveTo(4.6395f, 10.6533f, 4.6203f, 10.9228f, 4.7553f, 11.1176f)
                lineTo(4.8131f, 11.1869f)
                curveTo(5.0084f, 11.3821f, 5.325f, 11.3821f, 5.5202f, 11.1869f)
                lineTo(5.5202f, 11.1869f)
                lineTo(8.0f, 8.707f)
                lineTo(10.4798f, 11.1869f)
                curveTo(10.6533f, 11.3605f, 10.9228f, 11.3797f, 11.1176f, 11.2447f)
                lineTo(11.1869f, 11.1869f)
                curveTo(11.3821f, 10.9916f, 11.3821f, 10.675f, 11.1869f, 10.4798f)
                lineTo(11.1869f, 10.4798f)
                lineTo(8.707f, 8.0f)
                lineTo(11.1869f, 5.5202f)
                curveTo(11.3605f, 5.3467f, 11.3797f, 5.0772f, 11.2447f, 4.8824f)
                lineTo(11.1869f, 4.8131f)
                curveTo(10.9916f, 4.6179f, 10.675f, 4.6179f, 10.4798f, 4.8131f)
                lineTo(10.4798f, 4.8131f)
                lineTo(8.0f, 7.293f)
                close()
            }
        }.build()
        return _clearTextCircle16!!
    }

/**
 * Holds the built vector and stays null until ClearTextCircle16 is first read.
 */
private var _clearTextCircle16: ImageVector? = null
