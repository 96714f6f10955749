/*
 * Produces a 24 by 24 vector of two joined hands, built on the first read of the ResourceHolder
 * extension and afterwards returned from a file-private cache. The single path draws only the
 * hands as one closed outline, with no dial.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ClockHands24: ImageVector
  get() {
    val current = icon
    if (current != null) return current
    val built = ImageVector.Builder(
      name = "ClockHands24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f
    ).apply {
      // With one contour that never crosses itself, EvenOdd fills the same area NonZero would.
      addPath(
        pathData = PathBuilder().apply {
          // One contour 1 unit wide: a vertical stroke between x 12 and 13 runs from y 5 down to
          // about 13.5. It joins a second stroke that slopes down and to the right at 1 in 2 (a
          // rise of 1.862 over a run of 3.724) and ends in a rounded tip.
          moveTo(12.5f, 5f)
          curveTo(12.776f, 5f, 13f, 5.224f, 13f, 5.5f)
          verticalLineTo(13.191f)
          lineTo(16.724f, 15.053f)
          curveTo(16.971f, 15.176f, 17.071f, 15.477f, 16.947f, 15.724f)
          curveTo(16.824f, 15.971f, 16.523f, 16.071f, 16.276f, 15.947f)
          lineTo(12f, 13.809f)
          verticalLineTo(5.5f)
          curveTo(12f, 5.224f, 12.224f, 5f, 12.5f, 5f)
          close()
        }.nodes,
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = PathFillType.EvenOdd,
        strokeLineWidth = 0.0f
      )
    }.build()
    icon = built
    return built
  }

private var icon: ImageVector? = null
