/*
 * Builds a 24 by 24 black vector icon on first read of the tvAudio24 property, caching it in a
 * private field so later reads reuse the same ImageVector. Its single NonZero-filled path has ten
 * subpaths. They form a tall rectangle outline on the right and an open screen frame with a stand.
 * Inside the rectangle sit two rings and a small bar, and inside the frame sits a triangle
 * outline. The rectangle, the triangle and each ring are an outer subpath paired with an inner one
 * wound the opposite way.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until tvAudio24 is first read; only the getter assigns it.
 */
private var _tvAudio24: ImageVector? = null

/**
 * The ResourceHolder receiver is never read, so all holders share the one cached vector.
 */
public val ResourceHolder.tvAudio24: ImageVector
    get() {
        if (_tvAudio24 != null) {
            // A mutable top-level property cannot be smart cast, hence the double-bang even right
            // after the null check.
            return _tvAudio24!!
        }
        // A default size of 24 dp over a 24-unit viewport means one path unit equals one dp at
        // default size.
        _tvAudio24 = Builder(name = "TvAudio24", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Solid black fill without a stroke, so only the fill and the NonZero rule affect what
            // is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer edge of the tall rectangle, spanning x 16 to 24 and y 2 to 20 with
                // 0.5-radius corners, traced clockwise from the top right. Its hole comes from the
                // subpath that starts at (23, 3).
                moveTo(23.5f, 2.0f)
                curveTo(23.7761f, 2.0f, 24.0f, 2.2239f, 24.0f, 2.5f)
                lineTo(24.0f, 2.5f)
                lineTo(24.0f, 19.5f)
                curveTo(24.0f, 19.7761f, 23.7761f, 20.0f, 23.5f, 20.0f)
                lineTo(23.5f, 20.0f)
                lineTo(16.5f, 20.0f)
                curveTo(16.2239f, 20.0f, 16.0f, 19.7761f, 16.0f, 19.5f)
                lineTo(16.0f, 19.5f)
                lineTo(16.0f, 2.5f)
                curveTo(16.0f, 2.2239f, 16.2239f, 2.0f, 16.5f, 2.0f)
                lineTo(16.5f, 2.0f)
                close()
                // This is one contour, not a pair. It runs up the outer left edge, along the top
                // bar to a rounded end at x 15.5, back along y 8, down the inner edge at x 1 and
                // out along y 17. It then goes round the stand, with its neck at x 9 to 10 and its
                // foot at x 6 to 13. The frame is 1 unit thick and open on the right, stopping 0.5
                // short of the rectangle at x 16.
                moveTo(1.5f, 18.0f)
                curveTo(0.7203f, 18.0f, 0.0796f, 17.4051f, 0.0069f, 16.6445f)
                lineTo(0.0f, 16.5f)
                lineTo(0.0f, 8.5f)
                curveTo(0.0f, 7.7203f, 0.5949f, 7.0796f, 1.3555f, 7.0069f)
                lineTo(1.5f, 7.0f)
                lineTo(15.0f, 7.0f)
                curveTo(15.2761f, 7.0f, 15.5f, 7.2239f, 15.5f, 7.5f)
                curveTo(15.5f, 7.7455f, 15.3231f, 7.9496f, 15.0899f, 7.9919f)
                lineTo(15.0f, 8.0f)
                lineTo(1.5f, 8.0f)
                curveTo(1.2545f, 8.0f, 1.0504f, 8.1769f, 1.0081f, 8.4101f)
                lineTo(1.0f, 8.5f)
                lineTo(1.0f, 16.5f)
                curveTo(1.0f, 16.7455f, 1.1769f, 16.9496f, 1.4101f, 16.9919f)
                lineTo(1.5f, 17.0f)
                lineTo(15.0f, 17.0f)
                curveTo(15.2761f, 17.0f, 15.5f, 17.2239f, 15.5f, 17.5f)
                curveTo(15.5f, 17.7455f, 15.3231f, 17.9496f, 15.0899f, 17.9919f)
                lineTo(15.0f, 18.0f)
                lineTo(10.0f, 18.0f)
                lineTo(10.0f, 19.0f)
                lineTo(12.5f, 19.0f)
                curveTo(12.7761f, 19.0f, 13.0f, 19.2239f, 13.0f, 19.5f)
                curveTo(13.0f, 19.7455f, 12.8231f, 19.9496f, 12.5899f, 19.9919f)
                lineTo(12.5f, 20.0f)
                lineTo(6.5f, 20.0f)
                curveTo(6.2239f, 20.0f, 6.0f, 19.7761f, 6.0f, 19.5f)
                curveTo(6.0f, 19.2545f, 6.1769f, 19.0504f, 6.4101f, 19.0081f)
                lineTo(6.5f, 19.0f)
                lineTo(9.0f, 19.0f)
                lineTo(9.0f, 18.0f)
                lineTo(1.5f, 18.0f)
                close()
                // Inner edge of the tall rectangle, run counterclockwise so it cancels the outer
                // edge and leaves a 1-unit wall. The shapes drawn later on the right sit inside
                // this hole, where the sum is zero, so each fills by its own winding alone.
                moveTo(23.0f, 3.0f)
                lineTo(17.0f, 3.0f)
                lineTo(17.0f, 19.0f)
                lineTo(23.0f, 19.0f)
                lineTo(23.0f, 3.0f)
                close()
                // A lone rounded bar spanning x 18.97 to 20.97 and y 15.92 to 16.92. It has no
                // inner partner, so it fills solid.
                moveTo(20.4688f, 15.9219f)
                curveTo(20.7449f, 15.9219f, 20.9688f, 16.1457f, 20.9688f, 16.4219f)
                curveTo(20.9688f, 16.6673f, 20.7919f, 16.8715f, 20.5586f, 16.9138f)
                lineTo(20.4688f, 16.9219f)
                lineTo(19.4688f, 16.9219f)
                curveTo(19.1926f, 16.9219f, 18.9688f, 16.698f, 18.9688f, 16.4219f)
                curveTo(18.9688f, 16.1764f, 19.1456f, 15.9723f, 19.3789f, 15.9299f)
                lineTo(19.4688f, 15.9219f)
                lineTo(20.4688f, 15.9219f)
                close()
                // Outer triangle with its left side at x 8 and its tip near x 12 at y 12.5, traced
                // clockwise. Its hole is the subpath at (9, 11.435), three subpaths later. The
                // order of subpaths does not matter, because NonZero sums windings over the whole
                // path.
                moveTo(8.0f, 10.5f)
                curveTo(8.0f, 10.1007f, 8.4451f, 9.8625f, 8.7774f, 10.084f)
                lineTo(8.7774f, 10.084f)
                lineTo(11.7774f, 12.084f)
                curveTo(12.0742f, 12.2819f, 12.0742f, 12.7181f, 11.7774f, 12.916f)
                lineTo(11.7774f, 12.916f)
                lineTo(8.7774f, 14.916f)
                curveTo(8.4451f, 15.1375f, 8.0f, 14.8993f, 8.0f, 14.5f)
                lineTo(8.0f, 14.5f)
                close()
                // Circle of radius 2 centred at (20, 12); its control offsets are 2 × 0.5523 ≈
                // 1.1046. It is drawn clockwise, and its counterclockwise radius-1 partner
                // starting at (20, 11) turns it into a ring 1 unit wide.
                moveTo(20.0f, 10.0f)
                curveTo(21.1046f, 10.0f, 22.0f, 10.8954f, 22.0f, 12.0f)
                curveTo(22.0f, 13.1046f, 21.1046f, 14.0f, 20.0f, 14.0f)
                curveTo(18.8954f, 14.0f, 18.0f, 13.1046f, 18.0f, 12.0f)
                curveTo(18.0f, 10.8954f, 18.8954f, 10.0f, 20.0f, 10.0f)
                close()
                // Inner triangle, traced counterclockwise by going down the left side first, so
                // the outer triangle is left as an outline.
                moveTo(9.0f, 11.435f)
                lineTo(9.0f, 13.564f)
                lineTo(10.597f, 12.5f)
                lineTo(9.0f, 11.435f)
                close()
                moveTo(20.0f, 11.0f)
                curveTo(19.4477f, 11.0f, 19.0f, 11.4477f, 19.0f, 12.0f)
                curveTo(19.0f, 12.5523f, 19.4477f, 13.0f, 20.0f, 13.0f)
                curveTo(20.5523f, 13.0f, 21.0f, 12.5523f, 21.0f, 12.0f)
                curveTo(21.0f, 11.4477f, 20.5523f, 11.0f, 20.0f, 11.0f)
                close()
                // Circle of radius about 1.53 centred at (20, 7), traced clockwise. With the
                // counterclockwise circle of radius about 0.53 that starts at (20.009, 6.47), it
                // forms a second ring roughly 1 unit wide.
                moveTo(20.0f, 5.4699f)
                curveTo(20.7831f, 5.4699f, 21.4374f, 6.0608f, 21.5233f, 6.8609f)
                lineTo(21.5233f, 6.8609f)
                lineTo(21.5301f, 7.0f)
                curveTo(21.5301f, 7.7831f, 20.9392f, 8.4374f, 20.1391f, 8.5233f)
                lineTo(20.1391f, 8.5233f)
                lineTo(20.0f, 8.5301f)
                curveTo(19.2169f, 8.5301f, 18.5626f, 7.9392f, 18.4767f, 7.1391f)
                lineTo(18.4767f, 7.1391f)
                lineTo(18.4699f, 7.0f)
                curveTo(18.4699f, 6.2169f, 19.0608f, 5.5626f, 19.8609f, 5.4767f)
                lineTo(19.8609f, 5.4767f)
                close()
                moveTo(20.009f, 6.47f)
                lineTo(19.9416f, 6.473f)
                curveTo(19.6748f, 6.5019f, 19.4699f, 6.7288f, 19.4692f, 6.9731f)
                lineTo(19.4692f, 6.9731f)
                lineTo(19.473f, 7.0584f)
                curveTo(19.5019f, 7.3252f, 19.7288f, 7.5301f, 19.9731f, 7.5308f)
                lineTo(19.9731f, 7.5308f)
                lineTo(20.0584f, 7.527f)
                curveTo(20.3252f, 7.4981f, 20.5301f, 7.2712f, 20.5308f, 7.0269f)
                lineTo(20.5308f, 7.0269f)
                lineTo(20.527f, 6.9416f)
                curveTo(20.4981f, 6.6748f, 20.2712f, 6.4699f, 20.009f, 6.47f)
                lineTo(20.009f, 6.47f)
                close()
            }
        }
                .build()

        // Reached only after the assignment above, so the field is non-null.
        return _tvAudio24!!
    }

@Suppress("UnusedReceiverParameter")
internal fun ResourceHolder.tvAudio24Preview() {}

private fun preview() {}
