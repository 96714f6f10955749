/*
 * Builds a 24 by 24 vector image from one black path of three contours and memoizes it in a
 * file-private variable, so the getter constructs it on its first call and returns the same
 * ImageVector afterwards. The contours are a hollow diagonal body running from the top right to a
 * point at the bottom left, a separate cap piece at the top right, and a filled triangle at the
 * point.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private; each icon file holds its own cache under this name.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.getPencil24Icon(): ImageVector {
  val cached = cachedIcon
  if (cached != null) {
    return cached
  }

  return ImageVector.Builder(
      name = "Pencil24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
  ).apply {
    path(
        fill = SolidColor(Color(0xFF000000)),
    ) {
      // A single closed contour that traces both edges of the body, with rounded upper ends and
      // inner lines one unit in from the outer ones. The fill is therefore a one-unit band rather
      // than a solid shape.
      moveTo(6.5711f, 18.7918f)
      lineTo(18.7364f, 6.6264f)
      curveTo(18.9317f, 6.4312f, 19.2483f, 6.4312f, 19.4436f, 6.6264f)
      curveTo(19.6388f, 6.8217f, 19.6388f, 7.1383f, 19.4436f, 7.3336f)
      lineTo(7.1836f, 19.5936f)
      curveTo(7.1216f, 19.6555f, 7.0444f, 19.7002f, 6.9597f, 19.7229f)
      lineTo(4.1297f, 20.4829f)
      curveTo(3.7577f, 20.5828f, 3.4172f, 20.2423f, 3.5171f, 19.8703f)
      lineTo(4.2771f, 17.0403f)
      curveTo(4.2998f, 16.9556f, 4.3445f, 16.8784f, 4.4064f, 16.8164f)
      lineTo(16.6664f, 4.5564f)
      curveTo(16.8617f, 4.3612f, 17.1783f, 4.3612f, 17.3736f, 4.5564f)
      curveTo(17.5688f, 4.7517f, 17.5688f, 5.0683f, 17.3736f, 5.2636f)
      lineTo(5.2082f, 17.4289f)
      lineTo(4.7078f, 19.2922f)
      lineTo(6.5711f, 18.7918f)
      close()
      // Cap piece spanning from (17.55, 3.85) to (20.15, 6.45), its outer edge a curve through
      // about (19.7, 3.0).
      moveTo(20.15f, 6.45f)
      lineTo(20.46f, 6.14f)
      curveTo(20.9565f, 5.6824f, 21.1624f, 4.9895f, 20.9965f, 4.335f)
      curveTo(20.8306f, 3.6805f, 20.3195f, 3.1694f, 19.665f, 3.0035f)
      curveTo(19.0105f, 2.8376f, 18.3176f, 3.0435f, 17.86f, 3.54f)
      lineTo(17.55f, 3.85f)
      lineTo(20.15f, 6.45f)
      close()
      // Solid triangle filling the point, with corners at (4.83, 17.1), (6.9, 19.17) and (4.18,
      // 19.82).
      moveTo(4.83f, 17.1f)
      lineTo(6.9f, 19.17f)
      lineTo(4.18f, 19.82f)
      lineTo(4.83f, 17.1f)
      lineTo(4.83f, 17.1f)
      close()
    }
  }
      .build()
      .also { cachedIcon = it }
}

public fun ResourceHolder.preparePencil24Icon() {
}

private fun noOp() {
}
