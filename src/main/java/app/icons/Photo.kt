/*
 * Builds a 20 by 20 dp elliptical band, open at the top between about x 8 and 12 and ending in a
 * left-pointing arrowhead, as a Compose ImageVector on ResourceHolder, built on the first read and
 * then cached. Everything is one closed subpath with a black non-zero fill, so the band's
 * thickness comes from tracing the outer edge and then the inner edge back in one loop, not from a
 * hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Photo36020: ImageVector
    get() {
        val existing = cachedIcon
        if (existing != null) return existing
        return ImageVector.Builder(
                name = "Photo36020",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20f,
                viewportHeight = 20f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // Upper arm of the arrowhead: from the rounded tip near (13.354, 4.146) the
                    // edge drops to (12.058, 6.15), where the band's outer edge starts.
                    moveTo(13.354f, 4.146f)
                    curveTo(13.527f, 4.32f, 13.546f, 4.589f, 13.411f, 4.784f)
                    lineTo(13.354f, 4.854f)
                    lineTo(12.058f, 6.15f)
                    curveTo(14.388f, 6.498f, 16.301f, 7.423f, 17.284f, 8.636f)
                    curveTo(17.319f, 8.662f, 17.351f, 8.695f, 17.379f, 8.732f)
                    curveTo(17.66f, 9.112f, 17.851f, 9.517f, 17.94f, 9.938f)
                    lineTo(17.983f, 10.2f)
                    curveTo(17.994f, 10.299f, 18f, 10.399f, 18f, 10.5f)
                    curveTo(18f, 10.581f, 17.996f, 10.661f, 17.989f, 10.74f)
                    curveTo(17.996f, 10.826f, 18f, 10.912f, 18f, 11f)
                    // The outer bottom is half an ellipse around (10, 11) with radii 8 and 5: 5
                    // times about 0.5523 is 2.761, giving control y 11 + 2.761 = 13.761, and 8
                    // times 0.5523 is 4.418, giving control x 14.418.
                    curveTo(18f, 13.761f, 14.418f, 16f, 10f, 16f)
                    curveTo(5.582f, 16f, 2f, 13.761f, 2f, 11f)
                    lineTo(2.005f, 10.825f)
                    lineTo(2.011f, 10.74f)
                    curveTo(2.004f, 10.661f, 2f, 10.581f, 2f, 10.5f)
                    curveTo(2f, 8.373f, 4.486f, 6.656f, 7.925f, 6.149f)
                    lineTo(7.97f, 6.146f)
                    lineTo(8f, 6.142f)
                    // verticalLineTo changes only y, keeping x at 8, as these tiny steps round the
                    // band's left end before the inner edge turns back at (8, 7.149).
                    verticalLineTo(6.145f)
                    lineTo(8.015f, 6.144f)
                    curveTo(8.252f, 6.152f, 8.456f, 6.328f, 8.492f, 6.571f)
                    curveTo(8.532f, 6.845f, 8.344f, 7.099f, 8.07f, 7.139f)
                    lineTo(8f, 7.149f)
                    // The inner edge spans x 3 to 17 and drops to y 14, so the band is 2 units
                    // thick at the bottom (16 against 14) and 1 at the sides (2 against 3).
                    curveTo(5.072f, 7.612f, 3f, 9.037f, 3f, 10.5f)
                    curveTo(3f, 12.183f, 5.741f, 13.815f, 9.374f, 13.985f)
                    curveTo(9.58f, 13.995f, 9.789f, 14f, 10f, 14f)
                    curveTo(10.211f, 14f, 10.42f, 13.995f, 10.626f, 13.986f)
                    curveTo(14.259f, 13.815f, 17f, 12.183f, 17f, 10.5f)
                    lineTo(16.989f, 10.316f)
                    lineTo(16.983f, 10.268f)
                    curveTo(16.79f, 8.963f, 14.983f, 7.727f, 12.438f, 7.23f)
                    // Lower arm of the arrowhead: from (12.438, 7.23) the edge goes out to
                    // (13.354, 8.146), then in to the tip near (10.646, 6.5) and up to the start.
                    lineTo(13.354f, 8.146f)
                    curveTo(13.527f, 8.32f, 13.546f, 8.589f, 13.411f, 8.784f)
                    lineTo(13.354f, 8.854f)
                    curveTo(13.18f, 9.027f, 12.911f, 9.046f, 12.716f, 8.911f)
                    lineTo(12.646f, 8.854f)
                    lineTo(10.646f, 6.854f)
                    curveTo(10.473f, 6.68f, 10.454f, 6.411f, 10.589f, 6.216f)
                    lineTo(10.646f, 6.146f)
                    lineTo(12.646f, 4.146f)
                    curveTo(12.842f, 3.951f, 13.158f, 3.951f, 13.354f, 4.146f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
