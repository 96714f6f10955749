/*
 * Lazily builds and caches a 20-by-20 black image of a rounded box with a ribbon cross and a
 * two-lobed bow on top, drawn as one NonZero path. The main outline, box plus bow, runs clockwise
 * on screen. Every other subpath runs the opposite way, so each one cuts an empty region out of
 * it. What remains filled is a 1-unit box border, a 1-unit ribbon cross and the rim of the bow.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.gift20Icon: ImageVector
    get() {
        val current = _gift20Icon
        if (current != null) {
            return current
        }
        _gift20Icon = ImageVector.Builder(name = "Gift20", defaultWidth = 20.dp, defaultHeight = 20.dp,
                viewportWidth = 20f, viewportHeight = 20f).apply {
            // Unlike the other icons, both alphas are passed explicitly at full opacity; with
            // stroke null, only the fill paints.
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                // Right bow-lobe hole, traced counterclockwise. Its base runs along y = 5 from
                // 11.13 to 12.413, and its top reaches about y = 3.
                moveTo(11.13f, 5f)
                horizontalLineTo(12.413f)
                lineTo(12.45f, 4.986f)
                curveTo(12.523f, 4.958f, 12.628f, 4.917f, 12.751f, 4.863f)
                curveTo(13.001f, 4.753f, 13.313f, 4.596f, 13.588f, 4.403f)
                curveTo(13.873f, 4.204f, 14.07f, 4f, 14.155f, 3.814f)
                curveTo(14.222f, 3.669f, 14.238f, 3.51f, 14.084f, 3.278f)
                lineTo(14.08f, 3.272f)
                lineTo(14.076f, 3.266f)
                curveTo(13.942f, 3.051f, 13.766f, 2.976f, 13.503f, 3.003f)
                curveTo(13.204f, 3.033f, 12.82f, 3.2f, 12.419f, 3.492f)
                curveTo(12.026f, 3.778f, 11.66f, 4.154f, 11.396f, 4.536f)
                curveTo(11.281f, 4.701f, 11.193f, 4.858f, 11.13f, 5f)
                close()
                // Left bow-lobe hole, roughly the mirror of the right one about x = 10.5 and also
                // counterclockwise. Its base runs from 8.584 to 9.87 on y = 5.
                moveTo(9.87f, 5f)
                curveTo(9.807f, 4.858f, 9.719f, 4.702f, 9.604f, 4.536f)
                curveTo(9.34f, 4.154f, 8.974f, 3.779f, 8.581f, 3.492f)
                curveTo(8.18f, 3.201f, 7.796f, 3.033f, 7.497f, 3.003f)
                curveTo(7.234f, 2.977f, 7.058f, 3.051f, 6.924f, 3.266f)
                lineTo(6.92f, 3.272f)
                lineTo(6.916f, 3.278f)
                curveTo(6.762f, 3.51f, 6.777f, 3.669f, 6.845f, 3.815f)
                curveTo(6.931f, 4.001f, 7.127f, 4.204f, 7.412f, 4.404f)
                curveTo(7.688f, 4.597f, 7.999f, 4.754f, 8.249f, 4.864f)
                curveTo(8.372f, 4.918f, 8.477f, 4.96f, 8.55f, 4.987f)
                lineTo(8.584f, 5f)
                horizontalLineTo(9.87f)
                close()
                // Main outline of the box, 3..18 by 5..17 with 1.5-unit corners. Its top edge runs
                // only from 4.5 to 6.549 and from 14.451 to 16.5. Between those points it climbs
                // over the two bow lobes, which reach up to about y = 2.
                moveTo(14.451f, 5f)
                horizontalLineTo(16.5f)
                curveTo(17.328f, 5f, 18f, 5.672f, 18f, 6.5f)
                verticalLineTo(15.5f)
                curveTo(18f, 16.328f, 17.328f, 17f, 16.5f, 17f)
                horizontalLineTo(4.5f)
                curveTo(3.672f, 17f, 3f, 16.328f, 3f, 15.5f)
                verticalLineTo(6.5f)
                curveTo(3f, 5.672f, 3.672f, 5f, 4.5f, 5f)
                horizontalLineTo(6.549f)
                curveTo(6.305f, 4.792f, 6.077f, 4.538f, 5.937f, 4.234f)
                curveTo(5.723f, 3.772f, 5.738f, 3.246f, 6.08f, 2.73f)
                curveTo(6.446f, 2.149f, 7.018f, 1.95f, 7.596f, 2.008f)
                curveTo(8.141f, 2.063f, 8.695f, 2.338f, 9.169f, 2.684f)
                curveTo(9.651f, 3.035f, 10.097f, 3.491f, 10.427f, 3.967f)
                // The lobes meet at the pinch (10.5, 4.076). With the holes ending at 9.87 and
                // 11.13, this leaves a solid knot 1.26 wide at y = 5.
                curveTo(10.452f, 4.003f, 10.476f, 4.04f, 10.5f, 4.076f)
                curveTo(10.524f, 4.04f, 10.548f, 4.003f, 10.573f, 3.967f)
                curveTo(10.903f, 3.491f, 11.349f, 3.035f, 11.831f, 2.684f)
                curveTo(12.305f, 2.338f, 12.858f, 2.062f, 13.403f, 2.008f)
                curveTo(13.982f, 1.95f, 14.554f, 2.149f, 14.92f, 2.73f)
                curveTo(15.262f, 3.246f, 15.277f, 3.772f, 15.063f, 4.234f)
                curveTo(14.923f, 4.538f, 14.694f, 4.792f, 14.451f, 5f)
                close()
                // Bottom-left panel hole, 4..10 by 10..16; only its outer corner is rounded, to
                // match the inner edge of the box.
                moveTo(4f, 15.5f)
                curveTo(4f, 15.776f, 4.224f, 16f, 4.5f, 16f)
                horizontalLineTo(10f)
                verticalLineTo(10f)
                horizontalLineTo(4f)
                verticalLineTo(15.5f)
                close()
                // Bottom-right panel, 11..17 by 10..16; the 1-unit gap between x = 10 and x = 11
                // forms the vertical ribbon.
                moveTo(11f, 16f)
                horizontalLineTo(16.5f)
                curveTo(16.776f, 16f, 17f, 15.776f, 17f, 15.5f)
                verticalLineTo(10f)
                horizontalLineTo(11f)
                verticalLineTo(16f)
                close()
                // Top-right panel, 11..17 by 6..9. The gap between y = 9 and y = 10 forms the
                // horizontal ribbon, and the band from y = 5 to 6 is the top border of the box.
                moveTo(11f, 9f)
                lineTo(17f, 9f)
                verticalLineTo(6.5f)
                curveTo(17f, 6.224f, 16.776f, 6f, 16.5f, 6f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                close()
                // Top-left panel, 4..10 by 6..9, completing the four-way split. Like the other
                // holes it runs counterclockwise, so its winding sums to zero.
                moveTo(10f, 9f)
                verticalLineTo(6f)
                horizontalLineTo(4.5f)
                curveTo(4.224f, 6f, 4f, 6.224f, 4f, 6.5f)
                verticalLineTo(9f)
                lineTo(10f, 9f)
                close()
            }
        }
        .build()
        // The assertion is needed because the mutable top-level var does not smart-cast; it was
        // set just above.
        return _gift20Icon!!
    }

private var `_gift20Icon`: ImageVector? = null
