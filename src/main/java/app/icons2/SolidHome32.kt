/*
 * Builds a 32 dp filled black house outline with roof, walls and a door opening as one closed
 * path. It caches the result in the file-private cachedIcon, so the builder runs only on the first
 * call and later calls get the same ImageVector.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

internal fun ResourceHolder.ResourceHolderNested.home32(): ImageVector {
    return cachedIcon ?: ImageVector.Builder(
        name = "Solid.Home32",
        defaultWidth = 32.0.dp,
        defaultHeight = 32.0.dp,
        viewportWidth = 32.0f,
        viewportHeight = 32.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
        ) {
            // The outline starts at the roof peak and runs clockwise on screen: right eave, right
            // wall, floor, door, left wall, left eave. Short curves round each corner with a
            // radius of about 0.5 units.
            moveTo(16.2629f, 3.5746f)
            lineTo(16.3391f, 3.6326f)
            lineTo(29.3391f, 14.6326f)
            curveTo(29.5421f, 14.8199f, 29.5547f, 15.1362f, 29.3674f, 15.3391f)
            curveTo(29.2009f, 15.5195f, 28.9325f, 15.5495f, 28.7324f, 15.4224f)
            lineTo(28.6609f, 15.3674f)
            // The wall begins at y 13.834, where it meets the underside of the eave, and runs down
            // to the floor at y 27.
            lineTo(27.0f, 13.8340f)
            lineTo(27.0f, 26.5f)
            curveTo(27.0f, 26.7455f, 26.8231f, 26.9496f, 26.5899f, 26.9919f)
            lineTo(26.5f, 27.0f)
            lineTo(19.5f, 27.0f)
            curveTo(19.2545f, 27.0f, 19.0504f, 26.8231f, 19.0081f, 26.5899f)
            lineTo(19.0f, 26.5f)
            // The door gap spans x 13 to 19 and runs from y 18 down to the floor; the point at
            // (18, 18) lies on that same top edge.
            lineTo(19.0f, 18.0f)
            lineTo(18.0f, 18.0f)
            lineTo(13.0f, 18.0f)
            lineTo(13.0f, 26.5f)
            curveTo(13.0f, 26.7455f, 12.8231f, 26.9496f, 12.5899f, 26.9919f)
            lineTo(12.5f, 27.0f)
            lineTo(5.5f, 27.0f)
            curveTo(5.2545f, 27.0f, 5.0504f, 26.8231f, 5.0081f, 26.5899f)
            lineTo(5.0f, 26.5f)
            lineTo(5.0f, 13.8340f)
            lineTo(3.3391f, 15.3674f)
            curveTo(3.1588f, 15.5339f, 2.8888f, 15.5424f, 2.6995f, 15.3997f)
            lineTo(2.6326f, 15.3391f)
            curveTo(2.4661f, 15.1588f, 2.4576f, 14.8888f, 2.6003f, 14.6995f)
            lineTo(2.6609f, 14.6326f)
            lineTo(15.6609f, 3.6326f)
            curveTo(15.8285f, 3.4779f, 16.0754f, 3.4586f, 16.2629f, 3.5746f)
            close()
        }
    }.build().also { cachedIcon = it }
}

private fun home32Preview() {
}

private var cachedIcon: ImageVector? = null
