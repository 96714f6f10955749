/*
 * Builds and caches a 32 by 32 vector image of a partial ring one unit thick. As in the other icon
 * files, the getter returns the file-private cached value and runs the builder only while it is
 * null, and the builder stores its result before returning.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var icon: ImageVector? = null

fun ResourceHolder.getLoaderIcon(): ImageVector {
    return icon ?: init()
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewLoaderIcon() = Unit

private fun previewContent() = Unit

private fun init(): ImageVector {
    // Size and viewport match, so one path unit is one dp at default size.
    val image = ImageVector.Builder(
        name = "Loader32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Inner edge: starts at the top (16, 3) and follows a radius-13 circle centred on (16,
            // 16) through the left side and bottom to (29, 16). Three quarters of the ring are
            // drawn and the top-right quarter stays open.
            moveTo(16.0f, 3.0f)
            curveTo(13.429f, 3.0f, 10.915f, 3.762f, 8.778f, 5.191f)
            curveTo(6.64f, 6.619f, 4.974f, 8.65f, 3.99f, 11.025f)
            curveTo(3.006f, 13.401f, 2.748f, 16.014f, 3.25f, 18.536f)
            curveTo(3.751f, 21.058f, 4.99f, 23.374f, 6.808f, 25.192f)
            curveTo(8.626f, 27.01f, 10.942f, 28.249f, 13.464f, 28.75f)
            curveTo(15.986f, 29.252f, 18.599f, 28.994f, 20.975f, 28.01f)
            curveTo(23.35f, 27.027f, 25.381f, 25.36f, 26.809f, 23.222f)
            curveTo(28.238f, 21.085f, 29.0f, 18.571f, 29.0f, 16.0f)
            // A half-circle cap of radius 0.5 centred on (29.5, 16) joins the radius-13 edge to
            // the radius-14 outer edge. That outer edge runs back to (16, 2), where a matching cap
            // closes the shape.
            curveTo(29.0f, 15.724f, 29.224f, 15.5f, 29.5f, 15.5f)
            curveTo(29.776f, 15.5f, 30.0f, 15.724f, 30.0f, 16.0f)
            curveTo(30.0f, 18.769f, 29.179f, 21.476f, 27.641f, 23.778f)
            curveTo(26.102f, 26.08f, 23.916f, 27.875f, 21.358f, 28.934f)
            curveTo(18.799f, 29.994f, 15.984f, 30.271f, 13.269f, 29.731f)
            curveTo(10.553f, 29.191f, 8.058f, 27.857f, 6.101f, 25.899f)
            curveTo(4.143f, 23.942f, 2.809f, 21.447f, 2.269f, 18.731f)
            curveTo(1.729f, 16.015f, 2.006f, 13.201f, 3.066f, 10.642f)
            curveTo(4.125f, 8.084f, 5.92f, 5.898f, 8.222f, 4.359f)
            curveTo(10.524f, 2.821f, 13.231f, 2.0f, 16.0f, 2.0f)
            curveTo(16.276f, 2.0f, 16.5f, 2.224f, 16.5f, 2.5f)
            curveTo(16.5f, 2.776f, 16.276f, 3.0f, 16.0f, 3.0f)
            close()
        }
    }.build()
    icon = image
    return image
}
