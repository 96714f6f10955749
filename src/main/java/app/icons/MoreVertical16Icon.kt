/*
 * Lazily builds a 16 dp icon of three vertically stacked dots and caches it in a file-private
 * variable. The first read of MoreVertical16 builds the vector, and every later read returns the
 * same instance whatever ResourceHolder it is read through.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.MoreVertical16: ImageVector
    get() {
        val currentValue = moreVertical16
        if (currentValue != null) {
            return currentValue
        }
        // The 16 dp default size equals the 16 × 16 viewport, so path units map one-to-one to dp.
        moreVertical16 = Builder("MoreVertical16", 16f.dp, 16f.dp, 16f, 16f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineMiter = 4f
            ) {
                // The top dot is a circle of radius 1.5 centred at (8, 2), drawn as four cubic
                // quarter arcs. The 0.8284 offset is 1.5 × 0.5523, the usual control-point factor
                // for approximating a circle with cubics.
                moveTo(8f, 0.5f)
                curveTo(8.8284f, 0.5f, 9.5f, 1.1716f, 9.5f, 2f)
                curveTo(9.5f, 2.8284f, 8.8284f, 3.5f, 8f, 3.5f)
                curveTo(7.1716f, 3.5f, 6.5f, 2.8284f, 6.5f, 2f)
                curveTo(6.5f, 1.1716f, 7.1716f, 0.5f, 8f, 0.5f)
                close()
                // The middle dot is centred at (8, 8), 6 units below the first. This keeps a
                // 0.5-unit margin above the top dot (y 0.5) and below the bottom one (y 15.5).
                moveTo(8f, 6.5f)
                curveTo(8.8284f, 6.5f, 9.5f, 7.1716f, 9.5f, 8f)
                curveTo(9.5f, 8.8284f, 8.8284f, 9.5f, 8f, 9.5f)
                curveTo(7.1716f, 9.5f, 6.5f, 8.8284f, 6.5f, 8f)
                curveTo(6.5f, 7.1716f, 7.1716f, 6.5f, 8f, 6.5f)
                close()
                // The bottom dot is centred at (8, 14); it is the same circle shifted down another
                // 6 units.
                moveTo(8f, 12.5f)
                curveTo(8.8284f, 12.5f, 9.5f, 13.1716f, 9.5f, 14f)
                curveTo(9.5f, 14.8284f, 8.8284f, 15.5f, 8f, 15.5f)
                curveTo(7.1716f, 15.5f, 6.5f, 14.8284f, 6.5f, 14f)
                curveTo(6.5f, 13.1716f, 7.1716f, 12.5f, 8f, 12.5f)
                close()
            }
        }.build()
        return moreVertical16!!
    }

/**
 * This holds the built icon after the first read of MoreVertical16; it stays null only until then.
 */
private var moreVertical16: ImageVector? = null
