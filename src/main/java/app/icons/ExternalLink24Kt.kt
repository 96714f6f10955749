/*
 * Builds a 24 dp black-filled vector image on first read, caches it in a file-private field and
 * returns that cached ImageVector afterwards. Its one path has two closed subpaths: a square frame
 * open at the upper right, and an arrow leading out through that gap.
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

public val ResourceHolder.ExternalLink24: ImageVector
    get() {
        if (`cachedImage` != null) {
          return `cachedImage`!!
        }
        // Viewport and default size match, so one path unit draws as 1 dp at the default size.
        `cachedImage` = Builder(name = "ExternalLink24", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
          path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                  0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                  4.0f, pathFillType = NonZero) {
            // Frame 1 unit thick over x 3..21 and y 4..22. The top edge stops at x 11.38 and the
            // right edge at y 14.69, both in round ends.
            moveTo(10.8791f, 4.0f)
            curveTo(11.1552f, 4.0f, 11.3791f, 4.2239f, 11.3791f, 4.5f)
            curveTo(11.3791f, 4.7455f, 11.2022f, 4.9496f, 10.969f, 4.9919f)
            lineTo(10.8791f, 5.0f)
            lineTo(4.0322f, 5.0f)
            // Inner corners are rounded with radius 0.0322, from (4.0322,5) to (4,5.0322), while
            // the outer corners use radius 1.0322.
            curveTo(4.0204f, 5.0f, 4.01f, 5.0064f, 4.0044f, 5.016f)
            lineTo(4.0f, 5.0322f)
            lineTo(4.0f, 20.9678f)
            curveTo(4.0f, 20.9796f, 4.0064f, 20.99f, 4.016f, 20.9956f)
            lineTo(4.0322f, 21.0f)
            lineTo(19.9678f, 21.0f)
            curveTo(19.9796f, 21.0f, 19.99f, 20.9936f, 19.9956f, 20.984f)
            lineTo(20.0f, 20.9678f)
            lineTo(20.0f, 15.1875f)
            curveTo(20.0f, 14.9114f, 20.2239f, 14.6875f, 20.5f, 14.6875f)
            curveTo(20.7455f, 14.6875f, 20.9496f, 14.8644f, 20.9919f, 15.0976f)
            lineTo(21.0f, 15.1875f)
            lineTo(21.0f, 20.9678f)
            curveTo(21.0f, 21.4999f, 20.5974f, 21.9379f, 20.0803f, 21.9939f)
            lineTo(19.9678f, 22.0f)
            lineTo(4.0322f, 22.0f)
            curveTo(3.5001f, 22.0f, 3.0621f, 21.5974f, 3.0061f, 21.0803f)
            lineTo(3.0f, 20.9678f)
            lineTo(3.0f, 5.0322f)
            curveTo(3.0f, 4.5001f, 3.4026f, 4.0621f, 3.9197f, 4.0061f)
            lineTo(4.0322f, 4.0f)
            lineTo(10.8791f, 4.0f)
            close()
            // Arrow head: 1-unit bars along y 2..3 from x 14.5 and down x 22..23 to y 10.5,
            // meeting at a rounded corner near (23,2), plus a diagonal shaft.
            moveTo(22.5f, 2.0f)
            curveTo(22.7761f, 2.0f, 23.0f, 2.2239f, 23.0f, 2.5f)
            lineTo(23.0f, 2.5f)
            lineTo(23.0f, 10.5f)
            curveTo(23.0f, 10.7761f, 22.7761f, 11.0f, 22.5f, 11.0f)
            curveTo(22.2239f, 11.0f, 22.0f, 10.7761f, 22.0f, 10.5f)
            lineTo(22.0f, 10.5f)
            // The shaft edges (22,3.706)→(11.85,13.85) and (11.15,13.15)→(21.292,3) both have
            // slope −1. x + y is 25.706 on one and 24.292 on the other, so the shaft is 1.414/√2 =
            // 1 unit wide.
            lineTo(22.0f, 3.706f)
            lineTo(11.8536f, 13.8536f)
            curveTo(11.68f, 14.0271f, 11.4106f, 14.0464f, 11.2157f, 13.9114f)
            lineTo(11.1464f, 13.8536f)
            curveTo(10.9512f, 13.6583f, 10.9512f, 13.3417f, 11.1464f, 13.1464f)
            lineTo(11.1464f, 13.1464f)
            lineTo(21.292f, 3.0f)
            lineTo(14.5f, 3.0f)
            curveTo(14.2545f, 3.0f, 14.0504f, 2.8231f, 14.0081f, 2.5899f)
            lineTo(14.0f, 2.5f)
            curveTo(14.0f, 2.2239f, 14.2239f, 2.0f, 14.5f, 2.0f)
            lineTo(14.5f, 2.0f)
            close()
          }
        }
        .build()
        return `cachedImage`!!
      }
      private var `cachedImage`: ImageVector? = null
