/*
 * Builds a 20 by 20 vector image from one filled path and hands out one cached instance of it. The
 * getter reads a file-private slot and runs the builder only while that slot is null. The builder
 * writes the slot before returning, so later calls get the same object. The slot and the builder
 * are private to this file, so the same names in other files do not clash.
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

/**
 * The receiver is not read; the result depends only on the file-level cache.
 */
fun ResourceHolder.getEcoIcon(): ImageVector {
    return icon ?: init()
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewEcoIcon() = Unit

private fun previewContent() = Unit

private fun init(): ImageVector {
    // Viewport and default size are both 20, so one path unit is one dp at default size: x = 10
    // lands 10.dp from the left edge.
    val image = ImageVector.Builder(
        name = "Eco20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        // Opaque black fill with no stroke, so the stroke width, cap, join and miter values have
        // no visible effect; EvenOdd leaves any area enclosed by two outlines empty.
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
            // First outline: starts near (5.5, 2), sweeps left to x = 2 at y ≈ 8.3 and runs down
            // to a rounded end centred on (5.5, 14.5). It then returns along an inner edge, so it
            // encloses a band about one unit wide rather than a solid area.
            moveTo(5.812f, 2.11f)
            curveTo(5.773f, 2.078f, 5.73f, 2.053f, 5.685f, 2.035f)
            curveTo(5.615f, 2.008f, 5.541f, 1.996f, 5.468f, 2.001f)
            curveTo(5.396f, 2.006f, 5.325f, 2.026f, 5.26f, 2.061f)
            curveTo(5.217f, 2.085f, 5.177f, 2.115f, 5.141f, 2.151f)
            curveTo(2.859f, 4.435f, 1.86f, 6.445f, 2.001f, 8.288f)
            curveTo(2.138f, 10.064f, 3.32f, 11.51f, 5.0f, 12.755f)
            verticalLineTo(14.5f)
            curveTo(5.0f, 14.776f, 5.224f, 15.0f, 5.5f, 15.0f)
            curveTo(5.776f, 15.0f, 6.0f, 14.776f, 6.0f, 14.5f)
            verticalLineTo(12.507f)
            curveTo(6.0f, 12.502f, 6.0f, 12.498f, 6.0f, 12.494f)
            verticalLineTo(11.5f)
            curveTo(6.0f, 11.076f, 5.93f, 10.631f, 5.852f, 10.193f)
            curveTo(5.834f, 10.097f, 5.817f, 10.0f, 5.799f, 9.903f)
            curveTo(5.734f, 9.549f, 5.668f, 9.192f, 5.621f, 8.813f)
            curveTo(5.502f, 7.864f, 5.506f, 6.831f, 5.964f, 5.686f)
            curveTo(6.067f, 5.429f, 5.942f, 5.138f, 5.686f, 5.036f)
            curveTo(5.429f, 4.933f, 5.138f, 5.058f, 5.036f, 5.314f)
            curveTo(4.494f, 6.669f, 4.498f, 7.886f, 4.629f, 8.937f)
            curveTo(4.68f, 9.347f, 4.752f, 9.74f, 4.818f, 10.097f)
            curveTo(4.835f, 10.19f, 4.851f, 10.281f, 4.867f, 10.369f)
            curveTo(4.944f, 10.798f, 4.998f, 11.159f, 5.0f, 11.481f)
            curveTo(3.781f, 10.45f, 3.088f, 9.38f, 2.999f, 8.212f)
            curveTo(2.896f, 6.875f, 3.568f, 5.236f, 5.54f, 3.174f)
            // Inner edge turns at (5.54, 3.174), heads right and down to a rounded nub centred
            // near (7.5, 10.5), then climbs back to the start.
            curveTo(6.198f, 3.722f, 6.922f, 4.456f, 7.354f, 5.45f)
            curveTo(7.854f, 6.598f, 7.993f, 8.159f, 7.043f, 10.297f)
            curveTo(6.931f, 10.549f, 7.045f, 10.845f, 7.297f, 10.957f)
            curveTo(7.549f, 11.069f, 7.845f, 10.955f, 7.957f, 10.703f)
            curveTo(9.007f, 8.341f, 8.896f, 6.486f, 8.271f, 5.05f)
            curveTo(7.658f, 3.643f, 6.578f, 2.705f, 5.812f, 2.11f)
            close()
            // Second outline: runs from (6.939, 17.74) up-right to a rounded tip centred on (15.5,
            // 12.5) and back along an inner edge. It then goes out to x ≈ 19 near y = 11.5 and
            // down to the start.
            moveTo(6.939f, 17.74f)
            curveTo(7.893f, 15.99f, 10.941f, 12.622f, 15.458f, 12.998f)
            curveTo(15.734f, 13.021f, 15.975f, 12.817f, 15.998f, 12.542f)
            curveTo(16.021f, 12.266f, 15.817f, 12.025f, 15.542f, 12.002f)
            curveTo(12.286f, 11.731f, 9.74f, 13.178f, 8.056f, 14.757f)
            curveTo(8.096f, 14.605f, 8.147f, 14.445f, 8.21f, 14.279f)
            curveTo(8.489f, 13.541f, 8.991f, 12.725f, 9.762f, 12.068f)
            curveTo(11.227f, 10.82f, 13.786f, 10.054f, 17.96f, 11.811f)
            curveTo(17.812f, 12.747f, 17.332f, 13.915f, 16.247f, 14.8f)
            curveTo(15.03f, 15.792f, 12.976f, 16.492f, 9.571f, 16.005f)
            curveTo(9.297f, 15.966f, 9.044f, 16.156f, 9.005f, 16.429f)
            curveTo(8.966f, 16.703f, 9.156f, 16.956f, 9.429f, 16.995f)
            curveTo(13.024f, 17.509f, 15.386f, 16.792f, 16.878f, 15.575f)
            curveTo(18.361f, 14.366f, 18.907f, 12.726f, 18.999f, 11.538f)
            curveTo(19.015f, 11.327f, 18.896f, 11.129f, 18.703f, 11.043f)
            curveTo(14.077f, 8.987f, 10.984f, 9.713f, 9.113f, 11.307f)
            curveTo(8.196f, 12.088f, 7.605f, 13.053f, 7.275f, 13.925f)
            curveTo(7.109f, 14.361f, 7.007f, 14.782f, 6.963f, 15.154f)
            curveTo(6.932f, 15.424f, 6.929f, 15.69f, 6.969f, 15.927f)
            curveTo(6.576f, 16.413f, 6.272f, 16.874f, 6.061f, 17.261f)
            curveTo(5.929f, 17.503f, 6.018f, 17.807f, 6.261f, 17.939f)
            curveTo(6.503f, 18.071f, 6.807f, 17.982f, 6.939f, 17.74f)
            close()
        }
    }.build()
    // Stores the result so later calls skip the builder; without it every call would build a new
    // ImageVector.
    icon = image
    return image
}
