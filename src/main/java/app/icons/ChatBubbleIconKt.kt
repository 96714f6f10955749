/*
 * Supplies a 32 by 32 speech bubble with three dots through an extension property on
 * ResourceHolder. The vector is built on first read and cached in a file-private variable for all
 * later reads. One black NonZero path holds five subpaths: a round outer outline with a tail
 * toward the lower left, an inner outline that cuts it down to a ring, and three round dots. Which
 * parts show as filled depends on the direction each subpath runs, so reversing any of them
 * changes the picture.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ChatBubble32: ImageVector
  get() {
    val current = icon
    if (current != null) return current
    // 32 viewport units over 32.dp keeps one unit per dp at the default size.
    val built = ImageVector.Builder(
      name = "ChatBubble32",
      defaultWidth = 32.dp,
      defaultHeight = 32.dp,
      viewportWidth = 32f,
      viewportHeight = 32f
    ).apply {
      addPath(
        pathData = PathBuilder().apply {
          moveTo(16.0089f, 2f)
          // The outer edge runs clockwise on screen. It goes from the top at (16.0089, 2) to the
          // right side at (30, 16), down to the bottom, out along the tail to (2, 29.9633) and
          // back up the left side.
          curveTo(23.736f, 2f, 30f, 8.268f, 30f, 16f)
          curveTo(30f, 23.732f, 23.736f, 30f, 16.0089f, 30f)
          curveTo(13.5485f, 30f, 11.2365f, 29.3645f, 9.2278f, 28.2486f)
          curveTo(7.3971f, 29.3604f, 5.2485f, 30f, 2.9506f, 30f)
          curveTo(2.6307f, 30f, 2.3137f, 29.9876f, 2f, 29.9633f)
          curveTo(3.3973f, 28.3858f, 4.3575f, 26.4107f, 4.6886f, 24.2288f)
          curveTo(3.0088f, 21.9192f, 2.0178f, 19.0754f, 2.0178f, 16f)
          curveTo(2.0178f, 8.268f, 8.2819f, 2f, 16.0089f, 2f)
          close()
          // The inner edge starts at the top and heads to the left side first, the reverse of the
          // outer edge. Winding cancels inside it, so the fill is only the band about 1 unit wide
          // between the two edges.
          moveTo(16f, 3f)
          curveTo(8.8203f, 3f, 3f, 8.8203f, 3f, 16f)
          curveTo(3f, 18.6591f, 3.7993f, 21.1953f, 5.2669f, 23.3372f)
          lineTo(5.4811f, 23.6404f)
          lineTo(5.7145f, 23.9613f)
          lineTo(5.655f, 24.3535f)
          curveTo(5.4198f, 25.9019f, 4.8888f, 27.3739f, 4.1032f, 28.6994f)
          lineTo(3.9455f, 28.955f)
          lineTo(4.116f, 28.9413f)
          curveTo(5.635f, 28.7856f, 7.0883f, 28.3223f, 8.4042f, 27.5835f)
          lineTo(8.7303f, 27.3931f)
          lineTo(9.2096f, 27.1021f)
          lineTo(9.6999f, 27.3743f)
          curveTo(11.6112f, 28.4354f, 13.7635f, 29f, 16f, 29f)
          curveTo(23.1797f, 29f, 29f, 23.1797f, 29f, 16f)
          curveTo(29f, 8.8203f, 23.1797f, 3f, 16f, 3f)
          close()
          // Each dot is a circle of radius 1 built from four cubic curves. The control offset
          // 0.5523 (11.551 minus 10.9988) is the usual factor for approximating a quarter circle.
          // The dots run the same way as the outer edge and sit where the inner edge has already
          // cancelled the winding, so they come out filled.
          moveTo(10.9988f, 15f)
          curveTo(11.551f, 15f, 11.9988f, 15.4477f, 11.9988f, 16f)
          curveTo(11.9988f, 16.5523f, 11.551f, 17f, 10.9988f, 17f)
          curveTo(10.4465f, 17f, 9.9988f, 16.5523f, 9.9988f, 16f)
          curveTo(9.9988f, 15.4477f, 10.4465f, 15f, 10.9988f, 15f)
          close()
          // Dot centres step by 4.8214 in x (10.9988, 15.8202, 20.6416), all at y 16.
          moveTo(15.8202f, 15f)
          curveTo(16.3725f, 15f, 16.8202f, 15.4477f, 16.8202f, 16f)
          curveTo(16.8202f, 16.5523f, 16.3725f, 17f, 15.8202f, 17f)
          curveTo(15.2679f, 17f, 14.8202f, 16.5523f, 14.8202f, 16f)
          curveTo(14.8202f, 15.4477f, 15.2679f, 15f, 15.8202f, 15f)
          close()
          moveTo(20.6416f, 15f)
          curveTo(21.1939f, 15f, 21.6416f, 15.4477f, 21.6416f, 16f)
          curveTo(21.6416f, 16.5523f, 21.1939f, 17f, 20.6416f, 17f)
          curveTo(20.0893f, 17f, 19.6416f, 16.5523f, 19.6416f, 16f)
          curveTo(19.6416f, 15.4477f, 20.0893f, 15f, 20.6416f, 15f)
          close()
        }.nodes,
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = PathFillType.NonZero,
        strokeLineWidth = 0.0f
      )
    }.build()
    // Nothing resets this cache, so the built vector lasts for the life of the process.
    icon = built
    return built
  }

private var icon: ImageVector? = null
