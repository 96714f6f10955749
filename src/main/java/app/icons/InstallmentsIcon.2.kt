package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/** Installments icon, 32dp. Built on first access and cached. */
@Suppress("UnusedReceiverParameter")
val ResourceHolder.installments32: ImageVector
    get() {
        // Later calls return the instance built by the first call, so the path is built once
        // rather than on every access.
        cachedInstallments32?.let { return it }
        // Viewport and default size are both 32, so one path unit maps to one dp; the coordinates
        // below assume that 32 by 32 grid.
        return ImageVector.Builder(
            name = "Installments32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // All shapes share one path and one fill with the default non-zero rule. Holes come
            // from winding: each outline runs opposite to the contour inside it, so reversing
            // either one fills the hole in.
            addPath(
                pathData = PathBuilder().apply {
                    // Outer card edge, clockwise on screen. It starts on the coin's radius 5 arc
                    // (centre near 11, 21) and follows it up to the card's left edge, so the card
                    // outline stops at the coin instead of running through it.
                    moveTo(15.4544f, 23.2723f)
                    curveTo(15.828f, 22.5419f, 16.017f, 21.7291f, 15.9988f, 20.89f)
                    curveTo(15.9379f, 18.1301f, 13.6506f, 15.9412f, 10.89f, 16.0012f)
                    curveTo(9.7505f, 16.0264f, 8.6788f, 16.4322f, 7.8185f, 17.1431f)
                    lineTo(7.0f, 17.8195f)
                    lineTo(7.0f, 9.5f)
                    curveTo(7.0f, 8.1193f, 8.1193f, 7.0f, 9.5f, 7.0f)
                    lineTo(24.5f, 7.0f)
                    curveTo(25.8807f, 7.0f, 27.0f, 8.1193f, 27.0f, 9.5f)
                    lineTo(27.0f, 21.5f)
                    curveTo(27.0f, 22.8807f, 25.8807f, 24.0f, 24.5f, 24.0f)
                    // The bottom edge ends at x 15.08 and rejoins the coin arc at y 23.27 before
                    // closing. Moving these points opens a gap at the coin or makes the card
                    // overlap it.
                    lineTo(15.8996f, 24.0f)
                    lineTo(15.0822f, 24.0f)
                    lineTo(15.4544f, 23.2723f)
                    close()
                    // Inner card edge, counter-clockwise, so only the band between the two edges
                    // is filled. Its lower-left corner follows the coin's radius 6 arc from (8,
                    // 15.8) to (16.66, 23).
                    moveTo(24.5f, 23.0f)
                    curveTo(25.3284f, 23.0f, 26.0f, 22.3284f, 26.0f, 21.5f)
                    lineTo(26.0f, 9.5f)
                    curveTo(26.0f, 8.6716f, 25.3284f, 8.0f, 24.5f, 8.0f)
                    lineTo(9.5f, 8.0f)
                    curveTo(8.6716f, 8.0f, 8.0f, 8.6716f, 8.0f, 9.5f)
                    lineTo(8.0f, 15.803f)
                    curveTo(8.8619f, 15.3042f, 9.8428f, 15.0241f, 10.8681f, 15.0014f)
                    curveTo(14.1808f, 14.9295f, 16.9255f, 17.556f, 16.9986f, 20.8681f)
                    curveTo(17.0145f, 21.6036f, 16.8974f, 22.3234f, 16.658f, 23.0f)
                    lineTo(24.5f, 23.0f)
                    close()
                    // Grid of 2 by 2 cells on a 4 unit pitch, spanning x 14 to 24 and y 11 to 21.
                    // The cell at x 14, y 19 is left out because it would lie inside the coin. The
                    // extra cell at x 10 is only in the top row.
                    moveTo(18.0f, 13.0f); lineTo(20.0f, 13.0f); lineTo(20.0f, 11.0f); lineTo(18.0f, 11.0f); lineTo(18.0f, 13.0f); close()
                    moveTo(22.0f, 13.0f); lineTo(24.0f, 13.0f); lineTo(24.0f, 11.0f); lineTo(22.0f, 11.0f); lineTo(22.0f, 13.0f); close()
                    moveTo(14.0f, 13.0f); lineTo(16.0f, 13.0f); lineTo(16.0f, 11.0f); lineTo(14.0f, 11.0f); lineTo(14.0f, 13.0f); close()
                    moveTo(18.0f, 17.0f); lineTo(20.0f, 17.0f); lineTo(20.0f, 15.0f); lineTo(18.0f, 15.0f); lineTo(18.0f, 17.0f); close()
                    moveTo(22.0f, 17.0f); lineTo(24.0f, 17.0f); lineTo(24.0f, 15.0f); lineTo(22.0f, 15.0f); lineTo(22.0f, 17.0f); close()
                    moveTo(14.0f, 17.0f); lineTo(16.0f, 17.0f); lineTo(16.0f, 15.0f); lineTo(14.0f, 15.0f); lineTo(14.0f, 17.0f); close()
                    moveTo(18.0f, 21.0f); lineTo(20.0f, 21.0f); lineTo(20.0f, 19.0f); lineTo(18.0f, 19.0f); lineTo(18.0f, 21.0f); close()
                    moveTo(22.0f, 21.0f); lineTo(24.0f, 21.0f); lineTo(24.0f, 19.0f); lineTo(22.0f, 19.0f); lineTo(22.0f, 21.0f); close()
                    moveTo(10.0f, 13.0f); lineTo(12.0f, 13.0f); lineTo(12.0f, 11.0f); lineTo(10.0f, 11.0f); lineTo(10.0f, 13.0f); close()
                    // Coin: an outer circle of radius about 6 round (11, 21), clockwise. The next
                    // contour has radius about 5 and runs counter-clockwise, which hollows the
                    // coin into a ring 1 unit wide.
                    moveTo(16.9986f, 20.868f)
                    curveTo(17.0706f, 24.1808f, 14.444f, 26.9254f, 11.132f, 26.9985f)
                    curveTo(7.8196f, 27.0716f, 5.0745f, 24.4443f, 5.0014f, 21.1318f)
                    curveTo(4.9295f, 17.8192f, 7.556f, 15.0745f, 10.8681f, 15.0014f)
                    curveTo(14.1808f, 14.9295f, 16.9255f, 17.556f, 16.9986f, 20.868f)
                    close()
                    moveTo(10.89f, 16.0012f)
                    curveTo(8.1301f, 16.0621f, 5.9412f, 18.3494f, 6.0012f, 21.1099f)
                    curveTo(6.0621f, 23.8702f, 8.3497f, 26.0597f, 11.11f, 25.9988f)
                    curveTo(13.8698f, 25.9379f, 16.0587f, 23.6506f, 15.9988f, 20.8899f)
                    curveTo(15.9378f, 18.1301f, 13.6506f, 15.9412f, 10.89f, 16.0012f)
                    close()
                    // Symbol inside the coin as one closed contour. It spans y 18 to 24, so it
                    // stays within the ring's inner radius.
                    moveTo(12.8457f, 21.9365f)
                    curveTo(12.8457f, 22.2794f, 12.7282f, 22.5683f, 12.4933f, 22.8032f)
                    curveTo(12.2584f, 23.0381f, 11.942f, 23.1894f, 11.5441f, 23.2571f)
                    lineTo(11.5441f, 23.619f)
                    curveTo(11.5441f, 23.7333f, 11.5092f, 23.8254f, 11.4394f, 23.8952f)
                    curveTo(11.3695f, 23.9651f, 11.2775f, 24.0f, 11.1632f, 24.0f)
                    curveTo(11.0531f, 24.0f, 10.9621f, 23.9651f, 10.8902f, 23.8952f)
                    curveTo(10.8182f, 23.8254f, 10.7822f, 23.7333f, 10.7822f, 23.619f)
                    lineTo(10.7822f, 23.2762f)
                    curveTo(10.5494f, 23.255f, 10.324f, 23.2064f, 10.106f, 23.1302f)
                    curveTo(9.888f, 23.054f, 9.6965f, 22.9566f, 9.5314f, 22.8381f)
                    curveTo(9.4637f, 22.7958f, 9.4161f, 22.7481f, 9.3886f, 22.6952f)
                    curveTo(9.3611f, 22.6423f, 9.3473f, 22.5757f, 9.3473f, 22.4952f)
                    curveTo(9.3473f, 22.3894f, 9.3801f, 22.2963f, 9.4457f, 22.2159f)
                    curveTo(9.5113f, 22.1354f, 9.5864f, 22.0952f, 9.6711f, 22.0952f)
                    curveTo(9.7515f, 22.0952f, 9.851f, 22.1291f, 9.9695f, 22.1968f)
                    curveTo(10.1642f, 22.3111f, 10.3494f, 22.3947f, 10.5251f, 22.4476f)
                    curveTo(10.7007f, 22.5005f, 10.8838f, 22.527f, 11.0743f, 22.527f)
                    curveTo(11.3282f, 22.527f, 11.523f, 22.4794f, 11.6584f, 22.3841f)
                    curveTo(11.7939f, 22.2889f, 11.8616f, 22.1545f, 11.8616f, 21.981f)
                    curveTo(11.8616f, 21.8751f, 11.8224f, 21.7884f, 11.7441f, 21.7206f)
                    curveTo(11.6658f, 21.6529f, 11.5695f, 21.6f, 11.4552f, 21.5619f)
                    curveTo(11.3409f, 21.5238f, 11.1759f, 21.4751f, 10.96f, 21.4159f)
                    curveTo(10.6468f, 21.3354f, 10.3886f, 21.255f, 10.1854f, 21.1746f)
                    curveTo(9.9822f, 21.0942f, 9.8076f, 20.9672f, 9.6616f, 20.7937f)
                    curveTo(9.5155f, 20.6201f, 9.4425f, 20.3873f, 9.4425f, 20.0952f)
                    curveTo(9.4425f, 19.7524f, 9.5642f, 19.4582f, 9.8076f, 19.2127f)
                    curveTo(10.051f, 18.9672f, 10.3695f, 18.8106f, 10.7632f, 18.7429f)
                    lineTo(10.7632f, 18.381f)
                    curveTo(10.7632f, 18.2667f, 10.7991f, 18.1746f, 10.8711f, 18.1048f)
                    curveTo(10.9431f, 18.0349f, 11.0341f, 18.0f, 11.1441f, 18.0f)
                    curveTo(11.2584f, 18.0f, 11.3505f, 18.0349f, 11.4203f, 18.1048f)
                    curveTo(11.4902f, 18.1746f, 11.5251f, 18.2667f, 11.5251f, 18.381f)
                    lineTo(11.5251f, 18.7302f)
                    curveTo(11.906f, 18.781f, 12.2637f, 18.9249f, 12.5981f, 19.1619f)
                    curveTo(12.6616f, 19.2042f, 12.7071f, 19.2529f, 12.7346f, 19.3079f)
                    curveTo(12.7621f, 19.363f, 12.7759f, 19.4286f, 12.7759f, 19.5048f)
                    curveTo(12.7759f, 19.6106f, 12.7431f, 19.7037f, 12.6775f, 19.7841f)
                    curveTo(12.6118f, 19.8646f, 12.5367f, 19.9048f, 12.4521f, 19.9048f)
                    curveTo(12.4055f, 19.9048f, 12.3621f, 19.8984f, 12.3219f, 19.8857f)
                    curveTo(12.2817f, 19.873f, 12.2256f, 19.8455f, 12.1536f, 19.8032f)
                    curveTo(11.9801f, 19.6931f, 11.8245f, 19.6106f, 11.687f, 19.5556f)
                    curveTo(11.5494f, 19.5005f, 11.3812f, 19.473f, 11.1822f, 19.473f)
                    curveTo(10.9536f, 19.473f, 10.7706f, 19.5238f, 10.633f, 19.6254f)
                    curveTo(10.4954f, 19.727f, 10.4267f, 19.8624f, 10.4267f, 20.0317f)
                    curveTo(10.4267f, 20.1503f, 10.4669f, 20.2466f, 10.5473f, 20.3206f)
                    curveTo(10.6277f, 20.3947f, 10.7293f, 20.4529f, 10.8521f, 20.4952f)
                    curveTo(10.9748f, 20.5376f, 11.1462f, 20.5862f, 11.3663f, 20.6413f)
                    curveTo(11.6753f, 20.7175f, 11.9282f, 20.7947f, 12.1251f, 20.873f)
                    curveTo(12.3219f, 20.9513f, 12.4912f, 21.0762f, 12.633f, 21.2476f)
                    curveTo(12.7748f, 21.419f, 12.8457f, 21.6487f, 12.8457f, 21.9365f)
                    close()
                    // Two tabs, 1 wide and 4 tall with half-unit rounded ends, at x 12 and x 21.
                    // They run from y 5 to 9 across the card's top edge (y 7 to 8). They wind the
                    // same way as that edge, so the overlap stays filled.
                    moveTo(12.0f, 5.5f)
                    curveTo(12.0f, 5.2239f, 12.2239f, 5.0f, 12.5f, 5.0f)
                    curveTo(12.7761f, 5.0f, 13.0f, 5.2239f, 13.0f, 5.5f)
                    lineTo(13.0f, 8.5f)
                    curveTo(13.0f, 8.7761f, 12.7761f, 9.0f, 12.5f, 9.0f)
                    curveTo(12.2239f, 9.0f, 12.0f, 8.7761f, 12.0f, 8.5f)
                    lineTo(12.0f, 5.5f)
                    close()
                    moveTo(21.0f, 5.5f)
                    curveTo(21.0f, 5.2239f, 21.2239f, 5.0f, 21.5f, 5.0f)
                    curveTo(21.7761f, 5.0f, 22.0f, 5.2239f, 22.0f, 5.5f)
                    lineTo(22.0f, 8.5f)
                    curveTo(22.0f, 8.7761f, 21.7761f, 9.0f, 21.5f, 9.0f)
                    curveTo(21.2239f, 9.0f, 21.0f, 8.7761f, 21.0f, 8.5f)
                    lineTo(21.0f, 5.5f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build().also { cachedInstallments32 = it }
    }

/**
 * Null until the getter first runs. It is top-level and private, so every ResourceHolder receiver
 * shares the same cached vector.
 */
private var cachedInstallments32: ImageVector? = null
