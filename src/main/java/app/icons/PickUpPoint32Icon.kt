/*
 * Builds a 32×32 icon showing a large outlined frame with two outlined map pins inside it, all in
 * one filled path. The first read of ResourceHolder.PickUpPoint32 builds it and stores it in a
 * private file-level variable; later reads reuse that instance. Each outline is drawn as an outer
 * contour followed by an inner contour of opposite winding. Under the path's default non-zero
 * fill, the inner contour cancels the outer one, leaving only a band about one unit wide.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.PickUpPoint32: ImageVector
    get() {
        // Returns the vector built on an earlier read and skips the builder.
        if (_PickUpPoint32 != null) {
            return _PickUpPoint32!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at the default
        // 32.dp.
        _PickUpPoint32 = ImageVector.Builder(
            name = "PickUpPoint32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Ten closed subpaths share this one black fill. Compose paths default to the non-zero
            // fill rule, so each region's fill depends on the winding of its contours. Reversing
            // the point order of any inner contour would fill its hole instead of leaving it
            // empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f
            ) {
                // Outer edge of the frame, traced clockwise on screen. From a small tab near
                // (17.6,4.5), it steps down to the top edge at y≈5.99 and runs right to x=28. It
                // then goes down the right side, along two slanted lower edges meeting near
                // (20,28), and up the left side at x=4. A slanted top-left edge leads back to the
                // tab.
                moveTo(17.5889f, 4.4888f)
                curveTo(17.6419f, 4.7241f, 17.5157f, 4.9577f, 17.3004f, 5.0484f)
                lineTo(17.2156f, 5.0754f)
                lineTo(14.4216f, 5.6982f)
                lineTo(14.4265f, 5.7202f)
                lineTo(14.4275f, 5.7583f)
                curveTo(14.4275f, 5.911f, 14.4487f, 5.9635f, 14.6022f, 5.9792f)
                lineTo(14.7689f, 5.9853f)
                lineTo(25.907f, 5.9853f)
                curveTo(27.0089f, 5.9816f, 27.9142f, 6.8292f, 27.9943f, 7.9082f)
                lineTo(28.0f, 8.0567f)
                lineTo(28.0f, 11.6964f)
                curveTo(27.9996f, 12.2209f, 27.7991f, 12.7233f, 27.4431f, 13.1037f)
                lineTo(27.3188f, 13.2258f)
                lineTo(26.2872f, 14.1588f)
                // Here the right side bends inwards to about x=26 between y≈14.2 and y≈17.2,
                // forming a notch. The inner contour mirrors this notch near x=25.
                curveTo(25.932f, 14.4818f, 25.8298f, 14.9977f, 26.0092f, 15.383f)
                curveTo(26.2426f, 15.7602f, 26.5116f, 16.1141f, 26.8279f, 16.4567f)
                lineTo(27.0743f, 16.7117f)
                lineTo(27.5114f, 17.2282f)
                curveTo(27.7874f, 17.5541f, 27.9545f, 17.9557f, 27.9919f, 18.3773f)
                lineTo(28.0f, 18.559f)
                lineTo(28.0f, 20.9536f)
                curveTo(27.9997f, 21.4699f, 27.8053f, 21.9652f, 27.4591f, 22.3437f)
                lineTo(27.3381f, 22.4654f)
                lineTo(21.9735f, 27.4409f)
                curveTo(21.3561f, 28.012f, 20.4607f, 28.1569f, 19.699f, 27.8231f)
                lineTo(19.5486f, 27.75f)
                lineTo(5.0962f, 19.9975f)
                curveTo(4.4702f, 19.6632f, 4.0625f, 19.0361f, 4.0066f, 18.3379f)
                lineTo(4.0f, 18.1756f)
                lineTo(4.0f, 8.6693f)
                curveTo(4.0017f, 7.8158f, 4.5279f, 7.0566f, 5.3469f, 6.738f)
                lineTo(5.5038f, 6.6836f)
                lineTo(16.9998f, 4.1171f)
                curveTo(17.2656f, 4.0578f, 17.5293f, 4.2242f, 17.5889f, 4.4888f)
                close()
                // Inner edge of the frame, traced counter-clockwise on screen so its winding
                // cancels the outer edge. It lies about 0.99 inside the outer edge (27.0136
                // against 28, 4.9864 against 4), which sets the frame's width.
                moveTo(13.448f, 5.9152f)
                lineTo(5.7577f, 7.6318f)
                curveTo(5.338f, 7.7612f, 5.0405f, 8.1259f, 4.9931f, 8.5525f)
                lineTo(4.9864f, 8.6703f)
                lineTo(4.9864f, 18.1749f)
                curveTo(4.9869f, 18.5308f, 5.1618f, 18.8608f, 5.45f, 19.0629f)
                lineTo(5.5633f, 19.1325f)
                lineTo(20.0164f, 26.8853f)
                curveTo(20.3979f, 27.0899f, 20.8597f, 27.054f, 21.2025f, 26.8035f)
                lineTo(21.3016f, 26.7219f)
                lineTo(26.6661f, 21.7465f)
                curveTo(26.8559f, 21.5707f, 26.9755f, 21.3345f, 27.0059f, 21.0812f)
                lineTo(27.0136f, 20.9533f)
                lineTo(27.0136f, 18.559f)
                curveTo(27.0136f, 18.3464f, 26.9505f, 18.1394f, 26.8337f, 17.9631f)
                lineTo(26.7572f, 17.8612f)
                lineTo(26.3504f, 17.3773f)
                curveTo(25.8988f, 16.9329f, 25.5023f, 16.4363f, 25.1433f, 15.8503f)
                curveTo(24.7773f, 15.0788f, 24.9251f, 14.1692f, 25.5019f, 13.5521f)
                lineTo(25.623f, 13.4327f)
                lineTo(26.6559f, 12.4985f)
                curveTo(26.851f, 12.3225f, 26.9743f, 12.0831f, 27.0056f, 11.8259f)
                lineTo(27.0136f, 11.6961f)
                lineTo(27.0136f, 8.0584f)
                curveTo(27.0117f, 7.4941f, 26.5812f, 7.031f, 26.0288f, 6.9734f)
                lineTo(25.9086f, 6.9674f)
                lineTo(14.7689f, 6.9674f)
                curveTo(14.0467f, 6.9674f, 13.5718f, 6.6299f, 13.4643f, 6.0309f)
                lineTo(13.448f, 5.9152f)
                close()
                // First pin: a clockwise teardrop about 3.8 units wide on each side of x=20.54.
                // Its top is at y=14.56, its sides at x=16.73 and 24.36, and its tip points down
                // to y≈24.4.
                moveTo(20.5422f, 14.5583f)
                curveTo(22.652f, 14.5583f, 24.3578f, 16.2855f, 24.3578f, 18.4123f)
                curveTo(24.3578f, 19.8083f, 23.2064f, 21.7031f, 20.9186f, 24.178f)
                // The two control points at y=24.3946 round off the tip between x=20.17 and
                // x=20.92, so it does not end in a sharp point.
                curveTo(20.7184f, 24.3946f, 20.366f, 24.3946f, 20.1657f, 24.178f)
                curveTo(17.878f, 21.7031f, 16.7266f, 19.8083f, 16.7266f, 18.4123f)
                curveTo(16.7266f, 16.2855f, 18.4324f, 14.5583f, 20.5422f, 14.5583f)
                close()
                // A counter-clockwise inner teardrop, about 0.98 smaller all round, hollows the
                // pin out so it reads as an outline. Its tip ends at (20.54,23.13).
                moveTo(20.5422f, 15.5404f)
                curveTo(18.9809f, 15.5404f, 17.713f, 16.8243f, 17.713f, 18.4123f)
                curveTo(17.713f, 19.4001f, 18.6076f, 20.9482f, 20.4195f, 22.9917f)
                lineTo(20.4195f, 22.9917f)
                lineTo(20.5421f, 23.1281f)
                lineTo(20.8866f, 22.7389f)
                curveTo(21.1035f, 22.4886f, 21.3062f, 22.2461f, 21.4945f, 22.0116f)
                lineTo(21.4945f, 22.0116f)
                lineTo(21.8522f, 21.553f)
                curveTo(22.8117f, 20.2838f, 23.3138f, 19.2714f, 23.3667f, 18.5387f)
                lineTo(23.3667f, 18.5387f)
                lineTo(23.3713f, 18.4123f)
                curveTo(23.3713f, 16.8243f, 22.1035f, 15.5404f, 20.5422f, 15.5404f)
                close()
                // A clockwise circle of radius about 1.87 around (20.54,18.35) draws the pin's
                // dot.
                moveTo(20.5422f, 16.4917f)
                curveTo(21.5747f, 16.4917f, 22.4118f, 17.325f, 22.4118f, 18.3531f)
                curveTo(22.4118f, 19.3811f, 21.5747f, 20.2145f, 20.5422f, 20.2145f)
                curveTo(19.5096f, 20.2145f, 18.6726f, 19.3811f, 18.6726f, 18.3531f)
                curveTo(18.6726f, 17.325f, 19.5096f, 16.4917f, 20.5422f, 16.4917f)
                close()
                // This circle of radius about 0.88 is wound the opposite way, so it cuts the
                // centre out of the dot and leaves a ring.
                moveTo(20.5422f, 17.4738f)
                curveTo(20.0544f, 17.4738f, 19.659f, 17.8674f, 19.659f, 18.3531f)
                curveTo(19.659f, 18.8387f, 20.0544f, 19.2324f, 20.5422f, 19.2324f)
                curveTo(21.03f, 19.2324f, 21.4254f, 18.8387f, 21.4254f, 18.3531f)
                curveTo(21.4254f, 17.8674f, 21.03f, 17.4738f, 20.5422f, 17.4738f)
                close()
                // The second pin repeats the first pin's four contours shifted by (−10,−6); for
                // example, 20.5422 becomes 10.5422 and 14.5583 becomes 8.5583. This places it
                // higher and further left, still inside the frame's hollow. Any change to one
                // pin's shape has to be copied to the other.
                moveTo(10.5422f, 8.5583f)
                curveTo(12.652f, 8.5583f, 14.3578f, 10.2855f, 14.3578f, 12.4123f)
                curveTo(14.3578f, 13.8083f, 13.2064f, 15.7031f, 10.9186f, 18.178f)
                curveTo(10.7184f, 18.3946f, 10.366f, 18.3946f, 10.1657f, 18.178f)
                curveTo(7.878f, 15.7031f, 6.7266f, 13.8083f, 6.7266f, 12.4123f)
                curveTo(6.7266f, 10.2855f, 8.4324f, 8.5583f, 10.5422f, 8.5583f)
                close()
                moveTo(10.5422f, 9.5404f)
                curveTo(8.9809f, 9.5404f, 7.713f, 10.8243f, 7.713f, 12.4123f)
                curveTo(7.713f, 13.4001f, 8.6076f, 14.9482f, 10.4195f, 16.9917f)
                lineTo(10.4195f, 16.9917f)
                lineTo(10.5421f, 17.1281f)
                lineTo(10.8866f, 16.7389f)
                curveTo(11.1035f, 16.4886f, 11.3062f, 16.2461f, 11.4945f, 16.0116f)
                lineTo(11.4945f, 16.0116f)
                lineTo(11.8522f, 15.553f)
                curveTo(12.8117f, 14.2838f, 13.3138f, 13.2714f, 13.3667f, 12.5387f)
                lineTo(13.3667f, 12.5387f)
                lineTo(13.3713f, 12.4123f)
                curveTo(13.3713f, 10.8243f, 12.1035f, 9.5404f, 10.5422f, 9.5404f)
                close()
                moveTo(10.5422f, 10.4917f)
                curveTo(11.5747f, 10.4917f, 12.4118f, 11.325f, 12.4118f, 12.3531f)
                curveTo(12.4118f, 13.3811f, 11.5747f, 14.2145f, 10.5422f, 14.2145f)
                curveTo(9.5096f, 14.2145f, 8.6726f, 13.3811f, 8.6726f, 12.3531f)
                curveTo(8.6726f, 11.325f, 9.5096f, 10.4917f, 10.5422f, 10.4917f)
                close()
                moveTo(10.5422f, 11.4738f)
                curveTo(10.0544f, 11.4738f, 9.659f, 11.8674f, 9.659f, 12.3531f)
                curveTo(9.659f, 12.8387f, 10.0544f, 13.2324f, 10.5422f, 13.2324f)
                curveTo(11.03f, 13.2324f, 11.4254f, 12.8387f, 11.4254f, 12.3531f)
                curveTo(11.4254f, 11.8674f, 11.03f, 11.4738f, 10.5422f, 11.4738f)
                close()
            }
        }.build()

        return _PickUpPoint32!!
    }

/**
 * Null until the getter's first run stores the built vector here. Only that getter assigns it.
 */
@Suppress("ObjectPropertyName", "EnumEntryName")
private var _PickUpPoint32: ImageVector? = null

fun ResourceHolder.PickUpPoint32Preview() {
}
