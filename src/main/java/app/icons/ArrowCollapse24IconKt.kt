/*
 * Builds a 24 by 24 dp vector icon made of one filled chevron the first time the ResourceHolder
 * property is read. It then keeps the icon in a file-private field, so later reads return the same
 * ImageVector. The receiver is never used, so every ResourceHolder shares that one cached value.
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

val ResourceHolder.ArrowCollapse24: ImageVector
    get() {
        // A non-null cache ends the getter here, so the builder below runs only while cachedValue
        // is still null.
        cachedValue?.let { return it }

        // The viewport equals the default size, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "ArrowCollapse24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(4278190080)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outline starts at the chevron's inner tip (12, 15.5858), runs up-right to
                // the right arm's end, down to the outer tip near (12, 18), out along the left arm
                // and back. Each pair of curveTo calls rounds an arm end with radius 1: for
                // example, around centre (20, 9) from x 19.2929 to 20.7071, which is 2 × 0.7071.
                moveTo(12.0f, 15.5858f)
                lineTo(19.2929f, 8.2929f)
                curveTo(19.6834f, 7.9024f, 20.3166f, 7.9024f, 20.7071f, 8.2929f)
                curveTo(21.0976f, 8.6834f, 21.0976f, 9.3166f, 20.7071f, 9.7071f)
                lineTo(12.7071f, 17.7071f)
                curveTo(12.3166f, 18.0976f, 11.6834f, 18.0976f, 11.2929f, 17.7071f)
                lineTo(3.2929f, 9.7071f)
                curveTo(2.9024f, 9.3166f, 2.9024f, 8.6834f, 3.2929f, 8.2929f)
                curveTo(3.6834f, 7.9024f, 4.3166f, 7.9024f, 4.7071f, 8.2929f)
                lineTo(12.0f, 15.5858f)
                close()
            }
        }.build().also {
            // The vector is stored before it is returned, so the next read takes the early return
            // at the top.
            cachedValue = it
        }
    }

/**
 * This field is private to this file, so it does not clash with the field of the same name in
 * PlaceholderIconKt.kt.
 */
private var cachedValue: ImageVector? = null

fun ResourceHolder.preloadArrowCollapse24() {
}

private fun initialize() {
}
