/*
 * Builds a 24 by 24 dp black vector icon from one path and keeps it in a file-private cache, so
 * only the first read runs the builder. Each outline is an outer contour plus an inner one wound
 * the other way, so the nonzero fill rule empties the inside. Contours wound the same way add up
 * and stay filled.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * The getter never reads its receiver, so all ResourceHolder instances share one icon. Because
 * cachedIcon is private to this file, the same name in the other icon files is a separate
 * variable.
 */
val ResourceHolder.Depilator24: ImageVector
  get() {
    cachedIcon?.let { return it }
    // The viewport equals the default size, so one path unit is one dp: the bottom point (12.5,
    // 21) sits 21 dp from the top.
    return ImageVector.Builder(
        name = "Depilator24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = DefaultFillType
          ) {
          // Outer body, traced clockwise from the top centre, spanning x 6 to 19 and y 2 to 21.
          moveTo(12.5f, 2f)
          curveTo(16.5254f, 2f, 19f, 3.6226f, 19f, 5.3421f)
          lineTo(18.9948f, 6.1592f)
          curveTo(18.8831f, 14.8001f, 16.9728f, 21f, 12.5f, 21f)
          curveTo(7.8874f, 21f, 6f, 14.4065f, 6f, 5.3421f)
          curveTo(6f, 3.6226f, 8.4746f, 2f, 12.5f, 2f)
          close()
          // Counterclockwise inner body one unit inside (y 3 to 20), which leaves a 1-unit
          // outline.
          moveTo(15.5f, 3f)
          lineTo(9.5f, 3f)
          curveTo(9.2239f, 3f, 9f, 3.2239f, 9f, 3.5f)
          lineTo(8.9991f, 3.5425f)
          curveTo(8.6397f, 3.68f, 8.3212f, 3.8412f, 8.0434f, 4.0234f)
          curveTo(7.3584f, 4.4726f, 7f, 5.0155f, 7f, 5.3421f)
          curveTo(7f, 13.8039f, 8.7737f, 20f, 12.5f, 20f)
          curveTo(16.1081f, 20f, 17.8854f, 14.191f, 17.9946f, 6.141f)
          lineTo(18f, 5.3421f)
          curveTo(18f, 5.0155f, 17.6416f, 4.4726f, 16.9566f, 4.0234f)
          curveTo(16.6791f, 3.8414f, 16.3609f, 3.6803f, 16.0019f, 3.5429f)
          lineTo(16f, 3.5f)
          curveTo(16f, 3.2239f, 15.7761f, 3f, 15.5f, 3f)
          close()
          // Rectangle from (8, 2) to (17, 7) with radius-1.5 corners: 1.5 times the cubic
          // quarter-circle constant 0.5523 gives the 0.8284 control offset, and 3.5 minus 0.8284
          // is 2.6716.
          moveTo(15.5f, 2f)
          curveTo(16.3284f, 2f, 17f, 2.6716f, 17f, 3.5f)
          lineTo(17f, 5.5f)
          curveTo(17f, 6.3284f, 16.3284f, 7f, 15.5f, 7f)
          lineTo(9.5f, 7f)
          curveTo(8.6716f, 7f, 8f, 6.3284f, 8f, 5.5f)
          lineTo(8f, 3.5f)
          curveTo(8f, 2.6716f, 8.6716f, 2f, 9.5f, 2f)
          lineTo(15.5f, 2f)
          close()
          moveTo(15.5f, 3f)
          lineTo(9.5f, 3f)
          curveTo(9.2239f, 3f, 9f, 3.2239f, 9f, 3.5f)
          lineTo(9f, 5.5f)
          curveTo(9f, 5.7761f, 9.2239f, 6f, 9.5f, 6f)
          lineTo(15.5f, 6f)
          curveTo(15.7761f, 6f, 16f, 5.7761f, 16f, 5.5f)
          lineTo(16f, 3.5f)
          curveTo(16f, 3.2239f, 15.7761f, 3f, 15.5f, 3f)
          close()
          moveTo(12.5f, 11f)
          curveTo(13.3284f, 11f, 14f, 11.6716f, 14f, 12.5f)
          lineTo(14f, 15.5f)
          curveTo(14f, 16.3284f, 13.3284f, 17f, 12.5f, 17f)
          curveTo(11.6716f, 17f, 11f, 16.3284f, 11f, 15.5f)
          lineTo(11f, 12.5f)
          curveTo(11f, 11.6716f, 11.6716f, 11f, 12.5f, 11f)
          close()
          moveTo(12.5f, 12f)
          curveTo(12.2239f, 12f, 12f, 12.2239f, 12f, 12.5f)
          lineTo(12f, 15.5f)
          curveTo(12f, 15.7761f, 12.2239f, 16f, 12.5f, 16f)
          curveTo(12.7761f, 16f, 13f, 15.7761f, 13f, 15.5f)
          lineTo(13f, 12.5f)
          curveTo(13f, 12.2239f, 12.7761f, 12f, 12.5f, 12f)
          close()
          // This radius-1.5 circle at (12.5, 15.5) is wound like the stadium above, so it refills
          // the bottom of that stadium's hollow. The next radius-0.5 circle is wound the other way
          // and cuts out its centre.
          moveTo(12.5f, 14f)
          curveTo(13.3284f, 14f, 14f, 14.6716f, 14f, 15.5f)
          curveTo(14f, 16.3284f, 13.3284f, 17f, 12.5f, 17f)
          curveTo(11.6716f, 17f, 11f, 16.3284f, 11f, 15.5f)
          curveTo(11f, 14.6716f, 11.6716f, 14f, 12.5f, 14f)
          close()
          moveTo(12.5f, 15f)
          curveTo(12.2239f, 15f, 12f, 15.2239f, 12f, 15.5f)
          curveTo(12f, 15.7761f, 12.2239f, 16f, 12.5f, 16f)
          curveTo(12.7761f, 16f, 13f, 15.7761f, 13f, 15.5f)
          curveTo(13f, 15.2239f, 12.7761f, 15f, 12.5f, 15f)
          close()
          // Three 1-unit bars at x 10, 12 and 14 run from y 2 to 7. They are wound clockwise, so
          // they stay filled where they cross the rectangle's hollow.
          moveTo(11f, 2f)
          lineTo(11f, 7f)
          lineTo(10f, 7f)
          lineTo(10f, 2f)
          lineTo(11f, 2f)
          close()
          moveTo(13f, 2f)
          lineTo(13f, 7f)
          lineTo(12f, 7f)
          lineTo(12f, 2f)
          lineTo(13f, 2f)
          close()
          moveTo(15f, 2f)
          lineTo(15f, 7f)
          lineTo(14f, 7f)
          lineTo(14f, 2f)
          lineTo(15f, 2f)
          close()
        }
      }.build().also { cachedIcon = it }
  }

private fun PreviewDepilator24() {
}
