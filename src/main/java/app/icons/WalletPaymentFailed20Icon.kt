/*
 * Builds a 20 by 20 vector icon and exposes it through a lazily cached extension property on
 * ResourceHolder, the same way as the other icon getters. One black path carries seven contours.
 * An outer silhouette is a rounded box with a tilted card on top and a disc bulging from its lower
 * right corner. The other six contours wind the opposite way or the same way as the silhouette.
 * Under the default nonzero fill rule, this hollows the silhouette into 1-unit outlines, an open
 * ring, and a solid X inside the ring.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Stores the built vector after the first read; each later read of the property returns this same
 * object.
 */
private var cached: ImageVector? = null

val ResourceHolder.WalletPaymentFailed20: ImageVector
    get() {
        // The builder runs only while cached is null, so all seven contours are parsed once per
        // process and never rebuilt.
        cached = cached ?: ImageVector.Builder(
            name = "WalletPaymentFailed20",
            defaultWidth = 20.0F.dp,
            defaultHeight = 20.0F.dp,
            viewportWidth = 20.0F,
            viewportHeight = 20.0F,
        ).apply {
            // No pathFillType is passed, so the nonzero rule applies. Whether an area is filled
            // therefore depends on contour direction, not just on overlap. Reversing any contour
            // below would flip a hole into a filled patch or the reverse.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Outer silhouette, traced clockwise on screen (y grows downward). It starts at
                // the card's upper left corner and runs right across the card's top. It then goes
                // down the diagonal to (17.1464, 5.4393), down the right side of the box, around
                // the disc, left along the bottom to (3.5, 17), and up the left side. Finally it
                // runs along the top at y 5, and close() returns along the card's left diagonal.
                moveTo(10.7825f, 1.1967f)
                curveTo(11.3683f, 0.6109f, 12.318f, 0.6109f, 12.9038f, 1.1967f)
                lineTo(12.9038f, 1.1967f)
                lineTo(17.1464f, 5.4393f)
                curveTo(17.6455f, 5.9384f, 17.7194f, 6.7015f, 17.3682f, 7.2787f)
                curveTo(17.7503f, 7.548f, 18f, 7.9948f, 18f, 8.4999f)
                lineTo(18f, 8.4999f)
                lineTo(18.0008f, 11.6723f)
                // This arc and the next two follow a circle of radius 4.5 about (14.5, 14.5). For
                // example, (18.0008, 11.6723) gives 3.5² + 2.83² ≈ 12.25 + 8.0 = 20.25 = 4.5², and
                // (14.5, 19) sits directly below the centre.
                curveTo(18.6257f, 12.445f, 19f, 13.4288f, 19f, 14.5f)
                curveTo(19f, 16.9853f, 16.9853f, 19f, 14.5f, 19f)
                curveTo(12.94f, 19f, 11.5654f, 18.2062f, 10.7581f, 17.0005f)
                lineTo(3.5f, 17f)
                curveTo(2.6716f, 17f, 2f, 16.3284f, 2f, 15.5f)
                lineTo(2f, 15.5f)
                lineTo(2f, 6.5f)
                curveTo(2f, 5.6716f, 2.6716f, 5f, 3.4999f, 5f)
                lineTo(3.4999f, 5f)
                lineTo(6.979f, 4.9994f)
                close()
                // Inner circle of radius 3.5 about the same centre, through (14.5, 11), (11,
                // 14.5), (14.5, 18) and (18, 14.5). It runs counter-clockwise on screen, opposite
                // to the silhouette, so its winding cancels to zero. That empties the disc and
                // leaves a ring 1 unit wide between radius 3.5 and 4.5.
                moveTo(14.5f, 11f)
                lineTo(14.308f, 11.0052f)
                curveTo(12.4643f, 11.1049f, 11f, 12.6314f, 11f, 14.5f)
                curveTo(11f, 14.5406f, 11.0007f, 14.5811f, 11.0021f, 14.6213f)
                curveTo(11.003f, 14.6492f, 11.0043f, 14.6771f, 11.0059f, 14.7049f)
                lineTo(11.0021f, 14.6213f)
                curveTo(11.004f, 14.6786f, 11.0073f, 14.7355f, 11.012f, 14.792f)
                lineTo(11.0059f, 14.7049f)
                curveTo(11.0104f, 14.7827f, 11.0174f, 14.86f, 11.0269f, 14.9368f)
                lineTo(11.012f, 14.792f)
                curveTo(11.0176f, 14.8596f, 11.0251f, 14.9266f, 11.0344f, 14.993f)
                lineTo(11.0269f, 14.9368f)
                curveTo(11.0358f, 15.0078f, 11.0467f, 15.0783f, 11.0598f, 15.1482f)
                lineTo(11.0344f, 14.993f)
                curveTo(11.045f, 15.0681f, 11.058f, 15.1425f, 11.0733f, 15.2161f)
                lineTo(11.0598f, 15.1482f)
                curveTo(11.0713f, 15.2096f, 11.0844f, 15.2706f, 11.0992f, 15.3311f)
                lineTo(11.0733f, 15.2161f)
                curveTo(11.0883f, 15.2884f, 11.1056f, 15.3599f, 11.125f, 15.4304f)
                lineTo(11.1825f, 15.6184f)
                curveTo(11.1856f, 15.6275f, 11.1886f, 15.6365f, 11.1918f, 15.6456f)
                lineTo(11.182f, 15.6175f)
                curveTo(11.2049f, 15.6856f, 11.23f, 15.7529f, 11.257f, 15.8194f)
                lineTo(11.1918f, 15.6456f)
                curveTo(11.2191f, 15.7245f, 11.2492f, 15.8021f, 11.2818f, 15.8783f)
                lineTo(11.257f, 15.8194f)
                curveTo(11.2819f, 15.8804f, 11.3085f, 15.9407f, 11.3368f, 16.0002f)
                lineTo(11.2818f, 15.8783f)
                curveTo(11.3107f, 15.9456f, 11.3416f, 16.0118f, 11.3745f, 16.0768f)
                lineTo(11.4607f, 16.2369f)
                curveTo(12.064f, 17.2903f, 13.1991f, 18f, 14.5f, 18f)
                curveTo(16.433f, 18f, 18f, 16.433f, 18f, 14.5f)
                curveTo(18f, 13.606f, 17.6648f, 12.7903f, 17.1132f, 12.1716f)
                curveTo(17.0855f, 12.1406f, 17.0574f, 12.1101f, 17.0287f, 12.0801f)
                lineTo(17.1132f, 12.1716f)
                curveTo(17.058f, 12.1097f, 17.0007f, 12.0498f, 16.9413f, 11.992f)
                curveTo(16.8574f, 11.9101f, 16.77f, 11.8331f, 16.6792f, 11.7608f)
                curveTo(16.6657f, 11.7502f, 16.652f, 11.7395f, 16.6382f, 11.7289f)
                lineTo(16.6792f, 11.7608f)
                curveTo(16.6289f, 11.7206f, 16.5775f, 11.6819f, 16.5251f, 11.6447f)
                lineTo(16.6382f, 11.7289f)
                curveTo(16.5783f, 11.6826f, 16.5168f, 11.6381f, 16.4539f, 11.5957f)
                lineTo(16.5251f, 11.6447f)
                curveTo(16.4734f, 11.6079f, 16.4206f, 11.5726f, 16.367f, 11.5387f)
                lineTo(16.4539f, 11.5957f)
                curveTo(16.4018f, 11.5606f, 16.3488f, 11.5269f, 16.2949f, 11.4947f)
                lineTo(16.367f, 11.5387f)
                curveTo(16.3075f, 11.5011f, 16.2469f, 11.4653f, 16.1852f, 11.4314f)
                lineTo(16.2949f, 11.4947f)
                curveTo(16.2378f, 11.4605f, 16.1797f, 11.4279f, 16.1206f, 11.397f)
                lineTo(16.1852f, 11.4314f)
                curveTo(16.1391f, 11.406f, 16.0924f, 11.3817f, 16.0451f, 11.3584f)
                lineTo(16.1206f, 11.397f)
                curveTo(16.028f, 11.3485f, 15.933f, 11.3041f, 15.8357f, 11.2639f)
                curveTo(15.814f, 11.2548f, 15.7922f, 11.2461f, 15.7703f, 11.2375f)
                lineTo(15.8357f, 11.2639f)
                curveTo(15.785f, 11.2429f, 15.7336f, 11.2231f, 15.6817f, 11.2045f)
                lineTo(15.7703f, 11.2375f)
                curveTo(15.7077f, 11.2132f, 15.6443f, 11.1906f, 15.5803f, 11.1699f)
                lineTo(15.6817f, 11.2045f)
                curveTo(15.6247f, 11.1841f, 15.5671f, 11.1651f, 15.5088f, 11.1476f)
                lineTo(15.5803f, 11.1699f)
                curveTo(15.5164f, 11.1492f, 15.4518f, 11.1303f, 15.3866f, 11.1133f)
                lineTo(15.5088f, 11.1476f)
                curveTo(15.4401f, 11.1269f, 15.3705f, 11.1083f, 15.3001f, 11.0919f)
                lineTo(15.3866f, 11.1133f)
                curveTo(15.324f, 11.097f, 15.2608f, 11.0823f, 15.197f, 11.0695f)
                lineTo(15.3001f, 11.0919f)
                curveTo(15.237f, 11.0771f, 15.1733f, 11.0641f, 15.109f, 11.0528f)
                lineTo(15.197f, 11.0695f)
                curveTo(15.1233f, 11.0546f, 15.0488f, 11.042f, 14.9738f, 11.0318f)
                lineTo(15.109f, 11.0528f)
                curveTo(15.0445f, 11.0415f, 14.9793f, 11.0319f, 14.9136f, 11.0242f)
                lineTo(14.9738f, 11.0318f)
                curveTo(14.8932f, 11.0209f, 14.812f, 11.0128f, 14.7302f, 11.0075f)
                lineTo(14.9136f, 11.0242f)
                curveTo(14.848f, 11.0165f, 14.7819f, 11.0106f, 14.7152f, 11.0065f)
                lineTo(14.5f, 11f)
                lineTo(14.5f, 11f)
                close()
                // X-shaped cross inside the emptied disc. Its four rounded arm tips are near
                // (16.24, 12.70), (16.27, 16.27), (12.76, 16.30) and (12.73, 12.73), and its inner
                // corners lie about 0.7 from (14.5, 14.5). It runs clockwise, so inside the hole
                // its winding is the only non-zero one and the cross is filled.
                moveTo(16.2366f, 12.7017f)
                curveTo(16.4132f, 12.8722f, 16.4372f, 13.1412f, 16.3056f, 13.3384f)
                lineTo(16.249f, 13.4086f)
                lineTo(15.2f, 14.4934f)
                lineTo(16.2678f, 15.5607f)
                curveTo(16.463f, 15.7559f, 16.463f, 16.0725f, 16.2678f, 16.2678f)
                curveTo(16.0942f, 16.4413f, 15.8248f, 16.4606f, 15.6299f, 16.3256f)
                lineTo(15.5607f, 16.2678f)
                lineTo(14.506f, 15.2124f)
                lineTo(13.4704f, 16.286f)
                curveTo(13.2785f, 16.4846f, 12.962f, 16.4902f, 12.7634f, 16.2983f)
                curveTo(12.5868f, 16.1278f, 12.5628f, 15.8588f, 12.6944f, 15.6616f)
                lineTo(12.751f, 15.5914f)
                lineTo(13.799f, 14.5054f)
                lineTo(12.7322f, 13.4393f)
                curveTo(12.537f, 13.2441f, 12.537f, 12.9275f, 12.7322f, 12.7322f)
                curveTo(12.9058f, 12.5587f, 13.1752f, 12.5394f, 13.3701f, 12.6744f)
                lineTo(13.4393f, 12.7322f)
                lineTo(14.493f, 13.7864f)
                lineTo(15.5296f, 12.714f)
                curveTo(15.7215f, 12.5154f, 16.038f, 12.5098f, 16.2366f, 12.7017f)
                close()
                // Inner body of the box, x 3..17, y 8..16, traced counter-clockwise so it cuts a
                // hole. That leaves a 1-unit frame against the silhouette's x 2..18, y 5..17,
                // while the band between y 5 and y 8 stays filled.
                moveTo(16.5f, 8f)
                lineTo(3.5f, 8f)
                curveTo(3.4379f, 8f, 3.3782f, 8.0114f, 3.3231f, 8.0319f)
                curveTo(3.1344f, 8.1034f, 3f, 8.286f, 3f, 8.5f)
                lineTo(3.002f, 8.4684f)
                lineTo(2.9992f, 8.5288f)
                lineTo(2.9992f, 8.5288f)
                lineTo(3f, 15.5f)
                curveTo(3f, 15.7761f, 3.2239f, 16f, 3.5001f, 16f)
                lineTo(3.5001f, 16f)
                // From here the hole's lower right edge follows the same radius-4.5 circle as the
                // silhouette. For example, (10.258, 16.001) gives 4.242² + 1.5² ≈ 18.0 + 2.25 =
                // 20.25, and (17, 10.758) gives 2.5² + 3.742² ≈ 6.25 + 14.0 = 20.25. The hole
                // therefore stops exactly where the ring begins, and the ring joins the frame
                // without a gap.
                lineTo(10.258f, 16.001f)
                lineTo(10.2294f, 15.9223f)
                curveTo(10.2206f, 15.8959f, 10.212f, 15.8693f, 10.2037f, 15.8426f)
                lineTo(10.1898f, 15.797f)
                curveTo(10.1874f, 15.7888f, 10.1849f, 15.7805f, 10.1825f, 15.7723f)
                curveTo(10.1154f, 15.5446f, 10.0659f, 15.3093f, 10.0355f, 15.0681f)
                curveTo(10.023f, 14.9681f, 10.0137f, 14.8673f, 10.0077f, 14.7659f)
                lineTo(10.0236f, 14.9633f)
                curveTo(10.0188f, 14.9165f, 10.0147f, 14.8695f, 10.0114f, 14.8223f)
                lineTo(10.0077f, 14.7659f)
                lineTo(10.0059f, 14.733f)
                curveTo(10.002f, 14.6558f, 10f, 14.5781f, 10f, 14.5f)
                lineTo(10.002f, 14.5884f)
                lineTo(10f, 14.5f)
                curveTo(10f, 12.0857f, 11.9012f, 10.1155f, 14.2882f, 10.0049f)
                lineTo(14.5f, 10f)
                lineTo(14.5f, 10f)
                curveTo(14.5815f, 10f, 14.6625f, 10.0022f, 14.7429f, 10.0064f)
                curveTo(14.7701f, 10.0079f, 14.7975f, 10.0096f, 14.8249f, 10.0116f)
                curveTo(14.8814f, 10.0156f, 14.9377f, 10.0207f, 14.9937f, 10.0268f)
                curveTo(15.0198f, 10.0297f, 15.0455f, 10.0328f, 15.0711f, 10.036f)
                curveTo(15.1228f, 10.0424f, 15.1745f, 10.0499f, 15.2259f, 10.0582f)
                curveTo(15.2578f, 10.0636f, 15.2894f, 10.0691f, 15.3209f, 10.0749f)
                curveTo(15.3942f, 10.0882f, 15.4674f, 10.1036f, 15.5399f, 10.1207f)
                curveTo(15.5609f, 10.126f, 15.5823f, 10.1312f, 15.6037f, 10.1366f)
                curveTo(15.662f, 10.151f, 15.7193f, 10.1667f, 15.7761f, 10.1835f)
                curveTo(15.8f, 10.1908f, 15.8244f, 10.1982f, 15.8487f, 10.2058f)
                curveTo(15.91f, 10.2248f, 15.9704f, 10.2452f, 16.0302f, 10.2669f)
                curveTo(16.041f, 10.2709f, 16.0519f, 10.2749f, 16.0629f, 10.279f)
                curveTo(16.2103f, 10.3334f, 16.3538f, 10.3954f, 16.4931f, 10.4644f)
                curveTo(16.5246f, 10.4799f, 16.5556f, 10.4957f, 16.5865f, 10.5119f)
                curveTo(16.6386f, 10.5392f, 16.6902f, 10.5676f, 16.7411f, 10.5969f)
                curveTo(16.8221f, 10.6434f, 16.9021f, 10.6927f, 16.9804f, 10.7446f)
                lineTo(16.7709f, 10.6142f)
                curveTo(16.8356f, 10.6521f, 16.8992f, 10.6915f, 16.9618f, 10.7325f)
                lineTo(16.9804f, 10.7446f)
                lineTo(17f, 10.758f)
                lineTo(17f, 8.5f)
                curveTo(17f, 8.2545f, 16.8231f, 8.0504f, 16.5899f, 8.0081f)
                lineTo(16.5899f, 8.0081f)
                lineTo(16.5f, 8f)
                close()
                // Small counter-clockwise cut-out spanning x 3 to about 6, y 6 to 7, in the filled
                // band above the body. It splits that band into a top and a bottom line on the
                // left side.
                moveTo(5.978f, 5.999f)
                lineTo(3.5f, 6f)
                curveTo(3.2239f, 6f, 3f, 6.2239f, 3f, 6.5f)
                lineTo(3f, 6.5f)
                lineTo(3f, 7.086f)
                lineTo(3.0444f, 7.0704f)
                curveTo(3.1012f, 7.0524f, 3.1594f, 7.0376f, 3.2189f, 7.0263f)
                curveTo(3.2644f, 7.0177f, 3.3111f, 7.0111f, 3.3584f, 7.0066f)
                lineTo(3.2564f, 7.0197f)
                curveTo(3.3357f, 7.0067f, 3.4171f, 7f, 3.5f, 7f)
                lineTo(3.5f, 7f)
                lineTo(4.998f, 7f)
                lineTo(5.0342f, 6.9536f)
                lineTo(5.1255f, 6.8537f)
                lineTo(5.978f, 5.999f)
                close()
                // Counter-clockwise sliver from about (11.49, 1.90) down the diagonal to y 7. It
                // hollows the left part of the tilted card so that only its edges stay filled.
                moveTo(12.1967f, 1.9038f)
                curveTo(12.0014f, 1.7085f, 11.6849f, 1.7085f, 11.4896f, 1.9038f)
                lineTo(11.4896f, 1.9038f)
                lineTo(7.5396f, 5.8528f)
                lineTo(6.393f, 6.9994f)
                lineTo(8.086f, 6.9994f)
                lineTo(12.689f, 2.3964f)
                close()
                // Counter-clockwise triangle with corners near (14.10, 3.81), (10.92, 7) and
                // (16.29, 7). It hollows the right part of the card and the band beneath it,
                // leaving the outer diagonal edge as a 1-unit line.
                moveTo(14.103f, 3.8104f)
                lineTo(10.915f, 6.9994f)
                lineTo(16.292f, 7f)
                lineTo(16.4393f, 6.8536f)
                curveTo(16.6129f, 6.68f, 16.6322f, 6.4106f, 16.4972f, 6.2157f)
                lineTo(16.4972f, 6.2157f)
                lineTo(16.4393f, 6.1464f)
                lineTo(14.103f, 3.8104f)
                close()
            }
        }.build()

        // cached was assigned on the line above, so the non-null assertion always holds here.
        return cached!!
    }
