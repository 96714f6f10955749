/*
 * Builds an upload icon, an up arrow above an open tray, on a 20-unit viewport and caches it in a
 * file-private field the first time the property is read. The path has two closed contours that do
 * not touch: the arrow and the U-shaped tray. Both are drawn as bands 1 unit wide.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Upload20: ImageVector
    get() {
        if (_upload20 != null) {
            return _upload20!!
        }
        _upload20 = Builder(name = "Upload20", defaultWidth = 20.0.dp, defaultHeight = 20.0.dp,
                viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(10.146f, 2.146f)
                curveTo(10.342f, 1.951f, 10.658f, 1.951f, 10.854f, 2.146f)
                lineTo(14.854f, 6.146f)
                curveTo(15.049f, 6.342f, 15.049f, 6.658f, 14.854f, 6.854f)
                curveTo(14.658f, 7.049f, 14.342f, 7.049f, 14.146f, 6.854f)
                lineTo(11.0f, 3.707f)
                // verticalLineTo keeps x and changes only y, so this goes from (11.0, 3.707)
                // straight down to (11.0, 13.5). The two curves below round the foot of the shaft
                // about (10.5, 13.5).
                verticalLineTo(13.5f)
                curveTo(11.0f, 13.776f, 10.776f, 14.0f, 10.5f, 14.0f)
                curveTo(10.224f, 14.0f, 10.0f, 13.776f, 10.0f, 13.5f)
                verticalLineTo(3.707f)
                lineTo(6.854f, 6.854f)
                curveTo(6.658f, 7.049f, 6.342f, 7.049f, 6.146f, 6.854f)
                curveTo(5.951f, 6.658f, 5.951f, 6.342f, 6.146f, 6.146f)
                lineTo(10.146f, 2.146f)
                close()
                // The tray's corners share the centres (4.5, 15.5) and (16.5, 15.5), with radius
                // 0.5 on the inside and 1.5 on the outside. This puts the inner bottom at y = 16
                // and the outer bottom at y = 17. The tops of the side walls are half circles of
                // radius 0.5 about (3.5, 12.5) and (17.5, 12.5).
                moveTo(3.5f, 12.0f)
                curveTo(3.776f, 12.0f, 4.0f, 12.224f, 4.0f, 12.5f)
                verticalLineTo(15.5f)
                curveTo(4.0f, 15.776f, 4.224f, 16.0f, 4.5f, 16.0f)
                horizontalLineTo(16.5f)
                curveTo(16.776f, 16.0f, 17.0f, 15.776f, 17.0f, 15.5f)
                verticalLineTo(12.5f)
                curveTo(17.0f, 12.224f, 17.224f, 12.0f, 17.5f, 12.0f)
                curveTo(17.776f, 12.0f, 18.0f, 12.224f, 18.0f, 12.5f)
                verticalLineTo(15.5f)
                curveTo(18.0f, 16.328f, 17.328f, 17.0f, 16.5f, 17.0f)
                horizontalLineTo(4.5f)
                curveTo(3.672f, 17.0f, 3.0f, 16.328f, 3.0f, 15.5f)
                verticalLineTo(12.5f)
                curveTo(3.0f, 12.224f, 3.224f, 12.0f, 3.5f, 12.0f)
                close()
            }
        }
        .build()
        return _upload20!!
    }

private var _upload20: ImageVector? = null
