/*
 * Builds a speech-bubble outline as a Compose vector on first access and caches it in a
 * file-private field for later reads. The single path holds two closed contours: an inner rounded
 * body with a tail, and an outer one 1 unit larger. The filled band between the two contours forms
 * the outline.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Bubble24: ImageVector
    get() {
        if (_bubble24 != null) {
            return _bubble24!!
        }
        _bubble24 = Builder(name = "Bubble24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Under NonZero the inner contour becomes a hole only because it winds opposite to the
            // outer one. The inner runs right, top, left, bottom, and the outer runs bottom, left,
            // top, right. Reversing either contour would fill the whole bubble.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(17.679f, 15.7896f)
                lineTo(18.1738f, 15.3104f)
                curveTo(19.3341f, 14.1867f, 20.0f, 12.6476f, 20.0f, 11.0f)
                curveTo(20.0f, 7.6863f, 17.3137f, 5.0f, 14.0f, 5.0f)
                lineTo(10.0f, 5.0f)
                curveTo(6.6863f, 5.0f, 4.0f, 7.6863f, 4.0f, 11.0f)
                curveTo(4.0f, 14.3137f, 6.6863f, 17.0f, 10.0f, 17.0f)
                lineTo(14.0f, 17.0f)
                curveTo(14.2568f, 17.0f, 14.5113f, 16.9839f, 14.7627f, 16.9521f)
                lineTo(15.0639f, 16.9139f)
                lineTo(19.0055f, 18.8847f)
                lineTo(17.679f, 15.7896f)
                close()
                // The outer tail ends at (21, 21) and the inner tail at (19.0055, 18.8847).
                // Elsewhere the walls are 1 unit thick; on the left, for example, the outer edge
                // is at x = 3 and the inner at x = 4.
                moveTo(21.0f, 21.0f)
                lineTo(14.8883f, 17.9442f)
                curveTo(14.5974f, 17.981f, 14.3009f, 18.0f, 14.0f, 18.0f)
                lineTo(10.0f, 18.0f)
                curveTo(6.134f, 18.0f, 3.0f, 14.866f, 3.0f, 11.0f)
                curveTo(3.0f, 7.134f, 6.134f, 4.0f, 10.0f, 4.0f)
                lineTo(14.0f, 4.0f)
                curveTo(17.866f, 4.0f, 21.0f, 7.134f, 21.0f, 11.0f)
                curveTo(21.0f, 12.9735f, 20.1833f, 14.7563f, 18.8695f, 16.0288f)
                lineTo(21.0f, 21.0f)
                close()
            }
        }
        .build()
        return _bubble24!!
    }

private var _bubble24: ImageVector? = null
