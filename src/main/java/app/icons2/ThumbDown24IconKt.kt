/*
 * Builds a 24×24 dp icon from a single closed contour filled opaque black, and caches the
 * ImageVector on first use so later calls reuse it. The outline mixes cubic curves with
 * axis-aligned horizontalLineTo and verticalLineTo segments, each of which keeps the other
 * coordinate from the current point.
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
fun ResourceHolderNested.getThumbDown24(): ImageVector {
  if (cachedIcon != null) {
    return cachedIcon!!
  }
  cachedIcon = ImageVector.Builder(
    name = "Solid.ThumbDown24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    addPath(
      pathData = PathBuilder().apply {
        // The contour starts at (2, 13.047), and the final curve ends on the same point, so
        // close() adds no visible edge.
        moveTo(2f, 13.047f)
        curveTo(2f, 12.321f, 2.407f, 11.691f, 3.007f, 11.343f)
        curveTo(2.704f, 10.996f, 2.513f, 10.552f, 2.513f, 10.063f)
        curveTo(2.513f, 9.195f, 3.091f, 8.464f, 3.891f, 8.191f)
        curveTo(3.669f, 7.874f, 3.538f, 7.49f, 3.538f, 7.078f)
        curveTo(3.538f, 6.211f, 4.117f, 5.48f, 4.917f, 5.207f)
        curveTo(4.694f, 4.89f, 4.564f, 4.506f, 4.564f, 4.094f)
        curveTo(4.564f, 2.996f, 5.484f, 2.104f, 6.615f, 2.104f)
        // The first control point equals the current point (6.615, 2.104), so the curve leaves
        // heading toward the second control point (10.484, 1.87).
        curveTo(6.615f, 2.104f, 10.484f, 1.87f, 11.744f, 2.104f)
        curveTo(13.099f, 2.357f, 15.516f, 3.84f, 16.872f, 4.094f)
        curveTo(17.879f, 4.281f, 20.974f, 4.094f, 20.974f, 4.094f)
        // Starting from (20.974, 4.094), this goes to (22, 4.094). The verticalLineTo then goes to
        // (22, 13.047), and horizontalLineTo(19.436) goes back to (19.436, 13.047).
        horizontalLineTo(22f)
        verticalLineTo(13.047f)
        horizontalLineTo(19.436f)
        curveTo(17.669f, 13.047f, 13.795f, 14.801f, 13.795f, 20.01f)
        curveTo(13.795f, 21.108f, 12.875f, 22f, 11.744f, 22f)
        curveTo(10.986f, 22f, 10.281f, 21.575f, 9.905f, 20.892f)
        curveTo(8.85f, 18.975f, 9.231f, 16.489f, 9.864f, 15.036f)
        // From the curve's end at (9.864, 15.036), this runs left to (4.051, 15.036), keeping y
        // fixed.
        horizontalLineTo(4.051f)
        curveTo(2.92f, 15.036f, 2f, 14.144f, 2f, 13.047f)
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
  // The !! is needed because cachedIcon is a mutable top-level var, which Kotlin cannot smart-cast
  // to non-null even right after assigning it.
  return cachedIcon!!
}

private var cachedIcon: ImageVector? = null
