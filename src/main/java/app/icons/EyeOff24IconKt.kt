/*
 * Defines a 24 by 24 eye icon with a slash as a Compose ImageVector. The getter builds it through
 * ImageVector.Builder only while the private file-level field is null, stores it there and returns
 * the cached instance on every later read. One black-filled path holds five subpaths: the slash,
 * two halves of the eye outline and two halves of the inner ring. Each half stops short of the
 * slash, so a gap runs along both sides of it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.EyeOff24: ImageVector
  get() {
    if (_EyeOff24 != null) {
      return _EyeOff24!!
    }
    _EyeOff24 =
      ImageVector.Builder(
        name = "EyeOff24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      )
        .apply {
          path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Companion.Butt,
            strokeLineJoin = StrokeJoin.Companion.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.Companion.NonZero,
          ) {
            // The slash runs at 45 degrees from about (4.3, 3.6) to (20.4, 19.6), with both ends
            // rounded by arcs of radius 0.501.
            moveTo(4.284f, 3.589f)
            lineToRelative(0.07f, 0.057f)
            lineToRelative(16.0f, 16.0f)
            arcToRelative(0.501f, 0.501f, 0.0f, false, true, -0.638f, 0.765f)
            lineToRelative(-0.07f, -0.057f)
            lineToRelative(-16.0f, -16.0f)
            arcToRelative(0.501f, 0.501f, 0.0f, false, true, 0.638f, -0.765f)
            close()
            // This is the lower-left part of the outline. It starts at a diagonal cut beside the
            // slash, then follows the inner edge through (2.541, 12) to the bottom at (12, 18). It
            // crosses the band at a second cut and returns along the outer edge through (1.5, 12).
            moveTo(5.502f, 7.622f)
            lineToRelative(0.714f, 0.714f)
            // The radius of 19.383 is large compared with the distance covered, so this arc is
            // only a shallow bend.
            arcTo(19.383f, 19.383f, 0.0f, false, false, 3.238f, 11.1f)
            curveToRelative(-0.252f, 0.291f, -0.46f, 0.555f, -0.602f, 0.761f)
            lineTo(2.541f, 12.0f)
            lineToRelative(0.095f, 0.139f)
            lineToRelative(0.201f, 0.273f)
            curveToRelative(0.115f, 0.148f, 0.25f, 0.313f, 0.401f, 0.488f)
            arcToRelative(19.383f, 19.383f, 0.0f, false, false, 2.207f, 2.153f)
            curveTo(7.647f, 16.889f, 9.931f, 18.0f, 12.0f, 18.0f)
            curveToRelative(1.005f, 0.0f, 2.062f, -0.262f, 3.134f, -0.743f)
            lineToRelative(0.755f, 0.753f)
            curveToRelative(-1.309f, 0.637f, -2.618f, 0.99f, -3.889f, 0.99f)
            curveToRelative(-2.349f, 0.0f, -4.83f, -1.207f, -7.195f, -3.178f)
            lineToRelative(-0.382f, -0.327f)
            curveTo(2.849f, 14.116f, 1.5f, 12.517f, 1.5f, 12.0f)
            curveToRelative(0.0f, -0.558f, 1.573f, -2.379f, 3.305f, -3.822f)
            curveToRelative(0.231f, -0.192f, 0.464f, -0.378f, 0.697f, -0.556f)
            close()
            // The upper-right part mirrors the lower-left one. Its outer edge runs from (12, 5)
            // round the right end at (22.5, 12), and its inner edge comes back through (12, 6),
            // with both ends cut diagonally beside the slash.
            moveTo(12.0f, 5.0f)
            curveToRelative(2.349f, 0.0f, 4.83f, 1.207f, 7.195f, 3.178f)
            lineToRelative(0.382f, 0.327f)
            curveTo(21.151f, 9.884f, 22.5f, 11.483f, 22.5f, 12.0f)
            curveToRelative(0.0f, 0.558f, -1.573f, 2.379f, -3.305f, 3.822f)
            curveToRelative(-0.231f, 0.193f, -0.464f, 0.378f, -0.698f, 0.556f)
            lineToRelative(-0.713f, -0.714f)
            arcToRelative(19.383f, 19.383f, 0.0f, false, false, 2.978f, -2.764f)
            curveToRelative(0.252f, -0.291f, 0.46f, -0.555f, 0.602f, -0.761f)
            lineToRelative(0.094f, -0.14f)
            lineToRelative(-0.094f, -0.138f)
            lineToRelative(-0.201f, -0.273f)
            curveToRelative(-0.115f, -0.148f, -0.25f, -0.313f, -0.401f, -0.488f)
            arcToRelative(19.383f, 19.383f, 0.0f, false, false, -2.207f, -2.153f)
            curveTo(16.353f, 7.111f, 14.069f, 6.0f, 12.0f, 6.0f)
            curveToRelative(-1.006f, 0.0f, -2.062f, 0.263f, -3.135f, 0.743f)
            lineTo(8.11f, 5.99f)
            curveTo(9.419f, 5.354f, 10.729f, 5.0f, 12.0f, 5.0f)
            close()
            // This ring piece lies below the slash between radius 3 and radius 4 around (12, 12),
            // and its ends are short diagonal lines parallel to the slash.
            moveTo(8.316f, 10.438f)
            lineToRelative(0.786f, 0.785f)
            arcToRelative(3.0f, 3.0f, 0.0f, false, false, 3.675f, 3.675f)
            lineToRelative(0.785f, 0.786f)
            arcToRelative(4.0f, 4.0f, 0.0f, false, true, -5.246f, -5.246f)
            close()
            // This ring piece mirrors the lower one across the slash. It starts at (12, 8) on the
            // outer radius of 4 and reaches the inner radius of 3 at a diagonal cut.
            moveTo(12.0f, 8.0f)
            arcToRelative(4.0f, 4.0f, 0.0f, false, true, 3.684f, 5.562f)
            lineToRelative(-0.786f, -0.785f)
            arcToRelative(3.0f, 3.0f, 0.0f, false, false, -3.675f, -3.675f)
            lineToRelative(-0.786f, -0.785f)
            arcTo(3.986f, 3.986f, 0.0f, false, true, 12.0f, 8.0f)
            close()
          }
        }
        .build()
    return _EyeOff24!!
  }

private var _EyeOff24: ImageVector? = null
