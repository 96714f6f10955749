/*
 * Builds the 20 by 20 warning triangle on the first call, caches it in the file-private
 * cachedIcon1 and returns that instance on later calls; the receiver is never read. Its one path
 * has three subpaths, a rounded triangle and two rounded bars, and relies on the default non-zero
 * fill with opposite winding to cut the bars out.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// [Icon name=Solid.WarningTriangle20]
fun ResourceHolderNested.warningTriangle20(): ImageVector {
    return cachedIcon1 ?: ImageVector.Builder(
        name = "Solid.WarningTriangle20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // The triangle is traced clockwise on screen: from the apex near (10, 2.2) down the
            // right side to the base at y = 18, which spans x from 1.66 to 18.34.
            moveTo(10.4679f, 2.2535f)
            curveTo(10.6451f, 2.3473f, 10.79f, 2.4922f, 10.8838f, 2.6694f)
            lineTo(18.2229f, 16.5321f)
            curveTo(18.4813f, 17.0202f, 18.2951f, 17.6254f, 17.807f, 17.8838f)
            curveTo(17.6628f, 17.9601f, 17.5022f, 18f, 17.3391f, 18f)
            lineTo(2.6609f, 18f)
            curveTo(2.1086f, 18f, 1.6609f, 17.5523f, 1.6609f, 17f)
            curveTo(1.6609f, 16.8369f, 1.7008f, 16.6763f, 1.7771f, 16.5321f)
            lineTo(9.1162f, 2.6694f)
            curveTo(9.3746f, 2.1813f, 9.9798f, 1.9951f, 10.4679f, 2.2535f)
            close()
            // The dot is a 2 by 2 square from x 9 to 11 and y 14 to 16 with corners of radius 0.5,
            // traced counterclockwise so it becomes a hole.
            moveTo(10.5f, 14f)
            lineTo(9.5f, 14f)
            curveTo(9.2239f, 14f, 9f, 14.2239f, 9f, 14.5f)
            lineTo(9f, 14.5f)
            lineTo(9f, 15.5f)
            curveTo(9f, 15.7761f, 9.2239f, 16f, 9.5f, 16f)
            lineTo(9.5f, 16f)
            lineTo(10.5f, 16f)
            curveTo(10.7761f, 16f, 11f, 15.7761f, 11f, 15.5f)
            lineTo(11f, 15.5f)
            lineTo(11f, 14.5f)
            curveTo(11f, 14.2239f, 10.7761f, 14f, 10.5f, 14f)
            lineTo(10.5f, 14f)
            close()
            // The bar follows the same shape and winding from y 6.5 to 12.5, ending 1.5 units
            // above the dot.
            moveTo(10.5f, 6.5f)
            lineTo(9.5f, 6.5f)
            curveTo(9.2239f, 6.5f, 9f, 6.7239f, 9f, 7f)
            lineTo(9f, 7f)
            lineTo(9f, 12f)
            curveTo(9f, 12.2761f, 9.2239f, 12.5f, 9.5f, 12.5f)
            lineTo(9.5f, 12.5f)
            lineTo(10.5f, 12.5f)
            curveTo(10.7761f, 12.5f, 11f, 12.2761f, 11f, 12f)
            lineTo(11f, 12f)
            lineTo(11f, 7f)
            curveTo(11f, 6.7239f, 10.7761f, 6.5f, 10.5f, 6.5f)
            lineTo(10.5f, 6.5f)
            close()
        }
    }.build().also { cachedIcon1 = it }
}

private var cachedIcon1: ImageVector? = null
