/*
 * Builds a 24 by 24 dp black magnifier-with-plus icon as a Compose ImageVector from one filled
 * path. The result is cached in a file-private field that the getter checks first and fills after
 * building, so later calls reuse the first instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Written once, by the also block at the end of getZoomIn24. Being private to this file, it is
 * distinct from the equally named caches of the other icons.
 */
private var cachedIcon: ImageVector? = null

fun ResourceHolder.getZoomIn24(): ImageVector {

    // A filled cache returns here without building; null falls through to the builder.
    cachedIcon?.let { return it }

    // One viewport unit equals 1 dp at the default 24 dp size; doubling the drawn size doubles
    // every coordinate below.
    return ImageVector.Builder(
        name = "ZoomIn24",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // Opaque black fill. The ring is two circles around (13.5, 10.5): radius 8.5 clockwise and
        // 7.5 counterclockwise, so under the default non-zero rule only a 1-unit band is filled.
        // The two plus bars, x 13..14 and y 10..11, run clockwise inside the hole and are filled;
        // where they cross the winding count is 2, which non-zero still fills. The handle runs at
        // 45 degrees to a round end centred at (7.5, 16.5), which lies on the outer circle since
        // 8.5 / √2 ≈ 6.01.
        path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // M13.5,2
            moveTo(13.5f, 2.0f)
            // C18.1944,2 22,5.8056 22,10.5
            curveTo(18.1944f, 2.0f, 22.0f, 5.8056f, 22.0f, 10.5f)
            // C22,15.1944 18.1944,19 13.5,19
            curveTo(22.0f, 15.1944f, 18.1944f, 19.0f, 13.5f, 19.0f)
            // C8.8056,19 5,15.1944 5,10.5
            curveTo(8.8056f, 19.0f, 5.0f, 15.1944f, 5.0f, 10.5f)
            // C5,5.8056 8.8056,2 13.5,2
            curveTo(5.0f, 5.8056f, 8.8056f, 2.0f, 13.5f, 2.0f)
            // z
            close()
            // M13.5,3
            moveTo(13.5f, 3.0f)
            // C9.3579,3 6,6.3579 6,10.5
            curveTo(9.3579f, 3.0f, 6.0f, 6.3579f, 6.0f, 10.5f)
            // C6,14.6421 9.3579,18 13.5,18
            curveTo(6.0f, 14.6421f, 9.3579f, 18.0f, 13.5f, 18.0f)
            // C17.6421,18 21,14.6421 21,10.5
            curveTo(17.6421f, 18.0f, 21.0f, 14.6421f, 21.0f, 10.5f)
            // C21,6.3579 17.6421,3 13.5,3
            curveTo(21.0f, 6.3579f, 17.6421f, 3.0f, 13.5f, 3.0f)
            // z
            close()
            // M13,6.5
            moveTo(13.0f, 6.5f)
            // C13,6.2239 13.2239,6 13.5,6
            curveTo(13.0f, 6.2239f, 13.2239f, 6.0f, 13.5f, 6.0f)
            // C13.7761,6 14,6.2239 14,6.5
            curveTo(13.7761f, 6.0f, 14.0f, 6.2239f, 14.0f, 6.5f)
            // L14,14.5
            lineTo(14.0f, 14.5f)
            // C14,14.7761 13.7761,15 13.5,15
            curveTo(14.0f, 14.7761f, 13.7761f, 15.0f, 13.5f, 15.0f)
            // C13.2239,15 13,14.7761 13,14.5
            curveTo(13.2239f, 15.0f, 13.0f, 14.7761f, 13.0f, 14.5f)
            // L13,6.5
            lineTo(13.0f, 6.5f)
            // z
            close()
            // M17.5,10
            moveTo(17.5f, 10.0f)
            // C17.7761,10 18,10.2239 18,10.5
            curveTo(17.7761f, 10.0f, 18.0f, 10.2239f, 18.0f, 10.5f)
            // C18,10.7761 17.7761,11 17.5,11
            curveTo(18.0f, 10.7761f, 17.7761f, 11.0f, 17.5f, 11.0f)
            // L9.5,11
            lineTo(9.5f, 11.0f)
            // C9.2239,11 9,10.7761 9,10.5
            curveTo(9.2239f, 11.0f, 9.0f, 10.7761f, 9.0f, 10.5f)
            // C9,10.2239 9.2239,10 9.5,10
            curveTo(9.0f, 10.2239f, 9.2239f, 10.0f, 9.5f, 10.0f)
            // L17.5,10
            lineTo(17.5f, 10.0f)
            // z
            close()
            // M7.1464,16.1464
            moveTo(7.1464f, 16.1464f)
            // C7.3417,15.9512 7.6583,15.9512 7.8536,16.1464
            curveTo(7.3417f, 15.9512f, 7.6583f, 15.9512f, 7.8536f, 16.1464f)
            // C8.0488,16.3417 8.0488,16.6583 7.8536,16.8536
            curveTo(8.0488f, 16.3417f, 8.0488f, 16.6583f, 7.8536f, 16.8536f)
            // L3.3259,21.3812
            lineTo(3.3259f, 21.3812f)
            // C3.1306,21.5765 2.814,21.5765 2.6188,21.3812
            curveTo(3.1306f, 21.5765f, 2.814f, 21.5765f, 2.6188f, 21.3812f)
            // C2.4235,21.186 2.4235,20.8694 2.6188,20.6741
            curveTo(2.4235f, 21.186f, 2.4235f, 20.8694f, 2.6188f, 20.6741f)
            // L7.1464,16.1464
            lineTo(7.1464f, 16.1464f)
            // z
            close()

        }

    }.build().also { cachedIcon = it }
}

/**
 * The body is empty, so calling it changes nothing and returns Unit.
 */
@Suppress("unused")
fun ResourceHolder.previewZoomIn24() {
}

/**
 * Private to this file, so it does not collide with the same-named function in each other icon
 * file.
 */
@Suppress("unused")
private fun noop() {
}
