/*
 * Builds a 32 by 32 vector image from one black path and memoizes it in a file-private variable,
 * so the getter constructs it on its first call and hands back the same ImageVector afterwards.
 * The path has one outer contour and two inner ones wound the other way. The path builder's
 * default non-zero fill turns the inner contours into holes, leaving an outline about one unit
 * thick.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Visible only in this file, so each icon file keeps its own cache under the same name; null until
 * the first build completes.
 */
private var cachedIcon: ImageVector? = null

/**
 * Returns the cached vector if present; otherwise it builds the vector and stores it through also
 * before returning it, so later calls skip the path construction.
 */
public fun ResourceHolder.getHeadphones32Icon(): ImageVector {
  val cached = cachedIcon
  if (cached != null) {
    return cached
  }

  // The viewport matches the default size, so one path unit is one dp; drawn at 64 dp, a point at
  // x 16.5 lands at 33 dp.
  return ImageVector.Builder(
      name = "Headphones32",
      defaultWidth = 32.dp,
      defaultHeight = 32.dp,
      viewportWidth = 32f,
      viewportHeight = 32f,
  ).apply {
    // The fill is fixed opaque black, with alpha 0xFF in the top byte of the ARGB value.
    path(
        fill = SolidColor(Color(0xFF000000)),
    ) {
      // Outer contour, traced clockwise on screen: a top arc from y 5, side pads spanning x 5 to
      // 12 and 21 to 28, and a lobe reaching down to about y 28.
      moveTo(16.5f, 5.0f)
      curveTo(21.3111f, 5.0f, 25.333f, 8.5917f, 25.9252f, 13.3024f)
      curveTo(27.169f, 13.8566f, 28.0f, 15.0987f, 28.0f, 16.5f)
      lineTo(28.0f, 18.5f)
      curveTo(28.0f, 20.3317f, 26.5929f, 21.8348f, 24.8006f, 21.9873f)
      curveTo(23.4939f, 25.0924f, 20.4943f, 27.3118f, 16.9568f, 27.4886f)
      curveTo(16.6281f, 28.0653f, 15.9404f, 28.3713f, 15.2684f, 28.1913f)
      lineTo(13.3365f, 27.6736f)
      curveTo(12.5363f, 27.4592f, 12.0614f, 26.6367f, 12.2759f, 25.8365f)
      curveTo(12.4903f, 25.0363f, 13.3128f, 24.5614f, 14.113f, 24.7759f)
      lineTo(16.0448f, 25.2935f)
      curveTo(16.6235f, 25.4486f, 17.0321f, 25.9216f, 17.1328f, 26.4743f)
      curveTo(20.0573f, 26.2466f, 22.5402f, 24.445f, 23.7362f, 21.9158f)
      curveTo(22.17f, 21.5672f, 21.0f, 20.1703f, 21.0f, 18.5f)
      lineTo(21.0f, 16.5f)
      curveTo(21.0f, 15.1656f, 21.7537f, 13.9732f, 22.9047f, 13.3838f)
      curveTo(22.3726f, 10.3038f, 19.6856f, 8.0f, 16.5f, 8.0f)
      curveTo(13.3144f, 8.0f, 10.6274f, 10.3038f, 10.0953f, 13.3838f)
      curveTo(11.2463f, 13.9732f, 12.0f, 15.1656f, 12.0f, 16.5f)
      lineTo(12.0f, 18.5f)
      curveTo(12.0f, 20.433f, 10.433f, 22.0f, 8.5f, 22.0f)
      curveTo(6.567f, 22.0f, 5.0f, 20.433f, 5.0f, 18.5f)
      lineTo(5.0f, 16.5f)
      curveTo(5.0f, 15.0987f, 5.831f, 13.8566f, 7.0748f, 13.3024f)
      curveTo(7.667f, 8.5917f, 11.6889f, 5.0f, 16.5f, 5.0f)
      close()
      // Rounded bar inside that lobe, traced opposite to the outer contour so the fill cuts it out
      // as a hole.
      moveTo(13.2418f, 26.0953f)
      curveTo(13.1703f, 26.3621f, 13.3286f, 26.6362f, 13.5953f, 26.7077f)
      lineTo(15.5272f, 27.2253f)
      curveTo(15.7939f, 27.2968f, 16.0681f, 27.1385f, 16.1396f, 26.8718f)
      curveTo(16.211f, 26.6051f, 16.0527f, 26.3309f, 15.786f, 26.2594f)
      lineTo(13.8542f, 25.7418f)
      curveTo(13.5874f, 25.6703f, 13.3133f, 25.8286f, 13.2418f, 26.0953f)
      close()
      // Inner contour one unit inside the outer one, with its top at y 6 and its left pad from x 6
      // to 11. It is traced counterclockwise, so only the band between the two contours is filled.
      moveTo(16.5f, 6.0f)
      curveTo(12.102f, 6.0f, 8.4406f, 9.355f, 8.0368f, 13.7035f)
      lineTo(8.0068f, 14.0269f)
      lineTo(7.699f, 14.1309f)
      curveTo(6.6918f, 14.4713f, 6.0f, 15.4195f, 6.0f, 16.5f)
      lineTo(6.0f, 18.5f)
      curveTo(6.0f, 19.8807f, 7.1193f, 21.0f, 8.5f, 21.0f)
      curveTo(9.8807f, 21.0f, 11.0f, 19.8807f, 11.0f, 18.5f)
      lineTo(11.0f, 16.5f)
      curveTo(11.0f, 15.4469f, 10.3428f, 14.5176f, 9.3722f, 14.1562f)
      lineTo(9.005f, 14.0195f)
      lineTo(9.0499f, 13.6302f)
      curveTo(9.4848f, 9.8677f, 12.6818f, 7.0f, 16.5f, 7.0f)
      curveTo(20.3182f, 7.0f, 23.5152f, 9.8677f, 23.9501f, 13.6302f)
      lineTo(23.995f, 14.0195f)
      lineTo(23.6278f, 14.1562f)
      curveTo(22.6572f, 14.5176f, 22.0f, 15.4469f, 22.0f, 16.5f)
      lineTo(22.0f, 18.5f)
      curveTo(22.0f, 19.8807f, 23.1193f, 21.0f, 24.5f, 21.0f)
      curveTo(25.8807f, 21.0f, 27.0f, 19.8807f, 27.0f, 18.5f)
      lineTo(27.0f, 16.5f)
      curveTo(27.0f, 15.4195f, 26.3082f, 14.4713f, 25.301f, 14.1309f)
      lineTo(24.9932f, 14.0269f)
      lineTo(24.9632f, 13.7035f)
      curveTo(24.5594f, 9.355f, 20.898f, 6.0f, 16.5f, 6.0f)
      close()
    }
  }
      .build()
      .also { cachedIcon = it }
}

public fun ResourceHolder.prepareHeadphones32Icon() {
}

private fun noOp() {
}
