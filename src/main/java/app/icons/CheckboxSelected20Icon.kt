/*
 * Supplies a 20 by 20 checked-checkbox vector as an extension property on ResourceHolder, cached
 * in a file-private variable. The getter builds the ImageVector only while the cache is null,
 * stores it, and returns that same instance on every later read. Its one black path traces an
 * inner rounded square, an outer rounded square and a check mark.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built once on first access, then reused
private var cachedCheckboxSelected20: ImageVector? = null

val ResourceHolder.CheckboxSelected20: ImageVector
    get() {
        if (cachedCheckboxSelected20 != null) return cachedCheckboxSelected20!!
        cachedCheckboxSelected20 = ImageVector.Builder(name = "CheckboxSelected20",
                defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp,
                viewportWidth = 20.0f,
                viewportHeight = 20.0f).apply { 
            // Uses the default nonzero fill. The inner square runs counterclockwise on screen and
            // the outer one runs clockwise, so their windings cancel. Only the 1-unit frame
            // between them and the check mark are filled.
            path(fill = SolidColor(Color(0xFF000000))){
                moveTo(4.0f, 3.0f)
                // Corner control points sit 0.4477 from the corner, which is 1 minus 0.5523, the
                // cubic quarter-circle factor for radius 1. The outer corners use 1.1046 (2 times
                // 0.5523) for radius 2.
                curveTo(3.4477f, 3.0f, 3.0f, 3.4477f, 3.0f, 4.0f)
                lineTo(3.0f, 16.0f)
                curveTo(3.0f, 16.5523f, 3.4477f, 17.0f, 4.0f, 17.0f)
                lineTo(16.0f, 17.0f)
                curveTo(16.5523f, 17.0f, 17.0f, 16.5523f, 17.0f, 16.0f)
                lineTo(17.0f, 4.0f)
                curveTo(17.0f, 3.4477f, 16.5523f, 3.0f, 16.0f, 3.0f)
                lineTo(4.0f, 3.0f)
                close()
                moveTo(4.0f, 2.0f)
                lineTo(16.0f, 2.0f)
                curveTo(17.1046f, 2.0f, 18.0f, 2.8954f, 18.0f, 4.0f)
                lineTo(18.0f, 16.0f)
                curveTo(18.0f, 17.1046f, 17.1046f, 18.0f, 16.0f, 18.0f)
                lineTo(4.0f, 18.0f)
                curveTo(2.8954f, 18.0f, 2.0f, 17.1046f, 2.0f, 16.0f)
                lineTo(2.0f, 4.0f)
                curveTo(2.0f, 2.8954f, 2.8954f, 2.0f, 4.0f, 2.0f)
                close()
                moveTo(13.3569f, 6.1141f)
                curveTo(13.57f, 5.7589f, 14.0307f, 5.6438f, 14.3859f, 5.8569f)
                curveTo(14.7411f, 6.07f, 14.8562f, 6.5307f, 14.6431f, 6.8859f)
                lineTo(10.1431f, 14.3859f)
                curveTo(9.8921f, 14.8043f, 9.3147f, 14.8753f, 8.9697f, 14.5303f)
                lineTo(5.4697f, 11.0303f)
                curveTo(5.1768f, 10.7374f, 5.1768f, 10.2626f, 5.4697f, 9.9697f)
                curveTo(5.7626f, 9.6768f, 6.2374f, 9.6768f, 6.5303f, 9.9697f)
                lineTo(9.3511f, 12.7904f)
                lineTo(13.3569f, 6.1141f)
                close()
            }
        }.build()
        return cachedCheckboxSelected20!!
    }
