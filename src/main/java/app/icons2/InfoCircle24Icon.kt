/*
 * Builds the 24 by 24 info icon on the first call, stores it in the file-private cachedIcon1 and
 * returns that instance on later calls; the receiver is never read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// [Icon name=Solid.InfoCircle24]
fun ResourceHolderNested.infoCircle24(): ImageVector {
    return cachedIcon1 ?: ImageVector.Builder(
        name = "Solid.InfoCircle24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // The disk of radius 10 about (12, 12) is traced clockwise on screen: top, right,
            // bottom, left.
            moveTo(12f, 2f)
            curveTo(17.5228f, 2f, 22f, 6.4772f, 22f, 12f)
            curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
            curveTo(6.4772f, 22f, 2f, 17.5228f, 2f, 12f)
            curveTo(2f, 6.4772f, 6.4772f, 2f, 12f, 2f)
            close()
            // This serifed stem and the 2 by 2 dot after it are traced counterclockwise, so under
            // the default non-zero fill their winding cancels the disk's and they show as holes;
            // reversing either one would fill it solid.
            moveTo(13f, 10f)
            lineTo(10f, 10f)
            lineTo(10f, 11f)
            lineTo(11f, 11f)
            lineTo(11f, 16f)
            lineTo(10f, 16f)
            lineTo(10f, 17f)
            lineTo(14f, 17f)
            lineTo(14f, 16f)
            lineTo(13f, 16f)
            lineTo(13f, 10f)
            close()
            moveTo(13f, 6f)
            lineTo(11f, 6f)
            lineTo(11f, 8f)
            lineTo(13f, 8f)
            lineTo(13f, 6f)
            close()
        }
    }.build().also { cachedIcon1 = it }
}

private var cachedIcon1: ImageVector? = null
