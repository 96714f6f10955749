/*
 * Builds Wand24 once and caches it: the first read on any ResourceHolder fills a file-private
 * variable, and each later read returns that ImageVector. The black path draws a rounded diagonal
 * bar hollowed by two reversed strips, plus three separate five-pointed stars, under the default
 * nonzero fill.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

public val ResourceHolder.`Wand24`: ImageVector
    get() {
        // Read into a local so the null check can smart-cast it, which a mutable top-level
        // property does not allow.
        val current = cachedIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "Wand24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                // Bar traced clockwise at 45 degrees with corners of radius 0.5, where the corner
                // chord 0.7071 is 0.5 times the square root of 2. Its long sides lie on x + y =
                // 22.39 and 26.63, which are 3.0 apart after dividing by the square root of 2.
                moveTo(15.3284f, 7.7664f)
                lineTo(16.7426f, 9.1807f)
                curveTo(16.9379f, 9.3759f, 16.9379f, 9.6925f, 16.7426f, 9.8878f)
                lineTo(6.8431f, 19.7873f)
                curveTo(6.6479f, 19.9825f, 6.3313f, 19.9825f, 6.136f, 19.7873f)
                lineTo(4.7218f, 18.373f)
                curveTo(4.5266f, 18.1778f, 4.5266f, 17.8612f, 4.7218f, 17.6659f)
                lineTo(14.6213f, 7.7664f)
                curveTo(14.8166f, 7.5712f, 15.1332f, 7.5712f, 15.3284f, 7.7664f)
                close()
                // Counter-clockwise strip between x + y = 23.80 and 25.22, so it clears a band 1.0
                // wide and leaves walls of 1.0 either side. The strip at (14.9749, 8.8271) uses
                // the same lines, and the one-unit gap between the two stays filled.
                moveTo(12.0194f, 11.783f)
                lineTo(5.7825f, 18.0195f)
                lineTo(6.4896f, 18.7266f)
                lineTo(12.7264f, 12.49f)
                lineTo(12.0194f, 11.783f)
                close()
                // Star of ten straight segments alternating tip and notch, traced clockwise. Every
                // point has x + y above 29.9, past the bar's 26.63 edge, so it fills on its own.
                moveTo(19.8202f, 10.1235f)
                lineTo(20.4772f, 10.8722f)
                lineTo(21.4664f, 10.7554f)
                lineTo(20.9574f, 11.6116f)
                lineTo(21.3741f, 12.5163f)
                lineTo(20.4025f, 12.2968f)
                lineTo(19.6708f, 12.9727f)
                lineTo(19.5794f, 11.9808f)
                lineTo(18.7105f, 11.4939f)
                lineTo(19.6255f, 11.1004f)
                lineTo(19.8202f, 10.1235f)
                close()
                moveTo(14.9749f, 8.8271f)
                lineTo(12.7264f, 11.075f)
                lineTo(13.4334f, 11.782f)
                lineTo(15.682f, 9.5342f)
                lineTo(14.9749f, 8.8271f)
                close()
                moveTo(13.0974f, 3.1364f)
                lineTo(12.9634f, 4.1235f)
                lineTo(13.7005f, 4.7934f)
                lineTo(12.7204f, 4.971f)
                lineTo(12.311f, 5.8791f)
                lineTo(11.8393f, 5.0018f)
                lineTo(10.8491f, 4.893f)
                lineTo(11.5377f, 4.1732f)
                lineTo(11.3352f, 3.198f)
                lineTo(12.2325f, 3.6304f)
                lineTo(13.0974f, 3.1364f)
                close()
                // Mirror image about x = 19.0368: pairs such as 19.4806 and 18.5931 sit equally
                // either side, so this star stands upright.
                moveTo(19.0368f, 2.8297f)
                lineTo(19.4806f, 3.719f)
                lineTo(20.4634f, 3.8662f)
                lineTo(19.7548f, 4.563f)
                lineTo(19.9185f, 5.5432f)
                lineTo(19.0368f, 5.0847f)
                lineTo(18.1552f, 5.5432f)
                lineTo(18.3188f, 4.563f)
                lineTo(17.6102f, 3.8662f)
                lineTo(18.5931f, 3.719f)
                lineTo(19.0368f, 2.8297f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
