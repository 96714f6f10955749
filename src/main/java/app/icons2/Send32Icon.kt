/*
 * Builds the 32 by 32 send icon on the first call, caches it in the file-private cachedIcon1 and
 * returns that instance afterwards; the receiver is never read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// [Icon name=Solid.Send32]
fun ResourceHolderNested.send32(): ImageVector {
    return cachedIcon1 ?: ImageVector.Builder(
        name = "Solid.Send32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // One closed outline: a rounded point near (29.5, 16), two rounded tail corners near x
            // = 3.5, and a notch cut into the left edge.
            moveTo(6.7689f, 13.8879f)
            lineTo(3.5257f, 4.1581f)
            curveTo(3.386f, 3.7392f, 3.8183f, 3.3582f, 4.2164f, 3.5492f)
            lineTo(29.2164f, 15.5492f)
            curveTo(29.5945f, 15.7308f, 29.5945f, 16.2692f, 29.2164f, 16.4508f)
            lineTo(4.2164f, 28.4508f)
            curveTo(3.8183f, 28.6418f, 3.386f, 28.2608f, 3.5257f, 27.8419f)
            // The notch runs in from (7.1154, 17.0727) and from (6.7689, 13.8879) to a rounded tip
            // at x = 16; being in the same subpath, it indents the outline instead of leaving a
            // hole.
            lineTo(7.1154f, 17.0727f)
            lineTo(15.4372f, 16.13f)
            curveTo(15.7578f, 16.0937f, 16f, 15.8225f, 16f, 15.4999f)
            curveTo(16f, 15.1773f, 15.7578f, 14.9061f, 15.4372f, 14.8698f)
            lineTo(6.7689f, 13.8879f)
            close()
        }
    }.build().also { cachedIcon1 = it }
}

private var cachedIcon1: ImageVector? = null
