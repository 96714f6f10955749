/*
 * Lazily builds a 16 dp selected-radio-button icon (an outer ring with a centre dot) and caches it
 * in a file-private variable for every later read. The ring comes from two circles wound in
 * opposite directions, which Compose's default non-zero fill turns into a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.RadioSelected16: ImageVector
    get() {
        val currentValue = radioSelected16
        if (currentValue != null) {
            return currentValue
        }
        // The 16 dp default size matches the 16 × 16 viewport.
        radioSelected16 = Builder(
            "RadioSelected16", 16f.dp, 16f.dp, 16f, 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineMiter = 4f
            ) {
                // The outer circle is clockwise, with radius 8 centred at (8, 8). The 4.4183
                // control offset is 8 × 0.5523, the standard cubic approximation of a quarter
                // circle.
                moveTo(8f, 0f)
                curveTo(12.4183f, 0f, 16f, 3.5817f, 16f, 8f)
                curveTo(16f, 12.4183f, 12.4183f, 16f, 8f, 16f)
                curveTo(3.5817f, 16f, 0f, 12.4183f, 0f, 8f)
                curveTo(0f, 3.5817f, 3.5817f, 0f, 8f, 0f)
                close()
                // This radius-7 circle is drawn counter-clockwise, so it cancels the outer fill
                // and leaves a ring 1 unit thick.
                moveTo(8f, 1f)
                curveTo(4.134f, 1f, 1f, 4.134f, 1f, 8f)
                curveTo(1f, 11.866f, 4.134f, 15f, 8f, 15f)
                curveTo(11.866f, 15f, 15f, 11.866f, 15f, 8f)
                curveTo(15f, 4.134f, 11.866f, 1f, 8f, 1f)
                close()
                // This radius-4 dot is clockwise (2.2091 = 4 × 0.5523). It sits inside the hole,
                // where the winding is zero, so it is filled, and it leaves a 3-unit gap to the
                // ring.
                moveTo(8f, 4f)
                curveTo(10.2091f, 4f, 12f, 5.7909f, 12f, 8f)
                curveTo(12f, 10.2091f, 10.2091f, 12f, 8f, 12f)
                curveTo(5.7909f, 12f, 4f, 10.2091f, 4f, 8f)
                curveTo(4f, 5.7909f, 5.7909f, 4f, 8f, 4f)
                close()
            }
        }.build()
        return radioSelected16!!
    }

/**
 * This holds RadioSelected16 after the first read; it is null until then.
 */
private var radioSelected16: ImageVector? = null
