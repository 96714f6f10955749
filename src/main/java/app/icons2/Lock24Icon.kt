/*
 * Lazily builds a 24×24 vector image once and stores it in a file-private variable that later
 * reads return directly. Its single non-zero path holds four contours. Two of them wind opposite
 * to the outer outline and become holes. A third sits inside one hole and winds the same way as
 * the outline, so it is painted again. Changing any contour's direction changes which areas are
 * solid.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.Lock24: ImageVector
    get() {
        if (_Lock24 != null) {
            return _Lock24!!
        }
        // The 24-unit viewport matches the 24dp default size, so one unit is one dp at default
        // size.
        _Lock24 = Builder(name = "Solid.Lock24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The default non-zero fill applies, so an inner contour is a hole only when it winds
            // opposite to the contour around it.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // The outer outline runs clockwise on screen. It has an arched top reaching y 1.5
                // over a body spanning x 4–21 and y 9–22, whose corners are rounded with radius 2.
                moveTo(12.5f, 1.5f)
                curveTo(15.5376f, 1.5f, 18.0f, 3.9624f, 18.0f, 7.0f)
                lineTo(18.0f, 7.0f)
                lineTo(18.0f, 9.0f)
                lineTo(19.0f, 9.0f)
                curveTo(20.0544f, 9.0f, 20.9182f, 9.8159f, 20.9945f, 10.8507f)
                lineTo(21.0f, 11.0f)
                lineTo(21.0f, 20.0f)
                curveTo(21.0f, 21.1046f, 20.1046f, 22.0f, 19.0f, 22.0f)
                lineTo(19.0f, 22.0f)
                lineTo(6.0f, 22.0f)
                curveTo(4.8954f, 22.0f, 4.0f, 21.1046f, 4.0f, 20.0f)
                lineTo(4.0f, 20.0f)
                lineTo(4.0f, 11.0f)
                curveTo(4.0f, 9.8954f, 4.8954f, 9.0f, 6.0f, 9.0f)
                lineTo(6.0f, 9.0f)
                lineTo(7.0f, 9.0f)
                lineTo(7.0f, 7.0f)
                curveTo(7.0f, 4.0365f, 9.3438f, 1.6205f, 12.2788f, 1.5044f)
                close()
                // The contour here has a round head of radius 1.5 centred at (12.5,14.5) and a
                // stem down to y 18. It runs counterclockwise, so it is cut out of the body.
                moveTo(12.5f, 13.0f)
                curveTo(11.6716f, 13.0f, 11.0f, 13.6716f, 11.0f, 14.5f)
                curveTo(11.0f, 15.1532f, 11.4175f, 15.7089f, 12.0003f, 15.9148f)
                lineTo(12.0f, 17.5f)
                curveTo(12.0f, 17.7761f, 12.2239f, 18.0f, 12.5f, 18.0f)
                curveTo(12.7761f, 18.0f, 13.0f, 17.7761f, 13.0f, 17.5f)
                lineTo(13.0f, 17.5f)
                lineTo(13.0007f, 15.9144f)
                curveTo(13.5829f, 15.7083f, 14.0f, 15.1528f, 14.0f, 14.5f)
                curveTo(14.0f, 13.6716f, 13.3284f, 13.0f, 12.5f, 13.0f)
                close()
                // This circle of radius 0.5, also centred at (12.5,14.5), runs clockwise inside
                // the hole above. The winding number returns to non-zero, so it is painted as a
                // dot.
                moveTo(12.5f, 14.0f)
                curveTo(12.7761f, 14.0f, 13.0f, 14.2239f, 13.0f, 14.5f)
                curveTo(13.0f, 14.7761f, 12.7761f, 15.0f, 12.5f, 15.0f)
                curveTo(12.2239f, 15.0f, 12.0f, 14.7761f, 12.0f, 14.5f)
                curveTo(12.0f, 14.2239f, 12.2239f, 14.0f, 12.5f, 14.0f)
                close()
                // This region spans x 8–17 from the arch down to y 9 and runs counterclockwise. It
                // is cut out, leaving the arch as a band one unit wide between it and the outer
                // outline.
                moveTo(12.5f, 2.5f)
                curveTo(10.0147f, 2.5f, 8.0f, 4.5147f, 8.0f, 7.0f)
                lineTo(8.0f, 7.0f)
                lineTo(8.0f, 9.0f)
                lineTo(17.0f, 9.0f)
                lineTo(17.0f, 7.0f)
                curveTo(17.0f, 4.5857f, 15.0988f, 2.6155f, 12.7118f, 2.5049f)
                lineTo(12.7118f, 2.5049f)
                close()
            }
        }.build()
        // The cache is a mutable property, so the non-null assertion replaces a smart cast.
        return _Lock24!!
    }

/**
 * This stays null until the first read builds the image, and only the getter assigns it.
 */
private var _Lock24: ImageVector? = null
