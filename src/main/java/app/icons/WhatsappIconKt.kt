/*
 * Builds a 20 by 20 dark-grey chat bubble exposed as an extension on ResourceHolder, and caches it
 * in a file-private variable after the first read. Two paths are added in order. The first is a
 * ring with a tail at the lower left, filled EvenOdd so the inner outline becomes a hole whatever
 * its direction. The second is a single shape filled NonZero that sits inside that hole. Both use
 * the same colour, so the second path only paints the empty centre.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Whatsapp20: ImageVector
  get() {
    val current = icon
    if (current != null) return current
    // At 20.dp for 20 viewport units, one unit is one dp; laid out at 24.dp, the ring's radius of
    // 8 becomes 9.6 dp.
    val built = ImageVector.Builder(
      name = "Whatsapp20",
      defaultWidth = 20.dp,
      defaultHeight = 20.dp,
      viewportWidth = 20f,
      viewportHeight = 20f
    ).apply {
      addPath(
        pathData = PathBuilder().apply {
          // The outer edge is a circle of radius 8 around (10, 10). Its control offset 4.418 is
          // 0.552 of the radius, the usual cubic approximation of a quarter circle. The arc breaks
          // at (3.113, 14.073) to run out to the tail point (2.001, 17.994) and comes back in at
          // (5.925, 16.886).
          moveTo(10f, 2f)
          curveTo(5.582f, 2f, 2f, 5.582f, 2f, 10f)
          curveTo(2f, 11.487f, 2.406f, 12.88f, 3.113f, 14.073f)
          lineTo(2.001f, 17.994f)
          lineTo(5.925f, 16.886f)
          curveTo(7.119f, 17.594f, 8.513f, 18f, 10f, 18f)
          curveTo(14.418f, 18f, 18f, 14.418f, 18f, 10f)
          curveTo(18f, 5.582f, 14.418f, 2f, 10f, 2f)
          close()
          // The inner edge repeats the shape at radius 7 with its own shorter tail, which runs
          // through (3.452, 16.545) and (6.079, 15.804). Under EvenOdd everything inside it is
          // unfilled, leaving a ring 1 unit wide.
          moveTo(10f, 3f)
          curveTo(6.134f, 3f, 3f, 6.134f, 3f, 10f)
          curveTo(3f, 11.373f, 3.395f, 12.652f, 4.077f, 13.732f)
          lineTo(4.196f, 13.921f)
          lineTo(3.452f, 16.545f)
          lineTo(6.079f, 15.804f)
          lineTo(6.267f, 15.923f)
          curveTo(7.347f, 16.605f, 8.627f, 17f, 10f, 17f)
          curveTo(13.866f, 17f, 17f, 13.866f, 17f, 10f)
          curveTo(17f, 6.134f, 13.866f, 3f, 10f, 3f)
          close()
        }.nodes,
        fill = SolidColor(Color(0xFF1A1A1A)),
        pathFillType = PathFillType.EvenOdd,
        strokeLineWidth = 0.0f
      )
      // This path is added after the first, so it draws on top. It has one contour and its own
      // fill rule, which does not interact with the ring's EvenOdd rule.
      addPath(
        pathData = PathBuilder().apply {
          // The shape runs from about (6.958, 6.477) in the upper left of the hole to about
          // (13.75, 12.495) in the lower right. Each of these points lies within about 4.7 units
          // of the centre, well inside the inner radius of 7, so this path stays off the ring.
          moveTo(6.958f, 6.477f)
          curveTo(7.103f, 6.332f, 7.3f, 6.25f, 7.505f, 6.25f)
          horizontalLineTo(7.721f)
          curveTo(8.054f, 6.25f, 8.35f, 6.463f, 8.455f, 6.779f)
          lineTo(8.675f, 7.438f)
          curveTo(8.767f, 7.716f, 8.695f, 8.022f, 8.488f, 8.229f)
          lineTo(8.278f, 8.44f)
          curveTo(8.206f, 8.511f, 8.154f, 8.601f, 8.122f, 8.708f)
          curveTo(8.069f, 8.886f, 8.073f, 9.106f, 8.136f, 9.352f)
          curveTo(8.198f, 9.598f, 8.317f, 9.864f, 8.484f, 10.132f)
          curveTo(8.65f, 10.399f, 8.861f, 10.662f, 9.101f, 10.902f)
          curveTo(9.34f, 11.141f, 9.603f, 11.351f, 9.871f, 11.518f)
          curveTo(10.139f, 11.684f, 10.405f, 11.803f, 10.651f, 11.865f)
          curveTo(10.896f, 11.927f, 11.116f, 11.931f, 11.293f, 11.878f)
          curveTo(11.4f, 11.845f, 11.49f, 11.793f, 11.562f, 11.721f)
          lineTo(11.771f, 11.512f)
          curveTo(11.978f, 11.305f, 12.284f, 11.233f, 12.562f, 11.325f)
          lineTo(13.221f, 11.545f)
          curveTo(13.537f, 11.65f, 13.75f, 11.946f, 13.75f, 12.279f)
          verticalLineTo(12.495f)
          curveTo(13.75f, 12.7f, 13.668f, 12.897f, 13.523f, 13.042f)
          lineTo(13.203f, 13.363f)
          lineTo(13.199f, 13.366f)
          curveTo(13.057f, 13.507f, 12.878f, 13.611f, 12.667f, 13.675f)
          curveTo(12.311f, 13.783f, 11.873f, 13.774f, 11.381f, 13.65f)
          curveTo(10.89f, 13.526f, 10.357f, 13.289f, 9.822f, 12.956f)
          curveTo(9.286f, 12.623f, 8.76f, 12.202f, 8.281f, 11.723f)
          curveTo(7.802f, 11.244f, 7.381f, 10.719f, 7.047f, 10.183f)
          curveTo(6.714f, 9.648f, 6.476f, 9.115f, 6.351f, 8.624f)
          curveTo(6.226f, 8.132f, 6.217f, 7.693f, 6.324f, 7.337f)
          curveTo(6.388f, 7.122f, 6.494f, 6.941f, 6.638f, 6.797f)
          lineTo(6.958f, 6.477f)
          close()
        }.nodes,
        fill = SolidColor(Color(0xFF1A1A1A)),
        pathFillType = PathFillType.NonZero,
        strokeLineWidth = 0.0f
      )
    }.build()
    // The stored vector serves every later read, for all ResourceHolder receivers, because the
    // cache is a single file-level variable.
    icon = built
    return built
  }

private var icon: ImageVector? = null
