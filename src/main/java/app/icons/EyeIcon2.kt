/*
 * Builds a 24 by 24 opaque black eye icon as one filled path and caches it in the file-private
 * cachedIcon, so only the first getEyeIcon call runs the builder. The path has four contours: an
 * almond outline, a smaller almond wound the other way, a radius-4 circle, and a radius-3 circle
 * wound the other way. Under the default nonzero fill, each reversed contour empties the area
 * inside it. What is left is an almond rim one unit thick at the top and bottom, and a ring.
 */
@file:JvmName("EyeIcon2")

package app.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

fun ResourceHolder.getEyeIcon(): ImageVector {
    // A non-null cachedIcon skips the builder; otherwise also() stores the built vector and it is
    // returned.
    return cachedIcon ?: ImageVector.Builder(
        name = "Eye24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // Relative commands add their offsets to the current point. From (12, 5), the first
            // curveToRelative ends at (19.195, 8.178).
            moveTo(12f, 5f)
            curveToRelative(2.349f, 0f, 4.83f, 1.207f, 7.195f, 3.178f)
            curveTo(20.927f, 9.621f, 22.5f, 11.442f, 22.5f, 12f)
            curveToRelative(0f, 0.558f, -1.573f, 2.379f, -3.305f, 3.822f)
            curveTo(16.83f, 17.793f, 14.349f, 19f, 12f, 19f)
            // reflectiveCurveToRelative takes its first control point by mirroring the previous
            // second control point through the current point. Here (16.83, 17.793) mirrored
            // through (12, 19) gives (7.17, 20.207), which keeps the almond smooth at its bottom
            // midpoint.
            reflectiveCurveToRelative(-4.83f, -1.207f, -7.195f, -3.178f)
            curveTo(3.073f, 14.379f, 1.5f, 12.558f, 1.5f, 12f)
            curveToRelative(0f, -0.558f, 1.573f, -2.379f, 3.305f, -3.822f)
            curveTo(7.17f, 6.207f, 9.651f, 5f, 12f, 5f)
            close()
            // The inner almond starts at (12, 6) and heads left, the opposite way to the outer
            // contour, so the area it encloses is cut out of the fill.
            moveTo(12f, 6f)
            curveTo(9.931f, 6f, 7.647f, 7.111f, 5.445f, 8.947f)
            // arcTo takes both radii, a rotation, the large-arc and positive-sweep flags, and then
            // the end point. With both flags false it takes the shorter arc with negative sweep.
            arcTo(19.383f, 19.383f, 0f, false, false, 3.238f, 11.1f)
            curveToRelative(-0.252f, 0.291f, -0.46f, 0.555f, -0.602f, 0.761f)
            curveToRelative(-0.034f, 0.049f, -0.064f, 0.097f, -0.087f, 0.129f)
            lineToRelative(-0.008f, 0.01f)
            lineToRelative(0.008f, 0.01f)
            curveToRelative(0.016f, 0.021f, 0.034f, 0.05f, 0.055f, 0.081f)
            lineToRelative(0.032f, 0.048f)
            curveToRelative(0.142f, 0.206f, 0.35f, 0.47f, 0.602f, 0.761f)
            arcToRelative(19.383f, 19.383f, 0f, false, false, 2.207f, 2.153f)
            curveTo(7.647f, 16.889f, 9.931f, 18f, 12f, 18f)
            reflectiveCurveToRelative(4.353f, -1.111f, 6.555f, -2.947f)
            arcToRelative(19.383f, 19.383f, 0f, false, false, 2.207f, -2.153f)
            curveToRelative(0.252f, -0.291f, 0.46f, -0.555f, 0.602f, -0.761f)
            curveToRelative(0.034f, -0.049f, 0.064f, -0.097f, 0.087f, -0.129f)
            lineToRelative(0.007f, -0.011f)
            lineToRelative(-0.007f, -0.009f)
            curveToRelative(-0.016f, -0.021f, -0.034f, -0.05f, -0.055f, -0.081f)
            lineToRelative(-0.032f, -0.048f)
            arcToRelative(9.263f, 9.263f, 0f, false, false, -0.602f, -0.761f)
            arcToRelative(19.383f, 19.383f, 0f, false, false, -2.207f, -2.153f)
            curveTo(16.353f, 7.111f, 14.069f, 6f, 12f, 6f)
            close()
            moveTo(12f, 8f)
            // Two half-circle arcs of radius 4 around (12, 12), both with positive sweep, go down
            // 8 units to (12, 16) and back to close a full disc.
            arcToRelative(4f, 4f, 0f, true, true, 0f, 8f)
            arcToRelative(4f, 4f, 0f, false, true, 0f, -8f)
            close()
            moveTo(12f, 9f)
            // The radius-3 circle uses negative sweep, opposite to the radius-4 circle, so it
            // empties the middle and leaves a ring from radius 3 to 4.
            arcToRelative(3f, 3f, 0f, true, false, 0f, 6f)
            arcToRelative(3f, 3f, 0f, false, false, 0f, -6f)
            close()
        }
    }.build().also { cachedIcon = it }
}
