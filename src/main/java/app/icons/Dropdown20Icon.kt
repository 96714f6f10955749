/*
 * Supplies a 20 by 20 dropdown arrow as a cached ResourceHolder extension property, built on first
 * read and reused after.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused
private var cachedDropdown20: ImageVector? = null

val ResourceHolder.Dropdown20: ImageVector
    get() {
        if (cachedDropdown20 != null) return cachedDropdown20!!
        cachedDropdown20 = ImageVector.Builder(name = "Dropdown20",
                defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp,
                viewportWidth = 20.0f,
                viewportHeight = 20.0f).apply { 
            path(fill = SolidColor(Color(0xFF000000))){
                // Downward triangle from (6,8) through (10,12) to (14,8), 8 units wide, 4 tall and
                // centred on x = 10. horizontalLineTo already returns to the start, so close adds
                // no edge.
                moveTo(6.0f, 8.0f)
                lineTo(10.0f, 12.0f)
                lineTo(14.0f, 8.0f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()
        return cachedDropdown20!!
    }
