/*
 * Builds a 16×16 vector icon out of filled paths and keeps it after the first build. The one
 * public getter adds a clip group covering the whole viewport, then adds four black even-odd paths
 * inside it. Those paths are a small ring in the top-left corner, a ring for a coin, an outlined
 * card-and-body shape, and the coin ring again. Each path is filled only, with no stroke. Later
 * calls return the stored ImageVector instead of building the paths again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

object WalletIcons {
    /**
     * Holds the built icon, or null until the getter has run once; the getter both reads and
     * writes it.
     */
    private var cachedCard16: ImageVector? = null

    // Builds the icon once and caches it for later calls.
    @JvmStatic
    fun ResourceHolder.getWalletPaymentCashCard16(): ImageVector {
        // Reads the field into a local once, so the null check and the return below both use the
        // same value.
        val cached = cachedCard16
        if (cached == null) {
            // Sets the default size to 16×16 dp and the viewport to 16×16 units, so one path unit
            // maps to one dp at the default size.
            val resource = ImageVector.Builder("WalletPaymentCashCard16", 16.dp, 16.dp, 16F, 16F)
            // Traces a closed square from (0,0) to (16,16). It is passed as the group's clip path,
            // so drawing outside the viewport is cut off.
            val frame = PathBuilder().apply {
                moveTo(0.0F, 0.0F)
                horizontalLineToRelative(16.0F)
                verticalLineToRelative(16.0F)
                horizontalLineToRelative(-16.0F)
                close()
            }
            // The arguments after the name are rotation, pivotX, pivotY, scaleX, scaleY,
            // translationX and translationY. Here they give an identity transform, so only the
            // clip from the frame takes effect.
            resource.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, frame.nodes)
            val fill1 = SolidColor(Color(0xFF000000))
            val pathFillType = PathFillType
            // Under EvenOdd, a region enclosed by two contours is left unfilled. This is how each
            // path below draws rings and outlines from nested contours.
            val fillType1 = pathFillType.EvenOdd
            val strokeCap1 = DefaultStrokeLineCap
            val strokeJoin1 = DefaultStrokeLineJoin
            // Draws two circles centred on (1.5,1.5), one of radius 0.75 and one of radius 1.5.
            // Each is built from four cubic curves whose control points sit about 0.552 × radius
            // off the axis, e.g. 0.414 for radius 0.75. With even-odd fill, only a ring 0.75 wide
            // is painted.
            val dotPath = PathBuilder().apply {
                moveTo(1.5F, 2.25F)
                curveTo(1.914F, 2.25F, 2.25F, 1.914F, 2.25F, 1.5F)
                curveTo(2.25F, 1.086F, 1.914F, 0.75F, 1.5F, 0.75F)
                curveTo(1.086F, 0.75F, 0.75F, 1.086F, 0.75F, 1.5F)
                curveTo(0.75F, 1.914F, 1.086F, 2.25F, 1.5F, 2.25F)
                close()
                moveTo(1.5F, 3.0F)
                curveTo(2.328F, 3.0F, 3.0F, 2.328F, 3.0F, 1.5F)
                curveTo(3.0F, 0.672F, 2.328F, 0.0F, 1.5F, 0.0F)
                curveTo(0.672F, 0.0F, 0.0F, 0.672F, 0.0F, 1.5F)
                curveTo(0.0F, 2.328F, 0.672F, 3.0F, 1.5F, 3.0F)
                close()
            }
            // The null stroke, stroke width 0 and fill alpha 1.0 make this a fill-only path. The
            // last three values are cap, join and miter limit, which have no effect without a
            // stroke.
            resource.addPath(dotPath.nodes, fillType1, "", fill1, 1.0F, null, 1.0F, 0.0F, strokeCap1, strokeJoin1, 4.0F)
            val fill2 = SolidColor(Color(0xFF000000))
            val fillType2 = pathFillType.EvenOdd
            val strokeCap2 = DefaultStrokeLineCap
            val strokeJoin2 = DefaultStrokeLineJoin
            // Draws an inner circle of radius 0.5 and an outer circle of radius 1.5, both centred
            // on (10.5,11.5), which even-odd fill turns into a ring 1.0 wide. The outer contour is
            // split into extra curve segments near (10.5,10) and (9,11.5).
            val coinPath = PathBuilder().apply {
                moveTo(10.5F, 12.0F)
                curveTo(10.776F, 12.0F, 11.0F, 11.776F, 11.0F, 11.5F)
                curveTo(11.0F, 11.224F, 10.776F, 11.0F, 10.5F, 11.0F)
                curveTo(10.224F, 11.0F, 10.0F, 11.224F, 10.0F, 11.5F)
                curveTo(10.0F, 11.776F, 10.224F, 12.0F, 10.5F, 12.0F)
                close()
                moveTo(10.5F, 13.0F)
                curveTo(11.328F, 13.0F, 12.0F, 12.328F, 12.0F, 11.5F)
                curveTo(12.0F, 11.051F, 11.803F, 10.648F, 11.49F, 10.373F)
                curveTo(11.226F, 10.141F, 10.879F, 10.0F, 10.5F, 10.0F)
                curveTo(10.483F, 10.0F, 10.465F, 10.0F, 10.448F, 10.001F)
                curveTo(9.661F, 10.028F, 9.028F, 10.661F, 9.001F, 11.448F)
                curveTo(9.0F, 11.465F, 9.0F, 11.483F, 9.0F, 11.5F)
                curveTo(9.0F, 11.879F, 9.141F, 12.226F, 9.373F, 12.49F)
                curveTo(9.648F, 12.803F, 10.051F, 13.0F, 10.5F, 13.0F)
                close()
            }
            resource.addPath(coinPath.nodes, fillType2, "", fill2, 1.0F, null, 1.0F, 0.0F, strokeCap2, strokeJoin2, 4.0F)
            val fill3 = SolidColor(Color(0xFF000000))
            val fillType3 = pathFillType.EvenOdd
            val strokeCap3 = DefaultStrokeLineCap
            val strokeJoin3 = DefaultStrokeLineJoin
            // The first contour is the outer silhouette. It joins a rounded body spanning x 0–15
            // and y 5–16, a tilted square reaching to about x 16.146, and a round bump near
            // (6.5,2). Each later subpath lies inside it, so even-odd fill turns each one into a
            // hole.
            val cardPath = PathBuilder().apply {
                moveTo(15.0F, 14.5F)
                verticalLineTo(8.5F)
                curveTo(15.0F, 8.051F, 14.803F, 7.648F, 14.49F, 7.373F)
                lineTo(15.56F, 6.303F)
                curveTo(16.146F, 5.717F, 16.146F, 4.768F, 15.56F, 4.182F)
                lineTo(12.025F, 0.646F)
                curveTo(11.439F, 0.061F, 10.489F, 0.061F, 9.903F, 0.646F)
                lineTo(8.142F, 2.408F)
                curveTo(7.652F, 2.148F, 7.093F, 2.0F, 6.5F, 2.0F)
                curveTo(4.737F, 2.0F, 3.278F, 3.304F, 3.035F, 5.0F)
                horizontalLineTo(1.5F)
                curveTo(0.672F, 5.0F, 0.0F, 5.672F, 0.0F, 6.5F)
                verticalLineTo(8.5F)
                verticalLineTo(14.5F)
                curveTo(0.0F, 15.328F, 0.672F, 16.0F, 1.5F, 16.0F)
                horizontalLineTo(13.5F)
                curveTo(14.328F, 16.0F, 15.0F, 15.328F, 15.0F, 14.5F)
                close()
                // Cuts out a rounded rectangle from (1,8) to (14,15). This leaves the body as an
                // outline 1 unit wide: the outer edges are at x 0 and 15, the inner edges at x 1
                // and 14.
                moveTo(1.5F, 8.0F)
                curveTo(1.224F, 8.0F, 1.0F, 8.224F, 1.0F, 8.5F)
                verticalLineTo(14.5F)
                curveTo(1.0F, 14.776F, 1.224F, 15.0F, 1.5F, 15.0F)
                horizontalLineTo(13.5F)
                curveTo(13.776F, 15.0F, 14.0F, 14.776F, 14.0F, 14.5F)
                verticalLineTo(8.5F)
                curveTo(14.0F, 8.224F, 13.776F, 8.0F, 13.5F, 8.0F)
                horizontalLineTo(1.5F)
                close()
                // Cuts a small strip spanning x 1–3.337 and y 6–7 just above the body hole,
                // leaving a 1-unit wall at its top and left.
                moveTo(1.5F, 6.0F)
                curveTo(1.224F, 6.0F, 1.0F, 6.224F, 1.0F, 6.5F)
                verticalLineTo(7.085F)
                curveTo(1.156F, 7.03F, 1.325F, 7.0F, 1.5F, 7.0F)
                horizontalLineTo(3.337F)
                curveTo(3.189F, 6.689F, 3.086F, 6.353F, 3.035F, 6.0F)
                horizontalLineTo(1.5F)
                close()
                // Cuts out the inside of the tilted square down to y 7, so the square appears as
                // an outline.
                moveTo(14.853F, 5.596F)
                curveTo(15.048F, 5.401F, 15.048F, 5.084F, 14.853F, 4.889F)
                lineTo(13.085F, 3.121F)
                lineTo(11.207F, 5.0F)
                lineTo(10.207F, 6.0F)
                lineTo(9.909F, 6.298F)
                curveTo(9.852F, 6.543F, 9.769F, 6.778F, 9.663F, 7.0F)
                horizontalLineTo(13.0F)
                horizontalLineTo(13.449F)
                lineTo(13.999F, 6.45F)
                lineTo(14.853F, 5.596F)
                close()
                // Cuts a narrow slot near the top corner of the tilted square.
                moveTo(11.318F, 1.353F)
                curveTo(11.122F, 1.158F, 10.806F, 1.158F, 10.61F, 1.353F)
                lineTo(8.957F, 3.007F)
                curveTo(9.197F, 3.244F, 9.403F, 3.514F, 9.567F, 3.812F)
                lineTo(11.671F, 1.707F)
                lineTo(11.318F, 1.353F)
                close()
                // Cuts out a disc of radius 2.5 centred on (6.5,5.5), flattened at y 7. The bump
                // drawn in the first contour therefore shows as a ring about 1 unit wide, since
                // its outer edge runs through (6.5,2).
                moveTo(8.5F, 7.0F)
                horizontalLineTo(6.378F)
                horizontalLineTo(4.964F)
                horizontalLineTo(4.5F)
                curveTo(4.36F, 6.814F, 4.246F, 6.608F, 4.162F, 6.388F)
                curveTo(4.115F, 6.263F, 4.077F, 6.133F, 4.05F, 6.0F)
                curveTo(4.017F, 5.838F, 4.0F, 5.671F, 4.0F, 5.5F)
                curveTo(4.0F, 5.329F, 4.017F, 5.162F, 4.05F, 5.0F)
                curveTo(4.282F, 3.859F, 5.291F, 3.0F, 6.5F, 3.0F)
                curveTo(6.813F, 3.0F, 7.112F, 3.057F, 7.388F, 3.162F)
                curveTo(7.713F, 3.286F, 8.006F, 3.475F, 8.25F, 3.714F)
                curveTo(8.493F, 3.953F, 8.687F, 4.24F, 8.818F, 4.561F)
                curveTo(8.875F, 4.701F, 8.919F, 4.848F, 8.95F, 5.0F)
                curveTo(8.983F, 5.162F, 9.0F, 5.329F, 9.0F, 5.5F)
                curveTo(9.0F, 5.671F, 8.983F, 5.838F, 8.95F, 6.0F)
                curveTo(8.875F, 6.369F, 8.719F, 6.709F, 8.5F, 7.0F)
                close()
            }
            resource.addPath(cardPath.nodes, fillType3, "", fill3, 1.0F, null, 1.0F, 0.0F, strokeCap3, strokeJoin3, 4.0F)
            val fill4 = SolidColor(Color(0xFF000000))
            val fillType4 = pathFillType.EvenOdd
            val strokeCap4 = DefaultStrokeLineCap
            val strokeJoin4 = DefaultStrokeLineJoin
            // Has the same two circles as the coin path but in the opposite order. Under even-odd
            // fill it paints the same ring again, on top of the coin path.
            val coinOutlinePath = PathBuilder().apply {
                moveTo(10.5F, 13.0F)
                curveTo(11.328F, 13.0F, 12.0F, 12.328F, 12.0F, 11.5F)
                curveTo(12.0F, 11.051F, 11.803F, 10.648F, 11.49F, 10.373F)
                curveTo(11.226F, 10.141F, 10.879F, 10.0F, 10.5F, 10.0F)
                curveTo(10.483F, 10.0F, 10.465F, 10.0F, 10.448F, 10.001F)
                curveTo(9.661F, 10.028F, 9.028F, 10.661F, 9.001F, 11.448F)
                curveTo(9.0F, 11.465F, 9.0F, 11.483F, 9.0F, 11.5F)
                curveTo(9.0F, 11.879F, 9.141F, 12.226F, 9.373F, 12.49F)
                curveTo(9.648F, 12.803F, 10.051F, 13.0F, 10.5F, 13.0F)
                close()
                moveTo(10.5F, 12.0F)
                curveTo(10.776F, 12.0F, 11.0F, 11.776F, 11.0F, 11.5F)
                curveTo(11.0F, 11.224F, 10.776F, 11.0F, 10.5F, 11.0F)
                curveTo(10.224F, 11.0F, 10.0F, 11.224F, 10.0F, 11.5F)
                curveTo(10.0F, 11.776F, 10.224F, 12.0F, 10.5F, 12.0F)
                close()
            }
            resource.addPath(coinOutlinePath.nodes, fillType4, "", fill4, 1.0F, null, 1.0F, 0.0F, strokeCap4, strokeJoin4, 4.0F)
            // Closes the clip group opened by addGroup. Every path added before this call is drawn
            // inside the 16×16 clip.
            resource.clearGroup()
            val icon = resource.build()
            // Stores the result so later calls take the cached branch and return this same
            // instance.
            cachedCard16 = icon
            return icon
        }
        return cached
    }

    private fun init() {}

    @JvmStatic
    fun preview(resourceHolder: ResourceHolder) {}
}
