/*
 * Provides a 20x20 icon on ResourceHolder, built once and cached in this file's private variable
 * like the 16x16 getters. Four black filled paths are drawn in order: a slanted bar, two small
 * rings on either side of it, and a large ring around all three. The three rings use EvenOdd fill,
 * so their inner subpaths cut holes. The bar is a single subpath and uses NonZero.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Promotion20: ImageVector
  get() {
      val cached = cachedIcon
      if (cached != null) {
          return cached
      }
      // The 20f by 20f viewport matches the 20.dp default size, so path units map one to one onto
      // dp.
      return ImageVector.Builder("Promotion20", 20.dp, 20.dp, 20f, 20f).apply {
          path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.NonZero) {
              // Slanted bar: its straight edges run from about (11.61, 6.56) to (7.87, 13.03) and
              // back from (8.56, 13.43) to (12.31, 6.96), with small curved caps at both ends.
              moveTo(12.275f, 6.41f)
              curveTo(12.199f, 6.337f, 12.11f, 6.3f, 12.01f, 6.3f)
              curveTo(11.844f, 6.3f, 11.71f, 6.387f, 11.61f, 6.56f)
              lineTo(7.87f, 13.03f)
              curveTo(7.817f, 13.117f, 7.79f, 13.207f, 7.79f, 13.3f)
              curveTo(7.79f, 13.413f, 7.829f, 13.507f, 7.905f, 13.58f)
              curveTo(7.982f, 13.653f, 8.07f, 13.69f, 8.17f, 13.69f)
              curveTo(8.337f, 13.69f, 8.467f, 13.603f, 8.56f, 13.43f)
              lineTo(12.31f, 6.96f)
              curveTo(12.364f, 6.873f, 12.39f, 6.783f, 12.39f, 6.69f)
              curveTo(12.39f, 6.577f, 12.352f, 6.483f, 12.275f, 6.41f)
              close()
          }
          path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
              // Left ring: the outer loop spans x 5.9 to 9.37 and y 6.38 to 10.69, the inner loop
              // x 6.78 to 8.49 and y 7.07 to 10.01. Under EvenOdd the area inside both loops is
              // left unfilled.
              moveTo(7.63f, 6.38f)
              curveTo(8.177f, 6.38f, 8.604f, 6.562f, 8.91f, 6.925f)
              curveTo(9.217f, 7.288f, 9.37f, 7.823f, 9.37f, 8.53f)
              curveTo(9.37f, 9.243f, 9.217f, 9.782f, 8.91f, 10.145f)
              curveTo(8.604f, 10.508f, 8.177f, 10.69f, 7.63f, 10.69f)
              curveTo(7.09f, 10.69f, 6.667f, 10.507f, 6.36f, 10.14f)
              curveTo(6.054f, 9.773f, 5.9f, 9.237f, 5.9f, 8.53f)
              curveTo(5.9f, 7.823f, 6.054f, 7.288f, 6.36f, 6.925f)
              curveTo(6.667f, 6.562f, 7.09f, 6.38f, 7.63f, 6.38f)
              close()
              moveTo(6.985f, 7.415f)
              curveTo(7.122f, 7.185f, 7.337f, 7.07f, 7.63f, 7.07f)
              curveTo(7.924f, 7.07f, 8.14f, 7.187f, 8.28f, 7.42f)
              curveTo(8.42f, 7.653f, 8.49f, 8.023f, 8.49f, 8.53f)
              curveTo(8.49f, 9.043f, 8.42f, 9.418f, 8.28f, 9.655f)
              curveTo(8.14f, 9.892f, 7.924f, 10.01f, 7.63f, 10.01f)
              curveTo(7.337f, 10.01f, 7.122f, 9.892f, 6.985f, 9.655f)
              curveTo(6.849f, 9.418f, 6.78f, 9.043f, 6.78f, 8.53f)
              curveTo(6.78f, 8.017f, 6.849f, 7.645f, 6.985f, 7.415f)
              close()
          }
          path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
              // Right ring, built the same way but shifted: outer x 10.8 to 14.28 and y 9.28 to
              // 13.59, inner x 11.68 to 13.39 and y 9.96 to 12.91.
              moveTo(13.815f, 9.825f)
              curveTo(13.505f, 9.462f, 13.08f, 9.28f, 12.54f, 9.28f)
              curveTo(11.994f, 9.28f, 11.567f, 9.462f, 11.26f, 9.825f)
              curveTo(10.954f, 10.188f, 10.8f, 10.723f, 10.8f, 11.43f)
              curveTo(10.8f, 12.143f, 10.954f, 12.682f, 11.26f, 13.045f)
              curveTo(11.567f, 13.408f, 11.994f, 13.59f, 12.54f, 13.59f)
              curveTo(13.087f, 13.59f, 13.514f, 13.407f, 13.82f, 13.04f)
              curveTo(14.127f, 12.673f, 14.28f, 12.137f, 14.28f, 11.43f)
              curveTo(14.28f, 10.723f, 14.125f, 10.188f, 13.815f, 9.825f)
              close()
              moveTo(12.54f, 9.96f)
              curveTo(12.247f, 9.96f, 12.03f, 10.077f, 11.89f, 10.31f)
              curveTo(11.75f, 10.543f, 11.68f, 10.917f, 11.68f, 11.43f)
              curveTo(11.68f, 11.943f, 11.75f, 12.318f, 11.89f, 12.555f)
              curveTo(12.03f, 12.792f, 12.247f, 12.91f, 12.54f, 12.91f)
              curveTo(12.834f, 12.91f, 13.049f, 12.792f, 13.185f, 12.555f)
              curveTo(13.322f, 12.318f, 13.39f, 11.943f, 13.39f, 11.43f)
              curveTo(13.39f, 10.923f, 13.32f, 10.552f, 13.18f, 10.315f)
              curveTo(13.04f, 10.078f, 12.827f, 9.96f, 12.54f, 9.96f)
              close()
          }
          path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
              // Large ring centred on (10, 10): an outer circle of radius 8 and an inner circle of
              // radius 7, each made of four quarter-circle cubics.
              moveTo(10f, 2f)
              // The control offset 4.418 = 8 × 0.5523, the usual constant for approximating a
              // quarter circle with one cubic. The inner loop uses 7 × 0.5523 ≈ 3.866.
              curveTo(5.582f, 2f, 2f, 5.582f, 2f, 10f)
              curveTo(2f, 14.418f, 5.582f, 18f, 10f, 18f)
              curveTo(14.418f, 18f, 18f, 14.418f, 18f, 10f)
              curveTo(18f, 5.582f, 14.418f, 2f, 10f, 2f)
              close()
              // Under EvenOdd the hole comes from the loop count alone. It does not depend on the
              // inner circle running the opposite way to the outer one, as it does here.
              moveTo(3f, 10f)
              curveTo(3f, 6.134f, 6.134f, 3f, 10f, 3f)
              curveTo(13.866f, 3f, 17f, 6.134f, 17f, 10f)
              curveTo(17f, 13.866f, 13.866f, 17f, 10f, 17f)
              curveTo(6.134f, 17f, 3f, 13.866f, 3f, 10f)
              close()
          }
      }.build().also { cachedIcon = it }
  }

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.promotion20Placeholder() { }

private fun preview() { }
