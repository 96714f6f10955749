/*
 * Lazily builds the 24 by 24 dp Train24 icon from one opaque black path. It caches the result in a
 * file-private variable on the first read and returns that ImageVector on every later read, on any
 * ResourceHolder. The seven contours combine under the builder's default nonzero rule. A clockwise
 * outer silhouette and a counter-clockwise inner outline one unit inside it leave a thin wall
 * around an empty interior. Each remaining contour lies either in that interior, where a clockwise
 * trace fills, or inside the wall, where a reversed trace clears.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Holds the built icon after the first read. Being private at file level, it is separate from the
 * like-named variables in the other icon files.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.`Train24`: ImageVector
    get() {
        // A local copy is needed for the smart-cast, since a mutable top-level property cannot be
        // smart-cast to non-null.
        val current = cachedIcon
        if (current != null) return current

        // One viewport unit equals one dp at the default size, and the finished vector goes into
        // cachedIcon through also before the getter returns it.
        return ImageVector.Builder(
            name = "Train24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                // Outer silhouette, clockwise on screen: it runs right along y 4, down the right
                // side, across the raised section between x 15 and 20, and round the bulge
                // reaching x 22.99. It then runs left along the bottom and back up the left side.
                moveTo(2.4998f, 4.0f)
                lineTo(10.4959f, 4.0f)
                curveTo(10.7413f, 4.0f, 10.9453f, 4.1769f, 10.9876f, 4.4101f)
                lineTo(10.9957f, 4.5f)
                lineTo(10.9957f, 7.5f)
                curveTo(10.9957f, 7.7455f, 10.8189f, 7.9496f, 10.5858f, 7.9919f)
                lineTo(10.4959f, 8.0f)
                lineTo(9.9962f, 8.0f)
                lineTo(9.9962f, 11.0f)
                lineTo(15.6335f, 11.0f)
                curveTo(15.3712f, 10.5609f, 15.1568f, 10.0949f, 14.9938f, 9.61f)
                curveTo(14.8866f, 8.8873f, 14.8866f, 8.1527f, 14.9938f, 7.43f)
                curveTo(15.025f, 7.2091f, 15.1974f, 7.0392f, 15.4115f, 7.0059f)
                lineTo(15.4935f, 7.0f)
                lineTo(19.4916f, 7.0f)
                curveTo(19.7425f, 6.9975f, 19.9563f, 7.1815f, 19.9914f, 7.43f)
                curveTo(20.0985f, 8.1527f, 20.0985f, 8.8873f, 19.9914f, 9.61f)
                curveTo(19.861f, 9.9979f, 19.6977f, 10.3737f, 19.5033f, 10.7334f)
                lineTo(19.3517f, 11.0f)
                lineTo(20.4911f, 11.0f)
                curveTo(21.8905f, 11.0f, 22.9899f, 12.5f, 22.9899f, 14.5f)
                curveTo(23.087f, 15.8019f, 22.4759f, 17.0552f, 21.3907f, 17.78f)
                curveTo(21.6472f, 18.1359f, 21.8714f, 18.5141f, 22.0604f, 18.91f)
                curveTo(22.3359f, 19.4289f, 22.2472f, 20.0662f, 21.8405f, 20.49f)
                curveTo(21.59f, 20.735f, 21.2512f, 20.8684f, 20.9009f, 20.86f)
                curveTo(20.5498f, 20.8425f, 20.2075f, 20.7432f, 19.9014f, 20.57f)
                curveTo(19.516f, 20.3609f, 19.1598f, 20.102f, 18.8419f, 19.8f)
                curveTo(18.4327f, 21.1583f, 17.1284f, 22.0442f, 15.7156f, 21.9234f)
                curveTo(14.3641f, 21.8078f, 13.2668f, 20.8014f, 13.0227f, 19.4818f)
                lineTo(12.9947f, 19.3f)
                lineTo(11.9152f, 19.23f)
                curveTo(11.5655f, 20.887f, 10.0773f, 22.0537f, 8.3855f, 21.997f)
                curveTo(6.7563f, 21.9425f, 5.3913f, 20.7687f, 5.0798f, 19.1846f)
                lineTo(5.0485f, 19.0f)
                lineTo(3.4993f, 19.0f)
                curveTo(3.2539f, 19.0f, 3.0499f, 18.8231f, 3.0076f, 18.5899f)
                lineTo(2.9995f, 18.5f)
                lineTo(2.9995f, 17.0f)
                lineTo(2.4998f, 17.0f)
                curveTo(2.2544f, 17.0f, 2.0504f, 16.8231f, 2.0081f, 16.5899f)
                lineTo(2.0f, 16.5f)
                lineTo(2.0f, 13.5f)
                curveTo(2.0f, 13.2545f, 2.1768f, 13.0504f, 2.4099f, 13.0081f)
                lineTo(2.4998f, 13.0f)
                lineTo(2.9995f, 13.0f)
                // Left side steps: x 2.0 over y 4 to 8 and 13 to 17, and x 2.9995 over y 8 to 13
                // and 17 to 19. The inner outline sits one unit further in at x 2.9995 and 3.999,
                // so the wall stays about 1.0 thick through each step.
                lineTo(2.9995f, 8.0f)
                lineTo(2.4998f, 8.0f)
                curveTo(2.2544f, 8.0f, 2.0504f, 7.8231f, 2.0081f, 7.5899f)
                lineTo(2.0f, 7.5f)
                lineTo(2.0f, 4.5f)
                curveTo(2.0f, 4.2545f, 2.1768f, 4.0504f, 2.4099f, 4.0081f)
                lineTo(2.4998f, 4.0f)
                lineTo(10.4959f, 4.0f)
                lineTo(2.4998f, 4.0f)
                close()
                // Circle of radius about 2.5 round (8.5, 18.5), traced counter-clockwise with a
                // slot cut in from the right. It lies under the first arch of the inner outline,
                // inside the wall where the winding is 1. Its -1 brings that to 0, so the disc is
                // empty, while the slot, outside this contour, stays at 1 and draws a one-unit bar
                // from the rim to x 8.0271.
                moveTo(8.3008f, 16.0098f)
                curveTo(6.9731f, 16.1268f, 5.9709f, 17.2658f, 6.0232f, 18.5983f)
                curveTo(6.0756f, 19.9308f, 7.1641f, 20.9876f, 8.4969f, 21.0f)
                curveTo(9.5837f, 21.0211f, 10.5522f, 20.3381f, 10.9052f, 19.323f)
                lineTo(10.9557f, 19.16f)
                lineTo(8.5269f, 19.0f)
                lineTo(8.437f, 18.9919f)
                curveTo(8.2039f, 18.9496f, 8.0271f, 18.7455f, 8.0271f, 18.5f)
                curveTo(8.0271f, 18.2545f, 8.2039f, 18.0504f, 8.437f, 18.0081f)
                lineTo(8.5269f, 18.0f)
                lineTo(10.9957f, 18.16f)
                curveTo(10.8295f, 16.949f, 9.8192f, 16.053f, 8.6293f, 16.0022f)
                lineTo(8.466f, 16.0006f)
                lineTo(8.3008f, 16.0098f)
                close()
                // Circle of radius about 2 round (16, 19), entered at its upper left and traced
                // counter-clockwise. Its slot runs right to a rounded tip at x 16.4931 between y
                // 18.5 and 19.5. It sits inside the wall under the second arch, so as above it
                // empties a disc crossed by a one-unit bar.
                moveTo(14.1304f, 18.2206f)
                lineTo(14.0742f, 18.37f)
                lineTo(15.9933f, 18.5f)
                lineTo(16.0831f, 18.5081f)
                curveTo(16.3163f, 18.5504f, 16.4931f, 18.7545f, 16.4931f, 19.0f)
                curveTo(16.4931f, 19.2455f, 16.3163f, 19.4496f, 16.0831f, 19.4919f)
                lineTo(15.9933f, 19.5f)
                lineTo(13.9943f, 19.37f)
                curveTo(14.1744f, 20.3282f, 15.0189f, 21.0168f, 15.9933f, 21.0f)
                curveTo(17.012f, 20.9889f, 17.8593f, 20.2131f, 17.9606f, 19.1989f)
                curveTo(18.0618f, 18.1847f, 17.3846f, 17.2566f, 16.3882f, 17.0441f)
                curveTo(15.4443f, 16.8428f, 14.5001f, 17.3447f, 14.1304f, 18.2206f)
                lineTo(14.1304f, 18.2206f)
                close()
                // Inner outline: it starts heading left along y 5.0, one unit below the outer top
                // edge, and so runs counter-clockwise. Its region sums to winding 0 and is left
                // empty, and the band between it and the silhouette keeps winding 1 and forms the
                // wall.
                moveTo(9.9962f, 5.0f)
                lineTo(2.9995f, 5.0f)
                lineTo(2.9995f, 7.0f)
                lineTo(3.4993f, 7.0f)
                curveTo(3.7446f, 7.0f, 3.9487f, 7.1769f, 3.991f, 7.4101f)
                lineTo(3.999f, 7.5f)
                lineTo(3.999f, 13.5f)
                curveTo(3.999f, 13.7455f, 3.8223f, 13.9496f, 3.5891f, 13.9919f)
                lineTo(3.4993f, 14.0f)
                lineTo(2.9995f, 14.0f)
                lineTo(2.9995f, 16.0f)
                lineTo(3.4993f, 16.0f)
                curveTo(3.7446f, 16.0f, 3.9487f, 16.1769f, 3.991f, 16.4101f)
                lineTo(3.999f, 16.5f)
                lineTo(3.999f, 18.0f)
                lineTo(5.0485f, 18.0f)
                // First arch: it rises from (5.0485, 18.0) through (8.6321, 14.7836) to (11.9952,
                // 18.23), staying more than one unit above the circle round (8.5, 18.5). The
                // second arch, from (13.1147, 18.31) to (18.9619, 18.39), does the same over the
                // circle round (16, 19).
                curveTo(5.1887f, 16.1404f, 6.7691f, 14.7219f, 8.6321f, 14.7836f)
                curveTo(10.4308f, 14.8432f, 11.8755f, 16.2621f, 11.9883f, 18.0384f)
                lineTo(11.9952f, 18.23f)
                lineTo(13.1147f, 18.31f)
                curveTo(13.4438f, 16.9488f, 14.6705f, 15.9965f, 16.0702f, 16.0156f)
                curveTo(17.4699f, 16.0348f, 18.6701f, 17.0203f, 18.9619f, 18.39f)
                curveTo(19.362f, 18.9126f, 19.8613f, 19.351f, 20.4312f, 19.68f)
                curveTo(20.801f, 19.87f, 21.1108f, 19.91f, 21.2408f, 19.78f)
                curveTo(21.3234f, 19.6558f, 21.3234f, 19.4942f, 21.2408f, 19.37f)
                curveTo(20.9382f, 18.8175f, 20.5652f, 18.3066f, 20.1313f, 17.85f)
                curveTo(19.9901f, 17.7058f, 19.9493f, 17.4909f, 20.028f, 17.305f)
                curveTo(20.1067f, 17.1191f, 20.2894f, 16.9988f, 20.4911f, 17.0f)
                curveTo(21.3008f, 17.0f, 21.9804f, 15.86f, 21.9804f, 14.51f)
                curveTo(21.9804f, 13.2214f, 21.352f, 12.115f, 20.5908f, 12.017f)
                lineTo(20.4811f, 12.01f)
                lineTo(18.4821f, 12.01f)
                curveTo(18.301f, 12.0111f, 18.1334f, 11.914f, 18.0442f, 11.7562f)
                curveTo(17.955f, 11.5985f, 17.9581f, 11.4048f, 18.0523f, 11.25f)
                curveTo(18.4216f, 10.66f, 18.7361f, 10.0374f, 18.9919f, 9.39f)
                curveTo(19.041f, 9.021f, 19.0509f, 8.648f, 19.0214f, 8.2774f)
                lineTo(18.9919f, 8.0f)
                lineTo(15.9933f, 8.0f)
                curveTo(15.9318f, 8.4613f, 15.9318f, 8.9287f, 15.9933f, 9.39f)
                curveTo(16.2464f, 10.0336f, 16.5575f, 10.6528f, 16.9229f, 11.24f)
                curveTo(17.0171f, 11.3948f, 17.0201f, 11.5885f, 16.9309f, 11.7462f)
                curveTo(16.8566f, 11.8777f, 16.7279f, 11.967f, 16.5822f, 11.9925f)
                lineTo(16.4931f, 12.0f)
                lineTo(9.4964f, 12.0f)
                curveTo(9.2511f, 12.0f, 9.047f, 11.8231f, 9.0047f, 11.5899f)
                lineTo(8.9966f, 11.5f)
                lineTo(8.9966f, 7.5f)
                curveTo(8.9966f, 7.2545f, 9.1734f, 7.0504f, 9.4066f, 7.0081f)
                lineTo(9.4964f, 7.0f)
                lineTo(9.9962f, 7.0f)
                lineTo(9.9962f, 5.0f)
                close()
                // Rounded bar 1 wide and 2 tall, x 17.9923 to 18.9919 and y 13 to 15, with radius
                // 0.5 ends. It lies in the empty interior, winding 0, and runs clockwise, so the
                // sum becomes 1 and the bar is filled.
                moveTo(18.4921f, 13.0f)
                curveTo(18.7374f, 13.0f, 18.9415f, 13.1769f, 18.9838f, 13.4101f)
                lineTo(18.9919f, 13.5f)
                lineTo(18.9919f, 14.5f)
                curveTo(18.9919f, 14.7761f, 18.7681f, 15.0f, 18.4921f, 15.0f)
                curveTo(18.2468f, 15.0f, 18.0427f, 14.8231f, 18.0004f, 14.5899f)
                lineTo(17.9923f, 14.5f)
                lineTo(17.9923f, 13.5f)
                curveTo(17.9923f, 13.2239f, 18.2161f, 13.0f, 18.4921f, 13.0f)
                close()
                // Rounded rectangle x 4.9986 to 7.9971, y 7 to 12, traced clockwise inside the
                // empty interior, so its area reaches winding 1 and is filled.
                moveTo(7.4974f, 7.0f)
                curveTo(7.7734f, 7.0f, 7.9971f, 7.2239f, 7.9971f, 7.5f)
                lineTo(7.9971f, 11.5f)
                curveTo(7.9971f, 11.7761f, 7.7734f, 12.0f, 7.4974f, 12.0f)
                lineTo(5.4983f, 12.0f)
                curveTo(5.2223f, 12.0f, 4.9986f, 11.7761f, 4.9986f, 11.5f)
                lineTo(4.9986f, 7.5f)
                curveTo(4.9986f, 7.2239f, 5.2223f, 7.0f, 5.4983f, 7.0f)
                lineTo(7.4974f, 7.0f)
                close()
                // This counter-clockwise rectangle, x 5.9981 to 6.9976 and y 8 to 11, takes the
                // winding back to 0. What remains is a frame about 1.0 wide on each side, for
                // example 4.9986 to 5.9981 on the left.
                moveTo(6.9976f, 8.0f)
                lineTo(5.9981f, 8.0f)
                lineTo(5.9981f, 11.0f)
                lineTo(6.9976f, 11.0f)
                lineTo(6.9976f, 8.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
