/*
 * Builds a 20 by 20 vector image of three filled black circles and memoizes it in a file-private
 * variable, so the getter builds it on its first call and returns the same ImageVector afterwards.
 * Each circle is made of four cubic curves that start at its top point and is closed separately.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private cache, independent of the same-named caches in sibling icon files; null until first
 * built.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.getMoreVertical20Icon(): ImageVector {
  val cached = cachedIcon
  if (cached != null) {
    return cached
  }

  return ImageVector.Builder(
      name = "MoreVertical20",
      defaultWidth = 20.dp,
      defaultHeight = 20.dp,
      viewportWidth = 20f,
      viewportHeight = 20f,
  ).apply {
    path(
        fill = SolidColor(Color(0xFF000000)),
    ) {
      // The circles have radius 1.5, with centres at x 10 and y 5, 10 and 15. The 0.8284 offsets,
      // about 0.552 of the radius, place the control points along the tangents so each curve
      // approximates a quarter arc.
      moveTo(10.0f, 3.5f)
      curveTo(10.8284f, 3.5f, 11.5f, 4.1716f, 11.5f, 5.0f)
      curveTo(11.5f, 5.8284f, 10.8284f, 6.5f, 10.0f, 6.5f)
      curveTo(9.1716f, 6.5f, 8.5f, 5.8284f, 8.5f, 5.0f)
      curveTo(8.5f, 4.1716f, 9.1716f, 3.5f, 10.0f, 3.5f)
      close()
      moveTo(10.0f, 8.5f)
      curveTo(10.8284f, 8.5f, 11.5f, 9.1716f, 11.5f, 10.0f)
      curveTo(11.5f, 10.8284f, 10.8284f, 11.5f, 10.0f, 11.5f)
      curveTo(9.1716f, 11.5f, 8.5f, 10.8284f, 8.5f, 10.0f)
      curveTo(8.5f, 9.1716f, 9.1716f, 8.5f, 10.0f, 8.5f)
      close()
      moveTo(10.0f, 13.5f)
      curveTo(10.8284f, 13.5f, 11.5f, 14.1716f, 11.5f, 15.0f)
      curveTo(11.5f, 15.8284f, 10.8284f, 16.5f, 10.0f, 16.5f)
      curveTo(9.1716f, 16.5f, 8.5f, 15.8284f, 8.5f, 15.0f)
      curveTo(8.5f, 14.1716f, 9.1716f, 13.5f, 10.0f, 13.5f)
      close()
    }
  }
      .build()
      .also { cachedIcon = it }
}

public fun ResourceHolder.prepareMoreVertical20Icon() {
}

private fun noOp() {
}
