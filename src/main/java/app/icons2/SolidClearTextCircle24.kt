/*
 * Builds a 24 dp filled black disc with an X cut out of it and caches the ImageVector in this
 * file's private cachedIcon, so only the first call runs the builder. The single path holds two
 * subpaths, the disc and then the X outline, and the fill rule turns the second into a hole.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

internal fun ResourceHolder.ResourceHolderNested.clearTextCircle24(): ImageVector {
    return cachedIcon ?: ImageVector.Builder(
        name = "Solid.ClearTextCircle24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
        ) {
            // Disc of radius 10 about (12, 12) made from four cubic quarter arcs; the control
            // offset 5.5228 is 10 times the usual 0.5523 circle factor.
            moveTo(12.0f, 2.0f)
            curveTo(17.5228f, 2.0f, 22.0f, 6.4772f, 22.0f, 12.0f)
            curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
            curveTo(6.4772f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
            curveTo(2.0f, 6.4772f, 6.4772f, 2.0f, 12.0f, 2.0f)
            close()
            // The X is traced in the opposite direction to the disc, so under path's default
            // non-zero fill rule the windings cancel and it shows through as a hole; reversing
            // either subpath would fill it solid. Its arms are 1 unit wide, e.g. (8.3536, 7.6464)
            // to (7.6464, 8.3536).
            moveTo(8.3536f, 7.6464f)
            curveTo(8.1583f, 7.4512f, 7.8417f, 7.4512f, 7.6464f, 7.6464f)
            curveTo(7.4512f, 7.8417f, 7.4512f, 8.1583f, 7.6464f, 8.3536f)
            lineTo(7.6464f, 8.3536f)
            lineTo(11.293f, 12.0f)
            lineTo(7.6464f, 15.6464f)
            curveTo(7.4512f, 15.8417f, 7.4512f, 16.1583f, 7.6464f, 16.3536f)
            curveTo(7.8417f, 16.5488f, 8.1583f, 16.5488f, 8.3536f, 16.3536f)
            lineTo(8.3536f, 16.3536f)
            lineTo(12.0f, 12.707f)
            lineTo(15.6464f, 16.3536f)
            curveTo(15.8417f, 16.5488f, 16.1583f, 16.5488f, 16.3536f, 16.3536f)
            curveTo(16.5488f, 16.1583f, 16.5488f, 15.8417f, 16.3536f, 15.6464f)
            lineTo(16.3536f, 15.6464f)
            lineTo(12.707f, 12.0f)
            lineTo(16.3536f, 8.3536f)
            curveTo(16.5488f, 8.1583f, 16.5488f, 7.8417f, 16.3536f, 7.6464f)
            curveTo(16.1583f, 7.4512f, 15.8417f, 7.4512f, 15.6464f, 7.6464f)
            lineTo(15.6464f, 7.6464f)
            lineTo(12.0f, 11.293f)
            close()
        }
    }.build().also { cachedIcon = it }
}

private fun clearTextCircle24Preview() {
}

private var cachedIcon: ImageVector? = null
