/*
 * Builds a 20×20 icon of an outlined speech bubble with a filled star inside, as one ImageVector
 * made of two filled paths, and caches it in a file-private variable. The getter returns the
 * cached vector if there is one; otherwise it builds the vector and stores it before returning, so
 * only the first read builds the paths. The bubble path draws its outline as two nested contours
 * that wind in opposite directions. The star path is a single solid contour inside the bubble.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Stays null until the first read of BubbleQuestionMark20. It is private to this file and nothing
 * here resets it, so every later read gets the same instance.
 */
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never read, so every ResourceHolder shares the one cached icon.
 */
public val ResourceHolder.BubbleQuestionMark20: ImageVector
  get() {
    // Copying into a local lets the compiler smart-cast to non-null, which it will not do for a
    // mutable top-level var.
    val cached = cachedIcon
    if (cached != null) {
      return cached
    }
    // The 20×20 viewport equals the 20dp default size, so at default size one path unit is one dp.
    return ImageVector.Builder(
      "BubbleQuestionMark20",
      20.dp,
      20.dp,
      20f,
      20f,
    ).apply {
      // The outer contour runs clockwise on screen: left to right along the top, then down the
      // right side. The inner contour runs counterclockwise and is inset by one unit. Under
      // NonZero their windings cancel inside, so only a 1-unit band fills, with outer corners of
      // radius 2.5 (4.5 − 2) and inner corners of 1.5 (4.5 − 3). The tail drops from y = 16 to
      // about y = 19 between x = 10.293 and x = 15. Stroke is null, so the width, cap, join and
      // miter settings draw nothing.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        // M2,4.5
        moveTo(2.0f, 4.5f)
        // C2,3.119 3.119,2 4.5,2
        curveTo(2.0f, 3.119f, 3.119f, 2.0f, 4.5f, 2.0f)
        // H15.5
        horizontalLineTo(15.5f)
        // C16.881,2 18,3.119 18,4.5
        curveTo(16.881f, 2.0f, 18.0f, 3.119f, 18.0f, 4.5f)
        // V13.5
        verticalLineTo(13.5f)
        // C18,14.881 16.881,16 15.5,16
        curveTo(18.0f, 14.881f, 16.881f, 16.0f, 15.5f, 16.0f)
        // H15
        horizontalLineTo(15.0f)
        // V17.793
        verticalLineTo(17.793f)
        // C15,18.46 14.46,19 13.793,19
        curveTo(15.0f, 18.46f, 14.46f, 19.0f, 13.793f, 19.0f)
        // C13.473,19 13.166,18.873 12.939,18.646
        curveTo(13.473f, 19.0f, 13.166f, 18.873f, 12.939f, 18.646f)
        // L10.293,16
        lineTo(10.293f, 16.0f)
        // H4.5
        horizontalLineTo(4.5f)
        // C3.119,16 2,14.881 2,13.5
        curveTo(3.119f, 16.0f, 2.0f, 14.881f, 2.0f, 13.5f)
        // V4.5
        verticalLineTo(4.5f)
        // Z
        close()
        // M4.5,3
        moveTo(4.5f, 3.0f)
        // C3.672,3 3,3.672 3,4.5
        curveTo(3.672f, 3.0f, 3.0f, 3.672f, 3.0f, 4.5f)
        // V13.5
        verticalLineTo(13.5f)
        // C3,14.328 3.672,15 4.5,15
        curveTo(3.0f, 14.328f, 3.672f, 15.0f, 4.5f, 15.0f)
        // H10.293
        horizontalLineTo(10.293f)
        // C10.558,15 10.813,15.105 11,15.293
        curveTo(10.558f, 15.0f, 10.813f, 15.105f, 11.0f, 15.293f)
        // L13.646,17.939
        lineTo(13.646f, 17.939f)
        // C13.685,17.978 13.738,18 13.793,18
        curveTo(13.685f, 17.978f, 13.738f, 18.0f, 13.793f, 18.0f)
        // C13.907,18 14,17.907 14,17.793
        curveTo(13.907f, 18.0f, 14.0f, 17.907f, 14.0f, 17.793f)
        // V15.5
        verticalLineTo(15.5f)
        // C14,15.224 14.224,15 14.5,15
        curveTo(14.0f, 15.224f, 14.224f, 15.0f, 14.5f, 15.0f)
        // H15.5
        horizontalLineTo(15.5f)
        // C16.328,15 17,14.328 17,13.5
        curveTo(16.328f, 15.0f, 17.0f, 14.328f, 17.0f, 13.5f)
        // V4.5
        verticalLineTo(4.5f)
        // C17,3.672 16.328,3 15.5,3
        curveTo(17.0f, 3.672f, 16.328f, 3.0f, 15.5f, 3.0f)
        // H4.5
        horizontalLineTo(4.5f)
        // Z
        close()
      }
      // A five-pointed star with rounded tips, traced from its lower inner notch at (10, 10.832).
      // It lies entirely within the bubble's hole (x 3–17, y 3–15), so it fills solid whatever its
      // winding.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        // M10,10.832
        moveTo(10.0f, 10.832f)
        // L7.928,12.21
        lineTo(7.928f, 12.21f)
        // C7.692,12.367 7.391,12.14 7.476,11.87
        curveTo(7.692f, 12.367f, 7.391f, 12.14f, 7.476f, 11.87f)
        // L8.2,9.582
        lineTo(8.2f, 9.582f)
        // L6.225,8.15
        lineTo(6.225f, 8.15f)
        // C5.992,7.981 6.107,7.613 6.395,7.607
        curveTo(5.992f, 7.981f, 6.107f, 7.613f, 6.395f, 7.607f)
        // L8.888,7.559
        lineTo(8.888f, 7.559f)
        // L9.718,5.275
        lineTo(9.718f, 5.275f)
        // C9.814,5.012 10.186,5.012 10.282,5.275
        curveTo(9.814f, 5.012f, 10.186f, 5.012f, 10.282f, 5.275f)
        // L11.112,7.559
        lineTo(11.112f, 7.559f)
        // L13.605,7.607
        lineTo(13.605f, 7.607f)
        // C13.893,7.613 14.008,7.981 13.775,8.15
        curveTo(13.893f, 7.613f, 14.008f, 7.981f, 13.775f, 8.15f)
        // L11.8,9.582
        lineTo(11.8f, 9.582f)
        // L12.524,11.87
        lineTo(12.524f, 11.87f)
        // C12.609,12.14 12.308,12.367 12.072,12.21
        curveTo(12.609f, 12.14f, 12.308f, 12.367f, 12.072f, 12.21f)
        // L10,10.832
        lineTo(10.0f, 10.832f)
        // Z
        close()
      }
    }.build().also { cachedIcon = it }
  }
