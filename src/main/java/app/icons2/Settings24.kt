/*
 * Builds a 24×24 dp gear ImageVector on the first read of Settings24, caches it in the
 * file-private icon and returns that instance on later reads. One path, filled opaque black under
 * the nonzero rule, holds two closed subpaths: an outline with eight rounded teeth around (12,
 * 12), drawn clockwise on screen, and a circle of radius 3.5 drawn the other way. The opposite
 * directions make the circle a hole, so reversing either subpath's point order would fill it in.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

private var icon: ImageVector? = null

val ResourceHolder.ResourceHolderNested.Settings24: ImageVector
    get() = icon ?: ImageVector.Builder(
            name = "Solid.Settings24",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
    ).apply {
        addPath(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = DefaultFillType,
                name = "",
                pathData = PathBuilder().apply {
                    // The outline starts on the top tooth and runs clockwise. The run of flank,
                    // short valley arc, flank and tip curve repeats every 45 degrees, eight times
                    // in all.
                    moveTo(14.0537f, 3.2301f)
                    // The valley point (14.3562, 5.4069) lies √(2.3562² + 6.5931²) ≈ 7 from the
                    // centre. The top tip curve that closes the outline has ends at y 3.2301 and
                    // controls at 2.9233, so it peaks at (2 × 3.2301 + 6 × 2.9233) / 8 = 3.0; the
                    // teeth therefore reach 9 from the centre.
                    curveTo(14.4565f, 3.4967f, 14.5026f, 4.1142f, 14.3562f, 5.4069f)
                    curveTo(14.5736f, 5.4844f, 14.7872f, 5.5727f, 14.9961f, 5.6716f)
                    curveTo(15.8065f, 4.6543f, 16.2757f, 4.2502f, 16.7491f, 4.3465f)
                    curveTo(17.2938f, 4.4574f, 19.5426f, 6.7062f, 19.6535f, 7.2509f)
                    curveTo(19.7498f, 7.7243f, 19.3457f, 8.1935f, 18.3284f, 9.0039f)
                    curveTo(18.4273f, 9.2128f, 18.5156f, 9.4264f, 18.5931f, 9.6438f)
                    curveTo(19.8858f, 9.4974f, 20.5033f, 9.5435f, 20.7699f, 9.9463f)
                    curveTo(21.0767f, 10.4099f, 21.0767f, 13.5901f, 20.7699f, 14.0537f)
                    curveTo(20.5033f, 14.4565f, 19.8858f, 14.5026f, 18.5931f, 14.3562f)
                    curveTo(18.5156f, 14.5736f, 18.4273f, 14.7872f, 18.3284f, 14.9961f)
                    curveTo(19.3457f, 15.8065f, 19.7498f, 16.2757f, 19.6535f, 16.7491f)
                    curveTo(19.5426f, 17.2938f, 17.2938f, 19.5426f, 16.7491f, 19.6535f)
                    curveTo(16.2757f, 19.7498f, 15.8065f, 19.3457f, 14.9961f, 18.3284f)
                    curveTo(14.7872f, 18.4273f, 14.5736f, 18.5156f, 14.3562f, 18.5931f)
                    curveTo(14.5026f, 19.8858f, 14.4565f, 20.5033f, 14.0537f, 20.7699f)
                    curveTo(13.5901f, 21.0767f, 10.4099f, 21.0767f, 9.9463f, 20.7699f)
                    curveTo(9.5435f, 20.5033f, 9.4974f, 19.8858f, 9.6438f, 18.5931f)
                    curveTo(9.4264f, 18.5156f, 9.2128f, 18.4273f, 9.0039f, 18.3284f)
                    curveTo(8.1935f, 19.3457f, 7.7243f, 19.7498f, 7.2509f, 19.6535f)
                    curveTo(6.7062f, 19.5426f, 4.4574f, 17.2938f, 4.3465f, 16.7491f)
                    curveTo(4.2502f, 16.2757f, 4.6543f, 15.8065f, 5.6716f, 14.9961f)
                    curveTo(5.5727f, 14.7872f, 5.4844f, 14.5736f, 5.4069f, 14.3562f)
                    curveTo(4.1142f, 14.5026f, 3.4967f, 14.4565f, 3.2301f, 14.0537f)
                    curveTo(2.9233f, 13.5901f, 2.9233f, 10.4099f, 3.2301f, 9.9463f)
                    curveTo(3.4967f, 9.5435f, 4.1142f, 9.4974f, 5.4069f, 9.6438f)
                    curveTo(5.4844f, 9.4264f, 5.5727f, 9.2128f, 5.6716f, 9.0039f)
                    curveTo(4.6543f, 8.1935f, 4.2502f, 7.7243f, 4.3465f, 7.2509f)
                    curveTo(4.4574f, 6.7062f, 6.7062f, 4.4574f, 7.2509f, 4.3465f)
                    curveTo(7.7243f, 4.2502f, 8.1935f, 4.6543f, 9.0039f, 5.6716f)
                    curveTo(9.2128f, 5.5727f, 9.4264f, 5.4844f, 9.6438f, 5.4069f)
                    curveTo(9.4974f, 4.1142f, 9.5435f, 3.4967f, 9.9463f, 3.2301f)
                    curveTo(10.4099f, 2.9233f, 13.5901f, 2.9233f, 14.0537f, 3.2301f)
                    close()
                    // The hole is a circle of radius 3.5 about (12, 12), started at the top and
                    // run counterclockwise. The offset 1.933 is 3.5 × 0.5523 for its quarter arcs.
                    // Inside it the windings sum to 1 − 1 = 0, which leaves it empty.
                    moveTo(12.0f, 8.5f)
                    curveTo(10.067f, 8.5f, 8.5f, 10.067f, 8.5f, 12.0f)
                    curveTo(8.5f, 13.933f, 10.067f, 15.5f, 12.0f, 15.5f)
                    curveTo(13.933f, 15.5f, 15.5f, 13.933f, 15.5f, 12.0f)
                    curveTo(15.5f, 10.067f, 13.933f, 8.5f, 12.0f, 8.5f)
                    close()
                }.nodes,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
        )
    }.build().also { icon = it }

private fun Preview() {
}
