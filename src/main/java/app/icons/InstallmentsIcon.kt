/*
 * Builds two black vector icons as extension properties on ResourceHolder, one on a 24-unit grid
 * and one on a 32-unit grid. Each getter reads a private file-level nullable variable and returns
 * it when set. Otherwise it assembles the ImageVector from path commands, stores it and returns
 * it, so later reads get the same instance. The caches are top-level, so every ResourceHolder
 * receiver shares them, and neither getter reads its receiver. Both drawings make outlines by
 * pairing an outer contour with an inner contour wound the other way, so the area between them is
 * what gets filled.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The viewport equals the 24dp default size, so one path unit is one dp at default size. The whole
 * drawing is a single filled path made of several subpaths.
 */
val ResourceHolder.Installments24: ImageVector
    get() {
        // Only a read that finds the cache still null goes on to the builder below.
        if (_installments24 != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check; the check just above is what makes it non-null here.
            return _installments24!!
        }
        _installments24 = Builder(name = "Installments24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Solid black fill and a null stroke, so the stroke width, cap, join and miter values
            // have no visible effect. NonZero matters here: contours wound in opposite directions
            // cancel, which is how the frame below gets its hollow centre.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(5.0f, 5.0f)
                lineTo(19.0f, 5.0f)
                curveTo(20.1046f, 5.0f, 21.0f, 5.8954f, 21.0f, 7.0f)
                lineTo(21.0f, 19.0f)
                curveTo(21.0f, 20.1046f, 20.1046f, 21.0f, 19.0f, 21.0f)
                lineTo(5.0f, 21.0f)
                curveTo(3.8954f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                lineTo(3.0f, 7.0f)
                curveTo(3.0f, 5.8954f, 3.8954f, 5.0f, 5.0f, 5.0f)
                close()
                // Inner contour from (4,6) to (20,20) with radius-1 corners (control offset
                // 0.5523), traced counter-clockwise. Inside it the windings +1 and -1 sum to zero,
                // so only a 1-unit frame is filled. Tracing this contour clockwise instead would
                // fill the whole card.
                moveTo(5.0f, 6.0f)
                curveTo(4.4477f, 6.0f, 4.0f, 6.4477f, 4.0f, 7.0f)
                lineTo(4.0f, 19.0f)
                curveTo(4.0f, 19.5523f, 4.4477f, 20.0f, 5.0f, 20.0f)
                lineTo(19.0f, 20.0f)
                curveTo(19.5523f, 20.0f, 20.0f, 19.5523f, 20.0f, 19.0f)
                lineTo(20.0f, 7.0f)
                curveTo(20.0f, 6.4477f, 19.5523f, 6.0f, 19.0f, 6.0f)
                lineTo(5.0f, 6.0f)
                close()
                // Full-width bar at y 10 to 11, traced clockwise. Over the hollow region its
                // winding is 0 + 1, so it is filled. Where it crosses the frame sides at x 3 to 4
                // and 20 to 21 the sum is 2, which is still filled.
                moveTo(3.0f, 10.0f)
                lineTo(21.0f, 10.0f)
                lineTo(21.0f, 11.0f)
                lineTo(3.0f, 11.0f)
                lineTo(3.0f, 10.0f)
                close()
                // Left peg: a 1 by 5 bar from (7,3) to (8,8) with radius-0.5 ends. It starts above
                // the frame's top edge at y 5 and runs past the inner edge at y 6.
                moveTo(7.5f, 3.0f)
                curveTo(7.7761f, 3.0f, 8.0f, 3.2239f, 8.0f, 3.5f)
                lineTo(8.0f, 7.5f)
                curveTo(8.0f, 7.7761f, 7.7761f, 8.0f, 7.5f, 8.0f)
                curveTo(7.2239f, 8.0f, 7.0f, 7.7761f, 7.0f, 7.5f)
                lineTo(7.0f, 3.5f)
                curveTo(7.0f, 3.2239f, 7.2239f, 3.0f, 7.5f, 3.0f)
                close()
                // Right peg, the same shape moved 9 units right, so the two pegs sit at 12 - 4.5
                // and 12 + 4.5 about the centre line x 12.
                moveTo(16.5f, 3.0f)
                curveTo(16.7761f, 3.0f, 17.0f, 3.2239f, 17.0f, 3.5f)
                lineTo(17.0f, 7.5f)
                curveTo(17.0f, 7.7761f, 16.7761f, 8.0f, 16.5f, 8.0f)
                curveTo(16.2239f, 8.0f, 16.0f, 7.7761f, 16.0f, 7.5f)
                lineTo(16.0f, 3.5f)
                curveTo(16.0f, 3.2239f, 16.2239f, 3.0f, 16.5f, 3.0f)
                close()
                // A single closed curved figure in the lower part of the card, spanning about x 10
                // to 14 and y 12 to 19. It lies in the zero-winding hollow, so its own winding
                // makes it filled.
                moveTo(13.9556f, 16.637f)
                curveTo(13.9556f, 17.0321f, 13.8185f, 17.3654f, 13.5444f, 17.637f)
                curveTo(13.2704f, 17.9086f, 12.9012f, 18.079f, 12.437f, 18.1481f)
                lineTo(12.437f, 18.6148f)
                curveTo(12.437f, 18.7284f, 12.4025f, 18.821f, 12.3333f, 18.8926f)
                curveTo(12.2642f, 18.9642f, 12.1728f, 19.0f, 12.0593f, 19.0f)
                curveTo(11.9457f, 19.0f, 11.8543f, 18.9642f, 11.7852f, 18.8926f)
                curveTo(11.716f, 18.821f, 11.6815f, 18.7284f, 11.6815f, 18.6148f)
                lineTo(11.6815f, 18.163f)
                curveTo(11.4f, 18.1383f, 11.1259f, 18.079f, 10.8593f, 17.9852f)
                curveTo(10.5926f, 17.8914f, 10.363f, 17.7679f, 10.1704f, 17.6148f)
                curveTo(10.1062f, 17.5704f, 10.0617f, 17.521f, 10.037f, 17.4667f)
                curveTo(10.0123f, 17.4123f, 10.0f, 17.3457f, 10.0f, 17.2667f)
                curveTo(10.0f, 17.163f, 10.0309f, 17.0716f, 10.0926f, 16.9926f)
                curveTo(10.1543f, 16.9136f, 10.2247f, 16.8741f, 10.3037f, 16.8741f)
                curveTo(10.3531f, 16.8741f, 10.3988f, 16.8827f, 10.4407f, 16.9f)
                curveTo(10.4827f, 16.9173f, 10.5383f, 16.9457f, 10.6074f, 16.9852f)
                curveTo(10.8346f, 17.1333f, 11.058f, 17.242f, 11.2778f, 17.3111f)
                curveTo(11.4975f, 17.3802f, 11.7284f, 17.4148f, 11.9704f, 17.4148f)
                curveTo(12.3012f, 17.4148f, 12.5568f, 17.3506f, 12.737f, 17.2222f)
                curveTo(12.9173f, 17.0938f, 13.0074f, 16.9086f, 13.0074f, 16.6667f)
                curveTo(13.0074f, 16.5235f, 12.958f, 16.4074f, 12.8593f, 16.3185f)
                curveTo(12.7605f, 16.2296f, 12.637f, 16.1593f, 12.4889f, 16.1074f)
                curveTo(12.3407f, 16.0556f, 12.1333f, 15.9951f, 11.8667f, 15.9259f)
                curveTo(11.4963f, 15.8321f, 11.1951f, 15.737f, 10.963f, 15.6407f)
                curveTo(10.7309f, 15.5444f, 10.5309f, 15.3975f, 10.363f, 15.2f)
                curveTo(10.1951f, 15.0025f, 10.1111f, 14.7358f, 10.1111f, 14.4f)
                curveTo(10.1111f, 14.0f, 10.2543f, 13.6593f, 10.5407f, 13.3778f)
                curveTo(10.8272f, 13.0963f, 11.2025f, 12.921f, 11.6667f, 12.8519f)
                lineTo(11.6667f, 12.3852f)
                curveTo(11.6667f, 12.2716f, 11.7012f, 12.179f, 11.7704f, 12.1074f)
                curveTo(11.8395f, 12.0358f, 11.9309f, 12.0f, 12.0444f, 12.0f)
                curveTo(12.158f, 12.0f, 12.2494f, 12.0358f, 12.3185f, 12.1074f)
                curveTo(12.3877f, 12.179f, 12.4222f, 12.2716f, 12.4222f, 12.3852f)
                lineTo(12.4222f, 12.8444f)
                curveTo(12.921f, 12.9086f, 13.3506f, 13.0889f, 13.7111f, 13.3852f)
                curveTo(13.8296f, 13.4741f, 13.8889f, 13.5901f, 13.8889f, 13.7333f)
                curveTo(13.8889f, 13.837f, 13.858f, 13.9284f, 13.7963f, 14.0074f)
                curveTo(13.7346f, 14.0864f, 13.6617f, 14.1259f, 13.5778f, 14.1259f)
                curveTo(13.5333f, 14.1259f, 13.4901f, 14.1185f, 13.4481f, 14.1037f)
                curveTo(13.4062f, 14.0889f, 13.3506f, 14.0593f, 13.2815f, 14.0148f)
                curveTo(13.079f, 13.8716f, 12.8877f, 13.7642f, 12.7074f, 13.6926f)
                curveTo(12.5272f, 13.621f, 12.3136f, 13.5852f, 12.0667f, 13.5852f)
                curveTo(11.7605f, 13.5852f, 11.5161f, 13.6531f, 11.3333f, 13.7889f)
                curveTo(11.1506f, 13.9247f, 11.0593f, 14.1111f, 11.0593f, 14.3481f)
                curveTo(11.0593f, 14.5111f, 11.1111f, 14.6432f, 11.2148f, 14.7444f)
                curveTo(11.3185f, 14.8457f, 11.4494f, 14.9235f, 11.6074f, 14.9778f)
                curveTo(11.7654f, 15.0321f, 11.9802f, 15.0938f, 12.2519f, 15.163f)
                curveTo(12.6123f, 15.2519f, 12.9062f, 15.3432f, 13.1333f, 15.437f)
                curveTo(13.3605f, 15.5309f, 13.5543f, 15.6728f, 13.7148f, 15.863f)
                curveTo(13.8753f, 16.0531f, 13.9556f, 16.3111f, 13.9556f, 16.637f)
                close()
            }
        }.build()
        // Returns the value stored above; the !! is needed for the same smart-cast reason as at
        // the top of the getter.
        return _installments24!!
    }

// Built on first access, then reused.
private var _installments24: ImageVector? = null

/** Installments icon, 32dp. Built on first access and cached. */
@Suppress("UnusedReceiverParameter")
val ResourceHolder.installments32: ImageVector
    get() {
        // The early return inside let leaves the getter, so building happens only while the cache
        // is null. The receiver is never read, which is why its unused-receiver warning is
        // suppressed.
        cachedInstallments32?.let { return it }
        // A 32dp icon with a matching 32-unit viewport. It is built through a standalone
        // PathBuilder whose nodes go to addPath with only a fill, so no stroke is drawn.
        return ImageVector.Builder(
            name = "Installments32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // First contour: the outer edge of a rectangle from (7,7) to (27,24) with
                    // radius-2.5 corners (offset 2.5 times 0.5523, so 9.5 - 1.3807 = 8.1193). Its
                    // lower-left part is replaced by a curve of radius about 5 around (11,21). It
                    // runs from (15.45,23.27) round that curve to (7.82,17.14), then clockwise
                    // round the rest.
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
                    lineTo(15.8996f, 24.0f)
                    lineTo(15.0822f, 24.0f)
                    lineTo(15.4544f, 23.2723f)
                    close()
                    // Second contour: the inner edge, a rectangle from (8,8) to (26,23) with
                    // radius-1.5 corners, traced the other way. It is cut between (8,15.8) and
                    // (16.66,23) by an arc of radius about 6 round the same centre, so the frame
                    // stops just outside the ring drawn below.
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
                    // Nine 2 by 2 squares on a 4-unit grid, at columns x 14, 18 and 22 in rows
                    // starting at y 11, 15 and 19, plus one at x 10 in the top row. The bottom row
                    // has only x 18 and 22, since x 14 there would fall inside the circle below.
                    // Each sits in the zero-winding hollow, so it is filled.
                    moveTo(18.0f, 13.0f); lineTo(20.0f, 13.0f); lineTo(20.0f, 11.0f); lineTo(18.0f, 11.0f); lineTo(18.0f, 13.0f); close()
                    moveTo(22.0f, 13.0f); lineTo(24.0f, 13.0f); lineTo(24.0f, 11.0f); lineTo(22.0f, 11.0f); lineTo(22.0f, 13.0f); close()
                    moveTo(14.0f, 13.0f); lineTo(16.0f, 13.0f); lineTo(16.0f, 11.0f); lineTo(14.0f, 11.0f); lineTo(14.0f, 13.0f); close()
                    moveTo(18.0f, 17.0f); lineTo(20.0f, 17.0f); lineTo(20.0f, 15.0f); lineTo(18.0f, 15.0f); lineTo(18.0f, 17.0f); close()
                    moveTo(22.0f, 17.0f); lineTo(24.0f, 17.0f); lineTo(24.0f, 15.0f); lineTo(22.0f, 15.0f); lineTo(22.0f, 17.0f); close()
                    moveTo(14.0f, 17.0f); lineTo(16.0f, 17.0f); lineTo(16.0f, 15.0f); lineTo(14.0f, 15.0f); lineTo(14.0f, 17.0f); close()
                    moveTo(18.0f, 21.0f); lineTo(20.0f, 21.0f); lineTo(20.0f, 19.0f); lineTo(18.0f, 19.0f); lineTo(18.0f, 21.0f); close()
                    moveTo(22.0f, 21.0f); lineTo(24.0f, 21.0f); lineTo(24.0f, 19.0f); lineTo(22.0f, 19.0f); lineTo(22.0f, 21.0f); close()
                    moveTo(10.0f, 13.0f); lineTo(12.0f, 13.0f); lineTo(12.0f, 11.0f); lineTo(10.0f, 11.0f); lineTo(10.0f, 13.0f); close()
                    // Outer circle of radius 6 centred at (11,21), spanning (5,15) to (17,27) and
                    // traced clockwise. It reaches past the frame's left edge at x 7 and bottom
                    // edge at y 24.
                    moveTo(16.9986f, 20.868f)
                    curveTo(17.0706f, 24.1808f, 14.444f, 26.9254f, 11.132f, 26.9985f)
                    curveTo(7.8196f, 27.0716f, 5.0745f, 24.4443f, 5.0014f, 21.1318f)
                    curveTo(4.9295f, 17.8192f, 7.556f, 15.0745f, 10.8681f, 15.0014f)
                    curveTo(14.1808f, 14.9295f, 16.9255f, 17.556f, 16.9986f, 20.868f)
                    close()
                    // Inner circle of radius 5 round the same centre, traced counter-clockwise.
                    // Only a 1-unit ring is filled, and its inside stays open for the figure
                    // below.
                    moveTo(10.89f, 16.0012f)
                    curveTo(8.1301f, 16.0621f, 5.9412f, 18.3494f, 6.0012f, 21.1099f)
                    curveTo(6.0621f, 23.8702f, 8.3497f, 26.0597f, 11.11f, 25.9988f)
                    curveTo(13.8698f, 25.9379f, 16.0587f, 23.6506f, 15.9988f, 20.8899f)
                    curveTo(15.9378f, 18.1301f, 13.6506f, 15.9412f, 10.89f, 16.0012f)
                    close()
                    // A closed curved figure inside the ring, spanning about x 9.3 to 12.9 and y
                    // 18 to 24, so it fits within the radius-5 opening.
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
                    // Two pegs, each 1 by 4 with radius-0.5 ends, at x 12 to 13 and x 21 to 22
                    // from y 5 to 9. Both cross the frame's top edge at y 7.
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
 * Written by also after the first build and read by the let check at the top of the getter; every
 * receiver shares it.
 */
private var cachedInstallments32: ImageVector? = null
