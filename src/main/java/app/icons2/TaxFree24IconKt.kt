/*
 * Builds a 24×24 dp icon from seven closed contours filled solid black under the non-zero rule,
 * caching the ImageVector after the first call. The outer body runs clockwise, giving winding +1.
 * The diagonal slash and each ring's outer oval run counterclockwise, dropping the winding to 0
 * and cutting holes. Each ring's inner oval runs clockwise again, so its interior is filled and
 * only the band between the two ovals is removed. One last contour sits on its own in a notch left
 * in the body's upper-right corner.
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
fun ResourceHolderNested.getTaxFree24(): ImageVector {
  if (cachedIcon != null) {
    return cachedIcon!!
  }
  cachedIcon = ImageVector.Builder(
    name = "Solid.TaxFree24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    addPath(
      pathData = PathBuilder().apply {
        // The body goes from (14,2) down to (14,8), right to (20,8), down to y 22, left to x 4,
        // then up to y 2. The shoelace sum over its corners, (14,2) (14,8) (20,8) (20,22) (4,22)
        // (4,2), is +568, so it is clockwise on screen. The square from x 14 to 20 and y 2 to 8
        // lies outside this contour.
        moveTo(14f, 2f)
        lineTo(14f, 7.5f)
        lineTo(14.0081f, 7.5899f)
        curveTo(14.0504f, 7.8231f, 14.2545f, 8f, 14.5f, 8f)
        lineTo(14.5f, 8f)
        lineTo(20f, 8f)
        lineTo(20f, 20.5f)
        curveTo(20f, 21.2731f, 19.4365f, 21.9197f, 18.7021f, 21.9931f)
        lineTo(18.5625f, 22f)
        lineTo(5.4375f, 22f)
        curveTo(4.6361f, 22f, 4f, 21.3215f, 4f, 20.5f)
        lineTo(4f, 20.5f)
        lineTo(4f, 3.5f)
        curveTo(4f, 2.6785f, 4.6361f, 2f, 5.4375f, 2f)
        lineTo(5.4375f, 2f)
        lineTo(14f, 2f)
        close()
        // The slash runs counterclockwise (shoelace sum about −18). The winding in it drops to 0,
        // so the band from about (14.3, 10) to (9.7, 18.9) is cut out of the body.
        moveTo(14.332f, 10f)
        curveTo(14.132f, 10f, 13.972f, 10.104f, 13.852f, 10.312f)
        lineTo(13.852f, 10.312f)
        lineTo(9.364f, 18.076f)
        curveTo(9.3f, 18.18f, 9.268f, 18.288f, 9.268f, 18.4f)
        curveTo(9.268f, 18.536f, 9.314f, 18.648f, 9.406f, 18.736f)
        curveTo(9.498f, 18.824f, 9.604f, 18.868f, 9.724f, 18.868f)
        curveTo(9.924f, 18.868f, 10.08f, 18.764f, 10.192f, 18.556f)
        lineTo(10.192f, 18.556f)
        lineTo(14.692f, 10.792f)
        curveTo(14.756f, 10.688f, 14.788f, 10.58f, 14.788f, 10.468f)
        curveTo(14.788f, 10.332f, 14.742f, 10.22f, 14.65f, 10.132f)
        curveTo(14.558f, 10.044f, 14.452f, 10f, 14.332f, 10f)
        close()
        // This is the outer oval of the right ring, centered near (14.97, 16.16). It is
        // counterclockwise (shoelace about −22), so everything inside it becomes a hole until the
        // next contour.
        moveTo(14.968f, 13.576f)
        curveTo(14.312f, 13.576f, 13.8f, 13.794f, 13.432f, 14.23f)
        curveTo(13.064f, 14.666f, 12.88f, 15.308f, 12.88f, 16.156f)
        curveTo(12.88f, 17.012f, 13.064f, 17.658f, 13.432f, 18.094f)
        curveTo(13.8f, 18.53f, 14.312f, 18.748f, 14.968f, 18.748f)
        curveTo(15.624f, 18.748f, 16.136f, 18.528f, 16.504f, 18.088f)
        curveTo(16.872f, 17.648f, 17.056f, 17.004f, 17.056f, 16.156f)
        curveTo(17.056f, 15.308f, 16.87f, 14.666f, 16.498f, 14.23f)
        curveTo(16.126f, 13.794f, 15.616f, 13.576f, 14.968f, 13.576f)
        close()
        // This inner oval runs clockwise (shoelace about +7), raising the winding back to +1 − 1 +
        // 1 = 1. Its interior is filled again, leaving a ring-shaped hole about one unit wide.
        moveTo(14.968f, 14.392f)
        curveTo(15.312f, 14.392f, 15.568f, 14.534f, 15.736f, 14.818f)
        curveTo(15.904f, 15.102f, 15.988f, 15.548f, 15.988f, 16.156f)
        curveTo(15.988f, 16.772f, 15.906f, 17.222f, 15.742f, 17.506f)
        curveTo(15.578f, 17.79f, 15.32f, 17.932f, 14.968f, 17.932f)
        curveTo(14.616f, 17.932f, 14.356f, 17.79f, 14.188f, 17.506f)
        curveTo(14.02f, 17.222f, 13.936f, 16.772f, 13.936f, 16.156f)
        curveTo(13.936f, 15.54f, 14.02f, 15.092f, 14.188f, 14.812f)
        curveTo(14.356f, 14.532f, 14.616f, 14.392f, 14.968f, 14.392f)
        close()
        // The left ring, centered near (9.076, 12.676), repeats the same pair: this outer oval is
        // counterclockwise and the following inner oval is clockwise.
        moveTo(9.076f, 10.096f)
        curveTo(8.428f, 10.096f, 7.92f, 10.314f, 7.552f, 10.75f)
        curveTo(7.184f, 11.186f, 7f, 11.828f, 7f, 12.676f)
        curveTo(7f, 13.524f, 7.184f, 14.168f, 7.552f, 14.608f)
        curveTo(7.92f, 15.048f, 8.428f, 15.268f, 9.076f, 15.268f)
        curveTo(9.732f, 15.268f, 10.244f, 15.05f, 10.612f, 14.614f)
        curveTo(10.98f, 14.178f, 11.164f, 13.532f, 11.164f, 12.676f)
        curveTo(11.164f, 11.828f, 10.98f, 11.186f, 10.612f, 10.75f)
        curveTo(10.244f, 10.314f, 9.732f, 10.096f, 9.076f, 10.096f)
        close()
        moveTo(9.076f, 10.924f)
        curveTo(9.428f, 10.924f, 9.688f, 11.064f, 9.856f, 11.344f)
        curveTo(10.024f, 11.624f, 10.108f, 12.068f, 10.108f, 12.676f)
        curveTo(10.108f, 13.292f, 10.024f, 13.742f, 9.856f, 14.026f)
        curveTo(9.688f, 14.31f, 9.428f, 14.452f, 9.076f, 14.452f)
        curveTo(8.724f, 14.452f, 8.466f, 14.31f, 8.302f, 14.026f)
        curveTo(8.138f, 13.742f, 8.056f, 13.292f, 8.056f, 12.676f)
        curveTo(8.056f, 12.06f, 8.138f, 11.614f, 8.302f, 11.338f)
        curveTo(8.466f, 11.062f, 8.724f, 10.924f, 9.076f, 10.924f)
        close()
        // This clockwise piece sits in the body's notch, spanning x from about 15 to 19.7 and y
        // from 2.1 to 7. Its edges stay one unit from the body's edges at x 14 and y 8, so a thin
        // unfilled gap separates them.
        moveTo(15.001f, 2.1349f)
        curveTo(15.1773f, 2.2152f, 15.3383f, 2.3297f, 15.4736f, 2.4741f)
        lineTo(15.4736f, 2.4741f)
        lineTo(19.5943f, 6.8695f)
        curveTo(19.6335f, 6.9113f, 19.6701f, 6.9551f, 19.7039f, 7.0007f)
        lineTo(15f, 7f)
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
  // This is only reached on the first call; the freshly built vector is both stored and returned,
  // so the first caller and later callers get the same instance.
  return cachedIcon!!
}

private var cachedIcon: ImageVector? = null
