/*
 * Builds a 20 by 20 vector image on the first read of the ResourceHolder property, stores it in a
 * file-private variable and returns that same instance on every later read. One path filled opaque
 * black holds two closed subpaths: a 1-unit arc band with an L-shaped hook at its upper left, and
 * an L-shaped bar.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var _clockTimeBack20:ImageVector? = null

internal val ResourceHolder.ClockTimeBack20:ImageVector
get() { if (_clockTimeBack20 != null) {
return _clockTimeBack20!!
}
// Viewport and default size are both 20, so one path unit draws as one dp at the default size.
_clockTimeBack20 = Builder(name = "ClockTimeBack20", defaultWidth = 20.dp, defaultHeight = 20.dp,
viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
moveTo(4.5f, 2.5f)
curveTo(4.7761f, 2.5f, 5.0f, 2.7239f, 5.0f, 3.0f)
lineTo(5.0f, 3.0f)
lineTo(4.9996f, 5.401f)
curveTo(6.4012f, 3.8885f, 8.3771f, 3.0f, 10.5f, 3.0f)
// The outer edge is an arc of radius 7.5 around (10.5, 10.5), through (18, 10.5) to (10.5, 18).
// The inner edge runs back at radius 6.5, which makes the band 1 unit wide.
curveTo(14.6421f, 3.0f, 18.0f, 6.3579f, 18.0f, 10.5f)
curveTo(18.0f, 14.6421f, 14.6421f, 18.0f, 10.5f, 18.0f)
curveTo(6.9695f, 18.0f, 3.9387f, 15.5414f, 3.1799f, 12.1396f)
curveTo(3.1198f, 11.8701f, 3.2895f, 11.6029f, 3.559f, 11.5428f)
curveTo(3.8285f, 11.4826f, 4.0958f, 11.6524f, 4.1559f, 11.9219f)
curveTo(4.8133f, 14.8689f, 7.4403f, 17.0f, 10.5f, 17.0f)
curveTo(14.0899f, 17.0f, 17.0f, 14.0899f, 17.0f, 10.5f)
curveTo(17.0f, 6.9101f, 14.0899f, 4.0f, 10.5f, 4.0f)
curveTo(8.6977f, 4.0f, 7.0188f, 4.7381f, 5.8089f, 6.0003f)
lineTo(8.0f, 6.0f)
curveTo(8.2761f, 6.0f, 8.5f, 6.2239f, 8.5f, 6.5f)
curveTo(8.5f, 6.7761f, 8.2761f, 7.0f, 8.0f, 7.0f)
lineTo(8.0f, 7.0f)
lineTo(4.5f, 7.0f)
curveTo(4.2239f, 7.0f, 4.0f, 6.7761f, 4.0f, 6.5f)
lineTo(4.0f, 6.5f)
lineTo(4.0f, 3.0f)
curveTo(4.0f, 2.7239f, 4.2239f, 2.5f, 4.5f, 2.5f)
close()
// The bar spans x 10 to 11 from y 7.5 to 12, with an arm out to x 13.5. It lies in the band's open
// centre, where the winding sum is zero, so it is filled.
moveTo(10.5f, 7.5f)
curveTo(10.7761f, 7.5f, 11.0f, 7.7239f, 11.0f, 8.0f)
lineTo(11.0f, 8.0f)
lineTo(11.0f, 11.0f)
lineTo(13.0f, 11.0f)
curveTo(13.2761f, 11.0f, 13.5f, 11.2239f, 13.5f, 11.5f)
curveTo(13.5f, 11.7761f, 13.2761f, 12.0f, 13.0f, 12.0f)
lineTo(13.0f, 12.0f)
lineTo(10.5f, 12.0f)
curveTo(10.2239f, 12.0f, 10.0f, 11.7761f, 10.0f, 11.5f)
lineTo(10.0f, 11.5f)
lineTo(10.0f, 8.0f)
curveTo(10.0f, 7.7239f, 10.2239f, 7.5f, 10.5f, 7.5f)
close()
}
}
.build()
return _clockTimeBack20!!
}

internal fun clockTimeBack20NoOp(holder: ResourceHolder) {
}

private fun clockTimeBack20PrivateNoOp() {
}
