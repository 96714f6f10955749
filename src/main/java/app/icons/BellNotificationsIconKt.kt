/*
 * Builds a 24 by 24 bell outline as a Compose ImageVector and exposes it through an extension
 * property on ResourceHolder. The getter checks a file-private cache first. Only when that cache
 * is null does it run the builder, store the result and return it, so every later read gets the
 * same instance. The picture is one black path made of several subpaths. Its hollow parts come
 * from the direction each subpath runs under the NonZero fill rule, not from separate shapes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.BellNotifications24: ImageVector
  get() {
    // Copying the cache into a local lets the null check smart cast. A mutable top-level var
    // cannot be smart cast directly.
    val current = icon
    if (current != null) return current
    // A default size of 24.dp over a 24-unit viewport makes one path unit one dp; drawn at 48.dp,
    // each unit becomes 2 dp.
    val built = ImageVector.Builder(
      name = "BellNotifications24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f
    ).apply {
      addPath(
        pathData = PathBuilder().apply {
          moveTo(12.5f, 3f)
          curveTo(13.5544f, 3f, 14.4182f, 3.8159f, 14.4945f, 4.8507f)
          lineTo(14.5f, 5f)
          lineTo(14.4998f, 5.2987f)
          curveTo(16.539f, 6.0193f, 18f, 7.964f, 18f, 10.25f)
          lineTo(18f, 10.25f)
          lineTo(18f, 13.1504f)
          curveTo(18f, 14.2246f, 18.3843f, 15.2633f, 19.0833f, 16.0789f)
          lineTo(19.0833f, 16.0789f)
          lineTo(20.1721f, 17.3492f)
          curveTo(20.5316f, 17.7685f, 20.483f, 18.3998f, 20.0637f, 18.7593f)
          curveTo(19.8824f, 18.9146f, 19.6516f, 19f, 19.4129f, 19f)
          lineTo(19.4129f, 19f)
          lineTo(5.5871f, 19f)
          curveTo(5.0348f, 19f, 4.5871f, 18.5523f, 4.5871f, 18f)
          curveTo(4.5871f, 17.7613f, 4.6725f, 17.5305f, 4.8279f, 17.3492f)
          lineTo(4.8279f, 17.3492f)
          lineTo(5.9167f, 16.0789f)
          curveTo(6.6157f, 15.2633f, 7f, 14.2246f, 7f, 13.1504f)
          lineTo(7f, 13.1504f)
          lineTo(7f, 10.25f)
          curveTo(7f, 7.9644f, 8.4605f, 6.0199f, 10.4992f, 5.299f)
          lineTo(10.5f, 5f)
          curveTo(10.5f, 3.8954f, 11.3954f, 3f, 12.5f, 3f)
          close()
          // This contour leaves (12.75, 6) heading left and runs around the opposite way to the
          // outer edge. Under NonZero its winding cancels, so the body interior stays empty and
          // leaves a wall 1 unit thick, with the outer side at x 7 and 18 and the inner side at 8
          // and 17.
          moveTo(12.75f, 6f)
          lineTo(12.25f, 6f)
          curveTo(9.9028f, 6f, 8f, 7.9028f, 8f, 10.25f)
          lineTo(8f, 10.25f)
          lineTo(8f, 13.1504f)
          curveTo(8f, 14.4633f, 7.5303f, 15.7329f, 6.6759f, 16.7297f)
          lineTo(6.6759f, 16.7297f)
          lineTo(5.5871f, 18f)
          lineTo(19.4129f, 18f)
          lineTo(18.3241f, 16.7297f)
          curveTo(17.4697f, 15.7329f, 17f, 14.4633f, 17f, 13.1504f)
          lineTo(17f, 13.1504f)
          lineTo(17f, 10.25f)
          curveTo(17f, 7.9028f, 15.0972f, 6f, 12.75f, 6f)
          lineTo(12.75f, 6f)
          close()
          // This small contour inside the top knob spans y 4 to about 5.05. It also runs against
          // the outer edge, so it cuts a hole and leaves the knob as a ring.
          moveTo(12.5f, 4f)
          curveTo(11.9872f, 4f, 11.5645f, 4.386f, 11.5067f, 4.8834f)
          lineTo(11.5f, 5f)
          lineTo(11.4992f, 5.0533f)
          curveTo(11.7444f, 5.0182f, 11.9951f, 5f, 12.25f, 5f)
          lineTo(12.25f, 5f)
          lineTo(12.75f, 5f)
          curveTo(13.0046f, 5f, 13.2549f, 5.0181f, 13.4998f, 5.0531f)
          lineTo(13.5f, 5f)
          curveTo(13.5f, 4.4477f, 13.0523f, 4f, 12.5f, 4f)
          close()
          // This U-shaped band is 1 unit thick, spans x 9.5 to 15.5 and reaches down to y 22. It
          // runs the same way as the outer edge, so it adds to the fill. Its top at y 18.5
          // overlaps the base strip between y 18 and 19.
          moveTo(10.5f, 18.5f)
          lineTo(10.5f, 19f)
          curveTo(10.5f, 20.1046f, 11.3954f, 21f, 12.5f, 21f)
          curveTo(13.5544f, 21f, 14.4182f, 20.1841f, 14.4945f, 19.1493f)
          lineTo(14.5f, 19f)
          lineTo(14.5f, 18.5f)
          lineTo(15.5f, 18.5f)
          lineTo(15.5f, 19f)
          curveTo(15.5f, 20.6569f, 14.1569f, 22f, 12.5f, 22f)
          curveTo(10.9023f, 22f, 9.5963f, 20.7511f, 9.5051f, 19.1763f)
          lineTo(9.5f, 19f)
          lineTo(9.5f, 18.5f)
          lineTo(10.5f, 18.5f)
          close()
        }.nodes,
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = PathFillType.NonZero,
        strokeLineWidth = 0.0f
      )
    }.build()
    // Storing the vector before returning makes the next read, from any ResourceHolder, take the
    // early return at the top. Nothing ever clears the cache.
    icon = built
    return built
  }

/**
 * The cache is file-private, so each icon file keeps its own slot even though they all use the
 * name icon. It starts null, which is what makes the first read build the vector.
 */
private var icon: ImageVector? = null
