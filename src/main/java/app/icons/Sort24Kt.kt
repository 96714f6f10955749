/*
 * Builds a 24×24 sort icon of two arrows, from one path with two closed contours, and caches it on
 * first read. The up arrow is on the right and the down arrow is on the left.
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
 * Null until the first read of Sort24. The getter fills it, and every later read returns that
 * vector regardless of the receiver.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Sort24: ImageVector
  get() {
    // Reading into a local allows the smart cast to non-null.
    val cached = cachedIcon
    if (cached != null) {
      return cached
    }
    // A 24-unit viewport at 24dp gives one path unit per dp at default size.
    return ImageVector.Builder(
      "Sort24",
      24.dp,
      24.dp,
      24f,
      24f,
    ).apply {
      // The first contour is the up arrow. Its shaft lies between x = 17 and x = 18 and runs from
      // about y = 4 to y = 20. Its head arms run at 45° from the tip: (17.8538, 4.1541) to
      // (22.0964, 8.3967) moves 4.2426 on each axis. Each arm is about one unit thick and has a
      // rounded end. Stroke is null, so the stroke settings draw nothing.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // M17.7846,4.0962
        moveTo(17.7846f, 4.0962f)
        // L17.8538,4.1541
        lineTo(17.8538f, 4.1541f)
        // L22.0964,8.3967
        lineTo(22.0964f, 8.3967f)
        // C22.2917,8.592 22.2917,8.9085 22.0964,9.1038
        curveTo(22.2917f, 8.592f, 22.2917f, 8.9085f, 22.0964f, 9.1038f)
        // C21.9229,9.2774 21.6535,9.2967 21.4586,9.1617
        curveTo(21.9229f, 9.2774f, 21.6535f, 9.2967f, 21.4586f, 9.1617f)
        // L21.3893,9.1038
        lineTo(21.3893f, 9.1038f)
        // L17.9991,5.713
        lineTo(17.9991f, 5.713f)
        // L18,19.5
        lineTo(18.0f, 19.5f)
        // C18,19.7761 17.7761,20 17.5,20
        curveTo(18.0f, 19.7761f, 17.7761f, 20.0f, 17.5f, 20.0f)
        // C17.2545,20 17.0504,19.8231 17.0081,19.5899
        curveTo(17.2545f, 20.0f, 17.0504f, 19.8231f, 17.0081f, 19.5899f)
        // L17,19.5
        lineTo(17.0f, 19.5f)
        // L16.9991,5.715
        lineTo(16.9991f, 5.715f)
        // L13.6112,9.1038
        lineTo(13.6112f, 9.1038f)
        // C13.4159,9.2991 13.0993,9.2991 12.9041,9.1038
        curveTo(13.4159f, 9.2991f, 13.0993f, 9.2991f, 12.9041f, 9.1038f)
        // C12.7305,8.9302 12.7112,8.6608 12.8462,8.4659
        curveTo(12.7305f, 8.9302f, 12.7112f, 8.6608f, 12.8462f, 8.4659f)
        // L12.9041,8.3967
        lineTo(12.9041f, 8.3967f)
        // L17.1467,4.1541
        lineTo(17.1467f, 4.1541f)
        // C17.2335,4.0673 17.3442,4.0191 17.4576,4.0094
        curveTo(17.2335f, 4.0673f, 17.3442f, 4.0191f, 17.4576f, 4.0094f)
        // L17.5429,4.0094
        lineTo(17.5429f, 4.0094f)
        // C17.6279,4.0167 17.7115,4.0456 17.7846,4.0962
        curveTo(17.6279f, 4.0167f, 17.7115f, 4.0456f, 17.7846f, 4.0962f)
        // Ends the up arrow. The down arrow that follows mirrors it: its shaft lies between x = 7
        // and x = 8, its tip is at the bottom near y = 20, and its head arms reach (2.9036,
        // 15.6033) and (12.0959, 15.6033). The two arrows do not overlap, so each fills solid
        // under the NonZero default.
        close()
        // M7.5,4
        moveTo(7.5f, 4.0f)
        // C7.7455,4 7.9496,4.1769 7.9919,4.4101
        curveTo(7.7455f, 4.0f, 7.9496f, 4.1769f, 7.9919f, 4.4101f)
        // L8,4.5
        lineTo(8.0f, 4.5f)
        // L7.9991,18.285
        lineTo(7.9991f, 18.285f)
        // L11.3888,14.8962
        lineTo(11.3888f, 14.8962f)
        // C11.5841,14.7009 11.9007,14.7009 12.0959,14.8962
        curveTo(11.5841f, 14.7009f, 11.9007f, 14.7009f, 12.0959f, 14.8962f)
        // C12.2695,15.0698 12.2888,15.3392 12.1538,15.5341
        curveTo(12.2695f, 15.0698f, 12.2888f, 15.3392f, 12.1538f, 15.5341f)
        // L12.0959,15.6033
        lineTo(12.0959f, 15.6033f)
        // L7.8533,19.8459
        lineTo(7.8533f, 19.8459f)
        // L7.8533,19.8459
        lineTo(7.8533f, 19.8459f)
        // C7.7882,19.911 7.7096,19.9544 7.6266,19.9761
        curveTo(7.7882f, 19.911f, 7.7096f, 19.9544f, 7.6266f, 19.9761f)
        // L7.5424,19.9906
        lineTo(7.5424f, 19.9906f)
        // L7.5424,19.9906
        lineTo(7.5424f, 19.9906f)
        // L7.4571,19.9906
        lineTo(7.4571f, 19.9906f)
        // C7.3721,19.9833 7.2885,19.9544 7.2154,19.9038
        curveTo(7.3721f, 19.9833f, 7.2885f, 19.9544f, 7.2154f, 19.9038f)
        // L7.1462,19.8459
        lineTo(7.1462f, 19.8459f)
        // L2.9036,15.6033
        lineTo(2.9036f, 15.6033f)
        // C2.7083,15.408 2.7083,15.0915 2.9036,14.8962
        curveTo(2.7083f, 15.408f, 2.7083f, 15.0915f, 2.9036f, 14.8962f)
        // C3.0771,14.7226 3.3465,14.7033 3.5414,14.8383
        curveTo(3.0771f, 14.7226f, 3.3465f, 14.7033f, 3.5414f, 14.8383f)
        // L3.6107,14.8962
        lineTo(3.6107f, 14.8962f)
        // L6.9991,18.285
        lineTo(6.9991f, 18.285f)
        // L7,4.5
        lineTo(7.0f, 4.5f)
        // C7,4.2239 7.2239,4 7.5,4
        curveTo(7.0f, 4.2239f, 7.2239f, 4.0f, 7.5f, 4.0f)
        // Z
        close()
      }
    }.build().also { cachedIcon = it }
  }
