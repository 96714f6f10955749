/*
 * Builds a 16 dp black-filled vector image of a downward arrow over an open tray on first read. It
 * keeps the image in a file-private field and returns that same ImageVector afterwards. The two
 * shapes are separate path calls with identical fills, so their order does not change the drawing.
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

public val ResourceHolder.Download16: ImageVector
    get() {
        if (`cachedImage` != null) {
          return `cachedImage`!!
        }
        `cachedImage` = Builder(name = "Download16", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f,
                viewportHeight = 16.0f).apply {
          path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                  0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                  4.0f, pathFillType = NonZero) {
            moveTo(8.5f, 0.0f)
            curveTo(8.776f, 0.0f, 9.0f, 0.224f, 9.0f, 0.5f)
            // verticalLineTo takes an absolute y: the shaft's right edge, at x = 9, runs from y
            // 0.5 to 10.293.
            verticalLineTo(10.293f)
            // These two lineTo steps lie on one line of slope −1, from (9,10.293) to
            // (12.146,7.146), forming the upper edge of the right arm.
            lineTo(10.573f, 8.72f)
            lineTo(12.146f, 7.146f)
            curveTo(12.342f, 6.951f, 12.658f, 6.951f, 12.854f, 7.146f)
            curveTo(13.049f, 7.342f, 13.049f, 7.658f, 12.854f, 7.854f)
            lineTo(8.854f, 11.854f)
            // Rounded tip at (8.5,12), where the two arms meet.
            curveTo(8.658f, 12.049f, 8.342f, 12.049f, 8.146f, 11.854f)
            lineTo(4.146f, 7.854f)
            curveTo(3.951f, 7.658f, 3.951f, 7.342f, 4.146f, 7.146f)
            curveTo(4.342f, 6.951f, 4.658f, 6.951f, 4.854f, 7.146f)
            lineTo(8.0f, 10.293f)
            verticalLineTo(0.5f)
            curveTo(8.0f, 0.224f, 8.224f, 0.0f, 8.5f, 0.0f)
            close()
          }
          // Tray: uprights at x 1..2 and 15..16 starting from y 10.5, joined by a base at y
          // 14..15. The outer corners have radius 1.5 (control 14.328 = 13.5 + 1.5 × 0.552) and
          // the inner ones radius 0.5.
          path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                  0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                  4.0f, pathFillType = NonZero) {
            moveTo(1.5f, 10.0f)
            curveTo(1.776f, 10.0f, 2.0f, 10.224f, 2.0f, 10.5f)
            verticalLineTo(13.5f)
            curveTo(2.0f, 13.776f, 2.224f, 14.0f, 2.5f, 14.0f)
            horizontalLineTo(14.5f)
            curveTo(14.776f, 14.0f, 15.0f, 13.776f, 15.0f, 13.5f)
            verticalLineTo(10.5f)
            curveTo(15.0f, 10.224f, 15.224f, 10.0f, 15.5f, 10.0f)
            curveTo(15.776f, 10.0f, 16.0f, 10.224f, 16.0f, 10.5f)
            verticalLineTo(13.5f)
            curveTo(16.0f, 14.328f, 15.328f, 15.0f, 14.5f, 15.0f)
            horizontalLineTo(2.5f)
            curveTo(1.672f, 15.0f, 1.0f, 14.328f, 1.0f, 13.5f)
            verticalLineTo(10.5f)
            curveTo(1.0f, 10.224f, 1.224f, 10.0f, 1.5f, 10.0f)
            close()
          }
        }
        .build()
        return `cachedImage`!!
      }
      private var `cachedImage`: ImageVector? = null
