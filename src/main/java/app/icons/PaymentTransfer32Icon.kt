/*
 * Builds a 32-by-32 filled black vector with two curved arrows circling the middle of the viewport
 * and an S-shaped glyph at the centre, drawn as three contours of a single path under NonZero
 * filling. The getter returns the file-private cached vector when set; otherwise it builds, stores
 * through also() and returns the new instance, so the build runs once and every caller afterwards
 * shares one ImageVector regardless of receiver.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Private to this file, so it never collides with same-named caches in the other icon files; null
 * until the first build.
 */
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.getPaymentTransfer32Icon(): ImageVector {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "PaymentTransfer32",
        defaultWidth = 32.dp,
        defaultHeight = 32.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.NonZero
    ) {
        // First contour, the upper arrow: its outer edge starts on the right at (27.83, 14.5) and
        // sweeps over the top to (10.17, 6.9), where the arrowhead begins.
        moveTo(27.83f, 14.5f)
        curveTo(27.1618f, 10.6824f, 24.614f, 7.459f, 21.0541f, 5.927f)
        curveTo(17.4941f, 4.3949f, 13.4017f, 4.7608f, 10.17f, 6.9f)
        // Arrowhead near the upper left: one barb reaches up to about (10.5, 4.5), the tip sits
        // near (8.4, 9), and the other barb runs to about (13, 9.5), each with a rounded end.
        lineTo(11.0f, 5.21f)
        curveTo(11.075f, 5.0314f, 11.0491f, 4.8263f, 10.9319f, 4.672f)
        curveTo(10.8147f, 4.5177f, 10.6241f, 4.4376f, 10.4319f, 4.462f)
        curveTo(10.2397f, 4.4863f, 10.075f, 4.6114f, 10.0f, 4.79f)
        lineTo(8.4f, 8.36f)
        curveTo(8.2733f, 8.5326f, 8.2733f, 8.7674f, 8.4f, 8.94f)
        // The points from here to (8.58, 9.01) lie within about 0.2 units of each other, so this
        // stretch only shapes the corner of the tip.
        lineTo(8.4f, 8.94f)
        curveTo(8.3983f, 8.9633f, 8.3983f, 8.9867f, 8.4f, 9.01f)
        lineTo(8.46f, 9.01f)
        lineTo(8.53f, 9.01f)
        lineTo(8.53f, 9.01f)
        lineTo(8.53f, 9.01f)
        lineTo(8.53f, 9.01f)
        lineTo(8.58f, 9.01f)
        lineTo(12.39f, 10.0f)
        lineTo(12.5f, 10.0f)
        curveTo(12.7761f, 10.0304f, 13.0246f, 9.8311f, 13.055f, 9.555f)
        curveTo(13.0854f, 9.2789f, 12.8861f, 9.0304f, 12.61f, 9.0f)
        lineTo(9.84f, 8.39f)
        // Inner edge runs back round from (9.84, 8.39) to (26.05, 20.86); the short curve to
        // (26.96, 21.28) then caps the band's right-hand end with a round end.
        curveTo(13.6164f, 5.2984f, 19.0252f, 5.2164f, 22.8936f, 8.1923f)
        curveTo(26.7619f, 11.1681f, 28.0698f, 16.417f, 26.05f, 20.86f)
        curveTo(25.934f, 21.1113f, 26.0437f, 21.409f, 26.295f, 21.525f)
        curveTo(26.5463f, 21.641f, 26.844f, 21.5313f, 26.96f, 21.28f)
        curveTo(27.9348f, 19.1617f, 28.2384f, 16.7958f, 27.83f, 14.5f)
        close()
        // Second contour mirrors the first: its arrowhead sits near (24.6, 24) at the lower right
        // and its band sweeps over the bottom to a rounded end near (6.4, 11.5).
        moveTo(24.62f, 24.07f)
        lineTo(24.62f, 24.07f)
        curveTo(24.6217f, 24.0467f, 24.6217f, 24.0233f, 24.62f, 24.0f)
        lineTo(24.56f, 24.0f)
        lineTo(24.49f, 24.0f)
        lineTo(24.49f, 24.0f)
        lineTo(24.44f, 24.0f)
        lineTo(24.44f, 24.0f)
        lineTo(20.61f, 23.0f)
        curveTo(20.3339f, 22.9392f, 20.0608f, 23.1139f, 20.0f, 23.39f)
        curveTo(19.9392f, 23.6661f, 20.1139f, 23.9392f, 20.39f, 24.0f)
        lineTo(23.16f, 24.62f)
        curveTo(19.3824f, 27.7182f, 13.9671f, 27.8016f, 10.0959f, 24.8212f)
        curveTo(6.2248f, 21.8408f, 4.9207f, 16.5842f, 6.95f, 12.14f)
        curveTo(7.0232f, 11.9703f, 7.0004f, 11.7744f, 6.89f, 11.6261f)
        curveTo(6.7797f, 11.4779f, 6.5986f, 11.3997f, 6.415f, 11.4211f)
        curveTo(6.2315f, 11.4426f, 6.0732f, 11.5603f, 6.0f, 11.73f)
        curveTo(3.8514f, 16.4047f, 5.0691f, 21.9376f, 8.9818f, 25.2784f)
        curveTo(12.8944f, 28.6191f, 18.5498f, 28.9546f, 22.83f, 26.1f)
        lineTo(22.0f, 27.79f)
        curveTo(21.886f, 28.0386f, 21.993f, 28.3327f, 22.24f, 28.45f)
        curveTo(22.3092f, 28.4652f, 22.3808f, 28.4652f, 22.45f, 28.45f)
        curveTo(22.6435f, 28.4485f, 22.8187f, 28.3356f, 22.9f, 28.16f)
        lineTo(24.55f, 24.6f)
        curveTo(24.6761f, 24.4527f, 24.7036f, 24.245f, 24.62f, 24.07f)
        lineTo(24.62f, 24.07f)
        close()
        // Third contour: an S-shaped stroke between y 13.67 and 19.37, with short stubs above (x
        // 16.08 to 16.9, up to y 12.15) and below (x 16.1 to 16.92, down to y 20.95), all traced
        // as one outline.
        moveTo(16.59f, 19.37f)
        curveTo(15.8869f, 19.3796f, 15.2007f, 19.1544f, 14.64f, 18.73f)
        curveTo(14.5508f, 18.6522f, 14.4382f, 18.6064f, 14.32f, 18.6f)
        curveTo(14.0698f, 18.5999f, 13.8654f, 18.7999f, 13.86f, 19.05f)
        curveTo(13.8658f, 19.2184f, 13.956f, 19.3725f, 14.1f, 19.46f)
        curveTo(14.6837f, 19.8901f, 15.377f, 20.1466f, 16.1f, 20.2f)
        lineTo(16.1f, 20.95f)
        curveTo(16.0998f, 21.1799f, 16.2804f, 21.3693f, 16.51f, 21.38f)
        curveTo(16.6232f, 21.3832f, 16.7325f, 21.3382f, 16.8106f, 21.2562f)
        curveTo(16.8888f, 21.1742f, 16.9285f, 21.0629f, 16.92f, 20.95f)
        lineTo(16.92f, 20.22f)
        curveTo(17.5187f, 20.208f, 18.0947f, 19.9889f, 18.55f, 19.6f)
        curveTo(18.9685f, 19.2403f, 19.2034f, 18.7117f, 19.19f, 18.16f)
        curveTo(19.2151f, 17.6337f, 18.9795f, 17.1288f, 18.56f, 16.81f)
        curveTo(17.9329f, 16.3937f, 17.2235f, 16.1175f, 16.48f, 16.0f)
        curveTo(16.043f, 15.9301f, 15.6206f, 15.7882f, 15.23f, 15.58f)
        curveTo(14.9761f, 15.401f, 14.8385f, 15.099f, 14.87f, 14.79f)
        curveTo(14.87f, 14.17f, 15.32f, 13.67f, 16.43f, 13.67f)
        curveTo(16.943f, 13.672f, 17.4453f, 13.8175f, 17.88f, 14.09f)
        curveTo(17.9747f, 14.1496f, 18.0799f, 14.1903f, 18.19f, 14.21f)
        curveTo(18.3058f, 14.2154f, 18.4188f, 14.1739f, 18.5035f, 14.0948f)
        curveTo(18.5882f, 14.0158f, 18.6374f, 13.9058f, 18.64f, 13.79f)
        curveTo(18.644f, 13.6498f, 18.5808f, 13.516f, 18.47f, 13.43f)
        curveTo(18.0118f, 13.091f, 17.4681f, 12.8866f, 16.9f, 12.84f)
        lineTo(16.9f, 12.15f)
        curveTo(16.9055f, 12.0378f, 16.8647f, 11.9283f, 16.7872f, 11.8471f)
        curveTo(16.7097f, 11.7658f, 16.6023f, 11.7199f, 16.49f, 11.72f)
        curveTo(16.2604f, 11.7307f, 16.0798f, 11.9201f, 16.08f, 12.15f)
        lineTo(16.08f, 12.87f)
        curveTo(14.9404f, 12.8363f, 13.9881f, 13.7305f, 13.95f, 14.87f)
        curveTo(13.95f, 15.98f, 14.63f, 16.54f, 16.27f, 16.87f)
        curveTo(16.8177f, 16.9586f, 17.3477f, 17.1342f, 17.84f, 17.39f)
        curveTo(18.1064f, 17.5483f, 18.264f, 17.8404f, 18.25f, 18.15f)
        curveTo(18.25f, 19.0f, 17.65f, 19.37f, 16.59f, 19.37f)
        close()
    }.build().also { cachedIcon = it }
}

/**
 * Has an empty body, so calling it neither builds nor caches the icon.
 */
public fun ResourceHolder.previewPaymentTransfer32Icon() {
}

private fun noOp() {
}
