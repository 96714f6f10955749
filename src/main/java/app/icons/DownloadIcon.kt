/*
 * Builds a 24 by 24 black vector of a downward arrow over an open tray once, then hands back the
 * stored instance; the receiver is not used. This file's cachedIcon has the same name as the ones
 * in the other icon files, but because it is private to the file, each file keeps its own separate
 * variable.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.downloadIcon(): ImageVector {
  cachedIcon?.let { return it }
  val icon = ImageVector.Builder(
    name = "Download24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineMiter = 4f,
    ) {
      // Arrow as one contour: a 1-unit stem from y 2.5 to 15.293, then arms at 45 degrees (12 −
      // 7.854 = 4.146 across, 15.293 − 11.146 = 4.147 down) that meet at the tip near (12.5, 17).
      moveTo(13f, 2.5f)
      curveTo(13f, 2.224f, 12.776f, 2f, 12.5f, 2f)
      curveTo(12.224f, 2f, 12f, 2.224f, 12f, 2.5f)
      verticalLineTo(15.293f)
      lineTo(7.854f, 11.146f)
      curveTo(7.658f, 10.951f, 7.342f, 10.951f, 7.146f, 11.146f)
      curveTo(6.951f, 11.342f, 6.951f, 11.658f, 7.146f, 11.854f)
      lineTo(12.146f, 16.854f)
      curveTo(12.342f, 17.049f, 12.658f, 17.049f, 12.854f, 16.854f)
      lineTo(17.854f, 11.854f)
      curveTo(18.049f, 11.658f, 18.049f, 11.342f, 17.854f, 11.146f)
      curveTo(17.658f, 10.951f, 17.342f, 10.951f, 17.146f, 11.146f)
      lineTo(13f, 15.293f)
      verticalLineTo(2.5f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineMiter = 4f,
    ) {
      // The tray is a single U-shaped band, traced out along the outside and back along the
      // inside, so it needs no hole contour; the outer corners are rounded with radius 1.5 and the
      // inner ones with radius 0.5.
      moveTo(4f, 14.5f)
      curveTo(4f, 14.224f, 3.776f, 14f, 3.5f, 14f)
      curveTo(3.224f, 14f, 3f, 14.224f, 3f, 14.5f)
      verticalLineTo(19.5f)
      curveTo(3f, 20.328f, 3.672f, 21f, 4.5f, 21f)
      horizontalLineTo(20.5f)
      curveTo(21.328f, 21f, 22f, 20.328f, 22f, 19.5f)
      verticalLineTo(14.5f)
      curveTo(22f, 14.224f, 21.776f, 14f, 21.5f, 14f)
      curveTo(21.224f, 14f, 21f, 14.224f, 21f, 14.5f)
      verticalLineTo(19.5f)
      curveTo(21f, 19.776f, 20.776f, 20f, 20.5f, 20f)
      horizontalLineTo(4.5f)
      curveTo(4.224f, 20f, 4f, 19.776f, 4f, 19.5f)
      verticalLineTo(14.5f)
      close()
    }
  }.build()
  cachedIcon = icon
  return icon
}
