/*
 * Builds a 24 by 24 ImageVector on the first read of ResourceHolder.ShieldArrow24 and caches it in
 * a file-private var for later reads. Its single black-filled path holds four closed contours.
 * Three are open rings, each 1 unit wide and centred on (11, 13.0003). The fourth is a diagonal
 * bar with a wider shape at its upper-right end. Each ring is traced as one C-shaped outline:
 * outer edge, rounded cap, inner edge, then cap. Because of this, the default NonZero fill needs
 * no separate hole contours.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read of ShieldArrow24; separate from the same-named caches in the other
 * icon files.
 */
private var icon: ImageVector? = null

val ResourceHolder.ShieldArrow24: ImageVector
    get() {
        if (icon != null) {
            // The !! is needed because a mutable top-level var is not smart-cast by the null
            // check.
            return icon!!
        }

        icon = ImageVector.Builder(
            name = "ShieldArrow24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The stroke is null, so only the fill is drawn and the stroke settings have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            ) {
                // The outer ring has radius 9 on the outside (x 2..20) and 8 on the inside (x
                // 3..19). Its rounded caps, centred near (15, 5.5) and (18.5, 8.9), leave a gap
                // between roughly 31 and 62 degrees above the positive x axis.
                moveTo(11f, 4.0003f)
                curveTo(12.497f, 4.0003f, 13.9422f, 4.3665f, 15.2344f, 5.0567f)
                curveTo(15.478f, 5.1868f, 15.57f, 5.4897f, 15.4399f, 5.7333f)
                curveTo(15.3098f, 5.9769f, 15.0069f, 6.0689f, 14.7633f, 5.9388f)
                curveTo(13.6152f, 5.3255f, 12.3316f, 5.0003f, 11f, 5.0003f)
                curveTo(6.5817f, 5.0003f, 3f, 8.582f, 3f, 13.0003f)
                curveTo(3f, 17.4185f, 6.5817f, 21.0003f, 11f, 21.0003f)
                curveTo(15.4183f, 21.0003f, 19f, 17.4185f, 19f, 13.0003f)
                curveTo(19f, 11.6688f, 18.6748f, 10.3853f, 18.0616f, 9.2372f)
                curveTo(17.9315f, 8.9936f, 18.0235f, 8.6907f, 18.2671f, 8.5606f)
                curveTo(18.5107f, 8.4305f, 18.8136f, 8.5226f, 18.9437f, 8.7661f)
                curveTo(19.6338f, 10.0583f, 20f, 11.5034f, 20f, 13.0003f)
                curveTo(20f, 17.9708f, 15.9706f, 22.0003f, 11f, 22.0003f)
                curveTo(6.0294f, 22.0003f, 2f, 17.9708f, 2f, 13.0003f)
                curveTo(2f, 8.0297f, 6.0294f, 4.0003f, 11f, 4.0003f)
                close()
                // The middle ring has radius 6 outside and 5 inside. Its caps sit near (13.0, 7.9)
                // and (16.1, 11.0), so the gap spans about 26 to 69 degrees.
                moveTo(11f, 7.0003f)
                curveTo(11.7556f, 7.0003f, 12.4926f, 7.1402f, 13.1822f, 7.4096f)
                curveTo(13.4394f, 7.51f, 13.5665f, 7.8f, 13.466f, 8.0572f)
                curveTo(13.3656f, 8.3144f, 13.0756f, 8.4415f, 12.8184f, 8.341f)
                curveTo(12.2442f, 8.1168f, 11.6306f, 8.0003f, 11f, 8.0003f)
                curveTo(8.2386f, 8.0003f, 6f, 10.2388f, 6f, 13.0003f)
                curveTo(6f, 15.7617f, 8.2386f, 18.0003f, 11f, 18.0003f)
                curveTo(13.7614f, 18.0003f, 16f, 15.7617f, 16f, 13.0003f)
                curveTo(16f, 12.3741f, 15.8851f, 11.7645f, 15.6638f, 11.1938f)
                curveTo(15.564f, 10.9363f, 15.6919f, 10.6467f, 15.9493f, 10.5469f)
                curveTo(16.2068f, 10.4471f, 16.4964f, 10.5749f, 16.5963f, 10.8324f)
                curveTo(16.862f, 11.5179f, 17f, 12.2499f, 17f, 13.0003f)
                curveTo(17f, 16.314f, 14.3137f, 19.0003f, 11f, 19.0003f)
                curveTo(7.6863f, 19.0003f, 5f, 16.314f, 5f, 13.0003f)
                curveTo(5f, 9.6865f, 7.6863f, 7.0003f, 11f, 7.0003f)
                close()
                // The inner ring has radius 3 outside and 2 inside. Its caps sit at the top (11,
                // 10.5) and at the right (13.5, 13), so the whole upper-right quarter is open.
                moveTo(11f, 10.0003f)
                curveTo(11.2761f, 10.0003f, 11.5f, 10.2241f, 11.5f, 10.5003f)
                curveTo(11.5f, 10.7764f, 11.2761f, 11.0003f, 11f, 11.0003f)
                curveTo(9.8954f, 11.0003f, 9f, 11.8957f, 9f, 13.0003f)
                curveTo(9f, 14.1048f, 9.8954f, 15.0003f, 11f, 15.0003f)
                curveTo(12.1046f, 15.0003f, 13f, 14.1048f, 13f, 13.0003f)
                curveTo(13f, 12.7241f, 13.2239f, 12.5003f, 13.5f, 12.5003f)
                curveTo(13.7761f, 12.5003f, 14f, 12.7241f, 14f, 13.0003f)
                curveTo(14f, 14.6571f, 12.6569f, 16.0003f, 11f, 16.0003f)
                curveTo(9.3431f, 16.0003f, 8f, 14.6571f, 8f, 13.0003f)
                curveTo(8f, 11.3434f, 9.3431f, 10.0003f, 11f, 10.0003f)
                close()
                // The bar edges run from (11.4287, 13.2213) to (19.149, 5.4998) and from (10.7216,
                // 12.5142) to (18.442, 4.7928). The two edges differ by 0.7071 on both axes, so
                // the bar is 1 unit wide at 45 degrees, with a round end at the rings' centre. A
                // 45-degree direction lies inside all three ring gaps, so the bar crosses no ring.
                moveTo(20.3001f, 0.9043f)
                curveTo(20.6151f, 0.5893f, 21.1537f, 0.8124f, 21.1537f, 1.2578f)
                lineTo(21.1537f, 1.2578f)
                lineTo(21.1537f, 2.757f)
                lineTo(22.6537f, 2.7578f)
                curveTo(23.0991f, 2.7578f, 23.3222f, 3.2964f, 23.0072f, 3.6114f)
                lineTo(23.0072f, 3.6114f)
                lineTo(21.2963f, 5.3536f)
                curveTo(21.2025f, 5.4473f, 21.0754f, 5.5f, 20.9427f, 5.5f)
                lineTo(20.9427f, 5.5f)
                lineTo(19.149f, 5.4998f)
                // This edge is the bar's lower side, running back to the rounded end that the next
                // two curves draw around the centre.
                lineTo(11.4287f, 13.2213f)
                curveTo(11.2334f, 13.4166f, 10.9168f, 13.4166f, 10.7216f, 13.2213f)
                curveTo(10.5263f, 13.0261f, 10.5263f, 12.7095f, 10.7216f, 12.5142f)
                lineTo(18.442f, 4.7928f)
                lineTo(18.4427f, 3.0f)
                curveTo(18.4427f, 2.8939f, 18.4765f, 2.7913f, 18.538f, 2.7065f)
                lineTo(18.5892f, 2.6464f)
                close()
            }
        }.build()

        return icon!!
    }

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewShieldArrow24() {}

private fun previewHelper() {}
