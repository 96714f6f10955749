/*
 * Builds and caches, on the first read, a 16 by 16 dp image of two straight-edged triangles, one
 * pointing down and one pointing up, with a 2-unit gap between their bases. A single black path
 * holds both triangles as separate closed subpaths.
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
 * The getter does not touch its receiver, so all holders share the cache.
 */
public val ResourceHolder.SortArrows16: ImageVector
    get() {
        // Once built, the vector is returned without repeating the builder.
        if (_SortArrows16 != null) {
            return _SortArrows16!!
        }
        _SortArrows16 = Builder(name = "SortArrows16", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f,
                viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // The downward triangle has its base from x 4 to 12 on y 9 and its apex at (8,
                // 14), so it is 8 units wide and 5 high.
                moveTo(12.0f, 9.0f)
                lineTo(8.0f, 14.0f)
                lineTo(4.0f, 9.0f)
                lineTo(12.0f, 9.0f)
                close()
                // The upward triangle mirrors the lower one across y 8. Its base is on y 7 and its
                // apex at (8, 2), so the strip from y 7 to 9 stays empty.
                moveTo(8.0f, 2.0f)
                lineTo(12.0f, 7.0f)
                lineTo(4.0f, 7.0f)
                lineTo(8.0f, 2.0f)
                close()
            }
        }
        .build()
        // `!!` is needed because the mutable top-level property cannot be smart-cast.
        return _SortArrows16!!
    }

private var _SortArrows16: ImageVector? = null

private fun Preview() {
}
