/*
 * Builds, on first use, a 24 by 24 outline of a round head joined to a stepped diagonal shaft,
 * with a small ring inside the head, and caches it in the file-private cachedIcon for later calls.
 * One NonZero path carries two pairs of contours. In each pair the second contour winds opposite
 * to the first, so their overlap is cut out and only a 1-unit band remains.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.keyIcon(): ImageVector {
  cachedIcon?.let { return it }
  val icon = ImageVector.Builder(
    name = "Key24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineMiter = 4f,
    ) {
      // Inner boundary: the head circle of radius 5 at (15, 9), where 17.7614 is 15 + 5 × 0.5523,
      // runs down at 45 degrees to the stepped end between x 3 and 10.7929.
      moveTo(10.7929f, 16f)
      lineTo(12.9222f, 13.8707f)
      curveTo(13.0557f, 13.7372f, 13.253f, 13.6903f, 13.4323f, 13.7495f)
      curveTo(13.9335f, 13.9148f, 14.4606f, 14f, 15f, 14f)
      curveTo(17.7614f, 14f, 20f, 11.7614f, 20f, 9f)
      curveTo(20f, 6.2386f, 17.7614f, 4f, 15f, 4f)
      curveTo(12.2386f, 4f, 10f, 6.2386f, 10f, 9f)
      curveTo(10f, 9.6604f, 10.1278f, 10.3022f, 10.3732f, 10.8992f)
      curveTo(10.4499f, 11.0858f, 10.4069f, 11.3002f, 10.2643f, 11.4428f)
      lineTo(3f, 18.7071f)
      lineTo(3f, 21f)
      lineTo(5.5f, 21f)
      lineTo(5.5f, 19f)
      curveTo(5.5f, 18.7239f, 5.7239f, 18.5f, 6f, 18.5f)
      lineTo(8.5f, 18.5f)
      lineTo(8.5f, 16.5f)
      curveTo(8.5f, 16.2239f, 8.7239f, 16f, 9f, 16f)
      lineTo(10.7929f, 16f)
      close()

      // Outer boundary: radius 6 at the head and 1 unit outside the inner edge along the shaft. It
      // is traced the other way round, so the band between the two contours is what gets filled.
      moveTo(11.3536f, 16.8536f)
      curveTo(11.2598f, 16.9473f, 11.1326f, 17f, 11f, 17f)
      lineTo(9.5f, 17f)
      lineTo(9.5f, 19f)
      curveTo(9.5f, 19.2761f, 9.2761f, 19.5f, 9f, 19.5f)
      lineTo(6.5f, 19.5f)
      lineTo(6.5f, 21.5f)
      curveTo(6.5f, 21.7761f, 6.2761f, 22f, 6f, 22f)
      lineTo(2.5f, 22f)
      curveTo(2.2239f, 22f, 2f, 21.7761f, 2f, 21.5f)
      lineTo(2f, 18.5f)
      curveTo(2f, 18.3674f, 2.0527f, 18.2402f, 2.1464f, 18.1464f)
      lineTo(9.3289f, 10.964f)
      curveTo(9.1122f, 10.3382f, 9f, 9.6766f, 9f, 9f)
      curveTo(9f, 5.6863f, 11.6863f, 3f, 15f, 3f)
      curveTo(18.3137f, 3f, 21f, 5.6863f, 21f, 9f)
      curveTo(21f, 12.3137f, 18.3137f, 15f, 15f, 15f)
      curveTo(14.46f, 15f, 13.9292f, 14.9285f, 13.418f, 14.7891f)
      lineTo(11.3536f, 16.8536f)
      close()

      // Small ring at (16, 8): radius 1 inside radius 2 (16.5523 = 16 + 0.5523), again with
      // opposite windings so that only the ring is filled.
      moveTo(17f, 8f)
      curveTo(17f, 7.4477f, 16.5523f, 7f, 16f, 7f)
      curveTo(15.4477f, 7f, 15f, 7.4477f, 15f, 8f)
      curveTo(15f, 8.5523f, 15.4477f, 9f, 16f, 9f)
      curveTo(16.5523f, 9f, 17f, 8.5523f, 17f, 8f)
      close()

      moveTo(18f, 8f)
      curveTo(18f, 9.1046f, 17.1046f, 10f, 16f, 10f)
      curveTo(14.8954f, 10f, 14f, 9.1046f, 14f, 8f)
      curveTo(14f, 6.8954f, 14.8954f, 6f, 16f, 6f)
      curveTo(17.1046f, 6f, 18f, 6.8954f, 18f, 8f)
      close()
    }
  }.build()
  cachedIcon = icon
  return icon
}
