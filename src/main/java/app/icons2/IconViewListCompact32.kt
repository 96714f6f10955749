/*
 * Lazily builds and caches a 32-dp compact list icon: four rows, each a small square followed by a
 * long bar. The first read builds one path of eight rectangle subpaths and stores it in the
 * file-private field. That read and all later ones return the stored instance.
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

public val ResourceHolder.ResourceHolderNested.ViewListCompact32: ImageVector
    get() {
        if (_viewListCompact32 != null) {
            return _viewListCompact32!!
        }
        // The viewport is 32×32 and the default size is 32 dp, so one unit is one dp at default
        // size.
        _viewListCompact32 = Builder("Solid.ViewListCompact32", 32.dp, 32.dp, 32f, 32f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This square spans x 5..8 and y 7..10. The next three squares repeat it every 5
                // units down, with tops at y 12, 17 and 22, leaving 2-unit gaps between rows. All
                // eight rectangles run the same way and none overlap, so NonZero fills every one.
                moveTo(5.0f, 10.0f)
                lineTo(8.0f, 10.0f)
                lineTo(8.0f, 7.0f)
                lineTo(5.0f, 7.0f)
                lineTo(5.0f, 10.0f)
                close()
                moveTo(5.0f, 15.0f)
                lineTo(8.0f, 15.0f)
                lineTo(8.0f, 12.0f)
                lineTo(5.0f, 12.0f)
                lineTo(5.0f, 15.0f)
                close()
                moveTo(5.0f, 20.0f)
                lineTo(8.0f, 20.0f)
                lineTo(8.0f, 17.0f)
                lineTo(5.0f, 17.0f)
                lineTo(5.0f, 20.0f)
                close()
                moveTo(5.0f, 25.0f)
                lineTo(8.0f, 25.0f)
                lineTo(8.0f, 22.0f)
                lineTo(5.0f, 22.0f)
                lineTo(5.0f, 25.0f)
                close()
                // The bars span x 10..27 (17 units) on the same rows as the squares, leaving a
                // 2-unit gap after each square.
                moveTo(10.0f, 10.0f)
                lineTo(27.0f, 10.0f)
                lineTo(27.0f, 7.0f)
                lineTo(10.0f, 7.0f)
                lineTo(10.0f, 10.0f)
                close()
                moveTo(10.0f, 15.0f)
                lineTo(27.0f, 15.0f)
                lineTo(27.0f, 12.0f)
                lineTo(10.0f, 12.0f)
                lineTo(10.0f, 15.0f)
                close()
                moveTo(10.0f, 20.0f)
                lineTo(27.0f, 20.0f)
                lineTo(27.0f, 17.0f)
                lineTo(10.0f, 17.0f)
                lineTo(10.0f, 20.0f)
                close()
                moveTo(10.0f, 25.0f)
                lineTo(27.0f, 25.0f)
                lineTo(27.0f, 22.0f)
                lineTo(10.0f, 22.0f)
                lineTo(10.0f, 25.0f)
                close()
            }
        }.build()
        return _viewListCompact32!!
    }

/**
 * Holds the built vector and stays null until ViewListCompact32 is first read.
 */
private var _viewListCompact32: ImageVector? = null
