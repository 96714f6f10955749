/*
 * Provides an empty rounded-square checkbox outline as a 20×20 dp ImageVector, built on the first
 * read of this ResourceHolder extension and kept in a private field that later reads return.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Checkbox20: ImageVector
    get() {
        // Returns the stored vector when one exists, so later reads skip the builder.
        if (_checkbox20 != null) return _checkbox20!!

        _checkbox20 = ImageVector.Builder(
            name = "Checkbox20",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The inner square spans 3 to 17 with a 1-unit corner radius. It is wound opposite
                // to the next contour, so the non-zero fill treats it as a hole.
                moveTo(4.0f, 3.0f)
                curveTo(3.4477f, 3.0f, 3.0f, 3.4477f, 3.0f, 4.0f)
                lineTo(3.0f, 16.0f)
                curveTo(3.0f, 16.5523f, 3.4477f, 17.0f, 4.0f, 17.0f)
                lineTo(16.0f, 17.0f)
                curveTo(16.5523f, 17.0f, 17.0f, 16.5523f, 17.0f, 16.0f)
                lineTo(17.0f, 4.0f)
                curveTo(17.0f, 3.4477f, 16.5523f, 3.0f, 16.0f, 3.0f)
                lineTo(4.0f, 3.0f)
                close()
                // The outer square spans 2 to 18 with a 2-unit corner radius, which leaves a
                // 1-unit-wide ring. Its corner control points sit 2 × 0.5523 = 1.1046 from each
                // curve's end, the usual cubic approximation of a quarter circle.
                moveTo(4.0f, 2.0f)
                lineTo(16.0f, 2.0f)
                curveTo(17.1046f, 2.0f, 18.0f, 2.8954f, 18.0f, 4.0f)
                lineTo(18.0f, 16.0f)
                curveTo(18.0f, 17.1046f, 17.1046f, 18.0f, 16.0f, 18.0f)
                lineTo(4.0f, 18.0f)
                curveTo(2.8954f, 18.0f, 2.0f, 17.1046f, 2.0f, 16.0f)
                lineTo(2.0f, 4.0f)
                curveTo(2.0f, 2.8954f, 2.8954f, 2.0f, 4.0f, 2.0f)
                close()
            }
        }.build()

        return _checkbox20!!
    }

/**
 * The cache stays null until Checkbox20 is first read.
 */
@Suppress("ObjectPropertyName")
private var _checkbox20: ImageVector? = null
