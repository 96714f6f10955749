package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * Frames an image (a payment or bank logo): clips it to the shape on the surface colour and, when
 * showBorder is set, draws the theme border around it. Without a shape the small theme radius is
 * used.
 */
fun Modifier.imageFrame(
    shape: Shape? = null,
    showBorder: Boolean = true,
): Modifier = composed {
    val frameShape = shape ?: RoundedCornerShape(XDThemeValues.radius.small)
    val framed = clip(frameShape).background(XDThemeValues.color.surface, frameShape)
    if (showBorder) {
        framed.border(XDThemeValues.borderWidth.medium, XDThemeValues.color.border, frameShape)
    } else {
        framed
    }
}
