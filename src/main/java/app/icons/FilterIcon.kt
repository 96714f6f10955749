/*
 * Holds two funnel-shaped images, each built lazily and cached in its own file-private variable. A
 * 20-unit image sits behind the Filter20 property and is built inline in its getter. A 24-unit
 * image is returned by getFilterIcon, which calls init to build and store it. The caches are
 * independent, so reading one never builds the other.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cache for Filter20 only; the 24-unit image has its own cache, icon.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Filter20: ImageVector
    @Suppress("UnusedReceiverParameter")
    get() {
        cachedIcon?.let { return it }

        return ImageVector.Builder(
            name = "Filter20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Counter-clockwise hole, drawn first: a funnel top at y 5 from x about 5.06 to
                // 14.94, and a stem from x 9 to 11 that ends in a slant from (9, 15.79) up to (11,
                // 13.79).
                moveTo(11.0f, 10.0f)
                curveTo(11.0f, 9.8846f, 11.0399f, 9.7727f, 11.113f, 9.6834f)
                lineTo(14.9449f, 5.0f)
                lineTo(5.0551f, 5.0f)
                lineTo(8.887f, 9.6834f)
                curveTo(8.9601f, 9.7727f, 9.0f, 9.8846f, 9.0f, 10.0f)
                lineTo(9.0f, 15.7929f)
                lineTo(11.0f, 13.7929f)
                lineTo(11.0f, 10.0f)
                close()
                // Clockwise outer outline one unit outside the hole, so NonZero fills only the
                // wall between them. Drawing order does not change the fill.
                moveTo(12.0f, 10.1785f)
                lineTo(12.0f, 14.0f)
                curveTo(12.0f, 14.1326f, 11.9473f, 14.2598f, 11.8536f, 14.3536f)
                lineTo(8.8536f, 17.3536f)
                curveTo(8.5386f, 17.6685f, 8.0f, 17.4455f, 8.0f, 17.0f)
                lineTo(8.0f, 10.1785f)
                lineTo(3.613f, 4.8166f)
                curveTo(3.3459f, 4.4902f, 3.5782f, 4.0f, 4.0f, 4.0f)
                lineTo(16.0f, 4.0f)
                curveTo(16.4218f, 4.0f, 16.6541f, 4.4902f, 16.387f, 4.8166f)
                lineTo(12.0f, 10.1785f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }

fun ResourceHolder.Filter20Preview() {
}

private fun noOp() {
}

// Built on first access, then reused.
private var icon: ImageVector? = null

/**
 * init runs only while icon is null. Because init stores its result, later calls return that
 * stored image.
 */
fun ResourceHolder.getFilterIcon(): ImageVector {
    return icon ?: init()
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewFilterIcon() = Unit

private fun previewContent() = Unit

/**
 * Builds the Filter24 image and writes it to icon before returning; without that write,
 * getFilterIcon would rebuild on every call.
 */
private fun init(): ImageVector {
    val image = ImageVector.Builder(
        name = "Filter24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // The Default* constants come from the Compose vector package. With no stroke, only the
        // fill and the fill type affect drawing.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Counter-clockwise hole: a funnel top at y 4 from x 4.5 to 18.5, and a stem from x 10
            // to 13 with a slanted end from (10, 19.57) up to (13, 15.82).
            moveTo(4.5f, 4.0f)
            lineTo(9.9f, 11.2f)
            curveTo(9.9649f, 11.2865f, 10.0f, 11.3918f, 10.0f, 11.5f)
            lineTo(10.0f, 19.5746f)
            lineTo(13.0f, 15.8246f)
            lineTo(13.0f, 11.5f)
            curveTo(13.0f, 11.3918f, 13.0351f, 11.2865f, 13.1f, 11.2f)
            lineTo(18.5f, 4.0f)
            lineTo(4.5f, 4.0f)
            close()
            // Clockwise outer outline one unit outside the hole (y 3 on top, x 9 and 14 on the
            // stem), leaving a one-unit wall.
            moveTo(9.0f, 11.6667f)
            lineTo(3.1f, 3.8f)
            curveTo(2.8528f, 3.4704f, 3.088f, 3.0f, 3.5f, 3.0f)
            lineTo(19.5f, 3.0f)
            curveTo(19.912f, 3.0f, 20.1472f, 3.4704f, 19.9f, 3.8f)
            lineTo(14.0f, 11.6667f)
            lineTo(14.0f, 16.0f)
            curveTo(14.0f, 16.1135f, 13.9614f, 16.2237f, 13.8904f, 16.3123f)
            lineTo(9.8904f, 21.3123f)
            curveTo(9.5952f, 21.6814f, 9.0f, 21.4726f, 9.0f, 21.0f)
            lineTo(9.0f, 11.6667f)
            close()
        }
    }.build()
    icon = image
    return image
}
