/*
 * Builds the 20×20 external-link ImageVector on first read, caches it in the file-private icon
 * field and returns the same instance on later reads. One NonZero path holds two closed contours.
 * Each contour traces both edges of a stroke 1 unit wide, so the shape needs no inner holes.
 */
@file:JvmName("ExternalLink20Icon")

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
 * Icon: ExternalLink (20x20)
 */
val ResourceHolder.ExternalLink20: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "ExternalLink20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The box outline is a single contour. It starts at the round end of the top edge,
                // near x 8.6, and runs along the inner edge through (2,4), (2,18) and (16,18) up
                // to y 11.9375. It then rounds that end and returns along the outer edge at x 1, x
                // 17 and y 19. The open top-right corner is where the arrow sits.
                moveTo(8.1151f, 3f)
                curveTo(8.3912f, 3f, 8.6151f, 3.2239f, 8.6151f, 3.5f)
                curveTo(8.6151f, 3.7455f, 8.4382f, 3.9496f, 8.205f, 3.9919f)
                lineTo(8.1151f, 4f)
                lineTo(2f, 4f)
                lineTo(2f, 18f)
                lineTo(16f, 18f)
                lineTo(16f, 11.9375f)
                curveTo(16f, 11.692f, 16.1769f, 11.4879f, 16.4101f, 11.4456f)
                lineTo(16.5f, 11.4375f)
                curveTo(16.7455f, 11.4375f, 16.9496f, 11.6144f, 16.9919f, 11.8476f)
                lineTo(17f, 11.9375f)
                lineTo(17f, 18.0798f)
                curveTo(17f, 18.5517f, 16.6448f, 18.9407f, 16.1871f, 18.9938f)
                lineTo(16.0798f, 19f)
                lineTo(1.9202f, 19f)
                curveTo(1.4483f, 19f, 1.0593f, 18.6448f, 1.0062f, 18.1871f)
                lineTo(1f, 18.0798f)
                lineTo(1f, 3.9202f)
                curveTo(1f, 3.4483f, 1.3552f, 3.0593f, 1.8129f, 3.0062f)
                lineTo(1.9202f, 3f)
                lineTo(8.1151f, 3f)
                close()
                // The arrow contour has a corner arm along x 18 to 19 and y 1 to 2, and its shaft
                // leaves (18,2.706) at 45°. The shaft edges at (9.8536,10.8536) and
                // (9.1464,10.1464) differ by (0.7072,0.7072), which is about 1 unit across.
                moveTo(18.5f, 1f)
                curveTo(18.7761f, 1f, 19f, 1.2239f, 19f, 1.5f)
                lineTo(19f, 1.5f)
                lineTo(19f, 8.5f)
                curveTo(19f, 8.7761f, 18.7761f, 9f, 18.5f, 9f)
                curveTo(18.2239f, 9f, 18f, 8.7761f, 18f, 8.5f)
                lineTo(18f, 8.5f)
                lineTo(18f, 2.706f)
                lineTo(9.8536f, 10.8536f)
                curveTo(9.68f, 11.0271f, 9.4106f, 11.0464f, 9.2157f, 10.9114f)
                lineTo(9.1464f, 10.8536f)
                curveTo(8.9512f, 10.6583f, 8.9512f, 10.3417f, 9.1464f, 10.1464f)
                lineTo(9.1464f, 10.1464f)
                lineTo(17.292f, 2f)
                lineTo(11.5f, 2f)
                curveTo(11.2545f, 2f, 11.0504f, 1.8231f, 11.0081f, 1.5899f)
                lineTo(11f, 1.5f)
                curveTo(11f, 1.2239f, 11.2239f, 1f, 11.5f, 1f)
                lineTo(11.5f, 1f)
                close()
            }
        }.build()

        return icon!!
    }

/**
 * This field is file-private, so each icon file keeps its own cache under the same name.
 */
private var icon: ImageVector? = null

fun ResourceHolder.previewExternalLink20() {
}

private fun reset() {
}
