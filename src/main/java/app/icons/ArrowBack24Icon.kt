/*
 * Supplies a 24 by 24 dp vector image as an extension property on ResourceHolder, built on first
 * read and then served from a file-private cache. The getter returns the cached ImageVector when
 * there is one; otherwise it builds a single filled black path, stores it in _icon and returns it.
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

// Built on first access, then reused.
private var _icon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ResourceHolder.ArrowBack24: ImageVector
    get() {
        val cached = _icon
        // A private top-level var is visible only inside its file, so this cache is separate from
        // the _icon in the other icon files.
        if (cached != null) return cached
        val next = ImageVector.Builder(
            name = "ArrowBack24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                // Traces a chevron pointing left: the inner corner is at x 8.4142 and the outer
                // tip is rounded between y 11.29 and 12.71. Each 45-degree arm is 2 units thick,
                // because the inner and outer edges lie 2 apart along the normal.
                moveTo(8.4142f, 12f)
                lineTo(15.7071f, 19.2929f)
                curveTo(16.0976f, 19.6834f, 16.0976f, 20.3166f, 15.7071f, 20.7071f)
                curveTo(15.3166f, 21.0976f, 14.6834f, 21.0976f, 14.2929f, 20.7071f)
                lineTo(6.2929f, 12.7071f)
                curveTo(5.9024f, 12.3166f, 5.9024f, 11.6834f, 6.2929f, 11.2929f)
                lineTo(14.2929f, 3.2929f)
                curveTo(14.6834f, 2.9024f, 15.3166f, 2.9024f, 15.7071f, 3.2929f)
                curveTo(16.0976f, 3.6834f, 16.0976f, 4.3166f, 15.7071f, 4.7071f)
                lineTo(8.4142f, 12f)
                close()
            }
        }.build().also { _icon = it }
        return next
    }

private fun ArrowBack24IconPreview() {
}
