/*
 * Lazily builds and caches a 16-dp left-pointing chevron as a Compose ImageVector. The getter
 * returns the file-private field once it is set. Otherwise it builds one filled path, stores it
 * and returns it. Every later read returns that same instance, whichever ResourceHolderNested
 * receiver is used, because the receiver is never read.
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

public val ResourceHolder.ResourceHolderNested.ArrowLeft16: ImageVector
    get() {
        if (_arrowLeft16 != null) {
            return _arrowLeft16!!
        }
        // The arguments are the name, a 16 dp default width and height, and a 16×16 viewport, so
        // one path unit is one dp at default size.
        _arrowLeft16 = Builder("Solid.ArrowLeft16", 16.dp, 16.dp, 16f, 16f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This outlines a 2-unit-thick stroke along (10,3)→(5,8)→(10,13), with both ends
                // and the tip rounded to radius 1. For example, 10.7071 = 10 + 0.7071, one unit
                // out from (10,3) along the 45° diagonal.
                moveTo(10.7071f, 3.7071f)
                lineTo(6.4142f, 8.0f)
                lineTo(10.7071f, 12.2929f)
                curveTo(11.0976f, 12.6834f, 11.0976f, 13.3166f, 10.7071f, 13.7071f)
                curveTo(10.3166f, 14.0976f, 9.6834f, 14.0976f, 9.2929f, 13.7071f)
                lineTo(4.2929f, 8.7071f)
                curveTo(3.9024f, 8.3166f, 3.9024f, 7.6834f, 4.2929f, 7.2929f)
                lineTo(9.2929f, 2.2929f)
                curveTo(9.6834f, 1.9024f, 10.3166f, 1.9024f, 10.7071f, 2.2929f)
                curveTo(11.0976f, 2.6834f, 11.0976f, 3.3166f, 10.7071f, 3.7071f)
                close()
            }
        }.build()
        return _arrowLeft16!!
    }

/**
 * Holds the built vector and stays null until ArrowLeft16 is first read.
 */
private var _arrowLeft16: ImageVector? = null
