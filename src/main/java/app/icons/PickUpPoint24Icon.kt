/*
 * Supplies a 24 by 24 dp vector image as an extension property on ResourceHolder, built on the
 * first read and then returned from a file-private cache. The builder adds five filled black paths
 * in order: a large outer outline, then a drop-shaped outline with a ring inside it at the upper
 * left, then the same ring and drop moved right and down. The later paths lie within the bounding
 * box of the first. All paths share one opaque colour, so the order in which they are added does
 * not change the drawn pixels.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var _icon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ResourceHolder.PickUpPoint24: ImageVector
    get() {
        val cached = _icon
        // Every read after the first returns this stored object, so the path data below becomes an
        // ImageVector only once for this cache.
        if (cached != null) return cached
        val next = ImageVector.Builder(
            name = "PickUpPoint24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // No stroke brush is passed, so strokeAlpha, strokeLineWidth, cap and join have no
            // visible effect; only the fill paints. Color(0xFF000000) is opaque black in ARGB, and
            // the same settings repeat for the four later paths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                // The first subpath is the outer boundary: left along the top, down the left side
                // to about y 14.4, along a slanted bottom edge to about (15.3, 21.7), then up the
                // right side and back. Each corner is a short cubic curve rather than a sharp
                // join.
                moveTo(11.319f, 4.002f)
                lineTo(12.998f, 3.602f)
                // These two curves make a small rounded tab that rises to about y 2.6 above the
                // top edge, and the outline then continues left from (10.623, 3.139).
                curveTo(13.267f, 3.538f, 13.433f, 3.269f, 13.369f, 3f)
                curveTo(13.305f, 2.731f, 13.036f, 2.565f, 12.767f, 2.629f)
                lineTo(10.623f, 3.139f)
                lineTo(4.201f, 4.705f)
                lineTo(4.169f, 4.718f)
                curveTo(3.457f, 5f, 2.996f, 5.667f, 2.996f, 6.418f)
                lineTo(3.001f, 14.422f)
                lineTo(3.003f, 14.443f)
                curveTo(3.055f, 15.054f, 3.411f, 15.603f, 3.958f, 15.896f)
                lineTo(15.338f, 21.701f)
                lineTo(15.352f, 21.707f)
                curveTo(16.017f, 21.996f, 16.794f, 21.869f, 17.333f, 21.374f)
                lineTo(21.512f, 17.795f)
                lineTo(21.533f, 17.771f)
                curveTo(21.833f, 17.438f, 22.001f, 17.005f, 22.001f, 16.553f)
                lineTo(21.995f, 14.422f)
                lineTo(21.993f, 14.4f)
                curveTo(21.958f, 14.032f, 21.812f, 13.682f, 21.572f, 13.398f)
                // The right edge steps inward here: between about y 13.4 and 10.1 the outline
                // bends left to about x 20.25 and back out, so the right side is not one straight
                // line.
                lineTo(21.21f, 12.967f)
                lineTo(21.002f, 12.751f)
                lineTo(20.989f, 12.736f)
                curveTo(20.944f, 12.687f, 20.9f, 12.637f, 20.857f, 12.585f)
                curveTo(20.668f, 12.361f, 20.491f, 12.113f, 20.342f, 11.873f)
                curveTo(20.246f, 11.629f, 20.321f, 11.273f, 20.572f, 10.992f)
                lineTo(21.505f, 10.136f)
                lineTo(21.52f, 10.12f)
                curveTo(21.827f, 9.786f, 22.001f, 9.346f, 22.001f, 8.887f)
                lineTo(21.997f, 5.753f)
                lineTo(21.995f, 5.734f)
                curveTo(21.921f, 4.788f, 21.129f, 4.044f, 20.163f, 4.047f)
                lineTo(11.319f, 4.002f)
                close()
                // The second subpath repeats the outer shape about one unit inward. For example,
                // the left edge is at x 4.0 against 3.0, the right edge at 21.0 against 22.0, and
                // the top at y 5.04 against 4.0.
                moveTo(10.508f, 4.621f)
                curveTo(10.414f, 4.489f, 10.367f, 4.352f, 10.343f, 4.237f)
                lineTo(4.509f, 5.66f)
                curveTo(4.185f, 5.8f, 3.996f, 6.098f, 3.996f, 6.418f)
                lineTo(4.001f, 14.376f)
                curveTo(4.03f, 14.643f, 4.188f, 14.882f, 4.427f, 15.013f)
                lineTo(15.763f, 20.795f)
                curveTo(16.066f, 20.921f, 16.417f, 20.86f, 16.66f, 20.634f)
                lineTo(16.668f, 20.627f)
                lineTo(20.809f, 17.081f)
                curveTo(20.932f, 16.934f, 21.001f, 16.747f, 21.001f, 16.553f)
                lineTo(20.995f, 14.474f)
                curveTo(20.976f, 14.316f, 20.911f, 14.165f, 20.807f, 14.042f)
                lineTo(20.47f, 13.641f)
                curveTo(20.403f, 13.574f, 20.336f, 13.505f, 20.271f, 13.434f)
                lineTo(20.27f, 13.432f)
                lineTo(20.249f, 13.409f)
                curveTo(20.196f, 13.35f, 20.143f, 13.291f, 20.092f, 13.23f)
                curveTo(19.869f, 12.964f, 19.66f, 12.674f, 19.471f, 12.366f)
                lineTo(19.454f, 12.34f)
                lineTo(19.442f, 12.311f)
                curveTo(19.112f, 11.586f, 19.4f, 10.788f, 19.849f, 10.3f)
                lineTo(19.863f, 10.285f)
                lineTo(20.796f, 9.429f)
                curveTo(20.927f, 9.28f, 21.001f, 9.087f, 21.001f, 8.887f)
                lineTo(20.997f, 5.795f)
                curveTo(20.955f, 5.375f, 20.599f, 5.046f, 20.166f, 5.047f)
                lineTo(20.163f, 5.047f)
                lineTo(11.284f, 5.04f)
                lineTo(11.258f, 5.037f)
                // This closing curve bends the top edge from (11.258, 5.037) back to the start
                // point, following the tab on the outer subpath.
                curveTo(11.154f, 5.027f, 10.766f, 4.983f, 10.508f, 4.621f)
                close()
            }
            // Draws a drop-shaped outline: a rounded top at (8.219, 6), widest from x 5.001 to
            // 11.432 near y 9.3, and narrowing to a blunted tip near (8.2, 14.1).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8.219f, 6f)
                curveTo(6.414f, 6f, 5.001f, 7.449f, 5.001f, 9.267f)
                curveTo(5.001f, 9.866f, 5.197f, 10.478f, 5.679f, 11.287f)
                curveTo(6.089f, 11.988f, 6.687f, 12.779f, 7.454f, 13.649f)
                lineTo(7.848f, 14.09f)
                curveTo(8.045f, 14.31f, 8.389f, 14.312f, 8.589f, 14.095f)
                curveTo(9.526f, 13.076f, 10.268f, 12.184f, 10.75f, 11.376f)
                curveTo(11.227f, 10.576f, 11.432f, 10.007f, 11.432f, 9.4f)
                curveTo(11.432f, 7.614f, 10.054f, 6f, 8.219f, 6f)
                close()
                // This inner copy is inset by one unit: top at y 7 instead of 6, sides at x 6.001
                // and 10.432 instead of 5.001 and 11.432.
                moveTo(8.219f, 7f)
                curveTo(6.982f, 7f, 6.001f, 7.985f, 6.001f, 9.267f)
                curveTo(6.001f, 9.621f, 6.108f, 10.054f, 6.539f, 10.776f)
                lineTo(6.541f, 10.78f)
                curveTo(6.907f, 11.406f, 7.46f, 12.144f, 8.203f, 12.986f)
                lineTo(8.204f, 12.988f)
                lineTo(8.224f, 13.01f)
                curveTo(8.966f, 12.181f, 9.524f, 11.479f, 9.891f, 10.863f)
                curveTo(10.328f, 10.131f, 10.432f, 9.746f, 10.432f, 9.4f)
                curveTo(10.432f, 8.085f, 9.424f, 7f, 8.219f, 7f)
                close()
            }
            // Draws a ring inside the drop from four cubic curves, one per quarter. Its centre is
            // (8.219, 9.218), the outer half-width is 9.872 - 8.219 = 1.653 and the inner is 8.872
            // - 8.219 = 0.653, so the two loops differ by one unit.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(8.219f, 7.565f)
                curveTo(7.303f, 7.565f, 6.565f, 8.307f, 6.565f, 9.218f)
                curveTo(6.565f, 10.129f, 7.303f, 10.871f, 8.219f, 10.871f)
                curveTo(9.134f, 10.871f, 9.872f, 10.129f, 9.872f, 9.218f)
                curveTo(9.872f, 8.307f, 9.134f, 7.565f, 8.219f, 7.565f)
                close()
                moveTo(8.219f, 8.565f)
                curveTo(7.857f, 8.565f, 7.565f, 8.859f, 7.565f, 9.218f)
                curveTo(7.565f, 9.577f, 7.857f, 9.871f, 8.219f, 9.871f)
                curveTo(8.581f, 9.871f, 8.872f, 9.577f, 8.872f, 9.218f)
                curveTo(8.872f, 8.859f, 8.581f, 8.565f, 8.219f, 8.565f)
                close()
            }
            // The same ring moved by (7.569, 5), since 15.788 - 8.219 = 7.569 and 14.218 - 9.218 =
            // 5, which puts its centre at (15.788, 14.218).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(15.788f, 12.565f)
                curveTo(14.873f, 12.565f, 14.134f, 13.307f, 14.134f, 14.218f)
                curveTo(14.134f, 15.129f, 14.873f, 15.871f, 15.788f, 15.871f)
                curveTo(16.703f, 15.871f, 17.441f, 15.129f, 17.441f, 14.218f)
                curveTo(17.441f, 13.307f, 16.703f, 12.565f, 15.788f, 12.565f)
                close()
                moveTo(15.788f, 13.565f)
                curveTo(15.426f, 13.565f, 15.134f, 13.859f, 15.134f, 14.218f)
                curveTo(15.134f, 14.578f, 15.426f, 14.871f, 15.788f, 14.871f)
                curveTo(16.15f, 14.871f, 16.441f, 14.578f, 16.441f, 14.218f)
                curveTo(16.441f, 13.859f, 16.15f, 13.565f, 15.788f, 13.565f)
                close()
            }
            // The second drop has the same offset as the ring above: its top (15.788, 11) equals
            // (8.219 + 7.569, 6 + 5). The ring therefore sits inside it just as the first ring
            // sits inside the first drop.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(15.788f, 11f)
                curveTo(13.983f, 11f, 12.57f, 12.449f, 12.57f, 14.267f)
                curveTo(12.57f, 14.866f, 12.766f, 15.478f, 13.248f, 16.287f)
                curveTo(13.605f, 16.897f, 14.104f, 17.575f, 14.733f, 18.314f)
                // Unlike the first drop, this tip is rounded by a run of very small curves between
                // about y 19.04 and 19.26. They meet at (15.79, 19.258) on the centre line.
                curveTo(14.935f, 18.553f, 15.149f, 18.796f, 15.374f, 19.043f)
                curveTo(15.402f, 19.083f, 15.431f, 19.111f, 15.451f, 19.13f)
                curveTo(15.481f, 19.157f, 15.51f, 19.175f, 15.529f, 19.187f)
                curveTo(15.566f, 19.209f, 15.598f, 19.222f, 15.616f, 19.228f)
                curveTo(15.636f, 19.235f, 15.654f, 19.24f, 15.668f, 19.244f)
                curveTo(15.695f, 19.25f, 15.723f, 19.255f, 15.753f, 19.257f)
                curveTo(15.762f, 19.258f, 15.774f, 19.258f, 15.79f, 19.258f)
                curveTo(15.806f, 19.258f, 15.819f, 19.258f, 15.827f, 19.257f)
                curveTo(15.857f, 19.255f, 15.886f, 19.25f, 15.913f, 19.244f)
                curveTo(15.927f, 19.24f, 15.944f, 19.235f, 15.964f, 19.228f)
                curveTo(15.982f, 19.222f, 16.014f, 19.209f, 16.052f, 19.187f)
                curveTo(16.071f, 19.175f, 16.099f, 19.157f, 16.129f, 19.13f)
                curveTo(16.149f, 19.112f, 16.178f, 19.083f, 16.206f, 19.043f)
                curveTo(17.12f, 18.046f, 17.846f, 17.17f, 18.319f, 16.376f)
                curveTo(18.796f, 15.576f, 19.001f, 15.007f, 19.001f, 14.4f)
                curveTo(19.001f, 12.614f, 17.624f, 11f, 15.788f, 11f)
                close()
                // The inner loop starts at its tip (15.793, 18.01) rather than at the top, and it
                // stays one unit inside the outer loop, for example with its right side at x
                // 18.001 against 19.001.
                moveTo(15.793f, 18.01f)
                curveTo(16.535f, 17.181f, 17.093f, 16.479f, 17.46f, 15.863f)
                curveTo(17.897f, 15.131f, 18.001f, 14.746f, 18.001f, 14.4f)
                curveTo(18.001f, 13.085f, 16.994f, 12f, 15.788f, 12f)
                curveTo(14.552f, 12f, 13.57f, 12.985f, 13.57f, 14.267f)
                curveTo(13.57f, 14.621f, 13.677f, 15.054f, 14.108f, 15.776f)
                curveTo(14.429f, 16.314f, 14.898f, 16.961f, 15.496f, 17.667f)
                curveTo(15.585f, 17.772f, 15.677f, 17.878f, 15.772f, 17.986f)
                lineTo(15.773f, 17.988f)
                lineTo(15.793f, 18.01f)
                close()
            }
        }.build().also { _icon = it }
        // The returned object is the same instance just written to _icon, so the first call and
        // every later call hand back one object.
        return next
    }

private fun PickUpPoint24IconPreview() {
}
