/*
 * Builds and caches a 24 by 24 dp image of a card with a check mark, with an L-shaped outline
 * behind the card's top-left. The ResourceHolder getter builds the vector once through buildIcon
 * and keeps it in this file's private cachedIcon. All shapes share one path with the default
 * NonZero fill, so whether an area is filled depends on how the contours around it wind.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

public val ResourceHolder.SelectMore24: ImageVector
    get() = cachedIcon ?: buildIcon().also { cachedIcon = it }

private fun ResourceHolder.buildIcon(): ImageVector {
    return ImageVector.Builder(
        "SelectMore24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // The front card's outer contour spans 5–22 on both axes, has corners of radius 1.5 and
        // runs clockwise on screen.
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineMiter = 4.0F,
        ) {
            moveTo(20.5f, 5f)
            curveTo(21.2797f, 5f, 21.9204f, 5.5949f, 21.9931f, 6.3555f)
            lineTo(22f, 6.5f)
            lineTo(22f, 20.5f)
            curveTo(22f, 21.2797f, 21.4051f, 21.9204f, 20.6445f, 21.9931f)
            lineTo(20.5f, 22f)
            lineTo(6.5f, 22f)
            curveTo(5.7203f, 22f, 5.0796f, 21.4051f, 5.0069f, 20.6445f)
            lineTo(5f, 20.5f)
            lineTo(5f, 6.5f)
            curveTo(5f, 5.7203f, 5.5949f, 5.0796f, 6.3555f, 5.0069f)
            lineTo(6.5f, 5f)
            lineTo(20.5f, 5f)
            close()
            // The inner contour spans 6–21, has corners of radius 0.5 and runs the other way.
            // Winding inside it therefore drops to zero, and only a 1-unit border is filled.
            moveTo(20.5f, 6f)
            lineTo(6.5f, 6f)
            curveTo(6.2545f, 6f, 6.0504f, 6.1769f, 6.0081f, 6.4101f)
            lineTo(6f, 6.5f)
            lineTo(6f, 20.5f)
            curveTo(6f, 20.7455f, 6.1769f, 20.9496f, 6.4101f, 20.9919f)
            lineTo(6.5f, 21f)
            lineTo(20.5f, 21f)
            curveTo(20.7455f, 21f, 20.9496f, 20.8231f, 20.9919f, 20.5899f)
            lineTo(21f, 20.5f)
            lineTo(21f, 6.5f)
            curveTo(21f, 6.2239f, 20.7761f, 6f, 20.5f, 6f)
            close()
            // This closed contour traces a 1-unit L along y 2–3 and x 2–3, with half-round caps of
            // radius 0.5 centred at 18.5,3.5 and 3.5,18.5. The caps end at y 4 and x 4, one unit
            // before the front card begins at 5.
            moveTo(17.5588f, 2f)
            curveTo(18.3079f, 2f, 18.9236f, 2.5716f, 18.9934f, 3.3024f)
            lineTo(19f, 3.4412f)
            lineTo(19f, 3.5f)
            curveTo(19f, 3.7761f, 18.7761f, 4f, 18.5f, 4f)
            curveTo(18.2239f, 4f, 18f, 3.7761f, 18f, 3.5f)
            lineTo(18f, 3.4412f)
            curveTo(18f, 3.2246f, 17.8439f, 3.0445f, 17.6381f, 3.0071f)
            lineTo(17.5588f, 3f)
            lineTo(3.4412f, 3f)
            curveTo(3.2246f, 3f, 3.0445f, 3.1561f, 3.0071f, 3.3619f)
            lineTo(3f, 3.4412f)
            lineTo(3f, 17.5588f)
            curveTo(3f, 17.7754f, 3.1561f, 17.9555f, 3.3619f, 17.9929f)
            lineTo(3.4412f, 18f)
            lineTo(3.5f, 18f)
            curveTo(3.7761f, 18f, 4f, 18.2239f, 4f, 18.5f)
            curveTo(4f, 18.7761f, 3.7761f, 19f, 3.5f, 19f)
            lineTo(3.4412f, 19f)
            curveTo(2.6921f, 19f, 2.0764f, 18.4284f, 2.0066f, 17.6976f)
            lineTo(2f, 17.5588f)
            lineTo(2f, 3.4412f)
            curveTo(2f, 2.6921f, 2.5716f, 2.0764f, 3.3024f, 2.0066f)
            lineTo(3.4412f, 2f)
            lineTo(17.5588f, 2f)
            close()
            // The check mark is a filled outline 1 unit wide. It runs from near 8.65,13.35 to a
            // bend near 12.9,16.2, then up to near 17.6,8.7, with round ends of radius 0.5. It
            // lies wholly inside the front card's hole, where the winding is zero, so it is filled
            // whichever way it is drawn.
            moveTo(18.265f, 8.5761f)
            curveTo(18.4992f, 8.7224f, 18.5704f, 9.0309f, 18.424f, 9.2651f)
            lineTo(13.424f, 17.2651f)
            curveTo(13.2536f, 17.5377f, 12.8738f, 17.581f, 12.6464f, 17.3536f)
            lineTo(8.6464f, 13.3536f)
            curveTo(8.4512f, 13.1584f, 8.4512f, 12.8418f, 8.6464f, 12.6465f)
            curveTo(8.8417f, 12.4513f, 9.1583f, 12.4513f, 9.3536f, 12.6465f)
            lineTo(12.9091f, 16.2021f)
            lineTo(17.576f, 8.7351f)
            curveTo(17.7224f, 8.5009f, 18.0308f, 8.4297f, 18.265f, 8.5761f)
            close()
        }
    }.build()
}

private fun previewIcon() {
}
