/*
 * Provides a 24 by 24 dp icon on ResourceHolder, built on first read and then returned from this
 * file's private cache. One black path draws a disc of radius 10.5 centred on (12.5, 12.5), plus
 * sixteen smaller tiles inside it. Under the even-odd rule, every tile is covered twice and shows
 * as a hole. What remains visible is a thin outer ring and the one-unit gaps between the tiles.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

val ResourceHolder.Globe24: ImageVector get() {
  if (icon != null) {
    return icon!!
  }
  icon = ImageVector.Builder(
    name = "Globe24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    // EvenOdd leaves any area that both the disc and a tile cover unpainted. That is how the tiles
    // become holes without needing reversed winding.
    path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
      moveTo(3.013f, 12f)
      horizontalLineToRelative(4.492f)
      curveToRelative(0.031f, -1.423f, 0.193f, -2.776f, 0.463f, -4f)
      lineTo(4.13f, 8f)
      arcToRelative(9.445f, 9.445f, 0f, false, false, -1.118f, 4f)
      close()
      // This is the disc: arcs of radius 10.451 and cubics trace a closed outline spanning x = 2
      // to 23 and y = 2 to 23. The short steps of 0.054 and 0.089 join the curves where they meet.
      moveTo(3.5f, 7.089f)
      arcTo(10.451f, 10.451f, 0f, false, false, 2f, 12.5f)
      curveToRelative(0f, 1.98f, 0.548f, 3.831f, 1.5f, 5.411f)
      lineTo(3.5f, 18f)
      horizontalLineToRelative(0.054f)
      curveToRelative(1.848f, 3f, 5.164f, 5f, 8.946f, 5f)
      reflectiveCurveToRelative(7.098f, -2f, 8.946f, -5f)
      horizontalLineToRelative(0.054f)
      verticalLineToRelative(-0.089f)
      curveToRelative(0.952f, -1.58f, 1.5f, -3.432f, 1.5f, -5.411f)
      curveToRelative(0f, -1.98f, -0.548f, -3.831f, -1.5f, -5.411f)
      lineTo(21.5f, 7f)
      horizontalLineToRelative(-0.054f)
      curveToRelative(-1.848f, -3f, -5.164f, -5f, -8.946f, -5f)
      reflectiveCurveTo(5.402f, 4f, 3.554f, 7f)
      lineTo(3.5f, 7f)
      verticalLineToRelative(0.089f)
      close()
      moveTo(4.753f, 7f)
      lineTo(8.22f, 7f)
      curveToRelative(0.184f, -0.641f, 0.4f, -1.237f, 0.642f, -1.776f)
      curveToRelative(0.325f, -0.722f, 0.714f, -1.373f, 1.16f, -1.898f)
      arcTo(9.513f, 9.513f, 0f, false, false, 4.754f, 7f)
      close()
      moveTo(12f, 3.082f)
      curveToRelative(-0.774f, 0.253f, -1.569f, 1.091f, -2.226f, 2.552f)
      curveToRelative(-0.188f, 0.417f, -0.359f, 0.874f, -0.51f, 1.366f)
      lineTo(12f, 7f)
      lineTo(12f, 3.082f)
      close()
      // Each row of tiles stops one unit before the next begins: at y = 7 and 8, 12 and 13, and 17
      // and 18. This leaves three horizontal gap lines, and the same split at x = 12 and 13 leaves
      // one vertical line.
      moveTo(12f, 8f)
      lineTo(8.993f, 8f)
      // The middle tiles are bounded by shallow curves such as this arc of radius 19.604. The side
      // tiles stop about one unit short of them: at y = 12, 7.505 against 8.506 here. This leaves
      // curved gaps on each side.
      arcToRelative(19.604f, 19.604f, 0f, false, false, -0.487f, 4f)
      lineTo(12f, 12f)
      lineTo(12f, 8f)
      close()
      moveTo(13f, 12f)
      lineTo(13f, 8f)
      horizontalLineToRelative(3.007f)
      curveToRelative(0.28f, 1.2f, 0.455f, 2.555f, 0.487f, 4f)
      lineTo(13f, 12f)
      close()
      moveTo(12f, 13f)
      lineTo(8.506f, 13f)
      curveToRelative(0.032f, 1.445f, 0.206f, 2.8f, 0.487f, 4f)
      lineTo(12f, 17f)
      verticalLineToRelative(-4f)
      close()
      moveTo(13f, 17f)
      verticalLineToRelative(-4f)
      horizontalLineToRelative(3.494f)
      arcToRelative(19.604f, 19.604f, 0f, false, true, -0.487f, 4f)
      lineTo(13f, 17f)
      close()
      moveTo(12f, 18f)
      lineTo(9.264f, 18f)
      curveToRelative(0.151f, 0.492f, 0.322f, 0.949f, 0.51f, 1.366f)
      curveToRelative(0.658f, 1.461f, 1.452f, 2.3f, 2.226f, 2.552f)
      lineTo(12f, 18f)
      close()
      moveTo(13f, 21.918f)
      lineTo(13f, 18f)
      horizontalLineToRelative(2.736f)
      curveToRelative(-0.151f, 0.492f, -0.322f, 0.949f, -0.51f, 1.366f)
      curveToRelative(-0.658f, 1.461f, -1.452f, 2.3f, -2.226f, 2.552f)
      close()
      // The outer tiles end on arcs about 9.5 from the centre, for example (20.247, 18). With the
      // disc at 10.5, a painted ring roughly one unit wide remains.
      moveTo(14.977f, 21.674f)
      arcTo(9.514f, 9.514f, 0f, false, false, 20.247f, 18f)
      lineTo(16.78f, 18f)
      arcToRelative(13.2f, 13.2f, 0f, false, true, -0.642f, 1.776f)
      curveToRelative(-0.325f, 0.722f, -0.714f, 1.373f, -1.16f, 1.898f)
      close()
      moveTo(17.032f, 17f)
      horizontalLineToRelative(3.837f)
      arcToRelative(9.446f, 9.446f, 0f, false, false, 1.118f, -4f)
      horizontalLineToRelative(-4.492f)
      arcToRelative(20.805f, 20.805f, 0f, false, true, -0.463f, 4f)
      close()
      moveTo(17.495f, 12f)
      horizontalLineToRelative(4.492f)
      arcToRelative(9.446f, 9.446f, 0f, false, false, -1.118f, -4f)
      horizontalLineToRelative(-3.837f)
      curveToRelative(0.27f, 1.224f, 0.432f, 2.577f, 0.463f, 4f)
      close()
      moveTo(16.78f, 7f)
      horizontalLineToRelative(3.467f)
      arcToRelative(9.514f, 9.514f, 0f, false, false, -5.27f, -3.674f)
      curveToRelative(0.447f, 0.525f, 0.836f, 1.176f, 1.16f, 1.898f)
      arcTo(13.2f, 13.2f, 0f, false, true, 16.78f, 7f)
      close()
      moveTo(13f, 3.082f)
      lineTo(13f, 7f)
      horizontalLineToRelative(2.736f)
      arcToRelative(11.846f, 11.846f, 0f, false, false, -0.51f, -1.366f)
      curveToRelative(-0.658f, -1.461f, -1.452f, -2.3f, -2.226f, -2.552f)
      close()
      moveTo(10.023f, 21.674f)
      curveToRelative(-0.447f, -0.525f, -0.836f, -1.176f, -1.16f, -1.898f)
      arcTo(13.193f, 13.193f, 0f, false, true, 8.22f, 18f)
      lineTo(4.753f, 18f)
      arcToRelative(9.514f, 9.514f, 0f, false, false, 5.27f, 3.674f)
      close()
      moveTo(4.13f, 17f)
      horizontalLineToRelative(3.837f)
      arcToRelative(20.804f, 20.804f, 0f, false, true, -0.463f, -4f)
      lineTo(3.013f, 13f)
      arcToRelative(9.445f, 9.445f, 0f, false, false, 1.118f, 4f)
      close()
    }
  }.build()
  return icon!!
}

@Suppress("FunctionName")
fun ResourceHolder.Globe24Preview() {
}

private fun Previewer() {
}
