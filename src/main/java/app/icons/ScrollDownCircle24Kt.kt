/*
 * Builds a 24×24 icon of a circle outline with two downward chevrons inside, from one path of four
 * contours, and caches it on first read. The first two contours form the ring, and the last two
 * each draw one chevron.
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
 * Null until the first read. After that it holds the single vector that every later read returns.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.ScrollDownCircle24: ImageVector
  get() {
    // The local copy enables the smart cast to non-null.
    val cached = cachedIcon
    if (cached != null) {
      return cached
    }
    // The viewport equals the dp size, so path units are dp at default size.
    return ImageVector.Builder(
      "ScrollDownCircle24",
      24.dp,
      24.dp,
      24f,
      24f,
    ).apply {
      // Each circle is four cubic quarter-arcs whose control points sit about 0.5523 × the radius
      // from the arc ends. That gives 4.9706 = 9 × 0.5523 for the inner circle and 5.5228 = 10 ×
      // 0.5523 for the outer.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // M12,21
        moveTo(12.0f, 21.0f)
        // C16.9706,21 21,16.9706 21,12
        curveTo(16.9706f, 21.0f, 21.0f, 16.9706f, 21.0f, 12.0f)
        // C21,7.0294 16.9706,3 12,3
        curveTo(21.0f, 7.0294f, 16.9706f, 3.0f, 12.0f, 3.0f)
        // C7.0294,3 3,7.0294 3,12
        curveTo(7.0294f, 3.0f, 3.0f, 7.0294f, 3.0f, 12.0f)
        // C3,16.9706 7.0294,21 12,21
        curveTo(3.0f, 16.9706f, 7.0294f, 21.0f, 12.0f, 21.0f)
        // Closes the radius-9 circle, traced counterclockwise on screen (bottom, right, top,
        // left). The next contour runs the other way at radius 10. Under the NonZero default their
        // windings cancel inside radius 9, so only the 1-unit ring between the circles fills.
        close()
        // M12,22
        moveTo(12.0f, 22.0f)
        // C6.4772,22 2,17.5228 2,12
        curveTo(6.4772f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
        // C2,6.4772 6.4772,2 12,2
        curveTo(2.0f, 6.4772f, 6.4772f, 2.0f, 12.0f, 2.0f)
        // C17.5228,2 22,6.4772 22,12
        curveTo(17.5228f, 2.0f, 22.0f, 6.4772f, 22.0f, 12.0f)
        // C22,17.5228 17.5228,22 12,22
        curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
        // Closes the radius-10 circle. The chevrons that follow lie inside radius 9, where the
        // ring adds no net winding, so they fill solid.
        close()
        // M15.1464,12.1464
        moveTo(15.1464f, 12.1464f)
        // C15.3417,11.9512 15.6583,11.9512 15.8536,12.1464
        curveTo(15.3417f, 11.9512f, 15.6583f, 11.9512f, 15.8536f, 12.1464f)
        // C16.0488,12.3417 16.0488,12.6583 15.8536,12.8536
        curveTo(16.0488f, 12.3417f, 16.0488f, 12.6583f, 15.8536f, 12.8536f)
        // L12.3536,16.3536
        lineTo(12.3536f, 16.3536f)
        // C12.1583,16.5488 11.8417,16.5488 11.6464,16.3536
        curveTo(12.1583f, 16.5488f, 11.8417f, 16.5488f, 11.6464f, 16.3536f)
        // L8.1464,12.8536
        lineTo(8.1464f, 12.8536f)
        // C7.9512,12.6583 7.9512,12.3417 8.1464,12.1464
        curveTo(7.9512f, 12.6583f, 7.9512f, 12.3417f, 8.1464f, 12.1464f)
        // C8.3417,11.9512 8.6583,11.9512 8.8536,12.1464
        curveTo(8.3417f, 11.9512f, 8.6583f, 11.9512f, 8.8536f, 12.1464f)
        // L12,15.2929
        lineTo(12.0f, 15.2929f)
        // L15.1464,12.1464
        lineTo(15.1464f, 12.1464f)
        // Closes the lower chevron, whose outer tip is at (12, 16.3536) and inner notch at (12,
        // 15.2929). The next contour repeats it 4 units higher, with its notch at (12, 11.2929).
        close()
        // M12,11.2929
        moveTo(12.0f, 11.2929f)
        // L15.1464,8.1464
        lineTo(15.1464f, 8.1464f)
        // C15.3417,7.9512 15.6583,7.9512 15.8536,8.1464
        curveTo(15.3417f, 7.9512f, 15.6583f, 7.9512f, 15.8536f, 8.1464f)
        // C16.0488,8.3417 16.0488,8.6583 15.8536,8.8536
        curveTo(16.0488f, 8.3417f, 16.0488f, 8.6583f, 15.8536f, 8.8536f)
        // L12.3536,12.3536
        lineTo(12.3536f, 12.3536f)
        // C12.1583,12.5488 11.8417,12.5488 11.6464,12.3536
        curveTo(12.1583f, 12.5488f, 11.8417f, 12.5488f, 11.6464f, 12.3536f)
        // L8.1464,8.8536
        lineTo(8.1464f, 8.8536f)
        // C7.9512,8.6583 7.9512,8.3417 8.1464,8.1464
        curveTo(7.9512f, 8.6583f, 7.9512f, 8.3417f, 8.1464f, 8.1464f)
        // C8.3417,7.9512 8.6583,7.9512 8.8536,8.1464
        curveTo(8.3417f, 7.9512f, 8.6583f, 7.9512f, 8.8536f, 8.1464f)
        // L12,11.2929
        lineTo(12.0f, 11.2929f)
        // Z
        close()
      }
    }.build().also { cachedIcon = it }
  }
