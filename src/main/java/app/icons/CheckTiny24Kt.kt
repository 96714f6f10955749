/*
 * Builds a 24×24 check-mark icon as a single filled contour and caches it in a file-private
 * variable on first read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read. The getter then stores the built vector here, and each later read
 * returns it, whichever ResourceHolder is the receiver.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.CheckTiny24: ImageVector
  get() {
    // The local copy allows the smart cast that a mutable top-level var does not get.
    val cached = cachedIcon
    if (cached != null) {
      return cached
    }
    return ImageVector.Builder(
      "CheckTiny24",
      24.dp,
      24.dp,
      24f,
      24f,
    ).apply {
      // The check is a filled band about one unit wide, not a stroke. For example, (7.146, 12.854)
      // and (7.854, 12.146) sit on either side of the short arm's rounded end, 0.708 apart on each
      // axis, which is about 1 unit across. With only one contour, the fill type does not change
      // the result.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // M16.765,8.076
        moveTo(16.765f, 8.076f)
        // C16.999,8.222 17.07,8.531 16.924,8.765
        curveTo(16.999f, 8.222f, 17.07f, 8.531f, 16.924f, 8.765f)
        // L11.924,16.765
        lineTo(11.924f, 16.765f)
        // C11.754,17.038 11.374,17.081 11.146,16.854
        curveTo(11.754f, 17.038f, 11.374f, 17.081f, 11.146f, 16.854f)
        // L7.146,12.854
        lineTo(7.146f, 12.854f)
        // C6.951,12.658 6.951,12.342 7.146,12.146
        curveTo(6.951f, 12.658f, 6.951f, 12.342f, 7.146f, 12.146f)
        // C7.342,11.951 7.658,11.951 7.854,12.146
        curveTo(7.342f, 11.951f, 7.658f, 11.951f, 7.854f, 12.146f)
        // L11.409,15.702
        lineTo(11.409f, 15.702f)
        // L16.076,8.235
        lineTo(16.076f, 8.235f)
        // C16.222,8.001 16.531,7.93 16.765,8.076
        curveTo(16.222f, 8.001f, 16.531f, 7.93f, 16.765f, 8.076f)
        // Z
        close()
      }
    }.build().also { cachedIcon = it }
  }
