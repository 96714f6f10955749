/*
 * Lazily builds and caches a 24-dp solid heart. The first read builds the single path, stores it
 * in the file-private field and returns it. Later reads from any receiver return that stored
 * instance.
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

public val ResourceHolder.ResourceHolderNested.Heart24: ImageVector
    get() {
        if (_heart24 != null) {
            return _heart24!!
        }
        // The viewport is 24×24 and the default size is 24 dp, so coordinates are dp at default
        // size.
        _heart24 = Builder("Solid.Heart24", 24.dp, 24.dp, 24f, 24f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This is one closed contour. It starts at the bottom point (12,21), climbs the
                // left side, goes over the left lobe (top at y 5) and dips to the notch at
                // (12,7.3831). It then crosses the right lobe and runs straight back down. The
                // shape spans x 3..21, and its halves mirror each other about x = 12 to within
                // about 0.001.
                moveTo(12.0f, 21.0f)
                lineTo(4.3806f, 13.218f)
                curveTo(3.4903f, 12.3088f, 3.0f, 11.0997f, 3.0f, 9.8143f)
                curveTo(3.0f, 8.5289f, 3.4903f, 7.3198f, 4.3806f, 6.4106f)
                curveTo(5.2709f, 5.5014f, 6.4548f, 5.0f, 7.7142f, 5.0f)
                curveTo(8.9735f, 5.0f, 10.1568f, 5.5014f, 11.0477f, 6.4106f)
                lineTo(12.0f, 7.3831f)
                lineTo(12.9523f, 6.4106f)
                curveTo(13.8426f, 5.5014f, 15.0265f, 5.0f, 16.2858f, 5.0f)
                curveTo(17.5452f, 5.0f, 18.7284f, 5.5014f, 19.6188f, 6.4106f)
                curveTo(20.5097f, 7.3198f, 21.0f, 8.5289f, 21.0f, 9.8143f)
                curveTo(21.0f, 11.0997f, 20.5097f, 12.3088f, 19.6188f, 13.218f)
                lineTo(12.0f, 21.0f)
                close()
            }
        }.build()
        return _heart24!!
    }

/**
 * Holds the built vector and stays null until Heart24 is first read.
 */
private var _heart24: ImageVector? = null
