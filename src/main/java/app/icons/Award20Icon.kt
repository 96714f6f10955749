/*
 * Builds a 20 by 20 dp vector image of a star hanging from a ribbon, and caches it behind an
 * extension property on ResourceHolder. On first read the getter calls buildIcon and stores the
 * result in cachedIcon, and later reads return that instance. buildIcon adds four paths in call
 * order, each painted over the ones before: the star outline, the ribbon, a transparent patch and
 * the buckle frame. Viewport units map one to one onto dp, so x 10 is the horizontal centre.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the getter first runs. It is private at top level, so it is visible only in this
 * file, and the same name in the other icon files refers to separate caches.
 */
private var cachedIcon: ImageVector? = null

/**
 * If the cache is non-null, the Elvis operator returns it; otherwise buildIcon runs, and also
 * writes the result into cachedIcon before it is returned.
 */
public val ResourceHolder.Award20: ImageVector
    get() = cachedIcon ?: buildIcon().also { cachedIcon = it }

/**
 * The dp sizes set the default drawn size and the 20f viewport sets the coordinate space of every
 * path below; build() turns the added paths into one ImageVector.
 */
private fun ResourceHolder.buildIcon(): ImageVector {
    return ImageVector.Builder(
        "Award20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
    ).apply {
        // The star outline uses EvenOdd, so the second contour cuts a hole out of the first and
        // only the band between them is filled. The short curveTo segments round each point of the
        // star.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeLineMiter = 4.0F,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(10f, 6f)
            curveTo(10.191f, 6f, 10.364f, 6.108f, 10.449f, 6.279f)
            lineTo(12.243f, 9.914f)
            lineTo(16.254f, 10.497f)
            curveTo(16.442f, 10.524f, 16.599f, 10.656f, 16.658f, 10.837f)
            curveTo(16.716f, 11.018f, 16.667f, 11.217f, 16.531f, 11.349f)
            lineTo(13.628f, 14.179f)
            lineTo(14.314f, 18.174f)
            curveTo(14.346f, 18.362f, 14.269f, 18.551f, 14.115f, 18.663f)
            curveTo(13.961f, 18.775f, 13.757f, 18.79f, 13.588f, 18.701f)
            lineTo(10f, 16.815f)
            lineTo(6.412f, 18.701f)
            curveTo(6.244f, 18.79f, 6.04f, 18.775f, 5.886f, 18.663f)
            curveTo(5.732f, 18.551f, 5.655f, 18.362f, 5.687f, 18.174f)
            lineTo(6.372f, 14.179f)
            lineTo(3.469f, 11.349f)
            curveTo(3.333f, 11.217f, 3.284f, 11.018f, 3.343f, 10.837f)
            curveTo(3.402f, 10.656f, 3.558f, 10.524f, 3.746f, 10.497f)
            lineTo(7.758f, 9.914f)
            lineTo(9.552f, 6.279f)
            curveTo(9.636f, 6.108f, 9.81f, 6f, 10f, 6f)
            close()
            // This inner star is the hole, set about 1 unit inside the outer star: its bottom
            // notch is near y 15.8 against 16.815 outside, and its tip is at y 7.63 against 6.
            moveTo(10f, 7.63f)
            lineTo(8.538f, 10.592f)
            curveTo(8.465f, 10.74f, 8.325f, 10.842f, 8.162f, 10.866f)
            lineTo(4.893f, 11.34f)
            lineTo(7.258f, 13.646f)
            curveTo(7.376f, 13.761f, 7.43f, 13.927f, 7.402f, 14.089f)
            lineTo(6.844f, 17.345f)
            lineTo(9.768f, 15.807f)
            curveTo(9.913f, 15.731f, 10.087f, 15.731f, 10.233f, 15.807f)
            lineTo(13.157f, 17.345f)
            lineTo(12.598f, 14.089f)
            curveTo(12.571f, 13.927f, 12.624f, 13.761f, 12.742f, 13.646f)
            lineTo(15.108f, 11.34f)
            lineTo(11.839f, 10.866f)
            curveTo(11.676f, 10.842f, 11.535f, 10.74f, 11.462f, 10.592f)
            lineTo(10f, 7.63f)
            close()
        }
        // The ribbon's outer contour runs from x 5 to 15 and from y 1 down to a point near 10,6.5.
        // Its top corners have radius 0.5, from a control offset of 0.276 ≈ 0.5 × 0.5523. The hole
        // starting at 91 leaves bands 1 unit wide.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeLineMiter = 4.0F,
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(5f, 1.5f)
            curveTo(5f, 1.224f, 5.224f, 1f, 5.5f, 1f)
            horizontalLineTo(14.5f)
            curveTo(14.776f, 1f, 15f, 1.224f, 15f, 1.5f)
            verticalLineTo(2.912f)
            curveTo(15f, 3.456f, 14.705f, 3.958f, 14.229f, 4.223f)
            lineTo(10.243f, 6.437f)
            curveTo(10.092f, 6.521f, 9.908f, 6.521f, 9.757f, 6.437f)
            lineTo(5.772f, 4.223f)
            curveTo(5.296f, 3.958f, 5f, 3.456f, 5f, 2.912f)
            verticalLineTo(1.5f)
            close()
            moveTo(6f, 2f)
            verticalLineTo(2.912f)
            curveTo(6f, 3.093f, 6.099f, 3.26f, 6.257f, 3.349f)
            lineTo(10f, 5.428f)
            lineTo(13.743f, 3.349f)
            curveTo(13.902f, 3.26f, 14f, 3.093f, 14f, 2.912f)
            verticalLineTo(2f)
            horizontalLineTo(6f)
            close()
        }
        // This patch comes after the star and ribbon and is transparent, so it leaves their lines
        // and the background underneath it as they are. Its bounds, 8.5–11.5 by 4.5–6.5, reach
        // halfway into the buckle stroke.
        path(
            fill = SolidColor(Color.Transparent),
            stroke = null,
            strokeLineMiter = 4.0F,
        ) {
            moveTo(8.5f, 5f)
            curveTo(8.5f, 4.724f, 8.724f, 4.5f, 9f, 4.5f)
            horizontalLineTo(11f)
            curveTo(11.276f, 4.5f, 11.5f, 4.724f, 11.5f, 5f)
            verticalLineTo(5.5f)
            curveTo(11.5f, 6.052f, 11.052f, 6.5f, 10.5f, 6.5f)
            horizontalLineTo(9.5f)
            curveTo(8.948f, 6.5f, 8.5f, 6.052f, 8.5f, 5.5f)
            verticalLineTo(5f)
            close()
        }
        // This path follows the patch. It draws the buckle frame on top (outer 8–12 by
        // 4–7, inner 9–11 by 5–6), with its full 1-unit stroke.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeLineMiter = 4.0F,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The outer contour has top corners of radius 1 and bottom corners of radius 1.5. The
            // contour at 139 has square top corners and bottom corners of radius 0.5, and EvenOdd
            // turns it into the hole.
            moveTo(8f, 5f)
            curveTo(8f, 4.448f, 8.448f, 4f, 9f, 4f)
            horizontalLineTo(11f)
            curveTo(11.552f, 4f, 12f, 4.448f, 12f, 5f)
            verticalLineTo(5.5f)
            curveTo(12f, 6.328f, 11.329f, 7f, 10.5f, 7f)
            horizontalLineTo(9.5f)
            curveTo(8.672f, 7f, 8f, 6.328f, 8f, 5.5f)
            verticalLineTo(5f)
            close()
            moveTo(11f, 5f)
            horizontalLineTo(9f)
            verticalLineTo(5.5f)
            curveTo(9f, 5.776f, 9.224f, 6f, 9.5f, 6f)
            horizontalLineTo(10.5f)
            curveTo(10.776f, 6f, 11f, 5.776f, 11f, 5.5f)
            verticalLineTo(5f)
            close()
        }
    }.build()
}

private fun previewIcon() {
}
