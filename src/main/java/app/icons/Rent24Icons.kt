/*
 * Builds a 24 by 24 dp vector image as a read-only extension property on ResourceHolder and caches
 * it in a file-level variable. The first read runs ImageVector.Builder with three black-filled
 * paths, mostly made of relative lines, curves and arcs, and stores the result. Every later read
 * returns that stored instance. The cache is a single top-level variable, so all ResourceHolder
 * receivers share one ImageVector.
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

/**
 * Null until the property is first read. After that the getter only reads it and never resets it.
 */
private var rent24Cache: ImageVector? = null

/**
 * The receiver is unused by the getter, so every ResourceHolder sees the same image.
 */
public val ResourceHolder.Rent24: ImageVector
    get() {
        // This null check is the only thing that decides whether the paths are built.
        if (rent24Cache == null) {
            // The viewport equals the default size, so one unit maps to one dp at default size.
            rent24Cache = ImageVector.Builder(
                name = "Rent24",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Draws an upside-down U, 1 unit thick. Its walls are x 8 to 9 and x 17 to 18,
                // joined by a top bar between y 2 and 3, with corners of radius 1.5 outside and
                // 0.5 inside. The left wall stops at y 14.417 while the right one reaches y 15.5.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(9f, 3.5f)
                    // A relative arc of radius 0.5 moving (0.5, -0.5) is a quarter circle. It
                    // rounds the inner top-left corner from (9, 3.5) to (9.5, 3).
                    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.5f, -0.5f)
                    horizontalLineToRelative(7f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.5f, 0.5f)
                    verticalLineToRelative(12f)
                    // A radius-0.5 arc moving (1, 0) is a half circle. It gives the bottom of the
                    // right wall a round end, from (17, 15.5) to (18, 15.5). The arc at 228 does
                    // the same for the left wall at y 14.417.
                    arcToRelative(0.5f, 0.5f, 0f, false, false, 1f, 0f)
                    verticalLineToRelative(-12f)
                    arcTo(1.5f, 1.5f, 0f, false, false, 16.5f, 2f)
                    horizontalLineToRelative(-7f)
                    arcTo(1.5f, 1.5f, 0f, false, false, 8f, 3.5f)
                    verticalLineToRelative(10.917f)
                    arcToRelative(0.5f, 0.5f, 0f, false, false, 1f, 0f)
                    verticalLineTo(3.5f)
                    close()
                }
                // Draws one outline with two holes. EvenOdd is needed so both inner contours come
                // out as unpainted areas inside the outer one.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer contour starts with a block from x 2 to 8 and y 16 to 21 with
                    // 0.5-radius corners. It then runs right from (8, 16.498) as a wavy band of
                    // curves, and comes back to x 8 at y 20.11 before closing the block.
                    moveTo(2f, 16.5f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.5f, -0.5f)
                    horizontalLineToRelative(5f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.5f, 0.5f)
                    lineToRelative(0.5f, -0.002f)
                    curveToRelative(0.21f, 0f, 0.48f, -0.032f, 0.812f, -0.078f)
                    lineToRelative(0.2f, -0.029f)
                    arcToRelative(21.2f, 21.2f, 0f, false, true, 0.871f, -0.112f)
                    curveToRelative(0.739f, -0.074f, 1.615f, -0.09f, 2.341f, 0.274f)
                    curveToRelative(0.52f, 0.26f, 0.713f, 0.353f, 0.896f, 0.399f)
                    curveToRelative(0.178f, 0.044f, 0.357f, 0.047f, 0.88f, 0.047f)
                    horizontalLineToRelative(1f)
                    curveToRelative(0.794f, 0f, 1.397f, 0.13f, 1.82f, 0.384f)
                    curveToRelative(0.236f, 0.141f, 0.413f, 0.322f, 0.527f, 0.526f)
                    lineToRelative(1.388f, -0.833f)
                    lineToRelative(0.013f, -0.009f)
                    lineToRelative(0.059f, -0.036f)
                    arcToRelative(3.572f, 3.572f, 0f, false, true, 0.868f, -0.387f)
                    curveToRelative(0.257f, -0.074f, 0.584f, -0.127f, 0.91f, -0.055f)
                    curveToRelative(0.352f, 0.078f, 0.667f, 0.297f, 0.862f, 0.686f)
                    curveToRelative(0.408f, 0.815f, -0.074f, 1.538f, -0.546f, 1.999f)
                    curveToRelative(-0.493f, 0.481f, -1.17f, 0.884f, -1.653f, 1.16f)
                    curveToRelative(-1.77f, 1.011f, -2.836f, 1.424f, -3.87f, 1.561f)
                    curveToRelative(-0.51f, 0.068f, -0.996f, 0.066f, -1.526f, 0.05f)
                    lineToRelative(-0.433f, -0.014f)
                    arcToRelative(36.592f, 36.592f, 0f, false, false, -1.419f, -0.032f)
                    horizontalLineToRelative(-0.07f)
                    curveToRelative(-0.737f, 0f, -1.302f, 0f, -1.796f, -0.145f)
                    curveToRelative(-0.545f, -0.16f, -0.967f, -0.48f, -1.488f, -1f)
                    // This is an absolute arc, so whatever the relative steps before it add up to,
                    // the outline lands exactly at (8, 20.11) on the block's right edge.
                    arcTo(3.05f, 3.05f, 0f, false, false, 8f, 20.11f)
                    verticalLineToRelative(0.389f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, -0.5f, 0.5f)
                    horizontalLineToRelative(-5f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, -0.5f, -0.5f)
                    verticalLineToRelative(-4f)
                    close()
                    // The first hole starts at (8.5, 17.498), exactly 1 unit below the outer
                    // contour's (8.5, 16.498). From there it follows the wavy band about 1 unit
                    // inside it, so the band is drawn about 1 unit thick.
                    moveTo(8.5f, 17.498f)
                    lineTo(8f, 17.5f)
                    verticalLineToRelative(1.57f)
                    curveToRelative(0.086f, 0.021f, 0.18f, 0.048f, 0.283f, 0.082f)
                    arcToRelative(4.03f, 4.03f, 0f, false, true, 1.57f, 0.995f)
                    curveToRelative(0.48f, 0.48f, 0.758f, 0.66f, 1.063f, 0.749f)
                    curveToRelative(0.34f, 0.1f, 0.755f, 0.104f, 1.584f, 0.104f)
                    curveToRelative(0.565f, 0f, 1.049f, 0.017f, 1.47f, 0.033f)
                    lineToRelative(0.412f, 0.014f)
                    curveToRelative(0.517f, 0.015f, 0.938f, 0.015f, 1.365f, -0.042f)
                    curveToRelative(0.841f, -0.112f, 1.774f, -0.45f, 3.505f, -1.438f)
                    curveToRelative(0.488f, -0.28f, 1.06f, -0.627f, 1.45f, -1.008f)
                    curveToRelative(0.41f, -0.4f, 0.444f, -0.65f, 0.35f, -0.835f)
                    curveToRelative(-0.055f, -0.111f, -0.115f, -0.142f, -0.184f, -0.158f)
                    arcToRelative(0.913f, 0.913f, 0f, false, false, -0.418f, 0.04f)
                    arcToRelative(2.584f, 2.584f, 0f, false, false, -0.626f, 0.281f)
                    lineToRelative(-0.038f, 0.024f)
                    lineToRelative(-0.008f, 0.006f)
                    lineToRelative(-0.01f, 0.006f)
                    lineToRelative(-0.01f, 0.006f)
                    lineToRelative(-1.9f, 1.14f)
                    curveToRelative(-0.113f, 0.213f, -0.294f, 0.4f, -0.538f, 0.547f)
                    curveToRelative(-0.423f, 0.254f, -1.026f, 0.384f, -1.82f, 0.384f)
                    // Here the hole's edge runs 3 units left, turns up 1 unit through a half
                    // circle, and runs 3 units back right. The 3 by 1 strip it goes around lies
                    // outside the hole, so it stays filled as a short bar with a round left end.
                    horizontalLineToRelative(-3f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, 0f, -1f)
                    horizontalLineToRelative(3f)
                    curveToRelative(0.706f, 0f, 1.103f, -0.12f, 1.305f, -0.241f)
                    curveToRelative(0.18f, -0.108f, 0.195f, -0.204f, 0.195f, -0.26f)
                    curveToRelative(0f, -0.055f, -0.016f, -0.15f, -0.195f, -0.258f)
                    curveToRelative(-0.202f, -0.121f, -0.599f, -0.241f, -1.305f, -0.241f)
                    horizontalLineToRelative(-1.062f)
                    curveToRelative(-0.443f, 0f, -0.75f, 0f, -1.059f, -0.077f)
                    curveToRelative(-0.306f, -0.076f, -0.605f, -0.225f, -1.058f, -0.453f)
                    lineToRelative(-0.045f, -0.022f)
                    curveToRelative(-0.452f, -0.227f, -1.076f, -0.245f, -1.793f, -0.173f)
                    curveToRelative(-0.277f, 0.028f, -0.55f, 0.067f, -0.82f, 0.106f)
                    lineToRelative(-0.213f, 0.03f)
                    curveToRelative(-0.327f, 0.046f, -0.66f, 0.088f, -0.95f, 0.088f)
                    close()
                    // The second hole is the rectangle from x 3 to 7 and y 17 to 20. Cutting it
                    // from the block at 239 leaves a 1-unit border around it.
                    moveTo(3f, 17f)
                    horizontalLineToRelative(4f)
                    verticalLineToRelative(3f)
                    lineTo(3f, 20f)
                    verticalLineToRelative(-3f)
                    close()
                }
                // Draws two solid shapes under NonZero, since neither contour has a hole. The
                // first is a 4 by 1 bar from x 11 to 15 between y 4 and 5 with half-round ends.
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineMiter = 4f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(11f, 4.5f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, 0.5f, -0.5f)
                    horizontalLineToRelative(3f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, 0f, 1f)
                    horizontalLineToRelative(-3f)
                    arcToRelative(0.5f, 0.5f, 0f, false, true, -0.5f, -0.5f)
                    close()
                    // The second contour is a filled disc of radius 1 centred on (13, 14). It is
                    // made of two half-circle arcs because an arc whose start and end points are
                    // the same draws nothing.
                    moveTo(13f, 15f)
                    arcToRelative(1f, 1f, 0f, true, false, 0f, -2f)
                    arcToRelative(1f, 1f, 0f, false, false, 0f, 2f)
                    close()
                }
            }.build()
        }
        // The not-null assertion holds because the block above stores a non-null build result
        // whenever the cache was null.
        return rent24Cache!!
    }

private fun Rent24ResourceHolderPreview() {
}

@Suppress("UnusedReceiverParameter")
public fun ResourceHolder.previewRent24() {
}
