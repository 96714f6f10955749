/*
 * Supplies a 24 by 24 black outline icon as a ResourceHolder extension property, built once into
 * an ImageVector and cached in the file-private variable. One NonZero path holds two open
 * contours. The inner one has a right side that steps down in rounded rows, and the outer one sits
 * about one unit further out. The two are wound in opposite directions, so only the band between
 * them is filled.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var icon: ImageVector? = null

val ResourceHolder.ThumbUp24: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast, and the cached
        // value is shared by every receiver.
        if (icon != null) { return icon!! }
        icon = ImageVector.Builder(
            name = "ThumbUp24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With stroke null, only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The inner contour runs down the right side, left along the bottom, up x 4.0256
                // and right along the top, which is clockwise on screen. Filling treats it as
                // closed even without close().
                moveTo(20.9487f, 9.9478f)
                lineTo(20.4359f, 9.9478f)
                lineTo(19.4103f, 9.9478f)
                lineTo(19.4103f, 10.9426f)
                lineTo(20.4359f, 10.9426f)
                // The rows bulge right to x 21.9744, 21.4615, 20.4359 and 19.4103, each about 2.98
                // below the last (10.9426 − 7.9583 = 2.9843).
                curveTo(21.001f, 10.9426f, 21.4615f, 11.3893f, 21.4615f, 11.9374f)
                curveTo(21.4615f, 12.4865f, 21.001f, 12.9322f, 20.4359f, 12.9322f)
                lineTo(19.4103f, 12.9322f)
                lineTo(18.3846f, 12.9322f)
                lineTo(18.3846f, 13.927f)
                lineTo(19.4103f, 13.927f)
                curveTo(19.9754f, 13.927f, 20.4359f, 14.3736f, 20.4359f, 14.9217f)
                curveTo(20.4359f, 15.4709f, 19.9754f, 15.9165f, 19.4103f, 15.9165f)
                lineTo(18.3846f, 15.9165f)
                lineTo(17.359f, 15.9165f)
                lineTo(17.359f, 16.9113f)
                lineTo(18.3846f, 16.9113f)
                curveTo(18.9497f, 16.9113f, 19.4103f, 17.358f, 19.4103f, 17.9061f)
                curveTo(19.4103f, 18.4552f, 18.9497f, 18.9009f, 18.3846f, 18.9009f)
                curveTo(18.3846f, 18.9009f, 14.5159f, 19.1356f, 13.2564f, 18.9009f)
                curveTo(11.9005f, 18.6482f, 9.4841f, 17.165f, 8.1282f, 16.9113f)
                curveTo(7.121f, 16.7243f, 4.0256f, 16.9113f, 4.0256f, 16.9113f)
                // This is the left edge of the hollow, 1.0256 inside the outer edge at x 3.
                lineTo(4.0256f, 9.9478f)
                lineTo(5.5641f, 9.9478f)
                // The top edge curves up to a rounded peak at (13.2564, 0.9948) and back down to
                // the first row at y 7.9583.
                curveTo(7.6523f, 9.9478f, 12.2308f, 7.9433f, 12.2308f, 1.9896f)
                curveTo(12.2308f, 1.4414f, 12.6913f, 0.9948f, 13.2564f, 0.9948f)
                curveTo(13.641f, 0.9948f, 13.9897f, 1.2126f, 14.1908f, 1.5767f)
                curveTo(15.2451f, 3.4927f, 14.5292f, 6.2771f, 13.8656f, 7.1704f)
                lineTo(13.281f, 7.9583f)
                lineTo(20.9487f, 7.9583f)
                curveTo(21.5138f, 7.9583f, 21.9744f, 8.4049f, 21.9744f, 8.953f)
                curveTo(21.9744f, 9.5022f, 21.5138f, 9.9478f, 20.9487f, 9.9478f)
                // The outer contour is counterclockwise on screen, opposite to the inner one, so
                // NonZero winding cancels inside and leaves the hollow. Its peak reaches y 0,
                // which is 0.9948 above the inner peak.
                moveTo(23.0f, 8.953f)
                curveTo(23.0f, 7.8558f, 22.08f, 6.9635f, 20.9487f, 6.9635f)
                lineTo(15.1364f, 6.9635f)
                curveTo(15.7692f, 5.5111f, 16.1497f, 3.0251f, 15.0954f, 1.1082f)
                curveTo(14.719f, 0.4248f, 14.0144f, 0.0f, 13.2564f, 0.0f)
                curveTo(12.1251f, 0.0f, 11.2051f, 0.8923f, 11.2051f, 1.9896f)
                curveTo(11.2051f, 7.1992f, 7.3313f, 8.953f, 5.5641f, 8.953f)
                lineTo(4.0256f, 8.953f)
                lineTo(3.0f, 8.953f)
                lineTo(3.0f, 9.9478f)
                lineTo(3.0f, 16.9113f)
                lineTo(3.0f, 17.9061f)
                lineTo(4.0256f, 17.9061f)
                curveTo(4.0256f, 17.9061f, 7.121f, 17.7191f, 8.1282f, 17.9061f)
                curveTo(9.4841f, 18.1598f, 11.9005f, 19.643f, 13.2564f, 19.8957f)
                curveTo(14.5159f, 20.1304f, 18.3846f, 19.8957f, 18.3846f, 19.8957f)
                curveTo(19.5159f, 19.8957f, 20.4359f, 19.0043f, 20.4359f, 17.9061f)
                // These curve pairs form the notches where rows meet, such as (20.0831, 16.7929)
                // between the bottom row and the one above it.
                curveTo(20.4359f, 17.4943f, 20.3056f, 17.1103f, 20.0831f, 16.7929f)
                curveTo(20.8831f, 16.5204f, 21.4615f, 15.7892f, 21.4615f, 14.9217f)
                curveTo(21.4615f, 14.5099f, 21.3313f, 14.1259f, 21.1087f, 13.8086f)
                curveTo(21.9087f, 13.536f, 22.4872f, 12.8048f, 22.4872f, 11.9374f)
                curveTo(22.4872f, 11.448f, 22.2964f, 11.0043f, 21.9928f, 10.6571f)
                curveTo(22.5928f, 10.3089f, 23.0f, 9.6792f, 23.0f, 8.953f)
            }
        }.build()
        return icon!!
    }

fun ResourceHolder.previewThumbUp24() {}

private fun noOp() {}
