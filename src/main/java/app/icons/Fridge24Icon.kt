/*
 * Builds a 24 by 24 vector image on the first read of the ResourceHolder property, stores it in a
 * file-private variable and returns the stored one afterwards. Its single path is filled opaque
 * black with the default non-zero rule. It draws a rounded body from x 6 to 19 and y 1 to 22 with
 * two feet below, two cut-out panels, and a short bar inside each panel.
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

private var _fridge24:ImageVector? = null

internal val ResourceHolder.Fridge24:ImageVector
get() { if (_fridge24 != null) {
return _fridge24!!
}
_fridge24 = Builder(name = "Fridge24", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f,
viewportHeight = 24.0f).apply {
path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
// The outer outline runs clockwise, so under non-zero filling the two panels traced the other way
// come out as holes.
moveTo(8.5f, 1.0f)
lineTo(16.5f, 1.0f)
curveTo(17.8255f, 1.0f, 18.91f, 2.0315f, 18.9947f, 3.3356f)
lineTo(19.0f, 3.5f)
lineTo(19.0f, 19.5f)
curveTo(19.0f, 20.8255f, 17.9685f, 21.91f, 16.6644f, 21.9947f)
lineTo(16.5f, 22.0f)
// Each foot is 2 units wide, at x 14 to 16 and x 9 to 11, hanging from y 22 to 23.
lineTo(16.0f, 22.0f)
lineTo(16.0f, 22.5f)
curveTo(16.0f, 22.7455f, 15.8231f, 22.9496f, 15.5899f, 22.9919f)
lineTo(15.5f, 23.0f)
lineTo(14.5f, 23.0f)
curveTo(14.2545f, 23.0f, 14.0504f, 22.8231f, 14.0081f, 22.5899f)
lineTo(14.0f, 22.5f)
lineTo(14.0f, 22.0f)
lineTo(11.0f, 22.0f)
lineTo(11.0f, 22.5f)
curveTo(11.0f, 22.7455f, 10.8231f, 22.9496f, 10.5899f, 22.9919f)
lineTo(10.5f, 23.0f)
lineTo(9.5f, 23.0f)
curveTo(9.2545f, 23.0f, 9.0504f, 22.8231f, 9.0081f, 22.5899f)
lineTo(9.0f, 22.5f)
lineTo(9.0f, 22.0f)
lineTo(8.5f, 22.0f)
curveTo(7.1745f, 22.0f, 6.09f, 20.9685f, 6.0053f, 19.6644f)
lineTo(6.0f, 19.5f)
lineTo(6.0f, 3.5f)
curveTo(6.0f, 2.1745f, 7.0315f, 1.09f, 8.3356f, 1.0053f)
lineTo(8.5f, 1.0f)
lineTo(16.5f, 1.0f)
lineTo(8.5f, 1.0f)
close()
// The lower panel, x 7 to 18 and y 10 to 21, is wound counter-clockwise and so is cut out. The
// upper panel ends at y 9, so a 1-unit strip of the body stays filled between the two panels.
moveTo(18.0f, 10.0f)
lineTo(7.0f, 10.0f)
lineTo(7.0f, 19.5f)
curveTo(7.0f, 20.2797f, 7.5949f, 20.9204f, 8.3555f, 20.9931f)
lineTo(8.5f, 21.0f)
lineTo(16.5f, 21.0f)
curveTo(17.2797f, 21.0f, 17.9204f, 20.4051f, 17.9931f, 19.6445f)
lineTo(18.0f, 19.5f)
lineTo(18.0f, 10.0f)
close()
// Each 1 by 3 bar at x 8 to 9 is wound clockwise inside its hole. That raises the winding there
// back to +1, so the bar is filled.
moveTo(8.5f, 13.0f)
curveTo(8.7455f, 13.0f, 8.9496f, 13.1769f, 8.9919f, 13.4101f)
lineTo(9.0f, 13.5f)
lineTo(9.0f, 15.5f)
curveTo(9.0f, 15.7761f, 8.7761f, 16.0f, 8.5f, 16.0f)
curveTo(8.2545f, 16.0f, 8.0504f, 15.8231f, 8.0081f, 15.5899f)
lineTo(8.0f, 15.5f)
lineTo(8.0f, 13.5f)
curveTo(8.0f, 13.2239f, 8.2239f, 13.0f, 8.5f, 13.0f)
close()
moveTo(16.5f, 2.0f)
lineTo(8.5f, 2.0f)
curveTo(7.7203f, 2.0f, 7.0796f, 2.5949f, 7.0069f, 3.3555f)
lineTo(7.0f, 3.5f)
lineTo(7.0f, 9.0f)
lineTo(18.0f, 9.0f)
lineTo(18.0f, 3.5f)
curveTo(18.0f, 2.6716f, 17.3284f, 2.0f, 16.5f, 2.0f)
close()
moveTo(8.5f, 4.0f)
curveTo(8.7761f, 4.0f, 9.0f, 4.2239f, 9.0f, 4.5f)
lineTo(9.0f, 6.5f)
curveTo(9.0f, 6.7761f, 8.7761f, 7.0f, 8.5f, 7.0f)
curveTo(8.2239f, 7.0f, 8.0f, 6.7761f, 8.0f, 6.5f)
lineTo(8.0f, 4.5f)
curveTo(8.0f, 4.2239f, 8.2239f, 4.0f, 8.5f, 4.0f)
close()
}
}
.build()
return _fridge24!!
}

internal fun fridge24NoOp(holder: ResourceHolder) {
}

private fun fridge24PrivateNoOp() {
}
