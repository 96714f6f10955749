/*
 * Builds a 24 dp black-filled vector image on first read, keeps it in a file-private field and
 * returns that same ImageVector afterwards. One path holds two overlapping rings with bars inside
 * them. Each ring is an inner circle traced one way and an outer circle traced the other, so
 * NonZero filling paints only the 1-unit band between them.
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

public val ResourceHolder.Graphs24: ImageVector
    get() {
        if (`cachedImage` != null) {
          return `cachedImage`!!
        }
        `cachedImage` = Builder(name = "Graphs24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
          path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                  0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                  4.0f, pathFillType = NonZero) {
            // Inner edge of the right ring: radius 5.5 about (16.5,11.5), traced top, left,
            // bottom, right, with control points 3.0376 = 5.5 × 0.5523 from each end.
            moveTo(16.5f, 6.0f)
            curveTo(13.4624f, 6.0f, 11.0f, 8.4624f, 11.0f, 11.5f)
            curveTo(11.0f, 14.5376f, 13.4624f, 17.0f, 16.5f, 17.0f)
            curveTo(19.5376f, 17.0f, 22.0f, 14.5376f, 22.0f, 11.5f)
            curveTo(22.0f, 8.4624f, 19.5376f, 6.0f, 16.5f, 6.0f)
            close()
            // Outer edge: radius 6.5 (control offset 3.5899), traced top, right, bottom, left.
            moveTo(16.5f, 5.0f)
            curveTo(20.0899f, 5.0f, 23.0f, 7.9101f, 23.0f, 11.5f)
            curveTo(23.0f, 15.0899f, 20.0899f, 18.0f, 16.5f, 18.0f)
            curveTo(12.9101f, 18.0f, 10.0f, 15.0899f, 10.0f, 11.5f)
            curveTo(10.0f, 7.9101f, 12.9101f, 5.0f, 16.5f, 5.0f)
            close()
            // Left ring: the same two circles moved 9 units left. The rings overlap over x 10..14.
            // Where a band crosses the other ring's hole, or both bands cross, the winding is
            // nonzero, so both rings stay whole. The shared part of the two holes stays at zero
            // and empty.
            moveTo(7.5f, 6.0f)
            curveTo(4.4624f, 6.0f, 2.0f, 8.4624f, 2.0f, 11.5f)
            curveTo(2.0f, 14.5376f, 4.4624f, 17.0f, 7.5f, 17.0f)
            curveTo(10.5376f, 17.0f, 13.0f, 14.5376f, 13.0f, 11.5f)
            curveTo(13.0f, 8.4624f, 10.5376f, 6.0f, 7.5f, 6.0f)
            close()
            moveTo(7.5f, 5.0f)
            curveTo(11.0899f, 5.0f, 14.0f, 7.9101f, 14.0f, 11.5f)
            curveTo(14.0f, 15.0899f, 11.0899f, 18.0f, 7.5f, 18.0f)
            curveTo(3.9101f, 18.0f, 1.0f, 15.0899f, 1.0f, 11.5f)
            curveTo(1.0f, 7.9101f, 3.9101f, 5.0f, 7.5f, 5.0f)
            close()
            // Vertical bars with round ends, x 7..8 from y 8 to 15 and x 4..5 from y 9 to 14,
            // inside the left ring's zero-winding hole, so they are filled whichever way they run.
            moveTo(7.5f, 8.0f)
            curveTo(7.7761f, 8.0f, 8.0f, 8.2239f, 8.0f, 8.5f)
            lineTo(8.0f, 14.5f)
            curveTo(8.0f, 14.7761f, 7.7761f, 15.0f, 7.5f, 15.0f)
            curveTo(7.2239f, 15.0f, 7.0f, 14.7761f, 7.0f, 14.5f)
            lineTo(7.0f, 8.5f)
            curveTo(7.0f, 8.2239f, 7.2239f, 8.0f, 7.5f, 8.0f)
            close()
            moveTo(4.5f, 9.0f)
            curveTo(4.7761f, 9.0f, 5.0f, 9.2239f, 5.0f, 9.5f)
            lineTo(5.0f, 13.5f)
            curveTo(5.0f, 13.7761f, 4.7761f, 14.0f, 4.5f, 14.0f)
            curveTo(4.2239f, 14.0f, 4.0f, 13.7761f, 4.0f, 13.5f)
            lineTo(4.0f, 9.5f)
            curveTo(4.0f, 9.2239f, 4.2239f, 9.0f, 4.5f, 9.0f)
            close()
            // Horizontal bars inside the right ring's hole: 15..20 at y 11..12, and 15..19 at y
            // 8..9 and 14..15. The farthest corner, (20,12), is about 3.54 from the centre, inside
            // the hole radius of 5.5.
            moveTo(15.5f, 11.0f)
            lineTo(19.5f, 11.0f)
            curveTo(19.7761f, 11.0f, 20.0f, 11.2239f, 20.0f, 11.5f)
            curveTo(20.0f, 11.7761f, 19.7761f, 12.0f, 19.5f, 12.0f)
            lineTo(15.5f, 12.0f)
            curveTo(15.2239f, 12.0f, 15.0f, 11.7761f, 15.0f, 11.5f)
            curveTo(15.0f, 11.2239f, 15.2239f, 11.0f, 15.5f, 11.0f)
            close()
            moveTo(15.5f, 8.0f)
            lineTo(18.5f, 8.0f)
            curveTo(18.7761f, 8.0f, 19.0f, 8.2239f, 19.0f, 8.5f)
            curveTo(19.0f, 8.7761f, 18.7761f, 9.0f, 18.5f, 9.0f)
            lineTo(15.5f, 9.0f)
            curveTo(15.2239f, 9.0f, 15.0f, 8.7761f, 15.0f, 8.5f)
            curveTo(15.0f, 8.2239f, 15.2239f, 8.0f, 15.5f, 8.0f)
            close()
            moveTo(15.5f, 14.0f)
            lineTo(18.5f, 14.0f)
            curveTo(18.7761f, 14.0f, 19.0f, 14.2239f, 19.0f, 14.5f)
            curveTo(19.0f, 14.7761f, 18.7761f, 15.0f, 18.5f, 15.0f)
            lineTo(15.5f, 15.0f)
            curveTo(15.2239f, 15.0f, 15.0f, 14.7761f, 15.0f, 14.5f)
            curveTo(15.0f, 14.2239f, 15.2239f, 14.0f, 15.5f, 14.0f)
            close()
          }
        }
        .build()
        return `cachedImage`!!
      }
      /**
       * File-private, so the same-named field in each icon file is its own cache; it stays null
       * until the first read.
       */
      private var `cachedImage`: ImageVector? = null
