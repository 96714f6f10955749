/*
 * Builds a 32×32 dp icon from four separate closed contours filled solid black under the non-zero
 * rule, caching the ImageVector after the first call. Each contour is filled independently, and
 * the space between contours stays unfilled, so the background shows through those gaps.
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
fun ResourceHolderNested.getEmail32(): ImageVector {
  if (cachedIcon != null) {
    return cachedIcon!!
  }
  cachedIcon = ImageVector.Builder(
    name = "Solid.Email32",
    defaultWidth = 32.dp,
    defaultHeight = 32.dp,
    viewportWidth = 32f,
    viewportHeight = 32f,
  ).apply {
    addPath(
      pathData = PathBuilder().apply {
        // First contour, the lower piece. It spans from about y 17.3 down to the bottom edge at y
        // 26.08, with rounded ends near x 3.4 and x 29.2.
        moveTo(19.5276f, 17.3152f)
        lineTo(29.1711f, 25.5668f)
        curveTo(28.6102f, 25.8946f, 27.9544f, 26.0829f, 27.2534f, 26.0829f)
        lineTo(4.7801f, 26.0829f)
        curveTo(4.2981f, 26.0829f, 3.8373f, 25.9938f, 3.414f, 25.8314f)
        lineTo(12.9196f, 17.6742f)
        lineTo(15.3717f, 19.7453f)
        // This short curve rounds the low point of the upper edge between (15.37, 19.75) and
        // (16.66, 19.74).
        curveTo(15.7109f, 20.0317f, 16.1931f, 20.0573f, 16.5578f, 19.8223f)
        lineTo(16.6635f, 19.7441f)
        lineTo(19.5276f, 17.3152f)
        close()
        // Second contour runs along the left side, from x 1.03 out to x 11.37 at (11.3716,
        // 16.3672).
        moveTo(1.4187f, 7.9636f)
        lineTo(11.3716f, 16.3672f)
        lineTo(1.7736f, 24.6034f)
        curveTo(1.3094f, 23.9928f, 1.0346f, 23.2359f, 1.0346f, 22.4162f)
        lineTo(1.0346f, 9.5829f)
        curveTo(1.0346f, 9.0016f, 1.1728f, 8.452f, 1.4187f, 7.9636f)
        close()
        // Third contour does the same on the right side, from x 30.9989 in to x 21.07.
        moveTo(30.9989f, 9.5829f)
        lineTo(30.9989f, 22.4162f)
        curveTo(30.9989f, 23.0346f, 30.8427f, 23.6172f, 30.5667f, 24.1282f)
        lineTo(21.0726f, 16.0062f)
        lineTo(30.5993f, 7.9327f)
        curveTo(30.8549f, 8.4287f, 30.9989f, 8.9894f, 30.9989f, 9.5829f)
        close()
        // Fourth contour, the top piece. Its lowest vertex at (16.0156, 17.6714) sits above the
        // first contour's dip near y 19.8, which leaves an unfilled band of about two units
        // between them.
        moveTo(27.2534f, 5.9162f)
        curveTo(27.9807f, 5.9162f, 28.6594f, 6.119f, 29.2338f, 6.4698f)
        lineTo(16.0156f, 17.6714f)
        lineTo(2.7702f, 6.4883f)
        curveTo(3.351f, 6.1261f, 4.0405f, 5.9162f, 4.7801f, 5.9162f)
        lineTo(27.2534f, 5.9162f)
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
