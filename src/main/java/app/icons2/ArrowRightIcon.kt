/*
 * Builds a 16-by-16 right-pointing chevron as a Compose ImageVector on the first read, then
 * returns that same cached instance on every later read. The getter checks a file-private nullable
 * field. If the field is empty, it fills it from a builder with one solid black path, then returns
 * it.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

public val ResourceHolderNested.ArrowRight16: ImageVector
    get() {
        // A non-null field means the vector was built already. The !! is needed because a mutable
        // top-level var can't be smart-cast.
        if (_arrowRight16 != null) {
            return _arrowRight16!!
        }
        _arrowRight16 = ImageVector.Builder(
            name = "Solid.ArrowRight16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter settings have no visible
            // effect; only the black fill draws.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outline runs up the inner edge to the corner at (9.5858, 8), rounds the
                // upper arm's end near (5.5, 3), runs out to a rounded tip near x 12, comes back
                // along the lower arm, and closes at its start.
                moveTo(5.2929f, 12.2929f)
                lineTo(9.5858f, 8.0f)
                lineTo(5.2929f, 3.7071f)
                curveTo(4.9024f, 3.3166f, 4.9024f, 2.6834f, 5.2929f, 2.2929f)
                curveTo(5.6834f, 1.9024f, 6.3166f, 1.9024f, 6.7071f, 2.2929f)
                lineTo(11.7071f, 7.2929f)
                curveTo(12.0976f, 7.6834f, 12.0976f, 8.3166f, 11.7071f, 8.7071f)
                lineTo(6.7071f, 13.7071f)
                curveTo(6.3166f, 14.0976f, 5.6834f, 14.0976f, 5.2929f, 13.7071f)
                curveTo(4.9024f, 13.3166f, 4.9024f, 12.6834f, 5.2929f, 12.2929f)
                close()
            }
        }.build()
        return _arrowRight16!!
    }

/**
 * Null until ArrowRight16 is first read. It is private to this file, so only that getter sets it.
 */
private var _arrowRight16: ImageVector? = null
