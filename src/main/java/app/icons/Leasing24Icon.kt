/*
 * Builds a 24 by 24 vector image from a single black path and memoizes it in a file-private
 * variable, so the getter constructs it once and returns the same ImageVector on later calls. The
 * path draws two arrow-tipped arcs of a one-unit ring around the centre (12, 12), a slanted bar
 * and two oval rings. Each inner contour runs opposite to its outer one, so the default non-zero
 * fill makes it a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private, so it is separate from the same-named caches in the other icon files; null until
 * the first build.
 */
private var cachedIcon: ImageVector? = null

/**
 * Checks the cache first; on a miss, the built vector is stored by also and returned in the same
 * expression.
 */
public fun ResourceHolder.getLeasing24Icon(): ImageVector {
  val cached = cachedIcon
  if (cached != null) {
    return cached
  }

  // The viewport equals the default size, so coordinates are dp at default size: the ring's outer
  // radius of 11 units is 11 dp, or 22 dp when drawn at 48 dp.
  return ImageVector.Builder(
      name = "Leasing24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
  ).apply {
    path(
        fill = SolidColor(Color(0xFF000000)),
    ) {
      // First arc, with its arrowhead at the top left. It starts at the head, runs along inner
      // radius 10 from about (3.3, 7.0) round the left and bottom to about (16.2, 21.1), turns at
      // a rounded end, and returns along radius 11 to the head.
      moveTo(5.4647f, 4.686f)
      lineTo(4.4647f, 7.186f)
      curveTo(4.3314f, 7.5193f, 3.9008f, 7.6077f, 3.6469f, 7.3539f)
      lineTo(3.3211f, 7.0287f)
      curveTo(2.4618f, 8.5249f, 2.0f, 10.2274f, 2.0f, 12.0f)
      curveTo(2.0f, 17.4292f, 6.3267f, 21.8479f, 11.7201f, 21.9962f)
      lineTo(11.9999f, 22.0001f)
      lineTo(11.9999f, 22.0001f)
      curveTo(13.4814f, 22.0001f, 14.9163f, 21.6781f, 16.2284f, 21.0649f)
      curveTo(16.4786f, 20.9479f, 16.7762f, 21.056f, 16.8931f, 21.3061f)
      curveTo(17.01f, 21.5563f, 16.902f, 21.8539f, 16.6518f, 21.9708f)
      curveTo(15.3281f, 22.5894f, 13.8907f, 22.9388f, 12.4059f, 22.9928f)
      lineTo(12.0f, 23.0f)
      lineTo(12.0f, 23.0f)
      lineTo(11.9999f, 23.0001f)
      curveTo(5.9249f, 23.0f, 1.0f, 18.0751f, 1.0f, 12.0f)
      curveTo(1.0f, 9.9586f, 1.5577f, 7.9997f, 2.5912f, 6.2983f)
      lineTo(1.6469f, 5.3539f)
      curveTo(1.3594f, 5.0663f, 1.5171f, 4.574f, 1.9183f, 4.5071f)
      lineTo(4.9183f, 4.0071f)
      curveTo(5.3028f, 3.943f, 5.6095f, 4.3241f, 5.4647f, 4.686f)
      close()
      // Second arc, the first rotated half a turn about (12, 12), since each of its points is 24
      // minus the matching point. It runs along outer radius 11 from the top round the right side
      // to an arrowhead near (22.4, 18.6), then back along radius 10 to a rounded end near (7.1,
      // 2.7).
      moveTo(12.0f, 1.0f)
      curveTo(18.0751f, 1.0f, 23.0f, 5.9249f, 23.0f, 12.0f)
      curveTo(23.0f, 14.0418f, 22.442f, 16.0008f, 21.4088f, 17.7018f)
      lineTo(22.3531f, 18.6461f)
      curveTo(22.6406f, 18.9337f, 22.4829f, 19.426f, 22.0817f, 19.4929f)
      lineTo(19.0817f, 19.9929f)
      curveTo(18.6972f, 20.057f, 18.3905f, 19.6759f, 18.5353f, 19.314f)
      lineTo(19.5353f, 16.814f)
      curveTo(19.6686f, 16.4807f, 20.0992f, 16.3923f, 20.3531f, 16.6461f)
      lineTo(20.6789f, 16.9713f)
      curveTo(21.538f, 15.4754f, 22.0f, 13.7729f, 22.0f, 12.0f)
      curveTo(22.0f, 6.4772f, 17.5228f, 2.0f, 12.0f, 2.0f)
      curveTo(10.5185f, 2.0f, 9.0836f, 2.3221f, 7.7714f, 2.9353f)
      curveTo(7.5213f, 3.0522f, 7.2237f, 2.9441f, 7.1068f, 2.694f)
      curveTo(6.9899f, 2.4438f, 7.0979f, 2.1462f, 7.3481f, 2.0293f)
      curveTo(8.7921f, 1.3545f, 10.3714f, 1.0f, 12.0f, 1.0f)
      close()
      // Slanted bar with rounded ends, running from (14.3, 8.0) at the top right to (9.7, 16.9) at
      // the bottom left.
      moveTo(14.332f, 8.0f)
      curveTo(14.452f, 8.0f, 14.558f, 8.044f, 14.65f, 8.132f)
      curveTo(14.742f, 8.22f, 14.788f, 8.332f, 14.788f, 8.468f)
      curveTo(14.788f, 8.58f, 14.756f, 8.688f, 14.692f, 8.792f)
      lineTo(10.192f, 16.556f)
      curveTo(10.08f, 16.764f, 9.924f, 16.868f, 9.724f, 16.868f)
      curveTo(9.604f, 16.868f, 9.498f, 16.824f, 9.406f, 16.736f)
      curveTo(9.314f, 16.648f, 9.268f, 16.536f, 9.268f, 16.4f)
      curveTo(9.268f, 16.288f, 9.3f, 16.18f, 9.364f, 16.076f)
      lineTo(13.852f, 8.312f)
      curveTo(13.972f, 8.104f, 14.132f, 8.0f, 14.332f, 8.0f)
      close()
      // Outer edge of the lower-right oval, spanning x 12.88 to 17.056 and y 11.576 to 16.748,
      // traced clockwise. The next contour, 13.936 to 15.988 wide and traced counterclockwise, is
      // its hole.
      moveTo(14.968f, 11.576f)
      curveTo(15.616f, 11.576f, 16.126f, 11.794f, 16.498f, 12.23f)
      curveTo(16.87f, 12.666f, 17.056f, 13.308f, 17.056f, 14.156f)
      curveTo(17.056f, 15.004f, 16.872f, 15.648f, 16.504f, 16.088f)
      curveTo(16.136f, 16.528f, 15.624f, 16.748f, 14.968f, 16.748f)
      curveTo(14.312f, 16.748f, 13.8f, 16.53f, 13.432f, 16.094f)
      curveTo(13.064f, 15.658f, 12.88f, 15.012f, 12.88f, 14.156f)
      curveTo(12.88f, 13.308f, 13.064f, 12.666f, 13.432f, 12.23f)
      curveTo(13.8f, 11.794f, 14.312f, 11.576f, 14.968f, 11.576f)
      close()
      moveTo(14.968f, 12.392f)
      curveTo(14.616f, 12.392f, 14.356f, 12.532f, 14.188f, 12.812f)
      curveTo(14.02f, 13.092f, 13.936f, 13.54f, 13.936f, 14.156f)
      curveTo(13.936f, 14.772f, 14.02f, 15.222f, 14.188f, 15.506f)
      curveTo(14.356f, 15.79f, 14.616f, 15.932f, 14.968f, 15.932f)
      curveTo(15.32f, 15.932f, 15.578f, 15.79f, 15.742f, 15.506f)
      curveTo(15.906f, 15.222f, 15.988f, 14.772f, 15.988f, 14.156f)
      curveTo(15.988f, 13.548f, 15.904f, 13.102f, 15.736f, 12.818f)
      curveTo(15.568f, 12.534f, 15.312f, 12.392f, 14.968f, 12.392f)
      close()
      // Upper-left oval built the same way, centred near (9.08, 10.68), with its hole in the
      // contour that follows.
      moveTo(9.076f, 8.096f)
      curveTo(9.732f, 8.096f, 10.244f, 8.314f, 10.612f, 8.75f)
      curveTo(10.98f, 9.186f, 11.164f, 9.828f, 11.164f, 10.676f)
      curveTo(11.164f, 11.532f, 10.98f, 12.178f, 10.612f, 12.614f)
      curveTo(10.244f, 13.05f, 9.732f, 13.268f, 9.076f, 13.268f)
      curveTo(8.428f, 13.268f, 7.92f, 13.048f, 7.552f, 12.608f)
      curveTo(7.184f, 12.168f, 7.0f, 11.524f, 7.0f, 10.676f)
      curveTo(7.0f, 9.828f, 7.184f, 9.186f, 7.552f, 8.75f)
      curveTo(7.92f, 8.314f, 8.428f, 8.096f, 9.076f, 8.096f)
      close()
      moveTo(9.076f, 8.924f)
      curveTo(8.724f, 8.924f, 8.466f, 9.062f, 8.302f, 9.338f)
      curveTo(8.138f, 9.614f, 8.056f, 10.06f, 8.056f, 10.676f)
      curveTo(8.056f, 11.292f, 8.138f, 11.742f, 8.302f, 12.026f)
      curveTo(8.466f, 12.31f, 8.724f, 12.452f, 9.076f, 12.452f)
      curveTo(9.428f, 12.452f, 9.688f, 12.31f, 9.856f, 12.026f)
      curveTo(10.024f, 11.742f, 10.108f, 11.292f, 10.108f, 10.676f)
      curveTo(10.108f, 10.068f, 10.024f, 9.624f, 9.856f, 9.344f)
      curveTo(9.688f, 9.064f, 9.428f, 8.924f, 9.076f, 8.924f)
      close()
    }
  }
      .build()
      .also { cachedIcon = it }
}

public fun ResourceHolder.prepareLeasing24Icon() {
}

private fun noOp() {
}
