/*
 * Builds a 32 by 32 black vector icon the first time the Bin32 property is read. It keeps the icon
 * in a file-private cache, and every later read returns that same ImageVector. All shapes are
 * filled rectangles in one path. Where an inner rectangle is wound the opposite way to an outer
 * one, the default nonzero fill leaves a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Bin32: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Bin32",
            defaultWidth = 32f.dp,
            defaultHeight = 32f.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            moveTo(10f, 10f)
            lineTo(10f, 26f)
            lineTo(22f, 26f)
            lineTo(22f, 10f)
            lineTo(10f, 10f)
            close()
            // This rectangle is wound opposite to the 10..22 by 10..26 rectangle above, so their
            // overlap sums to zero winding. Only a 1-unit outline from 9 to 23 by 9 to 27 is
            // filled.
            moveTo(9f, 9f)
            lineTo(23f, 9f)
            lineTo(23f, 27f)
            lineTo(9f, 27f)
            lineTo(9f, 9f)
            close()
            moveTo(12f, 7f)
            lineTo(12f, 9f)
            lineTo(20f, 9f)
            lineTo(20f, 7f)
            lineTo(12f, 7f)
            close()
            moveTo(11f, 6f)
            lineTo(21f, 6f)
            lineTo(21f, 10f)
            lineTo(11f, 10f)
            lineTo(11f, 6f)
            close()
            // This bar is wound like the outline, so inside the hole the winding goes back from
            // zero to one and the bar shows.
            moveTo(13f, 13f)
            lineTo(14f, 13f)
            lineTo(14f, 22f)
            lineTo(13f, 22f)
            lineTo(13f, 13f)
            close()
            moveTo(18f, 13f)
            lineTo(19f, 13f)
            lineTo(19f, 22f)
            lineTo(18f, 22f)
            lineTo(18f, 13f)
            close()
            moveTo(7f, 9f)
            lineTo(25f, 9f)
            lineTo(25f, 10f)
            lineTo(7f, 10f)
            lineTo(7f, 9f)
            close()
        }.build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
