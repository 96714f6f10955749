/*
 * Builds a 16 by 16 dp square frame as one black path on the first read and caches it in a
 * file-private field, so the builder runs only once. The frame is made of two rounded squares
 * traced in opposite directions, so nonzero filling leaves only the one-unit ring between them.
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

/**
 * The receiver is not used, so all holders share one cached vector.
 */
public val ResourceHolder.Checkbox16: ImageVector
    get() {
        // Once the vector is built, it is reused instead of being rebuilt.
        if (_Checkbox16 != null) {
            return _Checkbox16!!
        }
        _Checkbox16 = Builder(name = "Checkbox16", defaultWidth = 16.0.dp, defaultHeight
                = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // The inner square spans 1 to 15 with corner radius 1 and is traced
                // counterclockwise on screen. The control offset 0.5523 is the usual
                // quarter-circle Bezier factor multiplied by radius 1.
                moveTo(2.0f, 1.0f)
                curveTo(1.4477f, 1.0f, 1.0f, 1.4477f, 1.0f, 2.0f)
                lineTo(1.0f, 14.0f)
                curveTo(1.0f, 14.5523f, 1.4477f, 15.0f, 2.0f, 15.0f)
                lineTo(14.0f, 15.0f)
                curveTo(14.5523f, 15.0f, 15.0f, 14.5523f, 15.0f, 14.0f)
                lineTo(15.0f, 2.0f)
                curveTo(15.0f, 1.4477f, 14.5523f, 1.0f, 14.0f, 1.0f)
                lineTo(2.0f, 1.0f)
                close()
                // The outer square spans 0 to 16 with radius 2 (offset 1.1046 = 2 × 0.5523) and is
                // traced clockwise. Inside the inner square the windings add to 0, so that area
                // stays empty.
                moveTo(2.0f, 0.0f)
                lineTo(14.0f, 0.0f)
                curveTo(15.1046f, 0.0f, 16.0f, 0.8954f, 16.0f, 2.0f)
                lineTo(16.0f, 14.0f)
                curveTo(16.0f, 15.1046f, 15.1046f, 16.0f, 14.0f, 16.0f)
                lineTo(2.0f, 16.0f)
                curveTo(0.8954f, 16.0f, 0.0f, 15.1046f, 0.0f, 14.0f)
                lineTo(0.0f, 2.0f)
                curveTo(0.0f, 0.8954f, 0.8954f, 0.0f, 2.0f, 0.0f)
                close()
            }
        }
        .build()
        // `!!` is required because a mutable top-level property cannot be smart-cast after the
        // assignment.
        return _Checkbox16!!
    }

private var _Checkbox16: ImageVector? = null

private fun Preview() {
}
