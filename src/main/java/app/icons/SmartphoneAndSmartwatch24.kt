/*
 * Builds a 24 by 24 dp black icon of a phone with a watch beside it, as a Compose ImageVector made
 * of one filled path, and caches it in a file-private field. The first call to the getter builds
 * the vector and stores it; every later call returns the stored instance unchanged. Every shape
 * sits in the single path, so whether a contour is filled or becomes a hole depends on its
 * direction under the default non-zero fill rule. Each builder call follows the SVG-style path
 * command written in the comment just above it, where C x1,y1 x2,y2 x,y maps to curveTo with the
 * same six numbers.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Holds the built vector after the first call. It starts null and is assigned in one place only:
 * the also block at the end of the getter below. As a private top-level property it is visible
 * only inside this file, so the field of the same name in each other icon file is a separate cache
 * that this getter never touches.
 */
private var cachedIcon: ImageVector? = null

/**
 * The ResourceHolder receiver is not read in the body; it only makes the getter callable on that
 * type. The result depends solely on the cached field, so every receiver gets the same object once
 * the cache is filled.
 */
fun ResourceHolder.getSmartphoneAndSmartwatch24(): ImageVector {

    // With a non-null cache this returns before any builder work is done. With a null cache the
    // let block is skipped and execution falls through to build a new vector, which is then
    // stored.
    cachedIcon?.let { return it }

    // Default size and viewport are both 24, so one viewport unit maps to 1 dp at default size;
    // drawn at 48 dp, the dot centred at (9, 19) lands at (18, 38). Everything goes into one path
    // with the non-zero fill rule. A contour traced against the one enclosing it becomes a hole,
    // and a contour inside such a hole traced the enclosing way is filled again.
    return ImageVector.Builder(
        name = "SmartphoneAndSmartwatch24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // Opaque black fill, alpha byte FF. The first contour traces the phone as a 1-unit band
        // from x 3 to 15 and y 2 to 22, whose right side stops between y 7 and 18 to leave room
        // for the watch. The watch contour, x 14 to about 22.48 with straps reaching y 5.53 and
        // 19.46, runs clockwise. The 15..21 by 9..16 screen runs counterclockwise and is cut out,
        // and the check mark inside it runs clockwise and is filled. Arc controls use the factor
        // 0.5523: the radius-1 dot around (9, 19) starts at (9, 18) with its first control at
        // (9.5523, 18).
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // M13.498,2
            moveTo(13.498f, 2.0f)
            // C14.2814,2 14.9248,2.5998 14.9939,3.3653
            curveTo(14.2814f, 2.0f, 14.9248f, 2.5998f, 14.9939f, 3.3653f)
            // L15,3.502
            lineTo(15.0f, 3.502f)
            // L15,7
            lineTo(15.0f, 7.0f)
            // C15,7.2761 14.7761,7.5 14.5,7.5
            curveTo(15.0f, 7.2761f, 14.7761f, 7.5f, 14.5f, 7.5f)
            // C14.2545,7.5 14.0504,7.3231 14.0081,7.0899
            curveTo(14.2545f, 7.5f, 14.0504f, 7.3231f, 14.0081f, 7.0899f)
            // L14,7
            lineTo(14.0f, 7.0f)
            // L14,3.502
            lineTo(14.0f, 3.502f)
            // C14,3.2556 13.8224,3.0506 13.5882,3.0081
            curveTo(14.0f, 3.2556f, 13.8224f, 3.0506f, 13.5882f, 3.0081f)
            // L13.498,3
            lineTo(13.498f, 3.0f)
            // L4.502,3
            lineTo(4.502f, 3.0f)
            // C4.2556,3 4.0506,3.1776 4.0081,3.4118
            curveTo(4.2556f, 3.0f, 4.0506f, 3.1776f, 4.0081f, 3.4118f)
            // L4,3.502
            lineTo(4.0f, 3.502f)
            // L4,20.498
            lineTo(4.0f, 20.498f)
            // C4,20.7444 4.1776,20.9494 4.4118,20.9919
            curveTo(4.0f, 20.7444f, 4.1776f, 20.9494f, 4.4118f, 20.9919f)
            // L4.502,21
            lineTo(4.502f, 21.0f)
            // L13.498,21
            lineTo(13.498f, 21.0f)
            // C13.7444,21 13.9494,20.8224 13.9919,20.5882
            curveTo(13.7444f, 21.0f, 13.9494f, 20.8224f, 13.9919f, 20.5882f)
            // L14,20.498
            lineTo(14.0f, 20.498f)
            // L14,18
            lineTo(14.0f, 18.0f)
            // C14,17.7239 14.2239,17.5 14.5,17.5
            curveTo(14.0f, 17.7239f, 14.2239f, 17.5f, 14.5f, 17.5f)
            // C14.7455,17.5 14.9496,17.6769 14.9919,17.9101
            curveTo(14.7455f, 17.5f, 14.9496f, 17.6769f, 14.9919f, 17.9101f)
            // L15,18
            lineTo(15.0f, 18.0f)
            // L15,20.498
            lineTo(15.0f, 20.498f)
            // C15,21.2814 14.4002,21.9248 13.6347,21.9939
            curveTo(15.0f, 21.2814f, 14.4002f, 21.9248f, 13.6347f, 21.9939f)
            // L13.498,22
            lineTo(13.498f, 22.0f)
            // L4.502,22
            lineTo(4.502f, 22.0f)
            // C3.7186,22 3.0752,21.4002 3.0061,20.6347
            curveTo(3.7186f, 22.0f, 3.0752f, 21.4002f, 3.0061f, 20.6347f)
            // L3,20.498
            lineTo(3.0f, 20.498f)
            // L3,3.502
            lineTo(3.0f, 3.502f)
            // C3,2.7186 3.5998,2.0752 4.3653,2.0061
            curveTo(3.0f, 2.7186f, 3.5998f, 2.0752f, 4.3653f, 2.0061f)
            // L4.502,2
            lineTo(4.502f, 2.0f)
            // L13.498,2
            lineTo(13.498f, 2.0f)
            // z
            close()
            // M9,18
            moveTo(9.0f, 18.0f)
            // C9.5523,18 10,18.4477 10,19
            curveTo(9.5523f, 18.0f, 10.0f, 18.4477f, 10.0f, 19.0f)
            // C10,19.5523 9.5523,20 9,20
            curveTo(10.0f, 19.5523f, 9.5523f, 20.0f, 9.0f, 20.0f)
            // C8.4477,20 8,19.5523 8,19
            curveTo(8.4477f, 20.0f, 8.0f, 19.5523f, 8.0f, 19.0f)
            // C8,18.4477 8.4477,18 9,18
            curveTo(8.0f, 18.4477f, 8.4477f, 18.0f, 9.0f, 18.0f)
            // z
            close()
            // M19.5342,5.5298
            moveTo(19.5342f, 5.5298f)
            // C19.8103,5.5362 20.0289,5.7652 20.0225,6.0412
            curveTo(19.8103f, 5.5362f, 20.0289f, 5.7652f, 20.0225f, 6.0412f)
            // C20.0056,6.7689 20.2614,7.4744 20.7359,8.0208
            curveTo(20.0056f, 6.7689f, 20.2614f, 7.4744f, 20.7359f, 8.0208f)
            // C21.4522,8.1325 22,8.7533 22,9.502
            curveTo(21.4522f, 8.1325f, 22.0f, 8.7533f, 22.0f, 9.502f)
            // L22,9.502
            lineTo(22.0f, 9.502f)
            // L22,9.875
            lineTo(22.0f, 9.875f)
            // L22.069,9.8814
            lineTo(22.069f, 9.8814f)
            // C22.2731,9.9185 22.4341,10.0794 22.4711,10.2835
            curveTo(22.2731f, 9.9185f, 22.4341f, 10.0794f, 22.4711f, 10.2835f)
            // L22.4792,10.3734
            lineTo(22.4792f, 10.3734f)
            // L22.4792,11.752
            lineTo(22.4792f, 11.752f)
            // C22.4792,12.021 22.2668,12.2403 22.0005,12.2515
            curveTo(22.4792f, 12.021f, 22.2668f, 12.2403f, 22.0005f, 12.2515f)
            // L22,13.375
            lineTo(22.0f, 13.375f)
            // L22.069,13.3814
            lineTo(22.069f, 13.3814f)
            // C22.2731,13.4185 22.4341,13.5794 22.4711,13.7835
            curveTo(22.2731f, 13.4185f, 22.4341f, 13.5794f, 22.4711f, 13.7835f)
            // L22.4792,13.8734
            lineTo(22.4792f, 13.8734f)
            // L22.4792,14.252
            lineTo(22.4792f, 14.252f)
            // C22.4792,14.521 22.2668,14.7403 22.0005,14.7515
            curveTo(22.4792f, 14.521f, 22.2668f, 14.7403f, 22.0005f, 14.7515f)
            // L22,15.498
            lineTo(22.0f, 15.498f)
            // C22,16.2467 21.4522,16.8675 20.7355,16.9813
            curveTo(22.0f, 16.2467f, 21.4522f, 16.8675f, 20.7355f, 16.9813f)
            // L20.8545,16.8506
            lineTo(20.8545f, 16.8506f)
            // C20.3044,17.4098 20.0042,18.1679 20.0225,18.9521
            curveTo(20.3044f, 17.4098f, 20.0042f, 18.1679f, 20.0225f, 18.9521f)
            // C20.0289,19.2282 19.8103,19.4572 19.5342,19.4636
            curveTo(20.0289f, 19.2282f, 19.8103f, 19.4572f, 19.5342f, 19.4636f)
            // C19.2581,19.47 19.0291,19.2514 19.0227,18.9753
            curveTo(19.2581f, 19.47f, 19.0291f, 19.2514f, 19.0227f, 18.9753f)
            // C19.0066,18.2794 19.1769,17.5987 19.5072,17.0001
            curveTo(19.0066f, 18.2794f, 19.1769f, 17.5987f, 19.5072f, 17.0001f)
            // L16.4839,17
            lineTo(16.4839f, 17.0f)
            // C16.8104,17.6012 16.9752,18.284 16.9522,18.9803
            curveTo(16.8104f, 17.6012f, 16.9752f, 18.284f, 16.9522f, 18.9803f)
            // C16.943,19.2563 16.7119,19.4726 16.4359,19.4635
            curveTo(16.943f, 19.2563f, 16.7119f, 19.4726f, 16.4359f, 19.4635f)
            // C16.1599,19.4543 15.9436,19.2232 15.9527,18.9472
            curveTo(16.1599f, 19.4543f, 15.9436f, 19.2232f, 15.9527f, 18.9472f)
            // C15.9766,18.2258 15.7288,17.524 15.2622,16.9789
            curveTo(15.9766f, 18.2258f, 15.7288f, 17.524f, 15.2622f, 16.9789f)
            // C14.5463,16.8658 14,16.2457 14,15.498
            curveTo(14.5463f, 16.8658f, 14.0f, 16.2457f, 14.0f, 15.498f)
            // L14,15.498
            lineTo(14.0f, 15.498f)
            // L14,9.502
            lineTo(14.0f, 9.502f)
            // C14,8.7546 14.5458,8.1348 15.2605,8.0193
            curveTo(14.0f, 8.7546f, 14.5458f, 8.1348f, 15.2605f, 8.0193f)
            // L15.1422,8.1528
            lineTo(15.1422f, 8.1528f)
            // C15.6862,7.5891 15.9786,6.8291 15.9527,6.0462
            curveTo(15.6862f, 7.5891f, 15.9786f, 6.8291f, 15.9527f, 6.0462f)
            // C15.9436,5.7702 16.1599,5.539 16.4359,5.5299
            curveTo(15.9436f, 5.7702f, 16.1599f, 5.539f, 16.4359f, 5.5299f)
            // C16.7119,5.5208 16.943,5.7371 16.9522,6.0131
            curveTo(16.7119f, 5.5208f, 16.943f, 5.7371f, 16.9522f, 6.0131f)
            // C16.9753,6.712 16.8099,7.3974 16.4821,8.0011
            curveTo(16.9753f, 6.712f, 16.8099f, 7.3974f, 16.4821f, 8.0011f)
            // L19.5089,8.0007
            lineTo(19.5089f, 8.0007f)
            // C19.1774,7.3998 19.0065,6.7165 19.0227,6.018
            curveTo(19.1774f, 7.3998f, 19.0065f, 6.7165f, 19.0227f, 6.018f)
            // C19.0291,5.742 19.2581,5.5234 19.5342,5.5298
            curveTo(19.0291f, 5.742f, 19.2581f, 5.5234f, 19.5342f, 5.5298f)
            // z
            close()
            // M20.498,9
            moveTo(20.498f, 9.0f)
            // L15.502,9
            lineTo(15.502f, 9.0f)
            // C15.2247,9 15,9.2247 15,9.502
            curveTo(15.2247f, 9.0f, 15.0f, 9.2247f, 15.0f, 9.502f)
            // L15,9.502
            lineTo(15.0f, 9.502f)
            // L15,15.498
            lineTo(15.0f, 15.498f)
            // C15,15.7753 15.2247,16 15.502,16
            curveTo(15.0f, 15.7753f, 15.2247f, 16.0f, 15.502f, 16.0f)
            // L15.502,16
            lineTo(15.502f, 16.0f)
            // L20.498,16
            lineTo(20.498f, 16.0f)
            // C20.7753,16 21,15.7753 21,15.498
            curveTo(20.7753f, 16.0f, 21.0f, 15.7753f, 21.0f, 15.498f)
            // L21,15.498
            lineTo(21.0f, 15.498f)
            // L21,9.502
            lineTo(21.0f, 9.502f)
            // C21,9.2247 20.7753,9 20.498,9
            curveTo(21.0f, 9.2247f, 20.7753f, 9.0f, 20.498f, 9.0f)
            // L20.498,9
            lineTo(20.498f, 9.0f)
            // z
            close()
            // M19.9696,10.8024
            moveTo(19.9696f, 10.8024f)
            // C20.1431,10.976 20.1624,11.2454 20.0274,11.4403
            curveTo(20.1431f, 10.976f, 20.1624f, 11.2454f, 20.0274f, 11.4403f)
            // L19.9696,11.5096
            lineTo(19.9696f, 11.5096f)
            // L18.3536,13.1256
            lineTo(18.3536f, 13.1256f)
            // C18.18,13.2991 17.9106,13.3184 17.7157,13.1834
            curveTo(18.18f, 13.2991f, 17.9106f, 13.3184f, 17.7157f, 13.1834f)
            // L17.6464,13.1256
            lineTo(17.6464f, 13.1256f)
            // L16.6264,12.1056
            lineTo(16.6264f, 12.1056f)
            // C16.4312,11.9103 16.4312,11.5937 16.6264,11.3984
            curveTo(16.4312f, 11.9103f, 16.4312f, 11.5937f, 16.6264f, 11.3984f)
            // C16.8,11.2249 17.0694,11.2056 17.2643,11.3406
            curveTo(16.8f, 11.2249f, 17.0694f, 11.2056f, 17.2643f, 11.3406f)
            // L17.3336,11.3984
            lineTo(17.3336f, 11.3984f)
            // L18,12.065
            lineTo(18.0f, 12.065f)
            // L19.2624,10.8024
            lineTo(19.2624f, 10.8024f)
            // C19.4577,10.6072 19.7743,10.6072 19.9696,10.8024
            curveTo(19.4577f, 10.6072f, 19.7743f, 10.6072f, 19.9696f, 10.8024f)
            // z
            close()
            // M10.5,5
            moveTo(10.5f, 5.0f)
            // C10.7761,5 11,5.2239 11,5.5
            curveTo(10.7761f, 5.0f, 11.0f, 5.2239f, 11.0f, 5.5f)
            // C11,5.7455 10.8231,5.9496 10.5899,5.9919
            curveTo(11.0f, 5.7455f, 10.8231f, 5.9496f, 10.5899f, 5.9919f)
            // L10.5,6
            lineTo(10.5f, 6.0f)
            // L7.5,6
            lineTo(7.5f, 6.0f)
            // C7.2239,6 7,5.7761 7,5.5
            curveTo(7.2239f, 6.0f, 7.0f, 5.7761f, 7.0f, 5.5f)
            // C7,5.2545 7.1769,5.0504 7.4101,5.0081
            curveTo(7.0f, 5.2545f, 7.1769f, 5.0504f, 7.4101f, 5.0081f)
            // L7.5,5
            lineTo(7.5f, 5.0f)
            // L10.5,5
            lineTo(10.5f, 5.0f)
            // z
            close()

        }

    }.build().also { cachedIcon = it }
}

/**
 * The body is empty, so calling it draws nothing, returns Unit and leaves the cached icon as it
 * is.
 */
@Suppress("unused")
fun ResourceHolder.previewSmartphoneAndSmartwatch24() {
}

/**
 * Private to this file, so it does not clash with the same-named function in each other icon file
 * of the package.
 */
@Suppress("unused")
private fun noop() {
}
