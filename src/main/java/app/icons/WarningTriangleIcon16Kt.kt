/*
 * Builds the 16 by 16 warning triangle for ResourceHolder.WarningTriangle16 once and caches it in
 * a file-private variable. The drawing sits in a group whose clip path is the full viewport
 * square. The path is added from inside the group's block so that it belongs to that group. It
 * holds an outer rounded triangle, an inner triangle, and the bar and dot of an exclamation mark,
 * all filled opaque black.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

public val ResourceHolder.WarningTriangle16: ImageVector
    get() {
        // Non-local return: when the image is cached, the getter ends here.
        icon?.also {
            return it
        }
        val property = ImageVector.Builder("WarningTriangle16",
                16.dp, 16.dp, 16f, 16f).also {
            // The triangle is drawn inside a group clipped to the 16x16 viewport
            it.group(clipPathData = PathBuilder().apply {
                // The clip square uses relative lines: from (0, 0) right 16, down 16 and left 16,
                // then close back to the origin. This keeps exactly 0..16 on both axes.
                moveTo(0f, 0f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(16f)
                horizontalLineToRelative(-16f)
                close()
            }.nodes) {
                // group is an extension on the same builder. It opens the group, runs this block,
                // then closes the group, so addPath must be called inside the block to be clipped.
                // Here it and the block's receiver are the same builder.
                it.addPath(pathData = PathBuilder().apply {
                    moveTo(8.773f, 1.408f)
                    lineTo(8.831f, 1.502f)
                    lineTo(15.859f, 14.576f)
                    curveTo(15.932f, 14.712f, 15.97f, 14.863f, 15.97f, 15.017f)
                    curveTo(15.97f, 15.501f, 15.6f, 15.899f, 15.124f, 15.954f)
                    lineTo(15.012f, 15.96f)
                    horizontalLineTo(0.958f)
                    curveTo(0.802f, 15.96f, 0.648f, 15.922f, 0.51f, 15.85f)
                    // The control point at x = −0.109 lies left of the viewport; the clip square
                    // bounds any part of the curve that strays past x = 0.
                    curveTo(0.076f, 15.624f, -0.109f, 15.116f, 0.065f, 14.676f)
                    lineTo(0.111f, 14.576f)
                    lineTo(7.139f, 1.502f)
                    curveTo(7.229f, 1.335f, 7.367f, 1.198f, 7.537f, 1.11f)
                    curveTo(7.971f, 0.883f, 8.502f, 1.019f, 8.773f, 1.408f)
                    close()
                    // The inner triangle has its apex at (7.985, 1.943) and its base at y =
                    // 15.017, which is 0.943 above the outer base at y = 15.96.
                    moveTo(7.985f, 1.943f)
                    lineTo(0.958f, 15.017f)
                    horizontalLineTo(15.012f)
                    lineTo(7.985f, 1.943f)
                    close()
                    // The dot of the exclamation mark: a rounded rectangle spanning x from 7.028
                    // to 8.943 and y from 12.188 to 14.074.
                    moveTo(8.465f, 12.188f)
                    curveTo(8.729f, 12.188f, 8.943f, 12.399f, 8.943f, 12.659f)
                    verticalLineTo(13.602f)
                    curveTo(8.943f, 13.863f, 8.729f, 14.074f, 8.465f, 14.074f)
                    horizontalLineTo(7.507f)
                    curveTo(7.243f, 14.074f, 7.028f, 13.863f, 7.028f, 13.602f)
                    verticalLineTo(12.659f)
                    curveTo(7.028f, 12.399f, 7.243f, 12.188f, 7.507f, 12.188f)
                    horizontalLineTo(8.465f)
                    close()
                    // The bar above the dot, the same width, running from y = 5.586 to 10.773.
                    moveTo(8.465f, 5.586f)
                    curveTo(8.729f, 5.586f, 8.943f, 5.797f, 8.943f, 6.058f)
                    verticalLineTo(10.302f)
                    curveTo(8.943f, 10.562f, 8.729f, 10.773f, 8.465f, 10.773f)
                    horizontalLineTo(7.507f)
                    curveTo(7.243f, 10.773f, 7.028f, 10.562f, 7.028f, 10.302f)
                    verticalLineTo(6.058f)
                    curveTo(7.028f, 5.797f, 7.243f, 5.586f, 7.507f, 5.586f)
                    horizontalLineTo(8.465f)
                    close()
                }.nodes, fill = SolidColor(Color(0xFF000000)))
            }
        }.build()
        // Cached so later reads skip building the group and the path.
        icon = property
        return property
    }

public fun ResourceHolder.warningTriangle16Stub() {

}

private fun WarningTriangle16Preview() {
}
