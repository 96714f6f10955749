/*
 * Builds a 24×24 dp icon from one outer contour and four inner contours, all filled solid black
 * under the non-zero rule, and caches the built ImageVector in a file-private variable for later
 * calls. Each inner contour lies inside the outer one but runs in the opposite direction. Where
 * they overlap, the winding numbers cancel to zero, so those regions render as holes rather than
 * as filled shapes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.getNewspaper24(): ImageVector {
  if (cachedIcon != null) {
    return cachedIcon!!
  }
  cachedIcon = ImageVector.Builder(
    name = "Solid.Newspaper24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    addPath(
      pathData = PathBuilder().apply {
        // The outer contour runs clockwise on screen: right along the top, then down the right
        // side. Its corners are quarter-circle curves of radius 2, since the control offset 1.1046
        // is 0.5523 × 2. For example, (18,5) curves to (20,7).
        moveTo(18f, 5f)
        curveTo(19.1046f, 5f, 20f, 5.8954f, 20f, 7f)
        lineTo(20f, 18f)
        curveTo(20f, 19.1046f, 19.1046f, 20f, 18f, 20f)
        lineTo(5f, 20f)
        curveTo(3.8954f, 20f, 3f, 19.1046f, 3f, 18f)
        lineTo(3f, 11.5f)
        curveTo(3f, 10.6716f, 3.6716f, 10f, 4.5f, 10f)
        lineTo(6f, 10f)
        lineTo(6f, 7f)
        curveTo(6f, 5.8954f, 6.8954f, 5f, 8f, 5f)
        lineTo(18f, 5f)
        close()
        // This contour runs counterclockwise (left, down, right, up) inside the outer one. The
        // winding sums to +1 − 1 = 0, so the strip from x 4 to 6 and y 11 to 19 is cut out.
        moveTo(6f, 11f)
        lineTo(4.5f, 11f)
        curveTo(4.2239f, 11f, 4f, 11.2239f, 4f, 11.5f)
        lineTo(4f, 18f)
        curveTo(4f, 18.5523f, 4.4477f, 19f, 5f, 19f)
        curveTo(5.5523f, 19f, 6f, 18.5523f, 6f, 18f)
        lineTo(6f, 11f)
        close()
        // This contour is also counterclockwise, so the 1-unit-tall bar from y 16 to 17 becomes a
        // hole. Its ends are rounded with radius 0.5 (0.2761 ≈ 0.5523 × 0.5).
        moveTo(16f, 16f)
        lineTo(10f, 16f)
        curveTo(9.7239f, 16f, 9.5f, 16.2239f, 9.5f, 16.5f)
        curveTo(9.5f, 16.7455f, 9.6769f, 16.9496f, 9.9101f, 16.9919f)
        lineTo(10f, 17f)
        lineTo(16f, 17f)
        curveTo(16.2761f, 17f, 16.5f, 16.7761f, 16.5f, 16.5f)
        curveTo(16.5f, 16.2239f, 16.2761f, 16f, 16f, 16f)
        close()
        // Same direction and shape as the bar below it, one unit higher: a hole spanning y 14 to
        // 15.
        moveTo(16f, 14f)
        lineTo(10f, 14f)
        curveTo(9.7239f, 14f, 9.5f, 14.2239f, 9.5f, 14.5f)
        curveTo(9.5f, 14.7761f, 9.7239f, 15f, 10f, 15f)
        lineTo(16f, 15f)
        curveTo(16.2761f, 15f, 16.5f, 14.7761f, 16.5f, 14.5f)
        curveTo(16.5f, 14.2239f, 16.2761f, 14f, 16f, 14f)
        close()
        // The box from (9.5, 8.5) to (16.5, 12.5) with corner radius 1 is also traced
        // counterclockwise, so it is cut out as well.
        moveTo(15.5f, 8.5f)
        lineTo(10.5f, 8.5f)
        curveTo(9.9872f, 8.5f, 9.5645f, 8.886f, 9.5067f, 9.3834f)
        lineTo(9.5f, 9.5f)
        lineTo(9.5f, 11.5f)
        curveTo(9.5f, 12.0128f, 9.886f, 12.4355f, 10.3834f, 12.4933f)
        lineTo(10.5f, 12.5f)
        lineTo(15.5f, 12.5f)
        curveTo(16.0128f, 12.5f, 16.4355f, 12.114f, 16.4933f, 11.6166f)
        lineTo(16.5f, 11.5f)
        lineTo(16.5f, 9.5f)
        curveTo(16.5f, 8.9477f, 16.0523f, 8.5f, 15.5f, 8.5f)
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF000000)),
      fillAlpha = 1f,
      stroke = null,
      strokeAlpha = 1f,
      strokeLineWidth = 0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero,
    )
  }.build()
  return cachedIcon!!
}

private var cachedIcon: ImageVector? = null
