/*
 * Supplies a 16 by 16 funnel outline as a cached ResourceHolder extension property, built on first
 * read and reused after. Its black path has an inner funnel contour and an outer one traced in the
 * opposite direction. Under the default nonzero fill, only the band between them is drawn.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused
private var cachedFilter16: ImageVector? = null

val ResourceHolder.Filter16: ImageVector
    get() {
        if (cachedFilter16 != null) return cachedFilter16!!
        cachedFilter16 = ImageVector.Builder(name = "Filter16",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f).apply { 
            path(fill = SolidColor(Color(0xFF000000))){
                // Inner contour: the stem spans x 7 to 9, and its bottom slants from y 11.79 on
                // the right down to 13.79 on the left.
                moveTo(9.0f, 8.0f)
                curveTo(9.0f, 7.8846f, 9.0399f, 7.7727f, 9.113f, 7.6834f)
                lineTo(12.9449f, 3.0f)
                lineTo(3.0551f, 3.0f)
                lineTo(6.887f, 7.6834f)
                curveTo(6.9601f, 7.7727f, 7.0f, 7.8846f, 7.0f, 8.0f)
                lineTo(7.0f, 13.7929f)
                lineTo(9.0f, 11.7929f)
                lineTo(9.0f, 8.0f)
                close()
                // The outer contour sits one unit outside the inner one. Its stem spans x 6 to 10,
                // and its top edge is at y 2 instead of 3.
                moveTo(10.0f, 8.1785f)
                lineTo(10.0f, 12.0f)
                curveTo(10.0f, 12.1326f, 9.9473f, 12.2598f, 9.8536f, 12.3536f)
                lineTo(6.8536f, 15.3536f)
                curveTo(6.5386f, 15.6685f, 6.0f, 15.4455f, 6.0f, 15.0f)
                lineTo(6.0f, 8.1785f)
                lineTo(1.613f, 2.8166f)
                curveTo(1.3459f, 2.4902f, 1.5782f, 2.0f, 2.0f, 2.0f)
                lineTo(14.0f, 2.0f)
                curveTo(14.4218f, 2.0f, 14.6541f, 2.4902f, 14.387f, 2.8166f)
                lineTo(10.0f, 8.1785f)
                close()
            }
        }.build()
        return cachedFilter16!!
    }
