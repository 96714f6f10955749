/*
 * Builds a 16 dp vector image on first read and keeps it in a file-private field for later reads.
 * It is one black-filled path of six closed subpaths. Together they draw two overlapping page
 * outlines, each 1 unit thick, with a 45° cut corner and a crease. The front sheet's inner edge
 * runs against its outer edge, so NonZero filling leaves that sheet hollow.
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

public val ResourceHolder.Copy16: ImageVector
    get() {
        if (`cachedImage` != null) {
          return `cachedImage`!!
        }
        `cachedImage` = Builder(name = "Copy16", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f,
                viewportHeight = 16.0f).apply {
          path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                  0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                  4.0f, pathFillType = NonZero) {
            // Rear sheet outline. It ends at (5,2) on the left and at (11,13) at the bottom in
            // half-round caps of radius 0.5, whose control points sit 0.2761 = 0.5 × 0.5523 from
            // the ends. The area under the front sheet stays blank.
            moveTo(6.0f, 1.0f)
            lineTo(6.0f, 2.0f)
            curveTo(6.0f, 2.2761f, 5.7761f, 2.5f, 5.5f, 2.5f)
            curveTo(5.2239f, 2.5f, 5.0f, 2.2761f, 5.0f, 2.0f)
            lineTo(5.0f, 0.5f)
            curveTo(5.0f, 0.2239f, 5.2239f, 0.0f, 5.5f, 0.0f)
            lineTo(10.5f, 0.0f)
            curveTo(10.6326f, 0.0f, 10.7598f, 0.0527f, 10.8536f, 0.1464f)
            lineTo(14.8536f, 4.1464f)
            curveTo(14.9473f, 4.2402f, 15.0f, 4.3674f, 15.0f, 4.5f)
            lineTo(15.0f, 12.5f)
            curveTo(15.0f, 12.7761f, 14.7761f, 13.0f, 14.5f, 13.0f)
            lineTo(11.0f, 13.0f)
            curveTo(10.7239f, 13.0f, 10.5f, 12.7761f, 10.5f, 12.5f)
            curveTo(10.5f, 12.2239f, 10.7239f, 12.0f, 11.0f, 12.0f)
            lineTo(14.0f, 12.0f)
            lineTo(14.0f, 4.7071f)
            // Inner diagonal of the cut corner. Here x − y is 9.2929, against 10.7071 on the outer
            // edge, a gap of 1.4142 along x, which is 1 unit measured across the 45° line.
            lineTo(10.2929f, 1.0f)
            lineTo(6.0f, 1.0f)
            close()
            // Crease: an L of 1-unit bars, x 10..11 running down to y 4.5 and y 4..5 running
            // across to x 15.
            moveTo(11.0f, 4.0f)
            lineTo(14.5f, 4.0f)
            curveTo(14.7761f, 4.0f, 15.0f, 4.2239f, 15.0f, 4.5f)
            curveTo(15.0f, 4.7761f, 14.7761f, 5.0f, 14.5f, 5.0f)
            lineTo(10.5f, 5.0f)
            curveTo(10.2239f, 5.0f, 10.0f, 4.7761f, 10.0f, 4.5f)
            lineTo(10.0f, 0.5f)
            curveTo(10.0f, 0.2239f, 10.2239f, 0.0f, 10.5f, 0.0f)
            curveTo(10.7761f, 0.0f, 11.0f, 0.2239f, 11.0f, 0.5f)
            lineTo(11.0f, 4.0f)
            close()
            // Front sheet: the rear outline moved 5 units left and 3 units down, and closed all
            // the way round.
            moveTo(5.8536f, 3.1464f)
            lineTo(9.8536f, 7.1464f)
            curveTo(9.9473f, 7.2402f, 10.0f, 7.3674f, 10.0f, 7.5f)
            lineTo(10.0f, 15.5f)
            curveTo(10.0f, 15.7761f, 9.7761f, 16.0f, 9.5f, 16.0f)
            lineTo(0.5f, 16.0f)
            curveTo(0.2239f, 16.0f, 0.0f, 15.7761f, 0.0f, 15.5f)
            lineTo(0.0f, 3.5f)
            curveTo(0.0f, 3.2239f, 0.2239f, 3.0f, 0.5f, 3.0f)
            lineTo(5.5f, 3.0f)
            curveTo(5.6326f, 3.0f, 5.7598f, 3.0527f, 5.8536f, 3.1464f)
            close()
            // This inner edge is traced left, down, right, up, against the outer edge, so it cuts
            // the interior out.
            moveTo(5.2929f, 4.0f)
            lineTo(1.0f, 4.0f)
            lineTo(1.0f, 15.0f)
            lineTo(9.0f, 15.0f)
            lineTo(9.0f, 7.7071f)
            lineTo(5.2929f, 4.0f)
            close()
            moveTo(6.0f, 7.0f)
            lineTo(9.5f, 7.0f)
            curveTo(9.7761f, 7.0f, 10.0f, 7.2239f, 10.0f, 7.5f)
            curveTo(10.0f, 7.7761f, 9.7761f, 8.0f, 9.5f, 8.0f)
            lineTo(5.5f, 8.0f)
            curveTo(5.2239f, 8.0f, 5.0f, 7.7761f, 5.0f, 7.5f)
            lineTo(5.0f, 3.5f)
            curveTo(5.0f, 3.2239f, 5.2239f, 3.0f, 5.5f, 3.0f)
            curveTo(5.7761f, 3.0f, 6.0f, 3.2239f, 6.0f, 3.5f)
            lineTo(6.0f, 7.0f)
            close()
          }
        }
        .build()
        return `cachedImage`!!
      }
      private var `cachedImage`: ImageVector? = null
