/*
 * Builds a one-color icon of a ring with a diagonal rounded bar and caches it in a file-private
 * field. Only the first call builds the vector; later calls return that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public fun ResourceHolder.getLoupe24(): ImageVector {
  if (_loupe24 != null) {
    return _loupe24!!
  }
  _loupe24 = ImageVector.Builder(
    name = "Loupe24",
    defaultWidth = 24.0.dp,
    defaultHeight = 24.0.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f
  ).apply {
    path(
      fill = SolidColor(
        Color(0xff000000)
      ),
      stroke = null,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f,
      pathFillType = PathFillType.NonZero
    ) {
      // The inner circle has radius 5.5 around (11, 10.5) and winds opposite to the outer circle
      // that follows (radius 6.5). Under NonZero this leaves the center hollow and fills a ring 1
      // unit wide.
      moveTo(16.5f, 10.5f)
      curveTo(16.5f, 7.4626f, 14.0374f, 5.0f, 11.0f, 5.0f)
      curveTo(7.9626f, 5.0f, 5.5f, 7.4626f, 5.5f, 10.5f)
      curveTo(5.5f, 13.5374f, 7.9626f, 16.0f, 11.0f, 16.0f)
      curveTo(14.0374f, 16.0f, 16.5f, 13.5374f, 16.5f, 10.5f)
      close()
      moveTo(17.5f, 10.5f)
      curveTo(17.5f, 14.0896f, 14.5896f, 17.0f, 11.0f, 17.0f)
      curveTo(7.4104f, 17.0f, 4.5f, 14.0896f, 4.5f, 10.5f)
      curveTo(4.5f, 6.9104f, 7.4104f, 4.0f, 11.0f, 4.0f)
      curveTo(14.5896f, 4.0f, 17.5f, 6.9104f, 17.5f, 10.5f)
      close()
      // The bar is a capsule of half-width 0.5 around the segment from (15.5, 15.5) to (19.5,
      // 19.5). Its rounded ends curve through points offset about 0.354 on each axis, which is 0.5
      // along the diagonal.
      moveTo(15.1464f, 15.8536f)
      curveTo(14.9512f, 15.6583f, 14.9512f, 15.3417f, 15.1464f, 15.1464f)
      curveTo(15.3417f, 14.9512f, 15.6583f, 14.9512f, 15.8536f, 15.1464f)
      lineTo(19.8536f, 19.1464f)
      curveTo(20.0488f, 19.3417f, 20.0488f, 19.6583f, 19.8536f, 19.8536f)
      curveTo(19.6583f, 20.0488f, 19.3417f, 20.0488f, 19.1464f, 19.8536f)
      lineTo(15.1464f, 15.8536f)
      close()
    }
  }.build()
  return _loupe24!!
}

/**
 * All ResourceHolder instances share this field; it stays null until the first call to getLoupe24.
 */
private var _loupe24: ImageVector? = null

public fun ResourceHolder.warmUpLoupe24(): Unit {
}

private fun init() {
}
