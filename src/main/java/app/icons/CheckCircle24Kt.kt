/*
 * Builds a 24 dp vector image the first time the property is read, then returns the same cached
 * ImageVector on every later read. The image is a 1-unit ring of radius 10 with a check mark
 * inside, filled opaque black. The ResourceHolder receiver is never read, so all receivers share
 * one image.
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

public val ResourceHolder.CheckCircle24: ImageVector
    get() {
        if (`cachedImage` != null) {
          return `cachedImage`!!
        }
        `cachedImage` = Builder(name = "CheckCircle24", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
          path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                  0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                  4.0f, pathFillType = NonZero) {
            // Outer circle of radius 10 about (12,12), drawn as four cubic arcs. Each control
            // point lies 5.5228 = 10 × 0.55228 from its end, the usual cubic approximation of a
            // quarter circle.
            moveTo(12.0f, 2.0f)
            curveTo(17.5228f, 2.0f, 22.0f, 6.4772f, 22.0f, 12.0f)
            curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
            curveTo(6.4772f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
            curveTo(2.0f, 6.4772f, 6.4772f, 2.0f, 12.0f, 2.0f)
            close()
            // The radius-9 circle runs the opposite way (top, left, bottom, right), so under
            // NonZero its winding cancels the outer circle's and only the 1-unit band between them
            // is painted.
            moveTo(12.0f, 3.0f)
            curveTo(7.0294f, 3.0f, 3.0f, 7.0294f, 3.0f, 12.0f)
            curveTo(3.0f, 16.9706f, 7.0294f, 21.0f, 12.0f, 21.0f)
            curveTo(16.9706f, 21.0f, 21.0f, 16.9706f, 21.0f, 12.0f)
            curveTo(21.0f, 7.0294f, 16.9706f, 3.0f, 12.0f, 3.0f)
            close()
            // Check mark with rounded ends. It lies in the hole, where the winding is zero, so it
            // is filled whichever way it runs.
            moveTo(16.765f, 8.076f)
            curveTo(16.9992f, 8.2224f, 17.0704f, 8.5308f, 16.924f, 8.765f)
            lineTo(11.924f, 16.765f)
            curveTo(11.7536f, 17.0377f, 11.3738f, 17.0809f, 11.1464f, 16.8536f)
            lineTo(7.1464f, 12.8536f)
            curveTo(6.9512f, 12.6583f, 6.9512f, 12.3417f, 7.1464f, 12.1464f)
            curveTo(7.3417f, 11.9512f, 7.6583f, 11.9512f, 7.8536f, 12.1464f)
            lineTo(11.4091f, 15.702f)
            lineTo(16.076f, 8.235f)
            curveTo(16.2224f, 8.0008f, 16.5308f, 7.9296f, 16.765f, 8.076f)
            close()
          }
        }
        .build()
        return `cachedImage`!!
      }
      private var `cachedImage`: ImageVector? = null
