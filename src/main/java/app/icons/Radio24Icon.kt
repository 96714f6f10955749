/*
 * Builds a 24 dp ring as a Compose ImageVector through an extension property on ResourceHolder
 * whose receiver is never read. The first read builds the ring and caches it in the file-private
 * icon variable, and later reads return that instance.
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

private var icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Radio24: ImageVector
    get() {
        // A local copy lets the null check smart-cast, which Kotlin refuses on a mutable top-level
        // property.
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }
        return ImageVector.Builder(
            name = "Radio24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // The inner circle has radius 9 about (12, 12) and is traced counter-clockwise on
                // screen from the top. Its control points sit 4.9706 from the ends, which is 9
                // times about 0.5523.
                moveTo(12.0f, 3.0f)
                curveTo(7.0294f, 3.0f, 3.0f, 7.0294f, 3.0f, 12.0f)
                curveTo(3.0f, 16.9706f, 7.0294f, 21.0f, 12.0f, 21.0f)
                curveTo(16.9706f, 21.0f, 21.0f, 16.9706f, 21.0f, 12.0f)
                curveTo(21.0f, 7.0294f, 16.9706f, 3.0f, 12.0f, 3.0f)
                close()
                // The outer circle has radius 10 and is traced clockwise, opposite to the inner
                // one. Under the default nonzero fill the inner disc winds to zero and stays
                // empty, so only a ring one unit wide is painted.
                moveTo(12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.4772f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.4772f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.4772f, 6.4772f, 2.0f, 12.0f, 2.0f)
                close()
            }
        }.build().also {
            icon = it
        }
    }
