/*
 * Builds a 32×32 left-pointing chevron as a Compose ImageVector on the first read of
 * ResourceHolder.ArrowBack32. It keeps the result in a private file-level variable, so every later
 * read returns that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ArrowBack32: ImageVector
    get() {
        // A non-null value means an earlier read already built the vector, so the builder is
        // skipped.
        if (_ArrowBack32 != null) {
            return _ArrowBack32!!
        }
        _ArrowBack32 = ImageVector.Builder(
            name = "ArrowBack32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f
            ) {
                // One closed black contour. The ends are rounded with radius 1 around (20,26) and
                // (20,6); for example, 20.7071 = 20 + 0.7071. The tip is rounded around (10,16).
                // The inner corner sits at 11.4142 = 10 + √2, which makes each arm 2 units wide.
                moveTo(20.7071f, 25.2929f)
                curveTo(21.0976f, 25.6834f, 21.0976f, 26.3166f, 20.7071f, 26.7071f)
                curveTo(20.3166f, 27.0976f, 19.6834f, 27.0976f, 19.2929f, 26.7071f)
                lineTo(9.2929f, 16.7071f)
                curveTo(8.9024f, 16.3166f, 8.9024f, 15.6834f, 9.2929f, 15.2929f)
                lineTo(19.2929f, 5.2929f)
                curveTo(19.6834f, 4.9024f, 20.3166f, 4.9024f, 20.7071f, 5.2929f)
                curveTo(21.0976f, 5.6834f, 21.0976f, 6.3166f, 20.7071f, 6.7071f)
                lineTo(11.4142f, 16f)
                lineTo(20.7071f, 25.2929f)
                close()
            }
        }.build()

        return _ArrowBack32!!
    }

/**
 * Null until the getter's first run stores the built vector here. Only that getter assigns it.
 */
@Suppress("ObjectPropertyName", "EnumEntryName")
private var _ArrowBack32: ImageVector? = null

fun ResourceHolder.ArrowBack32Preview() {
}
