/*
 * Builds a 24 by 24 phone handset outline as a Compose ImageVector the first time
 * ResourceHolder.Phone24 is read, then returns that same object on every later read. One black
 * path holds two closed contours, an outer edge and an inner edge, which wind in opposite
 * directions. Under the default nonzero fill, only the band between them is painted, so no stroke
 * is needed.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read of Phone24. It is private to this file, so the caches of the same name
 * in the other icon files stay separate.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Phone24: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        // The default size and viewport are both 24, so path units map one to one onto dp at the
        // default size.
        cachedIcon = ImageVector.Builder(
            name = "Phone24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Solid black with no stroke. The width of the outline comes only from the spacing
            // between the two contours below.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // The outer contour starts at the lower-left corner. It goes up the left side,
                // across the top at about y 4.4, down the right end to about y 19.4, and back
                // along the bottom. On screen this is a clockwise path.
                moveTo(7.8438f, 16.9827f)
                // These very short curves, each spanning under 0.1 unit, round off the sharp
                // corner where the lower-left end meets the long diagonal.
                curveTo(7.811f, 16.9499f, 7.811f, 16.9499f, 7.783f, 16.9215f)
                curveTo(7.75f, 16.8889f, 7.75f, 16.8889f, 7.7173f, 16.8562f)
                curveTo(7.7075f, 16.8464f, 7.6982f, 16.8363f, 7.6894f, 16.8259f)
                curveTo(6.3709f, 15.4643f, 5.3557f, 13.8268f, 4.7102f, 11.9891f)
                curveTo(4.0462f, 10.0988f, 3.8131f, 8.1096f, 4.0059f, 6.1341f)
                curveTo(4.0096f, 6.0962f, 4.0175f, 6.0595f, 4.0292f, 6.0244f)
                curveTo(4.1621f, 5.4322f, 4.6432f, 4.9698f, 5.2564f, 4.8719f)
                // These are two straight runs of slightly different slope along the top of the
                // upper end, meeting at 8.3558, 4.3766.
                lineTo(8.3558f, 4.3766f)
                lineTo(8.6089f, 4.3376f)
                curveTo(9.3952f, 4.2163f, 10.1393f, 4.73f, 10.3047f, 5.5082f)
                lineTo(10.7773f, 7.7316f)
                curveTo(10.8952f, 8.2861f, 10.6904f, 8.8597f, 10.248f, 9.2141f)
                // This edge turns inward at 10.248, 9.2141, and the two long curves after it sweep
                // to 14.0606, 16.231 before the lower end begins at 15.4858, 14.452.
                lineTo(8.4689f, 10.6393f)
                curveTo(8.5212f, 10.8315f, 8.5805f, 11.0223f, 8.6469f, 11.2113f)
                curveTo(9.0473f, 12.3511f, 9.6816f, 13.3621f, 10.5029f, 14.193f)
                curveTo(11.3378f, 15.0183f, 12.3489f, 15.6527f, 13.4886f, 16.053f)
                curveTo(13.6777f, 16.1194f, 13.8684f, 16.1788f, 14.0606f, 16.231f)
                lineTo(15.4858f, 14.452f)
                curveTo(15.8402f, 14.0095f, 16.4138f, 13.8047f, 16.9683f, 13.9226f)
                lineTo(19.1917f, 14.3952f)
                curveTo(19.9699f, 14.5606f, 20.4836f, 15.3048f, 20.3624f, 16.0911f)
                lineTo(20.3229f, 16.3468f)
                lineTo(19.8281f, 19.4436f)
                curveTo(19.7301f, 20.0567f, 19.2677f, 20.5379f, 18.6755f, 20.6708f)
                curveTo(18.6404f, 20.6825f, 18.6037f, 20.6904f, 18.5658f, 20.6941f)
                curveTo(16.5903f, 20.8869f, 14.6011f, 20.6538f, 12.7108f, 19.9898f)
                curveTo(10.8731f, 19.3442f, 9.2357f, 18.3291f, 7.8741f, 17.0106f)
                curveTo(7.8637f, 17.0018f, 7.8536f, 16.9925f, 7.8438f, 16.9827f)
                close()
                // The inner contour starts near the outer start and runs the other way round,
                // bottom first and then back up the left. Its top edge at about y 5.36 sits close
                // to 1 unit inside the outer top at about y 4.38.
                moveTo(8.5467f, 16.2698f)
                curveTo(9.8094f, 17.4991f, 11.3309f, 18.4451f, 13.0422f, 19.0463f)
                curveTo(14.775f, 19.6549f, 16.5969f, 19.8729f, 18.409f, 19.7045f)
                curveTo(18.4168f, 19.7027f, 18.4247f, 19.7012f, 18.4327f, 19.6998f)
                curveTo(18.6412f, 19.6635f, 18.8066f, 19.4984f, 18.8406f, 19.2858f)
                lineTo(19.335f, 16.1917f)
                lineTo(19.374f, 15.9386f)
                curveTo(19.4145f, 15.6765f, 19.2432f, 15.4285f, 18.9838f, 15.3733f)
                lineTo(16.7604f, 14.9007f)
                curveTo(16.5756f, 14.8615f, 16.3844f, 14.9297f, 16.2662f, 15.0772f)
                // This is the inner counterpart of the outer step at 15.4858, 14.452. It ties the
                // lower end back toward the long diagonal at 14.1373, 17.2813.
                lineTo(14.6403f, 17.1068f)
                curveTo(14.5201f, 17.2568f, 14.3246f, 17.3246f, 14.1373f, 17.2813f)
                curveTo(13.8068f, 17.2047f, 13.4797f, 17.1098f, 13.1572f, 16.9965f)
                curveTo(11.8774f, 16.547f, 10.7396f, 15.8331f, 9.7958f, 14.9001f)
                curveTo(8.8668f, 13.9604f, 8.153f, 12.8225f, 7.7034f, 11.5427f)
                curveTo(7.5901f, 11.2202f, 7.4952f, 10.8932f, 7.4187f, 10.5626f)
                curveTo(7.3753f, 10.3753f, 7.4431f, 10.1798f, 7.5932f, 10.0596f)
                // This is the inner counterpart of the outer step at 8.4689, 10.6393. It ties the
                // upper end toward the diagonal, keeping the band at about the same width as on
                // the lower end.
                lineTo(9.6227f, 8.4337f)
                curveTo(9.7702f, 8.3156f, 9.8385f, 8.1244f, 9.7992f, 7.9395f)
                lineTo(9.3266f, 5.7161f)
                curveTo(9.2715f, 5.4567f, 9.0234f, 5.2855f, 8.7613f, 5.3259f)
                lineTo(8.5109f, 5.3645f)
                lineTo(5.4141f, 5.8593f)
                curveTo(5.2016f, 5.8933f, 5.0364f, 6.0588f, 5.0002f, 6.2672f)
                curveTo(4.9988f, 6.2752f, 4.9972f, 6.2831f, 4.9955f, 6.291f)
                curveTo(4.8271f, 8.1031f, 5.045f, 9.925f, 5.6537f, 11.6577f)
                curveTo(6.2548f, 13.3691f, 7.2009f, 14.8905f, 8.4301f, 16.1533f)
                curveTo(8.4362f, 16.1595f, 8.4421f, 16.1659f, 8.4477f, 16.1723f)
                // These two short segments and the small curve that follows bring the inner
                // contour back to its start at 8.5467, 16.2698 before close() seals it.
                lineTo(8.4901f, 16.2144f)
                lineTo(8.5277f, 16.2523f)
                curveTo(8.5341f, 16.2579f, 8.5405f, 16.2638f, 8.5467f, 16.2698f)
                close()
            }
        }.build()

        return cachedIcon!!
    }
