/*
 * Provides a 32 by 32 dp icon on ResourceHolder, built once on first read and then cached in this
 * file's private variable. It draws two black bars, each two units thick with round caps, crossing
 * diagonally from corner to corner.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

val ResourceHolder.Exit32: ImageVector get() {
  if (icon != null) {
    return icon!!
  }
  icon = ImageVector.Builder(
    name = "Exit32",
    defaultWidth = 32.dp,
    defaultHeight = 32.dp,
    viewportWidth = 32f,
    viewportHeight = 32f,
  ).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
      // The caps have radius 1 around (8, 8) and (23.27, 23.27): 8 − 7.2929 = 0.7071 on each axis
      // puts every end point one unit from its centre. Both bars wind clockwise, so the default
      // nonzero rule keeps their crossing filled.
      moveTo(7.2929f, 8.7071f)
      curveTo(6.9024f, 8.3166f, 6.9024f, 7.6834f, 7.2929f, 7.2929f)
      curveTo(7.6834f, 6.9024f, 8.3166f, 6.9024f, 8.7071f, 7.2929f)
      lineTo(23.9818f, 22.5675f)
      curveTo(24.3723f, 22.9581f, 24.3723f, 23.5912f, 23.9818f, 23.9818f)
      curveTo(23.5912f, 24.3723f, 22.9581f, 24.3723f, 22.5675f, 23.9818f)
      lineTo(7.2929f, 8.7071f)
      close()
      moveTo(22.5675f, 7.2929f)
      curveTo(22.9581f, 6.9024f, 23.5912f, 6.9024f, 23.9818f, 7.2929f)
      curveTo(24.3723f, 7.6834f, 24.3723f, 8.3166f, 23.9818f, 8.7071f)
      lineTo(8.7071f, 23.9818f)
      curveTo(8.3166f, 24.3723f, 7.6834f, 24.3723f, 7.2929f, 23.9818f)
      curveTo(6.9024f, 23.5912f, 6.9024f, 22.9581f, 7.2929f, 22.5675f)
      lineTo(22.5675f, 7.2929f)
      close()
    }
  }.build()
  return icon!!
}

@Suppress("FunctionName")
fun ResourceHolder.Exit32Preview() {
}

private fun Previewer() {
}
