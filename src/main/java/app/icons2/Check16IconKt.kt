/*
 * Builds a 16×16 dp icon from one closed, solid-black filled path and keeps it in a file-private
 * cache. The first call to getCheck16 pays for building the path nodes, and every later call
 * returns that same ImageVector instance.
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
fun ResourceHolderNested.getCheck16(): ImageVector {
  // Each call after the first takes this branch, so the builder and PathBuilder below run at most
  // once while cachedIcon stays non-null.
  if (cachedIcon != null) {
    return cachedIcon!!
  }
  // The viewport equals the default size, so one path unit maps to one dp. Drawn at 32 dp, the
  // start point (13.3857, 1.1694) lands at about (26.8, 2.3) dp.
  cachedIcon = ImageVector.Builder(
    name = "Solid.Check16",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f,
  ).apply {
    addPath(
      pathData = PathBuilder().apply {
        moveTo(13.3857f, 1.1694f)
        curveTo(13.7944f, 0.508f, 14.6639f, 0.3018f, 15.3279f, 0.7088f)
        curveTo(15.9529f, 1.0919f, 16.1731f, 1.8817f, 15.8561f, 2.5247f)
        lineTo(15.7904f, 2.6434f)
        lineTo(8.2611f, 14.8307f)
        curveTo(7.7954f, 15.5844f, 6.7657f, 15.7195f, 6.12f, 15.1443f)
        lineTo(6.0214f, 15.0475f)
        lineTo(0.3744f, 8.9539f)
        curveTo(-0.1544f, 8.3832f, -0.1187f, 7.4935f, 0.4542f, 6.9668f)
        curveTo(0.9913f, 6.4729f, 1.8099f, 6.4733f, 2.3458f, 6.9455f)
        lineTo(2.4491f, 7.0462f)
        lineTo(6.8319f, 11.7753f)
        // This segment ends exactly on the moveTo point, so close() joins a zero-length gap and
        // adds no extra edge.
        lineTo(13.3857f, 1.1694f)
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
