/*
 * Builds a 24dp black vector icon on first access and keeps it in the file-private icon, so later
 * reads return that instance. One filled path holds seven closed subpaths: a band beside the main
 * shape, the main shape's outer outline and its reversed inner outline, two short diagonal bars,
 * and two concentric circles. Opposite windings under the default non-zero fill leave the main
 * outline and the circle pair as hollow rings.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Icon - Tag24
 *
 * **Size:** 24dp
 */
public val ResourceHolder.Tag24: ImageVector
    get() {
        // A local val allows the non-null smart cast that the mutable var itself cannot get.
        val cached = icon
        if (cached != null) {
            return cached
        }

        return ImageVector.Builder(
            name = "Tag24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath hooks from (20.9974, 4) round to x = 23, runs down a
                    // one-unit band between x 22 and 23, then goes diagonally toward (12.9161,
                    // 21.7911). Its ends are half-round caps of radius 0.5, such as the one
                    // centred at (20.9974, 4.5).
                    moveTo(20.9974f, 4.0f)
                    curveTo(21.5285f, 4.0f, 22.0379f, 4.211f, 22.4135f, 4.5865f)
                    curveTo(22.7473f, 4.9204f, 22.9511f, 5.3599f, 22.9922f, 5.8265f)
                    lineTo(23.0f, 6.0026f)
                    lineTo(23.0f, 10.8776f)
                    curveTo(23.0f, 11.3497f, 22.8333f, 11.8046f, 22.5325f, 12.1637f)
                    lineTo(22.4135f, 12.2937f)
                    lineTo(12.9161f, 21.7911f)
                    // Here the band turns from its outer edge back to its inner edge, then
                    // retraces its course along the x = 22 side up to the top cap.
                    curveTo(12.134f, 22.5731f, 10.866f, 22.5731f, 10.0839f, 21.7911f)
                    curveTo(9.8887f, 21.5958f, 9.8887f, 21.2792f, 10.0839f, 21.0839f)
                    curveTo(10.2792f, 20.8887f, 10.5958f, 20.8887f, 10.7911f, 21.0839f)
                    curveTo(11.1525f, 21.4454f, 11.7212f, 21.4732f, 12.1145f, 21.1674f)
                    lineTo(12.2089f, 21.0839f)
                    lineTo(21.7063f, 11.5865f)
                    curveTo(21.863f, 11.4299f, 21.9625f, 11.2267f, 21.9913f, 11.0094f)
                    lineTo(22.0f, 10.8776f)
                    lineTo(22.0f, 6.0026f)
                    curveTo(22.0f, 5.7367f, 21.8944f, 5.4817f, 21.7063f, 5.2937f)
                    curveTo(21.5497f, 5.137f, 21.3465f, 5.0375f, 21.1292f, 5.0087f)
                    lineTo(20.9974f, 5.0f)
                    curveTo(20.7213f, 5.0f, 20.4974f, 4.7761f, 20.4974f, 4.5f)
                    curveTo(20.4974f, 4.2239f, 20.7213f, 4.0f, 20.9974f, 4.0f)
                    close()
                    // This is the main shape's outer outline, traced clockwise. It goes from the
                    // top edge through a rounded corner to (20, 4.0026), down the diagonal to the
                    // bottom-left corners, and closes along the top edge from (13.1224, 2) back to
                    // (17.9974, 2).
                    moveTo(17.9974f, 2.0f)
                    curveTo(19.0531f, 2.0f, 19.9181f, 2.8169f, 19.9945f, 3.8531f)
                    lineTo(20.0f, 4.0026f)
                    lineTo(20.0f, 8.8776f)
                    curveTo(20.0f, 9.3497f, 19.8333f, 9.8046f, 19.5325f, 10.1637f)
                    lineTo(19.4135f, 10.2937f)
                    lineTo(9.9161f, 19.7911f)
                    curveTo(9.1751f, 20.532f, 7.9981f, 20.5709f, 7.2113f, 19.908f)
                    lineTo(7.0839f, 19.7911f)
                    lineTo(2.2089f, 14.9161f)
                    curveTo(1.468f, 14.1751f, 1.4291f, 12.9981f, 2.092f, 12.2113f)
                    lineTo(2.2089f, 12.0839f)
                    lineTo(11.7063f, 2.5865f)
                    curveTo(12.0402f, 2.2527f, 12.4797f, 2.0489f, 12.9463f, 2.0078f)
                    lineTo(13.1224f, 2.0f)
                    lineTo(17.9974f, 2.0f)
                    close()
                    // The inner outline lies one unit inside the outer and is traced
                    // counter-clockwise. The opposite winding cancels the fill, so only a one-unit
                    // frame is painted.
                    moveTo(17.9974f, 3.0f)
                    lineTo(13.1224f, 3.0f)
                    curveTo(12.9008f, 3.0f, 12.6868f, 3.0734f, 12.5128f, 3.2066f)
                    lineTo(12.4135f, 3.2937f)
                    lineTo(2.9161f, 12.7911f)
                    curveTo(2.5546f, 13.1525f, 2.5268f, 13.7212f, 2.8326f, 14.1145f)
                    lineTo(2.9161f, 14.2089f)
                    lineTo(7.7911f, 19.0839f)
                    curveTo(8.1525f, 19.4454f, 8.7212f, 19.4732f, 9.1145f, 19.1674f)
                    lineTo(9.2089f, 19.0839f)
                    lineTo(18.7063f, 9.5865f)
                    curveTo(18.863f, 9.4299f, 18.9625f, 9.2267f, 18.9913f, 9.0094f)
                    lineTo(19.0f, 8.8776f)
                    lineTo(19.0f, 4.0026f)
                    curveTo(19.0f, 3.4884f, 18.613f, 3.0647f, 18.1143f, 3.0067f)
                    lineTo(17.9974f, 3.0f)
                    close()
                    // A diagonal bar between cap centres (11.5, 12.5) and (8.5, 15.5). It is one
                    // unit wide, since (11.8536, 12.8536) and (11.1464, 12.1464) are 1.0 apart.
                    moveTo(11.8536f, 12.1464f)
                    curveTo(12.0271f, 12.32f, 12.0464f, 12.5894f, 11.9114f, 12.7843f)
                    lineTo(11.8536f, 12.8536f)
                    lineTo(8.8536f, 15.8536f)
                    curveTo(8.6583f, 16.0488f, 8.3417f, 16.0488f, 8.1464f, 15.8536f)
                    curveTo(7.9729f, 15.68f, 7.9536f, 15.4106f, 8.0886f, 15.2157f)
                    lineTo(8.1464f, 15.1464f)
                    lineTo(11.1464f, 12.1464f)
                    curveTo(11.3417f, 11.9512f, 11.6583f, 11.9512f, 11.8536f, 12.1464f)
                    close()
                    // A parallel bar from (10.5, 9.5) to (6.5, 13.5), spanning 4 units along each
                    // axis versus 3 for the previous bar.
                    moveTo(10.8536f, 9.1464f)
                    curveTo(11.0271f, 9.32f, 11.0464f, 9.5894f, 10.9114f, 9.7843f)
                    lineTo(10.8536f, 9.8536f)
                    lineTo(6.8536f, 13.8536f)
                    curveTo(6.6583f, 14.0488f, 6.3417f, 14.0488f, 6.1464f, 13.8536f)
                    curveTo(5.9729f, 13.68f, 5.9536f, 13.4106f, 6.0886f, 13.2157f)
                    lineTo(6.1464f, 13.1464f)
                    lineTo(10.1464f, 9.1464f)
                    curveTo(10.3417f, 8.9512f, 10.6583f, 8.9512f, 10.8536f, 9.1464f)
                    close()
                    // A circle of radius 2 about (15, 7), traced clockwise; 1.1046 = 2 × 0.5523 is
                    // the usual quarter-circle Bézier offset.
                    moveTo(15.0f, 5.0f)
                    curveTo(16.1046f, 5.0f, 17.0f, 5.8954f, 17.0f, 7.0f)
                    curveTo(17.0f, 8.1046f, 16.1046f, 9.0f, 15.0f, 9.0f)
                    curveTo(13.8954f, 9.0f, 13.0f, 8.1046f, 13.0f, 7.0f)
                    curveTo(13.0f, 5.8954f, 13.8954f, 5.0f, 15.0f, 5.0f)
                    close()
                    // A radius-1 circle about the same centre, traced counter-clockwise, so the
                    // non-zero rule leaves a hole and the pair draws a ring one unit thick.
                    moveTo(15.0f, 6.0f)
                    curveTo(14.4477f, 6.0f, 14.0f, 6.4477f, 14.0f, 7.0f)
                    curveTo(14.0f, 7.5523f, 14.4477f, 8.0f, 15.0f, 8.0f)
                    curveTo(15.5523f, 8.0f, 16.0f, 7.5523f, 16.0f, 7.0f)
                    curveTo(16.0f, 6.4477f, 15.5523f, 6.0f, 15.0f, 6.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also {
            // Once this assignment runs, the getter returns early for the rest of the process, so
            // edits to the path data show only after the process restarts.
            icon = it
        }
    }

// Built on first access and reused afterwards.
private var icon: ImageVector? = null
