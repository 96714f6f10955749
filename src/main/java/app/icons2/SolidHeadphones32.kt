/*
 * Defines a cached 32 by 32 icon as an extension property on ResourceHolderNested. The shape is
 * one closed outline: an arched band over two side cups, with a tail from the right cup to a small
 * rounded piece below. The first read builds it into the file-private cachedIcon, and every later
 * read returns that stored vector.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// Built once on first access, then served from this cache.
private var cachedIcon: ImageVector? = null

public val ResourceHolderNested.Headphones32: ImageVector
  get() {
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    cachedIcon = ImageVector.Builder(
      name = "Solid.Headphones32",
      defaultWidth = 32.dp,
      defaultHeight = 32.dp,
      viewportWidth = 32f,
      viewportHeight = 32f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        // The outline starts at the rounded piece near the bottom, roughly x 12 to 17.8 and y 23.5
        // to 28.4. A curve to (22.798, 21.559) then leads up toward the right cup.
        moveTo(17.5839f, 27.4354f)
        curveTo(17.1112f, 28.0852f, 16.2709f, 28.4111f, 15.4483f, 28.1907f)
        lineTo(13.5164f, 27.673f)
        curveTo(12.4495f, 27.3871f, 11.8163f, 26.2905f, 12.1022f, 25.2235f)
        curveTo(12.3881f, 24.1566f, 13.4848f, 23.5234f, 14.5517f, 23.8093f)
        lineTo(16.4836f, 24.327f)
        curveTo(17.067f, 24.4833f, 17.5208f, 24.8821f, 17.7654f, 25.3859f)
        curveTo(19.9854f, 24.9806f, 21.8398f, 23.5281f, 22.798f, 21.559f)
        // The right cup spans x 21 to 28, with its top near y 13.3, where the band begins.
        curveTo(21.7254f, 20.961f, 21f, 19.8152f, 21f, 18.5f)
        lineTo(21f, 16.5f)
        curveTo(21f, 15.1656f, 21.7537f, 13.9732f, 22.9047f, 13.3838f)
        // The inner edge of the band arches up to y = 8, and the outer edge later rises to y = 5,
        // so the band is 3 units thick at its top.
        curveTo(22.3726f, 10.3038f, 19.6856f, 8f, 16.5f, 8f)
        curveTo(13.3144f, 8f, 10.6274f, 10.3038f, 10.0953f, 13.3838f)
        // The left cup spans x 5 to 12. Its bottom is an arc of radius 3.5 centered at (8.5,
        // 18.5), which reaches y = 22.
        curveTo(11.2463f, 13.9732f, 12f, 15.1656f, 12f, 16.5f)
        lineTo(12f, 18.5f)
        curveTo(12f, 20.433f, 10.433f, 22f, 8.5f, 22f)
        curveTo(6.567f, 22f, 5f, 20.433f, 5f, 18.5f)
        lineTo(5f, 16.5f)
        curveTo(5f, 15.0987f, 5.831f, 13.8566f, 7.0748f, 13.3024f)
        curveTo(7.667f, 8.5917f, 11.6889f, 5f, 16.5f, 5f)
        curveTo(21.3111f, 5f, 25.333f, 8.5917f, 25.9252f, 13.3024f)
        curveTo(27.169f, 13.8566f, 28f, 15.0987f, 28f, 16.5f)
        lineTo(28f, 18.5f)
        // This curve runs from the right cup's lower edge back to the start, which closes the
        // single contour.
        curveTo(28f, 20.3321f, 26.5923f, 21.8355f, 24.7994f, 21.9874f)
        curveTo(23.5708f, 24.9079f, 20.8456f, 27.0439f, 17.5839f, 27.4354f)
        close()
      }
    }.build()
    return cachedIcon!!
  }

private fun reset() {
}

public fun ResourceHolderNested.previewHeadphones32() {}
