/*
 * Produces a 20×20 dp icon from a single closed contour filled opaque black, built on the first
 * call and stored in a file-private variable. Later calls skip the builder and hand back the
 * stored instance.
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

/**
 * The receiver is never read; it only makes the function callable on a ResourceHolderNested value,
 * which is why the unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
fun ResourceHolderNested.getCheck20(): ImageVector {
  if (cachedIcon != null) {
    return cachedIcon!!
  }
  cachedIcon = ImageVector.Builder(
    name = "Solid.Check20",
    defaultWidth = 20.dp,
    defaultHeight = 20.dp,
    viewportWidth = 20f,
    viewportHeight = 20f,
  ).apply {
    // Stroke is null, so only the fill is painted. The stroke width, cap, join and miter values
    // passed here have no visible effect on the result.
    addPath(
      pathData = PathBuilder().apply {
        // After four curves and six straight edges, the path comes back to this exact point before
        // close().
        moveTo(16.2225f, 2.7139f)
        curveTo(16.6567f, 2.0083f, 17.5806f, 1.7883f, 18.2861f, 2.2225f)
        curveTo(18.9502f, 2.6311f, 19.1841f, 3.4736f, 18.8474f, 4.1595f)
        lineTo(18.7775f, 4.2861f)
        lineTo(10.7775f, 17.2861f)
        curveTo(10.2827f, 18.0901f, 9.1886f, 18.2343f, 8.5026f, 17.6206f)
        lineTo(8.3978f, 17.5174f)
        lineTo(2.3978f, 11.0174f)
        curveTo(1.8359f, 10.4087f, 1.8738f, 9.4597f, 2.4826f, 8.8978f)
        curveTo(3.0533f, 8.371f, 3.923f, 8.3714f, 4.4925f, 8.8751f)
        lineTo(4.6022f, 8.9826f)
        lineTo(9.259f, 14.027f)
        lineTo(16.2225f, 2.7139f)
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

/**
 * This variable is private to the file, so it does not clash with the same-named cache variables
 * in the other icon files of this package.
 */
private var cachedIcon: ImageVector? = null
