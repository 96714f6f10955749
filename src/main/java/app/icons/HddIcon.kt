/*
 * Builds a 24 by 24 opaque black drive icon as one filled path and caches it in the file-private
 * cachedIcon, so only the first getHddIcon call runs the builder. The path draws a rounded case
 * frame and a disc with a rim and a hub. It adds a two-branch band that runs from the centre
 * toward the lower left, and four small dots inside the frame's corners. Every hollow area depends
 * on a contour wound opposite to the one around it under the default nonzero fill, so reversing a
 * contour's direction fills its area instead.
 */
@file:JvmName("HddIcon")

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

fun ResourceHolder.getHddIcon(): ImageVector {
    // A non-null cachedIcon skips the builder; otherwise also() stores the built vector and it is
    // returned.
    return cachedIcon ?: ImageVector.Builder(
        name = "Hdd24",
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
            // The case outline has corner radius 2. The curve controls sit 1.1046 from each corner
            // point, which is 0.5523 times the radius, the usual cubic approximation of a quarter
            // circle.
            moveTo(17f, 3f)
            curveTo(18.1046f, 3f, 19f, 3.8954f, 19f, 5f)
            lineTo(19f, 19f)
            curveTo(19f, 20.1046f, 18.1046f, 21f, 17f, 21f)
            lineTo(7f, 21f)
            curveTo(5.8954f, 21f, 5f, 20.1046f, 5f, 19f)
            lineTo(5f, 5f)
            curveTo(5f, 3.8954f, 5.8954f, 3f, 7f, 3f)
            lineTo(17f, 3f)
            close()
            // The inner case contour runs left from (17, 4), against the clockwise outer contour.
            // This hollows the case to a one-unit frame with an inner corner radius of 1.
            moveTo(17f, 4f)
            lineTo(7f, 4f)
            curveTo(6.4477f, 4f, 6f, 4.4477f, 6f, 5f)
            lineTo(6f, 19f)
            curveTo(6f, 19.5523f, 6.4477f, 20f, 7f, 20f)
            lineTo(17f, 20f)
            curveTo(17.5523f, 20f, 18f, 19.5523f, 18f, 19f)
            lineTo(18f, 5f)
            curveTo(18f, 4.4477f, 17.5523f, 4f, 17f, 4f)
            close()
            // This is a radius-5 disc around (12, 12), drawn clockwise from the top. Between
            // (10.084, 16.6468) and (7.8396, 14.7741) it turns inward to (11.1221, 13.1862), which
            // leaves a wedge open for the branching band.
            moveTo(12f, 7f)
            curveTo(14.7614f, 7f, 17f, 9.2386f, 17f, 12f)
            curveTo(17f, 14.7614f, 14.7614f, 17f, 12f, 17f)
            curveTo(11.5083f, 17f, 11.0256f, 16.9289f, 10.5631f, 16.7903f)
            lineTo(10.084f, 16.6468f)
            lineTo(11.1221f, 13.1862f)
            lineTo(8.1171f, 15.1895f)
            lineTo(7.8396f, 14.7741f)
            curveTo(7.2952f, 13.9592f, 7f, 13.0009f, 7f, 12f)
            curveTo(7f, 9.2386f, 9.2386f, 7f, 12f, 7f)
            close()
            // This counterclockwise radius-4 loop thins the disc to a one-unit rim. At (8.4197,
            // 13.786) it breaks inward and circles a radius-2 hub clockwise from (10, 12), so the
            // hub stays filled. It then rejoins the outer loop at (12, 16).
            moveTo(12f, 8f)
            curveTo(9.7909f, 8f, 8f, 9.7909f, 8f, 12f)
            curveTo(8f, 12.6303f, 8.1457f, 13.2381f, 8.4197f, 13.786f)
            lineTo(10.111f, 12.6584f)
            curveTo(10.0381f, 12.4493f, 10f, 12.2273f, 10f, 12f)
            curveTo(10f, 10.8954f, 10.8954f, 10f, 12f, 10f)
            curveTo(13.1046f, 10f, 14f, 10.8954f, 14f, 12f)
            curveTo(14f, 13.1046f, 13.1046f, 14f, 12f, 14f)
            lineTo(11.9225f, 13.9985f)
            lineTo(11.9225f, 13.9985f)
            lineTo(11.3383f, 15.9456f)
            curveTo(11.5552f, 15.9817f, 11.7763f, 16f, 12f, 16f)
            curveTo(14.2091f, 16f, 16f, 14.2091f, 16f, 12f)
            curveTo(16f, 9.7909f, 14.2091f, 8f, 12f, 8f)
            close()
            // A radius-1 circle at the centre is traced top, left, bottom, right, which is the
            // opposite turn to the four corner dots.
            moveTo(12f, 11f)
            curveTo(11.4477f, 11f, 11f, 11.4477f, 11f, 12f)
            curveTo(11f, 12.5523f, 11.4477f, 13f, 12f, 13f)
            curveTo(12.5523f, 13f, 13f, 12.5523f, 13f, 12f)
            curveTo(13f, 11.4477f, 12.5523f, 11f, 12f, 11f)
            close()
            // This band starts on the centre circle at (11.003, 12.062) and follows that circle's
            // lower left. It then runs out to a rounded end at (10.3563, 17.4789) and back to
            // (11.1221, 13.1862), the same point the disc's wedge reaches. From there a second
            // branch runs out to a rounded end at (7.084, 15.2774).
            moveTo(11.003f, 12.062f)
            lineTo(11f, 12f)
            curveTo(11f, 12.5523f, 11.4477f, 13f, 12f, 13f)
            curveTo(12.0789f, 13f, 12.1557f, 12.9909f, 12.2293f, 12.9736f)
            lineTo(10.9789f, 17.1437f)
            curveTo(10.8996f, 17.4082f, 10.6208f, 17.5583f, 10.3563f, 17.4789f)
            curveTo(10.0918f, 17.3996f, 9.9417f, 17.1208f, 10.0211f, 16.8563f)
            lineTo(11.1221f, 13.1862f)
            lineTo(7.7773f, 15.416f)
            curveTo(7.5476f, 15.5692f, 7.2372f, 15.5071f, 7.084f, 15.2774f)
            curveTo(6.9308f, 15.0476f, 6.9929f, 14.7372f, 7.2227f, 14.584f)
            lineTo(11.003f, 12.062f)
            close()
            // Four dots of radius 0.5 are centred at (7.5, 5.5), (16.5, 5.5), (16.5, 18.5) and
            // (7.5, 18.5). Each is a clockwise circle made of four curves.
            moveTo(7.5f, 5f)
            curveTo(7.7761f, 5f, 8f, 5.2239f, 8f, 5.5f)
            curveTo(8f, 5.7761f, 7.7761f, 6f, 7.5f, 6f)
            curveTo(7.2239f, 6f, 7f, 5.7761f, 7f, 5.5f)
            curveTo(7f, 5.2239f, 7.2239f, 5f, 7.5f, 5f)
            close()
            moveTo(16.5f, 5f)
            curveTo(16.7761f, 5f, 17f, 5.2239f, 17f, 5.5f)
            curveTo(17f, 5.7761f, 16.7761f, 6f, 16.5f, 6f)
            curveTo(16.2239f, 6f, 16f, 5.7761f, 16f, 5.5f)
            curveTo(16f, 5.2239f, 16.2239f, 5f, 16.5f, 5f)
            close()
            moveTo(16.5f, 18f)
            curveTo(16.7761f, 18f, 17f, 18.2239f, 17f, 18.5f)
            curveTo(17f, 18.7761f, 16.7761f, 19f, 16.5f, 19f)
            curveTo(16.2239f, 19f, 16f, 18.7761f, 16f, 18.5f)
            curveTo(16f, 18.2239f, 16.2239f, 18f, 16.5f, 18f)
            close()
            moveTo(7.5f, 18f)
            curveTo(7.7761f, 18f, 8f, 18.2239f, 8f, 18.5f)
            curveTo(8f, 18.7761f, 7.7761f, 19f, 7.5f, 19f)
            curveTo(7.2239f, 19f, 7f, 18.7761f, 7f, 18.5f)
            curveTo(7f, 18.2239f, 7.2239f, 18f, 7.5f, 18f)
            close()
        }
    }.build().also { cachedIcon = it }
}
