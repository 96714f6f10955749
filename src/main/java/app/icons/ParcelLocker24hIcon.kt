/*
 * Lazily builds a 24 by 24 ImageVector of a compartment cabinet with a ring in its upper right and
 * three small glyphs inside the ring, then caches it in a file-private variable. The first read of
 * parcelLocker24h24 runs the builder, stores the result and returns it, and every later read
 * returns the stored instance. Four black paths with no stroke are added in order: the three
 * glyphs, then the cabinet and ring. The last path paints over the earlier ones, but the ring's
 * centre is a hole in that path, so the glyphs beneath it stay visible.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Null until the first read, then holds the built vector; nothing resets it.
 */
private var backing: ImageVector? = null

public val parcelLocker24h24: ImageVector
    get() {
        val current = backing
        if (current != null) {
            return current
        }
        val created = ImageVector.Builder(
            name = "ParcelLocker24h24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // First glyph: a single closed outline shaped like a 2, spanning about x 14.56–16.57
            // and y 5.5–8.5. It has no hole, so the builder's default fill type is enough.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(15.679f, 7.495f)
                    curveTo(15.919f, 7.333f, 16.135f, 7.138f, 16.323f, 6.917f)
                    lineTo(16.326f, 6.914f)
                    curveTo(16.446f, 6.76f, 16.51f, 6.569f, 16.507f, 6.373f)
                    curveTo(16.514f, 6.132f, 16.415f, 5.901f, 16.237f, 5.74f)
                    lineTo(16.234f, 5.738f)
                    curveTo(16.031f, 5.569f, 15.773f, 5.485f, 15.511f, 5.502f)
                    curveTo(15.147f, 5.497f, 14.802f, 5.668f, 14.584f, 5.962f)
                    lineTo(14.578f, 5.97f)
                    lineTo(14.574f, 5.979f)
                    curveTo(14.536f, 6.062f, 14.535f, 6.157f, 14.572f, 6.24f)
                    curveTo(14.627f, 6.395f, 14.796f, 6.478f, 14.953f, 6.424f)
                    lineTo(14.959f, 6.421f)
                    curveTo(15.017f, 6.397f, 15.067f, 6.358f, 15.107f, 6.309f)
                    lineTo(15.108f, 6.308f)
                    curveTo(15.214f, 6.173f, 15.375f, 6.095f, 15.545f, 6.098f)
                    lineTo(15.547f, 6.098f)
                    curveTo(15.693f, 6.098f, 15.785f, 6.138f, 15.84f, 6.189f)
                    curveTo(15.894f, 6.239f, 15.922f, 6.308f, 15.922f, 6.389f)
                    curveTo(15.922f, 6.483f, 15.885f, 6.574f, 15.819f, 6.638f)
                    curveTo(15.627f, 6.807f, 15.424f, 6.964f, 15.211f, 7.106f)
                    lineTo(15.209f, 7.107f)
                    curveTo(14.781f, 7.41f, 14.562f, 7.697f, 14.559f, 8.093f)
                    curveTo(14.546f, 8.197f, 14.578f, 8.302f, 14.649f, 8.381f)
                    curveTo(14.72f, 8.46f, 14.823f, 8.504f, 14.929f, 8.499f)
                    // This is the bottom bar, whose lower edge lies at y ≈ 8.5. The outline
                    // returns along y 7.875 further on, so the bar is about 0.62 thick.
                    horizontalLineTo(16.289f)
                    lineTo(16.296f, 8.498f)
                    curveTo(16.377f, 8.492f, 16.451f, 8.453f, 16.502f, 8.39f)
                    curveTo(16.552f, 8.329f, 16.575f, 8.25f, 16.567f, 8.172f)
                    curveTo(16.561f, 8.007f, 16.427f, 7.875f, 16.261f, 7.875f)
                    horizontalLineTo(15.214f)
                    curveTo(15.223f, 7.862f, 15.234f, 7.851f, 15.246f, 7.84f)
                    curveTo(15.383f, 7.716f, 15.528f, 7.601f, 15.679f, 7.495f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
            // Second glyph, shaped like a 4. EvenOdd leaves the closed triangle that follows the
            // outer contour unfilled as the 4's counter, whichever way either contour winds.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(18.717f, 8.334f)
                    curveTo(18.771f, 8.276f, 18.801f, 8.198f, 18.799f, 8.119f)
                    verticalLineTo(7.784f)
                    lineTo(18.958f, 7.784f)
                    lineTo(18.962f, 7.784f)
                    curveTo(19.12f, 7.776f, 19.245f, 7.648f, 19.253f, 7.491f)
                    lineTo(19.253f, 7.489f)
                    curveTo(19.255f, 7.409f, 19.225f, 7.331f, 19.169f, 7.274f)
                    curveTo(19.112f, 7.218f, 19.036f, 7.186f, 18.956f, 7.188f)
                    horizontalLineTo(18.799f)
                    verticalLineTo(5.944f)
                    curveTo(18.799f, 5.845f, 18.777f, 5.736f, 18.714f, 5.649f)
                    curveTo(18.648f, 5.557f, 18.544f, 5.5f, 18.404f, 5.5f)
                    curveTo(18.239f, 5.5f, 18.097f, 5.619f, 17.967f, 5.791f)
                    lineTo(16.989f, 7.083f)
                    curveTo(16.912f, 7.172f, 16.865f, 7.283f, 16.857f, 7.401f)
                    lineTo(16.857f, 7.413f)
                    curveTo(16.863f, 7.518f, 16.91f, 7.617f, 16.989f, 7.687f)
                    curveTo(17.067f, 7.756f, 17.169f, 7.791f, 17.272f, 7.784f)
                    horizontalLineTo(18.208f)
                    verticalLineTo(8.118f)
                    curveTo(18.204f, 8.198f, 18.233f, 8.277f, 18.288f, 8.336f)
                    curveTo(18.344f, 8.395f, 18.422f, 8.429f, 18.504f, 8.429f)
                    lineTo(18.506f, 8.429f)
                    curveTo(18.586f, 8.427f, 18.662f, 8.392f, 18.717f, 8.334f)
                    close()
                    // The counter triangle has corners (17.618, 7.188), (18.208, 6.413) and
                    // (18.208, 7.188). It sits between the diagonal and the stem, just above the
                    // crossbar.
                    moveTo(17.618f, 7.188f)
                    lineTo(18.208f, 6.413f)
                    verticalLineTo(7.188f)
                    horizontalLineTo(17.618f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            )
            // Third glyph, shaped like an h: a stem at x 19.541–20.137 from y 5.5 to 8.5, joined
            // by an arch to a right leg at x 20.848–21.45. It is one closed outline with no hole.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(19.541f, 8.197f)
                    curveTo(19.545f, 8.36f, 19.675f, 8.493f, 19.84f, 8.498f)
                    lineTo(19.841f, 8.498f)
                    lineTo(19.842f, 8.498f)
                    curveTo(19.924f, 8.498f, 20.001f, 8.464f, 20.057f, 8.404f)
                    curveTo(20.112f, 8.345f, 20.141f, 8.267f, 20.137f, 8.186f)
                    verticalLineTo(6.957f)
                    curveTo(20.239f, 6.845f, 20.381f, 6.78f, 20.531f, 6.776f)
                    lineTo(20.533f, 6.776f)
                    curveTo(20.622f, 6.772f, 20.709f, 6.807f, 20.77f, 6.874f)
                    curveTo(20.831f, 6.941f, 20.859f, 7.032f, 20.848f, 7.122f)
                    verticalLineTo(8.189f)
                    curveTo(20.848f, 8.355f, 20.981f, 8.492f, 21.149f, 8.492f)
                    curveTo(21.316f, 8.492f, 21.45f, 8.355f, 21.45f, 8.189f)
                    verticalLineTo(7.112f)
                    curveTo(21.478f, 6.868f, 21.398f, 6.624f, 21.231f, 6.445f)
                    curveTo(21.063f, 6.265f, 20.825f, 6.17f, 20.581f, 6.186f)
                    curveTo(20.42f, 6.185f, 20.264f, 6.228f, 20.126f, 6.307f)
                    verticalLineTo(5.811f)
                    curveTo(20.127f, 5.653f, 20.01f, 5.519f, 19.852f, 5.502f)
                    horizontalLineTo(19.842f)
                    curveTo(19.76f, 5.502f, 19.683f, 5.535f, 19.626f, 5.594f)
                    curveTo(19.57f, 5.652f, 19.539f, 5.731f, 19.541f, 5.812f)
                    lineTo(19.541f, 8.197f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
            // Under EvenOdd, every closed subpath after the first that lies inside the outer
            // contour becomes a hole, so what stays filled are 1-unit walls. For example,
            // compartment columns span x 2–6, 7–10, 11–15 and 16–20, which leaves walls at 1–2,
            // 6–7, 10–11, 15–16 and 20–21.
            addPath(
                pathData = PathBuilder().apply {
                    // The outer contour starts at (23, 7) on the ring's outer circle, which has
                    // centre (18, 7) and radius 5 (23 − 18). It leaves the circle at (21, 11),
                    // goes down the right side and rounds each cabinet corner with radius 3, e.g.
                    // from (21, 19) to (18, 22).
                    moveTo(23f, 7f)
                    curveTo(23f, 8.636f, 22.214f, 10.088f, 21f, 11f)
                    verticalLineTo(19f)
                    curveTo(21f, 20.657f, 19.657f, 22f, 18f, 22f)
                    horizontalLineTo(4f)
                    curveTo(2.343f, 22f, 1f, 20.657f, 1f, 19f)
                    verticalLineTo(9f)
                    curveTo(1f, 7.343f, 2.343f, 6f, 4f, 6f)
                    // From (5.191, 6) the contour rises into a tab with a flat top at y 3 between
                    // x 6.118 and 10.882. It drops back to y 6 at x 11.808.
                    horizontalLineTo(5.191f)
                    lineTo(4.776f, 5.171f)
                    curveTo(4.406f, 4.43f, 4.706f, 3.529f, 5.447f, 3.158f)
                    curveTo(5.655f, 3.054f, 5.885f, 3f, 6.118f, 3f)
                    horizontalLineTo(10.882f)
                    curveTo(11.71f, 3f, 12.382f, 3.672f, 12.382f, 4.5f)
                    curveTo(12.382f, 4.733f, 12.328f, 4.963f, 12.224f, 5.171f)
                    lineTo(11.808f, 6f)
                    horizontalLineTo(13.1f)
                    // The contour rejoins the circle at its top, (18, 2) = 7 − 5, so the ring and
                    // the cabinet form one outline.
                    curveTo(13.563f, 3.718f, 15.581f, 2f, 18f, 2f)
                    curveTo(20.761f, 2f, 23f, 4.239f, 23f, 7f)
                    close()
                    // The inner circle has the same centre and radius 4 (22 − 18). The band
                    // between radius 4 and 5 is the filled ring, and the disc inside is the hole
                    // where the glyphs show.
                    moveTo(18f, 11f)
                    curveTo(20.209f, 11f, 22f, 9.209f, 22f, 7f)
                    curveTo(22f, 4.791f, 20.209f, 3f, 18f, 3f)
                    curveTo(15.791f, 3f, 14f, 4.791f, 14f, 7f)
                    curveTo(14f, 9.209f, 15.791f, 11f, 18f, 11f)
                    close()
                    // This compartment spans x 16–20 down to y 14. Its top follows the outer
                    // circle: (18, 12) is that circle's lowest point, 7 + 5.
                    moveTo(18f, 12f)
                    curveTo(18.711f, 12f, 19.388f, 11.852f, 20f, 11.584f)
                    verticalLineTo(14f)
                    horizontalLineTo(16f)
                    verticalLineTo(11.584f)
                    curveTo(15.981f, 11.575f, 15.962f, 11.567f, 15.942f, 11.558f)
                    curveTo(16.57f, 11.842f, 17.267f, 12f, 18f, 12f)
                    close()
                    // This compartment spans x 11–14 and y 7–10. Its right side curves along the
                    // ring from (13, 7), the circle's leftmost point at 18 − 5.
                    moveTo(11f, 7f)
                    horizontalLineTo(13f)
                    curveTo(13f, 8.126f, 13.372f, 9.164f, 14f, 10f)
                    horizontalLineTo(11f)
                    verticalLineTo(7f)
                    close()
                    moveTo(11f, 11f)
                    horizontalLineTo(15f)
                    lineTo(15f, 14f)
                    horizontalLineTo(11f)
                    verticalLineTo(11f)
                    close()
                    // The bottom-row corner cells are rounded with radius 2 about the same centres
                    // as the radius-3 outer corners, e.g. (4, 19), so the wall stays 1 unit thick
                    // around the curve.
                    moveTo(4f, 21f)
                    curveTo(2.895f, 21f, 2f, 20.105f, 2f, 19f)
                    horizontalLineTo(6f)
                    verticalLineTo(21f)
                    horizontalLineTo(4f)
                    close()
                    moveTo(16f, 21f)
                    verticalLineTo(19f)
                    horizontalLineTo(20f)
                    curveTo(20f, 20.105f, 19.105f, 21f, 18f, 21f)
                    horizontalLineTo(16f)
                    close()
                    moveTo(11f, 19f)
                    horizontalLineTo(15f)
                    verticalLineTo(21f)
                    horizontalLineTo(11f)
                    verticalLineTo(19f)
                    close()
                    // A single tall cell from y 7 to 21, with no horizontal walls across it.
                    moveTo(7f, 7f)
                    horizontalLineTo(10f)
                    verticalLineTo(21f)
                    horizontalLineTo(7f)
                    verticalLineTo(7f)
                    close()
                    moveTo(2f, 15f)
                    horizontalLineTo(6f)
                    verticalLineTo(18f)
                    horizontalLineTo(2f)
                    verticalLineTo(15f)
                    close()
                    moveTo(16f, 18f)
                    verticalLineTo(15f)
                    horizontalLineTo(20f)
                    verticalLineTo(18f)
                    horizontalLineTo(16f)
                    close()
                    moveTo(11f, 15f)
                    horizontalLineTo(15f)
                    verticalLineTo(18f)
                    horizontalLineTo(11f)
                    verticalLineTo(15f)
                    close()
                    // The left column's cells run y 7–10, 11–14, 15–18 and 19–21, with walls at
                    // 10–11, 14–15 and 18–19.
                    moveTo(2f, 11f)
                    horizontalLineTo(6f)
                    verticalLineTo(14f)
                    horizontalLineTo(2f)
                    verticalLineTo(11f)
                    close()
                    // This cell is rounded about (4, 9) with radius 2, matching the outer corner's
                    // radius 3 about the same centre.
                    moveTo(4f, 7f)
                    horizontalLineTo(6f)
                    verticalLineTo(10f)
                    horizontalLineTo(2f)
                    verticalLineTo(9f)
                    curveTo(2f, 7.895f, 2.895f, 7f, 4f, 7f)
                    close()
                    // The hole inside the tab spans y 4–6, leaving a 1-unit frame along the top (y
                    // 3–4). Its bottom edge sits on the cabinet's top wall at y 6–7.
                    moveTo(6.118f, 4f)
                    horizontalLineTo(10.882f)
                    curveTo(11.158f, 4f, 11.382f, 4.224f, 11.382f, 4.5f)
                    curveTo(11.382f, 4.578f, 11.364f, 4.654f, 11.329f, 4.724f)
                    lineTo(10.691f, 6f)
                    horizontalLineTo(6.308f)
                    lineTo(5.671f, 4.724f)
                    curveTo(5.547f, 4.477f, 5.647f, 4.176f, 5.894f, 4.053f)
                    curveTo(5.964f, 4.018f, 6.04f, 4f, 6.118f, 4f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        // The vector is stored before it is returned, so the paths are built only on the first
        // read.
        backing = created
        return created
    }

private fun previewParcelLocker24h24() {
}
