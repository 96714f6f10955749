/*
 * Builds a 32 dp grid of six filled black rectangles, three across and two down, and caches the
 * ImageVector in this file's private cachedIcon so only the first call runs the builder.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

internal fun ResourceHolder.ResourceHolderNested.viewTiles32(): ImageVector {
    return cachedIcon ?: ImageVector.Builder(
        name = "Solid.ViewTiles32",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
        ) {
            // Each tile is 6 wide and 8 tall with 2-unit gaps: the columns span x 5 to 11, 13 to
            // 19 and 21 to 27, and the rows span y 7 to 15 and 17 to 25. This leaves margins of 5
            // at left and right and 7 at top and bottom.
            moveTo(5.0f, 15.0f)
            lineTo(11.0f, 15.0f)
            lineTo(11.0f, 7.0f)
            lineTo(5.0f, 7.0f)
            lineTo(5.0f, 15.0f)
            close()
            moveTo(13.0f, 15.0f)
            lineTo(19.0f, 15.0f)
            lineTo(19.0f, 7.0f)
            lineTo(13.0f, 7.0f)
            lineTo(13.0f, 15.0f)
            close()
            moveTo(21.0f, 15.0f)
            lineTo(27.0f, 15.0f)
            lineTo(27.0f, 7.0f)
            lineTo(21.0f, 7.0f)
            lineTo(21.0f, 15.0f)
            close()
            moveTo(5.0f, 25.0f)
            lineTo(11.0f, 25.0f)
            lineTo(11.0f, 17.0f)
            lineTo(5.0f, 17.0f)
            lineTo(5.0f, 25.0f)
            close()
            moveTo(13.0f, 25.0f)
            lineTo(19.0f, 25.0f)
            lineTo(19.0f, 17.0f)
            lineTo(13.0f, 17.0f)
            lineTo(13.0f, 25.0f)
            close()
            moveTo(21.0f, 25.0f)
            lineTo(27.0f, 25.0f)
            lineTo(27.0f, 17.0f)
            lineTo(21.0f, 17.0f)
            lineTo(21.0f, 25.0f)
            close()
        }
    }.build().also { cachedIcon = it }
}

private fun viewTiles32Preview() {
}

/**
 * Being private at top level, it is scoped to this file and does not clash with the same name in
 * the other icon files; it holds one vector for every receiver.
 */
private var cachedIcon: ImageVector? = null
