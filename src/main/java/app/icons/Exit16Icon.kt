/*
 * Builds a 16 by 16 X-shaped image filled opaque black the first time the ResourceHolder property
 * is read. It caches the image in a file-private variable and returns that same instance on later
 * reads.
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

private var _exit16:ImageVector? = null

internal val ResourceHolder.Exit16:ImageVector
get() { if (_exit16 != null) {
return _exit16!!
}
_exit16 = Builder(name = "Exit16", defaultWidth = 16.dp, defaultHeight = 16.dp, viewportWidth = 16.0f,
viewportHeight = 16.0f).apply {
path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
// A single closed outline traces all four arms. Each arm is 1.5 units wide: the inner corner
// (9.061, 8) lies 0.75 from both diagonals, y = x and x + y = 16. The curves round off the arm
// ends.
moveTo(12.0538f, 2.8971f)
curveTo(12.3474f, 2.6792f, 12.7641f, 2.7034f, 13.0303f, 2.9697f)
curveTo(13.3232f, 3.2626f, 13.3232f, 3.7374f, 13.0303f, 4.0303f)
lineTo(13.0303f, 4.0303f)
lineTo(9.061f, 8.0f)
lineTo(13.0303f, 11.9697f)
curveTo(13.3232f, 12.2626f, 13.3232f, 12.7374f, 13.0303f, 13.0303f)
curveTo(12.7641f, 13.2966f, 12.3474f, 13.3208f, 12.0538f, 13.1029f)
lineTo(11.9697f, 13.0303f)
lineTo(8.0f, 9.061f)
lineTo(4.0303f, 13.0303f)
lineTo(3.9462f, 13.1029f)
curveTo(3.6526f, 13.3208f, 3.2359f, 13.2966f, 2.9697f, 13.0303f)
curveTo(2.6768f, 12.7374f, 2.6768f, 12.2626f, 2.9697f, 11.9697f)
lineTo(2.9697f, 11.9697f)
// The four inner corners (6.939, 8), (8, 6.939), (9.061, 8) and (8, 9.061) sit where the arms
// cross around the centre (8, 8).
lineTo(6.939f, 8.0f)
lineTo(2.9697f, 4.0303f)
curveTo(2.6768f, 3.7374f, 2.6768f, 3.2626f, 2.9697f, 2.9697f)
curveTo(3.2359f, 2.7034f, 3.6526f, 2.6792f, 3.9462f, 2.8971f)
lineTo(4.0303f, 2.9697f)
lineTo(8.0f, 6.939f)
lineTo(11.9697f, 2.9697f)
close()
}
}
.build()
return _exit16!!
}

internal fun exit16NoOp(holder: ResourceHolder) {
}

private fun exit16PrivateNoOp() {
}
