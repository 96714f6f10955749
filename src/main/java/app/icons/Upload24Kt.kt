/*
 * Builds a 24×24 upload icon, an upward arrow over an open tray, from one path with two closed
 * contours, and caches it in a file-private variable on first read.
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
 * Null until the first read. After that it holds the vector that every read returns.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Upload24: ImageVector
  get() {
    // The local copy gives the smart cast that a top-level var lacks.
    val cached = cachedIcon
    if (cached != null) {
      return cached
    }
    // The viewport matches the 24dp size, so there is one unit per dp.
    return ImageVector.Builder(
      "Upload24",
      24.dp,
      24.dp,
      24f,
      24f,
    ).apply {
      // The arrow contour's shaft spans x = 12 to 13 and runs from the head's base at y = 3.707
      // down to a rounded end at y = 17. Its head arms run at 45° from the tip near (12.5, 2) to
      // rounded ends at about y = 8. The tray contour is a U one unit thick: its sides at x 3–4
      // and 21–22 rise to y = 14, its base lies between y = 20 and 21, and its outer corners have
      // radius 1.5 (4.5 − 3). The contours do not overlap, so both fill solid.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero,
      ) {
        // M12.146,2.146
        moveTo(12.146f, 2.146f)
        // C12.342,1.951 12.658,1.951 12.854,2.146
        curveTo(12.342f, 1.951f, 12.658f, 1.951f, 12.854f, 2.146f)
        // L17.854,7.146
        lineTo(17.854f, 7.146f)
        // C18.049,7.342 18.049,7.658 17.854,7.854
        curveTo(18.049f, 7.342f, 18.049f, 7.658f, 17.854f, 7.854f)
        // C17.658,8.049 17.342,8.049 17.146,7.854
        curveTo(17.658f, 8.049f, 17.342f, 8.049f, 17.146f, 7.854f)
        // L13,3.707
        lineTo(13.0f, 3.707f)
        // V16.5
        verticalLineTo(16.5f)
        // C13,16.776 12.776,17 12.5,17
        curveTo(13.0f, 16.776f, 12.776f, 17.0f, 12.5f, 17.0f)
        // C12.224,17 12,16.776 12,16.5
        curveTo(12.224f, 17.0f, 12.0f, 16.776f, 12.0f, 16.5f)
        // V3.707
        verticalLineTo(3.707f)
        // L7.854,7.854
        lineTo(7.854f, 7.854f)
        // C7.658,8.049 7.342,8.049 7.146,7.854
        curveTo(7.658f, 8.049f, 7.342f, 8.049f, 7.146f, 7.854f)
        // C6.951,7.658 6.951,7.342 7.146,7.146
        curveTo(6.951f, 7.658f, 6.951f, 7.342f, 7.146f, 7.146f)
        // L12.146,2.146
        lineTo(12.146f, 2.146f)
        // Z
        close()
        // M3.5,14
        moveTo(3.5f, 14.0f)
        // C3.776,14 4,14.224 4,14.5
        curveTo(3.776f, 14.0f, 4.0f, 14.224f, 4.0f, 14.5f)
        // V19.5
        verticalLineTo(19.5f)
        // C4,19.776 4.224,20 4.5,20
        curveTo(4.0f, 19.776f, 4.224f, 20.0f, 4.5f, 20.0f)
        // H20.5
        horizontalLineTo(20.5f)
        // C20.776,20 21,19.776 21,19.5
        curveTo(20.776f, 20.0f, 21.0f, 19.776f, 21.0f, 19.5f)
        // V14.5
        verticalLineTo(14.5f)
        // C21,14.224 21.224,14 21.5,14
        curveTo(21.0f, 14.224f, 21.224f, 14.0f, 21.5f, 14.0f)
        // C21.776,14 22,14.224 22,14.5
        curveTo(21.776f, 14.0f, 22.0f, 14.224f, 22.0f, 14.5f)
        // V19.5
        verticalLineTo(19.5f)
        // C22,20.328 21.328,21 20.5,21
        curveTo(22.0f, 20.328f, 21.328f, 21.0f, 20.5f, 21.0f)
        // H4.5
        horizontalLineTo(4.5f)
        // C3.672,21 3,20.328 3,19.5
        curveTo(3.672f, 21.0f, 3.0f, 20.328f, 3.0f, 19.5f)
        // V14.5
        verticalLineTo(14.5f)
        // C3,14.224 3.224,14 3.5,14
        curveTo(3.0f, 14.224f, 3.224f, 14.0f, 3.5f, 14.0f)
        // Z
        close()
      }
    }.build().also { cachedIcon = it }
  }
