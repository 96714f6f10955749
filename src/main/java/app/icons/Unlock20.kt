/*
 * Builds a 20 by 20 dp black open-padlock icon as a Compose ImageVector from one filled path, and
 * caches it in a file-private field so the path is built on the first call and reused after that.
 * The shapes rely on the default non-zero fill rule, with each hole traced in the opposite
 * direction to the outline around it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first getUnlock20 call. Only the also block in that getter writes it, and because
 * it is private to this file it is separate from the cache fields in the other icon files.
 */
private var cachedIcon: ImageVector? = null

fun ResourceHolder.getUnlock20(): ImageVector {

    // Skips the builder once the cache is set; a null cache falls through to the build below.
    cachedIcon?.let { return it }

    // The 20 dp default size matches the 20-unit viewport, one unit per dp, unlike the 24-unit
    // icons beside it. So the body's right edge at x 17 sits 3 units in from the right side.
    return ImageVector.Builder(
        name = "Unlock20",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        // The first contour joins the shackle to the body's outer edge; the shackle has outer
        // radius 4.5 and inner radius 3.5 around (10.5, 5.5). It meets the body only on the right
        // and ends in a rounded tip on the left. The 5..16 by 8..17 rectangle runs the opposite
        // way and hollows the body to a 1-unit frame. The keyhole is filled: a radius-1.5 circle
        // around (10.5, 11.5) with a stem from x 10 to 11, starting at y 12.9146, near 11.5 +
        // √(1.5² − 0.5²) ≈ 12.914. The final radius-0.5 circle runs the other way and opens a hole
        // in it.
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // M10.5,1
            moveTo(10.5f, 1.0f)
            // C12.9853,1 15,3.0147 15,5.5
            curveTo(12.9853f, 1.0f, 15.0f, 3.0147f, 15.0f, 5.5f)
            // L15,7
            lineTo(15.0f, 7.0f)
            // L15.5,7
            lineTo(15.5f, 7.0f)
            // C16.3284,7 17,7.6716 17,8.5
            curveTo(16.3284f, 7.0f, 17.0f, 7.6716f, 17.0f, 8.5f)
            // L17,16.5
            lineTo(17.0f, 16.5f)
            // C17,17.3284 16.3284,18 15.5,18
            curveTo(17.0f, 17.3284f, 16.3284f, 18.0f, 15.5f, 18.0f)
            // L5.5,18
            lineTo(5.5f, 18.0f)
            // C4.6716,18 4,17.3284 4,16.5
            curveTo(4.6716f, 18.0f, 4.0f, 17.3284f, 4.0f, 16.5f)
            // L4,8.5
            lineTo(4.0f, 8.5f)
            // C4,7.6716 4.6716,7 5.5,7
            curveTo(4.0f, 7.6716f, 4.6716f, 7.0f, 5.5f, 7.0f)
            // L14,7
            lineTo(14.0f, 7.0f)
            // L14,5.5
            lineTo(14.0f, 5.5f)
            // C14,3.567 12.433,2 10.5,2
            curveTo(14.0f, 3.567f, 12.433f, 2.0f, 10.5f, 2.0f)
            // C9.5392,2 8.6415,2.3883 7.986,3.0648
            curveTo(9.5392f, 2.0f, 8.6415f, 2.3883f, 7.986f, 3.0648f)
            // C7.7744,3.2832 7.5919,3.5282 7.4435,3.7933
            curveTo(7.7744f, 3.2832f, 7.5919f, 3.5282f, 7.4435f, 3.7933f)
            // C7.3086,4.0343 7.0039,4.1203 6.763,3.9854
            curveTo(7.3086f, 4.0343f, 7.0039f, 4.1203f, 6.763f, 3.9854f)
            // C6.522,3.8506 6.436,3.5459 6.5709,3.3049
            curveTo(6.522f, 3.8506f, 6.436f, 3.5459f, 6.5709f, 3.3049f)
            // C6.7616,2.9641 6.9961,2.6494 7.2678,2.369
            curveTo(6.7616f, 2.9641f, 6.9961f, 2.6494f, 7.2678f, 2.369f)
            // C8.1098,1.5 9.2657,1 10.5,1
            curveTo(8.1098f, 1.5f, 9.2657f, 1.0f, 10.5f, 1.0f)
            // z
            close()
            // M15.5,8
            moveTo(15.5f, 8.0f)
            // L5.5,8
            lineTo(5.5f, 8.0f)
            // C5.2239,8 5,8.2239 5,8.5
            curveTo(5.2239f, 8.0f, 5.0f, 8.2239f, 5.0f, 8.5f)
            // L5,16.5
            lineTo(5.0f, 16.5f)
            // C5,16.7761 5.2239,17 5.5,17
            curveTo(5.0f, 16.7761f, 5.2239f, 17.0f, 5.5f, 17.0f)
            // L15.5,17
            lineTo(15.5f, 17.0f)
            // C15.7761,17 16,16.7761 16,16.5
            curveTo(15.7761f, 17.0f, 16.0f, 16.7761f, 16.0f, 16.5f)
            // L16,8.5
            lineTo(16.0f, 8.5f)
            // C16,8.2239 15.7761,8 15.5,8
            curveTo(16.0f, 8.2239f, 15.7761f, 8.0f, 15.5f, 8.0f)
            // z
            close()
            // M10.5,10
            moveTo(10.5f, 10.0f)
            // C11.3284,10 12,10.6716 12,11.5
            curveTo(11.3284f, 10.0f, 12.0f, 10.6716f, 12.0f, 11.5f)
            // C12,12.1531 11.5826,12.7087 11,12.9146
            curveTo(12.0f, 12.1531f, 11.5826f, 12.7087f, 11.0f, 12.9146f)
            // L11,14.5
            lineTo(11.0f, 14.5f)
            // C11,14.7761 10.7761,15 10.5,15
            curveTo(11.0f, 14.7761f, 10.7761f, 15.0f, 10.5f, 15.0f)
            // C10.2239,15 10,14.7761 10,14.5
            curveTo(10.2239f, 15.0f, 10.0f, 14.7761f, 10.0f, 14.5f)
            // L10,12.9146
            lineTo(10.0f, 12.9146f)
            // C9.4174,12.7087 9,12.1531 9,11.5
            curveTo(9.4174f, 12.7087f, 9.0f, 12.1531f, 9.0f, 11.5f)
            // C9,10.6716 9.6716,10 10.5,10
            curveTo(9.0f, 10.6716f, 9.6716f, 10.0f, 10.5f, 10.0f)
            // z
            close()
            // M10.5,11
            moveTo(10.5f, 11.0f)
            // C10.2239,11 10,11.2239 10,11.5
            curveTo(10.2239f, 11.0f, 10.0f, 11.2239f, 10.0f, 11.5f)
            // C10,11.7761 10.2239,12 10.5,12
            curveTo(10.0f, 11.7761f, 10.2239f, 12.0f, 10.5f, 12.0f)
            // C10.7761,12 11,11.7761 11,11.5
            curveTo(10.7761f, 12.0f, 11.0f, 11.7761f, 11.0f, 11.5f)
            // C11,11.2239 10.7761,11 10.5,11
            curveTo(11.0f, 11.2239f, 10.7761f, 11.0f, 10.5f, 11.0f)
            // z
            close()

        }

    }.build().also { cachedIcon = it }
}

/**
 * The body is empty, so calling it has no effect on the cache or anything else.
 */
@Suppress("unused")
fun ResourceHolder.previewUnlock20() {
}

/**
 * Private to this file, so its name does not clash with the matching function in the other icon
 * files.
 */
@Suppress("unused")
private fun noop() {
}
