/*
 * Builds a 24 by 24 vector image on the first read of Basket24 and returns that same ImageVector
 * on every later read. The getter builds one solid black path only while the file-private field is
 * null, and it stores the result before returning it.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

@Suppress(
    "ObjectPropertyName",
    "UnusedReceiverParameter",
    "UNUSED_VARIABLE"
)
val ResourceHolder.ResourceHolderNested.Basket24: ImageVector
    get() {
        // The value goes into a local first because a mutable top-level property cannot be
        // smart-cast to non-null after the check.
        val current = _basket24
        if (current != null) {
            return current
        }
        return ImageVector.Builder(
            name = "Solid.Basket24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The stroke width is 0, so only the black fill shows. No fill type is given, so the
            // builder's default non-zero rule decides how overlapping subpaths combine.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                moveTo(5.5f, 3.0f)
                curveTo(5.74f, 3.0f, 5.946f, 3.17f, 5.991f, 3.406f)
                lineTo(6.298f, 5.0f)
                horizontalLineTo(19.5f)
                curveTo(19.796f, 5.0f, 20.02f, 5.253f, 19.999f, 5.536f)
                lineTo(19.985f, 5.621f)
                lineTo(17.985f, 13.621f)
                curveTo(17.929f, 13.844f, 17.729f, 14.0f, 17.5f, 14.0f)
                horizontalLineTo(8.028f)
                lineTo(8.413f, 16.0f)
                horizontalLineTo(16.5f)
                curveTo(17.881f, 16.0f, 19.0f, 17.119f, 19.0f, 18.5f)
                curveTo(19.0f, 19.881f, 17.881f, 21.0f, 16.5f, 21.0f)
                curveTo(15.119f, 21.0f, 14.0f, 19.881f, 14.0f, 18.5f)
                curveTo(14.0f, 17.937f, 14.186f, 17.418f, 14.5f, 17.0f)
                horizontalLineTo(10.5f)
                curveTo(10.814f, 17.418f, 11.0f, 17.937f, 11.0f, 18.5f)
                curveTo(11.0f, 19.881f, 9.881f, 21.0f, 8.5f, 21.0f)
                curveTo(7.119f, 21.0f, 6.0f, 19.881f, 6.0f, 18.5f)
                curveTo(6.0f, 17.499f, 6.589f, 16.635f, 7.439f, 16.236f)
                lineTo(5.087f, 4.0f)
                horizontalLineTo(2.5f)
                curveTo(2.224f, 4.0f, 2.0f, 3.776f, 2.0f, 3.5f)
                curveTo(2.0f, 3.224f, 2.224f, 3.0f, 2.5f, 3.0f)
                horizontalLineTo(5.5f)
                close()
                // These are two circles of radius 1.5, centred at (8.5, 18.5) and (16.5, 18.5),
                // with control offset 0.828 (about 0.552 times the radius), lying inside the
                // outline's radius 2.5 rounds. They run top, left, bottom, right, against the
                // outline's top, right, bottom, left, so the windings cancel and both show as
                // holes.
                moveTo(8.5f, 17.0f)
                curveTo(7.672f, 17.0f, 7.0f, 17.672f, 7.0f, 18.5f)
                curveTo(7.0f, 19.328f, 7.672f, 20.0f, 8.5f, 20.0f)
                curveTo(9.328f, 20.0f, 10.0f, 19.328f, 10.0f, 18.5f)
                curveTo(10.0f, 17.672f, 9.328f, 17.0f, 8.5f, 17.0f)
                close()
                moveTo(16.5f, 17.0f)
                curveTo(15.672f, 17.0f, 15.0f, 17.672f, 15.0f, 18.5f)
                curveTo(15.0f, 19.328f, 15.672f, 20.0f, 16.5f, 20.0f)
                curveTo(17.328f, 20.0f, 18.0f, 19.328f, 18.0f, 18.5f)
                curveTo(18.0f, 17.672f, 17.328f, 17.0f, 16.5f, 17.0f)
                close()
            }
        }.build().also { _basket24 = it }
    }

/**
 * Stays null until the first read; only the getter above writes it.
 */
private var _basket24: ImageVector? = null
