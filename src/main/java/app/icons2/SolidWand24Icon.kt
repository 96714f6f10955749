/*
 * Builds a 24 by 24 image of a diagonal bar with a slot near its upper end and four small stars as
 * a Compose vector on first read, and keeps it in the file-private cachedIcon for later reads.
 * Everything is one path under the default non-zero fill rule, so the slot's winding direction is
 * what makes it show as a hole.
 */
package app.icons2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

val ResourceHolderNested.Wand24: ImageVector
    get() {
        val currentIcon = cachedIcon
        if (currentIcon != null) return currentIcon

        val new = ImageVector.Builder(
            name = "Solid.Wand24", 24.dp, 24.dp, 24f, 24f
        ).apply {
            path(
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000)),
            ) {
                // The bar spans x + y from 22.383 to 26.626, which is 3 units across, and runs
                // about 15 units along the diagonal. Each 0.7071 step with 0.1953 control offsets
                // rounds a corner to radius 0.5.
                moveTo(15.3284f, 7.7617f)
                lineTo(16.7426f, 9.1759f)
                curveTo(16.9379f, 9.3712f, 16.9379f, 9.6878f, 16.7426f, 9.883f)
                lineTo(6.8431f, 19.7825f)
                curveTo(6.6479f, 19.9778f, 6.3313f, 19.9778f, 6.136f, 19.7825f)
                lineTo(4.7218f, 18.3683f)
                curveTo(4.5266f, 18.1731f, 4.5266f, 17.8565f, 4.7218f, 17.6612f)
                lineTo(14.6213f, 7.7617f)
                curveTo(14.8166f, 7.5665f, 15.1332f, 7.5665f, 15.3284f, 7.7617f)
                close()

                // Each ten-vertex sub-path is a small five-pointed star that alternates outer
                // points and inner corners. None of them overlaps the bar, so their winding
                // direction does not change what is filled.
                moveTo(17.8202f, 13.1278f)
                lineTo(18.4772f, 13.8765f)
                lineTo(19.4664f, 13.7598f)
                lineTo(18.9574f, 14.616f)
                lineTo(19.3741f, 15.5207f)
                lineTo(18.4025f, 15.3012f)
                lineTo(17.6708f, 15.9771f)
                lineTo(17.5794f, 14.9852f)
                lineTo(16.7105f, 14.4982f)
                lineTo(17.6255f, 14.1047f)
                lineTo(17.8202f, 13.1278f)
                close()

                // The slot runs top, left, bottom, right, counter-clockwise against the clockwise
                // bar, so it cuts a 3 by 1 opening. Its x + y stays between 23.797 and 25.212,
                // inside the bar's 22.383 to 26.626.
                moveTo(14.9749f, 8.8224f)
                lineTo(12.8536f, 10.9437f)
                lineTo(13.5607f, 11.6508f)
                lineTo(15.682f, 9.5295f)
                lineTo(14.9749f, 8.8224f)
                close()

                moveTo(21.0368f, 6.8341f)
                lineTo(21.4806f, 7.7233f)
                lineTo(22.4634f, 7.8706f)
                lineTo(21.7548f, 8.5674f)
                lineTo(21.9185f, 9.5476f)
                lineTo(21.0368f, 9.089f)
                lineTo(20.1552f, 9.5476f)
                lineTo(20.3188f, 8.5674f)
                lineTo(19.6102f, 7.8706f)
                lineTo(20.5931f, 7.7233f)
                lineTo(21.0368f, 6.8341f)
                close()

                moveTo(11.0974f, 4.1408f)
                lineTo(10.9634f, 5.1278f)
                lineTo(11.7005f, 5.7978f)
                lineTo(10.7204f, 5.9754f)
                lineTo(10.311f, 6.8834f)
                lineTo(9.8393f, 6.0061f)
                lineTo(8.8491f, 5.8974f)
                lineTo(9.5377f, 5.1776f)
                lineTo(9.3352f, 4.2023f)
                lineTo(10.2325f, 4.6348f)
                lineTo(11.0974f, 4.1408f)
                close()

                moveTo(16.854f, 1.8453f)
                lineTo(17.4028f, 2.6738f)
                lineTo(18.3963f, 2.7002f)
                lineTo(17.7779f, 3.4781f)
                lineTo(18.0598f, 4.4311f)
                lineTo(17.1288f, 4.0834f)
                lineTo(16.3096f, 4.646f)
                lineTo(16.3526f, 3.6531f)
                lineTo(15.5644f, 3.0479f)
                lineTo(16.522f, 2.782f)
                lineTo(16.854f, 1.8453f)
                close()
            }
        }.build()

        cachedIcon = new

        return new
    }

private var cachedIcon: ImageVector? = null
