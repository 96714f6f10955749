/*
 * Builds a 316 by 234 vector illustration for Compose as an ImageVector, exposed through an
 * extension property on ResourceHolder, and keeps the built vector in a file-level variable so
 * that later reads reuse it. The getter checks that cache first. Only on a miss does it run a
 * fixed sequence of path calls on one ImageVector.Builder, build the result, store it and return
 * it. Each shape is a filled outline. A line of width 2 is drawn as a closed band two units thick
 * with half-round ends, and a ring is drawn as an outer contour plus an inner contour wound the
 * other way. Paths paint in call order, so where two shapes overlap, the later one covers the
 * earlier.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Cache for the built vector, private to this file. It holds null until the first successful read
 * of the property, then the same instance from that point on. Nothing in the file ever resets it
 * to null, so the drawing is built at most once per successful completion of the getter.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter never uses its ResourceHolder receiver. Every receiver therefore reads the same
 * file-level cache and gets the same ImageVector instance back. For example, two different holders
 * that both read CountryBlocked receive one shared object, not two equal copies.
 */
public val ResourceHolder.CountryBlocked: ImageVector
    get() {
        // The value is copied into a local val because Kotlin cannot smart-cast a mutable
        // top-level var after a null check. The copy lets the next line return it as a non-null
        // ImageVector, and it ensures the check and the return see the same single read.
        val cached = cachedIcon
        // This is the fast path for every read after the first. It skips all the path construction
        // below and returns the stored instance directly.
        if (cached != null) return cached
        
        // The default size in dp equals the viewport size in units, so at its natural size one
        // path unit maps to one dp. If a caller sizes the image to 158 by 117 dp, both axes scale
        // by 0.5 and a band two units thick renders one dp thick. The drawn content spans x from
        // 0.4 to 315.6 and y from 0.54 to 233.37, so it stays inside the 316 by 234 viewport on
        // every side.
        val builder = ImageVector.Builder(
            name = "CountryBlocked",
            defaultWidth = 316.dp,
            defaultHeight = 234.dp,
            viewportWidth = 316.0f,
            viewportHeight = 234.0f,
        )
        // Inside this block the path calls use builder as their receiver, so each call appends one
        // path to the same builder. The order of the calls is the order in which the shapes are
        // painted.
        with(builder) {
            // This is the right half of the top panel's outline, in the darker gray. It covers the
            // panel's bottom edge from x 125.05 to 203.61, both right-hand corners, the right
            // side, and the top edge back to x 151.17. The panel spans y 85.82 to 116.93, which is
            // 31.11 units tall. Its horizontal centre line, (85.82 + 116.93) / 2 ≈ 101.37, is the
            // y at which this row's rings are centred further down.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour begins on the outer face of the bottom edge at y 116.93 and runs
                // left along it. The inner face lies at y 114.93, so every edge of the panel is a
                // band exactly two units thick.
                moveTo(203.61f, 116.93f)
                horizontalLineTo(126.05f)
                // These two cubic segments turn the band end into a half circle of radius 1
                // centred at (126.05, 115.93). Each control point sits 0.55 units from its end
                // point, which is about 0.552 times the radius, the usual cubic approximation of a
                // quarter circle. The same pattern closes the end of every band in the file.
                curveTo(125.5f, 116.93f, 125.05f, 116.48f, 125.05f, 115.93f)
                curveTo(125.05f, 115.38f, 125.5f, 114.93f, 126.05f, 114.93f)
                horizontalLineTo(203.61f)
                // This is the inner bottom-right corner. It is a quarter arc of radius 9 around
                // (203.61, 105.93), running from (203.61, 114.93) to (212.61, 105.93), and it uses
                // 4.04 control offsets, since 0.552 × 9 ≈ 4.97 is split here as 4.96 and 4.04
                // against the point spacing.
                curveTo(208.57f, 114.93f, 212.61f, 110.89f, 212.61f, 105.93f)
                // The inner face of the right side runs up at x 212.61 from y 105.93 to 96.82. The
                // outer face is at 214.61, so the side is two units thick.
                verticalLineTo(96.82f)
                curveTo(212.61f, 91.86f, 208.57f, 87.82f, 203.61f, 87.82f)
                horizontalLineTo(152.17f)
                curveTo(151.62f, 87.82f, 151.17f, 87.37f, 151.17f, 86.82f)
                curveTo(151.17f, 86.27f, 151.62f, 85.82f, 152.17f, 85.82f)
                horizontalLineTo(203.61f)
                // This is the outer top-right corner. Its radius is 11, which is 214.61 minus
                // 203.61. The outer and inner corners share the centre (203.61, 96.82), so the
                // rounded band keeps a constant thickness of 2, because 11 minus 9 equals 2.
                curveTo(209.68f, 85.82f, 214.61f, 90.75f, 214.61f, 96.82f)
                verticalLineTo(105.93f)
                curveTo(214.61f, 112.0f, 209.68f, 116.93f, 203.61f, 116.93f)
                // close() joins the last curve end, (203.61, 116.93), back to the moveTo point,
                // which is the same coordinate. The outline therefore ends with no visible seam.
                close()
            }
            // This is the right half of the second panel, on y 114.93 to 146.04. The panel has no
            // top edge of its own. Its top is the band at y 114.93 to 116.93 that the first path
            // drew as the first panel's bottom edge. Here the top-right corner ends in a cap at x
            // 202.61, which tucks under that shared band.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(203.61f, 146.04f)
                horizontalLineTo(138.61f)
                curveTo(138.06f, 146.04f, 137.61f, 145.59f, 137.61f, 145.04f)
                curveTo(137.61f, 144.49f, 138.06f, 144.04f, 138.61f, 144.04f)
                horizontalLineTo(203.61f)
                curveTo(208.57f, 144.04f, 212.61f, 140.0f, 212.61f, 135.04f)
                verticalLineTo(125.93f)
                // The corner curve arrives at (203.61, 116.93), and the two following segments
                // form the cap of radius 1. This lets the corner end on the shared band without
                // extending past it.
                curveTo(212.61f, 120.97f, 208.57f, 116.93f, 203.61f, 116.93f)
                curveTo(203.06f, 116.93f, 202.61f, 116.48f, 202.61f, 115.93f)
                curveTo(202.61f, 115.38f, 203.06f, 114.93f, 203.61f, 114.93f)
                curveTo(209.68f, 114.93f, 214.61f, 119.86f, 214.61f, 125.93f)
                verticalLineTo(135.04f)
                curveTo(214.61f, 141.11f, 209.68f, 146.04f, 203.61f, 146.04f)
                close()
            }
            // This is the right side of the fourth panel, on y 173.15 to 204.26. Its bottom edge
            // is only 3.76 units long, from 199.85 to 203.61, because the rest of that edge, from
            // x 125.05 to 199.85, is drawn further down in the lighter blue. The cap at x 198.85
            // lies under the end of that blue band. The blue band is drawn later, so it paints
            // over this cap.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour begins on the outer face of the bottom edge at y 204.26, the lowest
                // line of the fourth panel and the top face of the fifth panel's shared band.
                moveTo(203.61f, 204.26f)
                horizontalLineTo(199.85f)
                curveTo(199.3f, 204.26f, 198.85f, 203.81f, 198.85f, 203.26f)
                curveTo(198.85f, 202.71f, 199.3f, 202.26f, 199.85f, 202.26f)
                horizontalLineTo(203.61f)
                curveTo(208.57f, 202.26f, 212.61f, 198.22f, 212.61f, 193.26f)
                verticalLineTo(184.15f)
                curveTo(212.61f, 179.19f, 208.57f, 175.15f, 203.61f, 175.15f)
                curveTo(203.06f, 175.15f, 202.61f, 174.7f, 202.61f, 174.15f)
                curveTo(202.61f, 173.6f, 203.06f, 173.15f, 203.61f, 173.15f)
                curveTo(209.68f, 173.15f, 214.61f, 178.08f, 214.61f, 184.15f)
                verticalLineTo(193.26f)
                curveTo(214.61f, 199.33f, 209.68f, 204.26f, 203.61f, 204.26f)
                close()
            }
            // This is the right side of the bottom panel, on y 202.26 to 233.37. Its bottom edge
            // starts at x 193.21, with the cap reaching 192.21. That leaves a gap of about 2.05
            // units after the dash that ends at 190.16, further down.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(203.61f, 233.37f)
                horizontalLineTo(193.21f)
                curveTo(192.66f, 233.37f, 192.21f, 232.92f, 192.21f, 232.37f)
                curveTo(192.21f, 231.82f, 192.66f, 231.37f, 193.21f, 231.37f)
                horizontalLineTo(203.61f)
                curveTo(208.57f, 231.37f, 212.61f, 227.33f, 212.61f, 222.37f)
                verticalLineTo(213.26f)
                curveTo(212.61f, 208.3f, 208.57f, 204.26f, 203.61f, 204.26f)
                curveTo(203.06f, 204.26f, 202.61f, 203.81f, 202.61f, 203.26f)
                curveTo(202.61f, 202.71f, 203.06f, 202.26f, 203.61f, 202.26f)
                curveTo(209.68f, 202.26f, 214.61f, 207.19f, 214.61f, 213.26f)
                verticalLineTo(222.37f)
                curveTo(214.61f, 228.44f, 209.68f, 233.37f, 203.61f, 233.37f)
                close()
            }
            // This is the first panel's left side, its top-left corner and its top edge up to x
            // 132.41, all in the darker gray. At the bottom, the path stops partway around the
            // lower-left corner, near (108.11, 113.54). From there the lighter gray piece drawn
            // next takes over the rest of that corner.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts where this piece of the corner is cut off. It is not on an
                // axis-aligned line. The cut end is rounded by the short curves at its end, so the
                // seam with the next piece shows as two touching round ends.
                moveTo(108.11f, 113.54f)
                curveTo(107.83f, 113.54f, 107.56f, 113.43f, 107.36f, 113.2f)
                // This is part of the inner lower-left corner of radius 2 bands. The centre lies
                // at (115.61, 105.92), and the outer face is at x 104.61, so the outer radius is
                // 11 and the inner radius is 9, matching the right-hand corners.
                curveTo(105.59f, 111.19f, 104.61f, 108.61f, 104.61f, 105.92f)
                verticalLineTo(96.81f)
                curveTo(104.61f, 90.74f, 109.54f, 85.81f, 115.61f, 85.81f)
                horizontalLineTo(132.41f)
                curveTo(132.96f, 85.81f, 133.41f, 86.26f, 133.41f, 86.81f)
                curveTo(133.41f, 87.36f, 132.96f, 87.81f, 132.41f, 87.81f)
                horizontalLineTo(115.61f)
                curveTo(110.65f, 87.81f, 106.61f, 91.85f, 106.61f, 96.81f)
                verticalLineTo(105.92f)
                // This traces the inner face of the corner from the left side down to the cut
                // point near (108.86, 111.87). The two short curves after it round the cut end
                // before returning to the start.
                curveTo(106.61f, 108.12f, 107.41f, 110.23f, 108.86f, 111.87f)
                curveTo(109.23f, 112.28f, 109.19f, 112.92f, 108.77f, 113.28f)
                curveTo(108.58f, 113.45f, 108.34f, 113.53f, 108.11f, 113.53f)
                // The last curve ends at y 113.53, while the start is at y 113.54. This step
                // covers that 0.01 difference, so that close() begins from the exact start point.
                verticalLineTo(113.54f)
                close()
            }
            // This is the rest of the first panel's lower-left corner and its bottom edge from x
            // 115.61 to 126.05, in the lighter gray. Its right cap reaches x 127.05. The darker
            // bottom band from the first path starts with a cap at x 125.05, so the two overlap
            // from 125.05 to 127.05. Because this path is drawn later, the lighter gray shows on
            // top in that overlap.
            path(
                fill = SolidColor(Color(0xFF949494)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour runs left along the outer face of the bottom band at y 116.93. It
                // turns up around the corner to the cut point at (107.36, 113.21), where the piece
                // above ends, and comes back along the inner face at y 114.94.
                moveTo(126.05f, 116.93f)
                horizontalLineTo(115.61f)
                // This is the outer corner arc of radius 11 around (115.61, 105.93), continuing
                // the corner that the previous path started.
                curveTo(112.46f, 116.93f, 109.45f, 115.57f, 107.36f, 113.21f)
                curveTo(106.99f, 112.8f, 107.03f, 112.16f, 107.45f, 111.8f)
                curveTo(107.86f, 111.43f, 108.5f, 111.47f, 108.86f, 111.89f)
                curveTo(110.57f, 113.83f, 113.03f, 114.94f, 115.61f, 114.94f)
                horizontalLineTo(126.05f)
                curveTo(126.6f, 114.94f, 127.05f, 115.39f, 127.05f, 115.94f)
                curveTo(127.05f, 116.49f, 126.6f, 116.94f, 126.05f, 116.94f)
                verticalLineTo(116.93f)
                close()
            }
            // This is the large ring of the first row, in the darker gray, centred at (126.05,
            // 101.37). It sits over the point where the two parts of the panel's bottom and top
            // outlines meet in x, on the line x 126.05.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The outer contour has radius 7.67, since 126.05 minus 118.38 is 7.67. It is
                // built from four cubic quarter arcs whose control points sit 4.23 from their
                // ends. That gives 4.23 / 7.67 ≈ 0.552, the standard cubic approximation of a
                // circle.
                moveTo(126.05f, 109.04f)
                // The outer contour runs bottom, left, top, right, and back to bottom. On a y-down
                // canvas this order is clockwise.
                curveTo(121.82f, 109.04f, 118.38f, 105.6f, 118.38f, 101.37f)
                curveTo(118.38f, 97.14f, 121.82f, 93.7f, 126.05f, 93.7f)
                curveTo(130.28f, 93.7f, 133.72f, 97.14f, 133.72f, 101.37f)
                curveTo(133.72f, 105.6f, 130.28f, 109.04f, 126.05f, 109.04f)
                close()
                // The inner contour has radius 5.67 and runs top, left, bottom, right, which is
                // counter-clockwise, the opposite way to the outer one. Under the builder's
                // default non-zero fill rule, the opposite winding cancels inside the inner
                // circle. This leaves a ring two units wide instead of a solid disc.
                moveTo(126.05f, 95.71f)
                curveTo(122.93f, 95.71f, 120.38f, 98.25f, 120.38f, 101.38f)
                curveTo(120.38f, 104.51f, 122.92f, 107.05f, 126.05f, 107.05f)
                curveTo(129.18f, 107.05f, 131.72f, 104.51f, 131.72f, 101.38f)
                curveTo(131.72f, 98.25f, 129.18f, 95.71f, 126.05f, 95.71f)
                close()
            }
            // This is the first of three small rings in the first row, centred at (157.08,
            // 101.37). Rows always draw these three in the order x 157.08, 196.53, 176.77. The
            // order does not affect the picture, because the rings do not overlap.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The outer radius is 4.32, since 157.08 minus 152.76 is 4.32, and the control
                // offsets are 2.38. That gives 2.38 / 4.32 ≈ 0.551, again a cubic circle
                // approximation.
                moveTo(157.08f, 105.69f)
                curveTo(154.7f, 105.69f, 152.76f, 103.75f, 152.76f, 101.37f)
                curveTo(152.76f, 98.99f, 154.7f, 97.05f, 157.08f, 97.05f)
                curveTo(159.46f, 97.05f, 161.4f, 98.99f, 161.4f, 101.37f)
                curveTo(161.4f, 103.75f, 159.46f, 105.69f, 157.08f, 105.69f)
                close()
                // The inner contour has radius 2.32 and runs the opposite way to the outer one, so
                // the centre is left open and the ring is two units thick.
                moveTo(157.08f, 99.05f)
                curveTo(155.8f, 99.05f, 154.76f, 100.09f, 154.76f, 101.37f)
                curveTo(154.76f, 102.65f, 155.8f, 103.69f, 157.08f, 103.69f)
                curveTo(158.36f, 103.69f, 159.4f, 102.65f, 159.4f, 101.37f)
                curveTo(159.4f, 100.09f, 158.36f, 99.05f, 157.08f, 99.05f)
                close()
            }
            // This small ring at (196.53, 101.37) is the rightmost of the row, 16.08 units left of
            // the panel's inner right face at x 212.61.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(196.53f, 105.69f)
                curveTo(194.15f, 105.69f, 192.21f, 103.75f, 192.21f, 101.37f)
                curveTo(192.21f, 98.99f, 194.15f, 97.05f, 196.53f, 97.05f)
                curveTo(198.91f, 97.05f, 200.85f, 98.99f, 200.85f, 101.37f)
                curveTo(200.85f, 103.75f, 198.91f, 105.69f, 196.53f, 105.69f)
                close()
                moveTo(196.53f, 99.05f)
                curveTo(195.25f, 99.05f, 194.21f, 100.09f, 194.21f, 101.37f)
                curveTo(194.21f, 102.65f, 195.25f, 103.69f, 196.53f, 103.69f)
                curveTo(197.81f, 103.69f, 198.85f, 102.65f, 198.85f, 101.37f)
                curveTo(198.85f, 100.09f, 197.81f, 99.05f, 196.53f, 99.05f)
                close()
            }
            // This small ring at (176.77, 101.37) sits between the other two. It is 19.69 units
            // right of the ring at 157.08 and 19.76 units left of the ring at 196.53.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(176.77f, 105.69f)
                curveTo(174.39f, 105.69f, 172.45f, 103.75f, 172.45f, 101.37f)
                curveTo(172.45f, 98.99f, 174.39f, 97.05f, 176.77f, 97.05f)
                curveTo(179.15f, 97.05f, 181.09f, 98.99f, 181.09f, 101.37f)
                curveTo(181.09f, 103.75f, 179.15f, 105.69f, 176.77f, 105.69f)
                close()
                moveTo(176.77f, 99.05f)
                curveTo(175.49f, 99.05f, 174.45f, 100.09f, 174.45f, 101.37f)
                curveTo(174.45f, 102.65f, 175.49f, 103.69f, 176.77f, 103.69f)
                curveTo(178.05f, 103.69f, 179.09f, 102.65f, 179.09f, 101.37f)
                curveTo(179.09f, 100.09f, 178.05f, 99.05f, 176.77f, 99.05f)
                close()
            }
            // This is the second panel's left side, its top-left corner and its bottom edge up to
            // x 138.61, in the lighter gray. Its bottom cap reaches 139.61, while the darker
            // bottom band drawn earlier starts at 137.61. This path is drawn later, so the lighter
            // gray covers that two-unit overlap. The top-left corner ends in a cap at x 116.61
            // under the band shared with the first panel.
            path(
                fill = SolidColor(Color(0xFF949494)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts on the outer face of the bottom edge at y 146.04. It runs
                // left and up the left side at x 104.61, then around the top-left corner of radius
                // 11 centred at (115.61, 125.93).
                moveTo(138.61f, 146.04f)
                horizontalLineTo(115.61f)
                curveTo(109.54f, 146.04f, 104.61f, 141.11f, 104.61f, 135.04f)
                verticalLineTo(125.93f)
                curveTo(104.61f, 119.86f, 109.54f, 114.93f, 115.61f, 114.93f)
                curveTo(116.16f, 114.93f, 116.61f, 115.38f, 116.61f, 115.93f)
                curveTo(116.61f, 116.48f, 116.16f, 116.93f, 115.61f, 116.93f)
                curveTo(110.65f, 116.93f, 106.61f, 120.97f, 106.61f, 125.93f)
                verticalLineTo(135.04f)
                curveTo(106.61f, 140.0f, 110.65f, 144.04f, 115.61f, 144.04f)
                horizontalLineTo(138.61f)
                curveTo(139.16f, 144.04f, 139.61f, 144.49f, 139.61f, 145.04f)
                curveTo(139.61f, 145.59f, 139.16f, 146.04f, 138.61f, 146.04f)
                close()
            }
            // This is the second row's large ring, centred at (126.05, 130.48). That y is (114.93
            // + 146.04) / 2 ≈ 130.48, the panel's centre line. The row spacing is 29.11, which is
            // 130.48 minus 101.37, and every later row repeats that step.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(126.05f, 138.15f)
                curveTo(121.82f, 138.15f, 118.38f, 134.71f, 118.38f, 130.48f)
                curveTo(118.38f, 126.25f, 121.82f, 122.81f, 126.05f, 122.81f)
                curveTo(130.28f, 122.81f, 133.72f, 126.25f, 133.72f, 130.48f)
                curveTo(133.72f, 134.71f, 130.28f, 138.15f, 126.05f, 138.15f)
                close()
                moveTo(126.05f, 124.82f)
                curveTo(122.93f, 124.82f, 120.38f, 127.36f, 120.38f, 130.49f)
                curveTo(120.38f, 133.62f, 122.92f, 136.16f, 126.05f, 136.16f)
                curveTo(129.18f, 136.16f, 131.72f, 133.62f, 131.72f, 130.49f)
                curveTo(131.72f, 127.36f, 129.18f, 124.82f, 126.05f, 124.82f)
                close()
            }
            // This is the second row's first small ring, at (157.08, 130.48). Its shape is the
            // same as the first row's, moved down by 29.11.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(157.08f, 134.8f)
                curveTo(154.7f, 134.8f, 152.76f, 132.86f, 152.76f, 130.48f)
                curveTo(152.76f, 128.1f, 154.7f, 126.16f, 157.08f, 126.16f)
                curveTo(159.46f, 126.16f, 161.4f, 128.1f, 161.4f, 130.48f)
                curveTo(161.4f, 132.86f, 159.46f, 134.8f, 157.08f, 134.8f)
                close()
                moveTo(157.08f, 128.16f)
                curveTo(155.8f, 128.16f, 154.76f, 129.2f, 154.76f, 130.48f)
                curveTo(154.76f, 131.76f, 155.8f, 132.8f, 157.08f, 132.8f)
                curveTo(158.36f, 132.8f, 159.4f, 131.76f, 159.4f, 130.48f)
                curveTo(159.4f, 129.2f, 158.36f, 128.16f, 157.08f, 128.16f)
                close()
            }
            // This is the second row's small ring at x 196.53. Its outer and inner radii are 4.32
            // and 2.32, matching every small ring in the drawing.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(196.53f, 134.8f)
                curveTo(194.15f, 134.8f, 192.21f, 132.86f, 192.21f, 130.48f)
                curveTo(192.21f, 128.1f, 194.15f, 126.16f, 196.53f, 126.16f)
                curveTo(198.91f, 126.16f, 200.85f, 128.1f, 200.85f, 130.48f)
                curveTo(200.85f, 132.86f, 198.91f, 134.8f, 196.53f, 134.8f)
                close()
                moveTo(196.53f, 128.16f)
                curveTo(195.25f, 128.16f, 194.21f, 129.2f, 194.21f, 130.48f)
                curveTo(194.21f, 131.76f, 195.25f, 132.8f, 196.53f, 132.8f)
                curveTo(197.81f, 132.8f, 198.85f, 131.76f, 198.85f, 130.48f)
                curveTo(198.85f, 129.2f, 197.81f, 128.16f, 196.53f, 128.16f)
                close()
            }
            // This is the second row's small ring at x 176.77. This is the last gray shape of the
            // second panel.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(176.77f, 134.8f)
                curveTo(174.39f, 134.8f, 172.45f, 132.86f, 172.45f, 130.48f)
                curveTo(172.45f, 128.1f, 174.39f, 126.16f, 176.77f, 126.16f)
                curveTo(179.15f, 126.16f, 181.09f, 128.1f, 181.09f, 130.48f)
                curveTo(181.09f, 132.86f, 179.15f, 134.8f, 176.77f, 134.8f)
                close()
                moveTo(176.77f, 128.16f)
                curveTo(175.49f, 128.16f, 174.45f, 129.2f, 174.45f, 130.48f)
                curveTo(174.45f, 131.76f, 175.49f, 132.8f, 176.77f, 132.8f)
                curveTo(178.05f, 132.8f, 179.09f, 131.76f, 179.09f, 130.48f)
                curveTo(179.09f, 129.2f, 178.05f, 128.16f, 176.77f, 128.16f)
                close()
            }
            // This is the third panel's left side and top-left corner, in the lighter gray. Its
            // top cap at x 116.61 lies under the band at y 144.04 to 146.04, which is shared with
            // the second panel. At the bottom, the path stops partway around the lower-left
            // corner, at (107.04, 170.3). The next path continues from there in the lighter blue.
            path(
                fill = SolidColor(Color(0xFF949494)),
                strokeLineMiter = 4.0f,
            ) {
                // This cut point lies on the lower-left corner arc of radius 11 around (115.61,
                // 164.15). The two short curves that end the path round it off so that it meets
                // the blue piece cleanly.
                moveTo(107.04f, 170.3f)
                curveTo(106.7f, 170.3f, 106.37f, 170.13f, 106.18f, 169.82f)
                curveTo(105.15f, 168.11f, 104.61f, 166.15f, 104.61f, 164.15f)
                verticalLineTo(155.04f)
                curveTo(104.61f, 148.97f, 109.54f, 144.04f, 115.61f, 144.04f)
                curveTo(116.16f, 144.04f, 116.61f, 144.49f, 116.61f, 145.04f)
                curveTo(116.61f, 145.59f, 116.16f, 146.04f, 115.61f, 146.04f)
                curveTo(110.65f, 146.04f, 106.61f, 150.08f, 106.61f, 155.04f)
                verticalLineTo(164.15f)
                curveTo(106.61f, 165.79f, 107.05f, 167.39f, 107.9f, 168.79f)
                curveTo(108.19f, 169.26f, 108.03f, 169.88f, 107.56f, 170.16f)
                curveTo(107.4f, 170.26f, 107.22f, 170.3f, 107.04f, 170.3f)
                close()
            }
            // This is the remainder of the third panel's lower-left corner and its bottom edge
            // from x 115.61 to 132.72, in the lighter blue. Its cap reaches 133.71. The gap to the
            // next dash, at 135.47, is 1.76 units.
            path(
                fill = SolidColor(Color(0xFF0FD2FF)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour runs left along the outer face at y 175.15, around the corner to the
                // cut point near (106.18, 169.82), and back along the inner face at y 173.15.
                moveTo(132.72f, 175.15f)
                horizontalLineTo(115.61f)
                curveTo(111.72f, 175.15f, 108.19f, 173.16f, 106.18f, 169.82f)
                curveTo(105.89f, 169.35f, 106.05f, 168.73f, 106.52f, 168.45f)
                curveTo(106.99f, 168.16f, 107.61f, 168.32f, 107.89f, 168.79f)
                curveTo(109.54f, 171.52f, 112.42f, 173.15f, 115.6f, 173.15f)
                horizontalLineTo(132.71f)
                curveTo(133.26f, 173.15f, 133.71f, 173.6f, 133.71f, 174.15f)
                curveTo(133.71f, 174.7f, 133.26f, 175.15f, 132.71f, 175.15f)
                horizontalLineTo(132.72f)
                close()
            }
            // This is the third panel's bottom edge from x 151.17 to 203.61, its lower-right
            // corners, its right side, and a top-right corner that ends in a cap at x 202.61. Its
            // left cap at 151.17 follows the lighter-gray dash that ends at 149.11, leaving a gap
            // of 2.06 units.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(203.61f, 175.15f)
                horizontalLineTo(152.17f)
                curveTo(151.62f, 175.15f, 151.17f, 174.7f, 151.17f, 174.15f)
                curveTo(151.17f, 173.6f, 151.62f, 173.15f, 152.17f, 173.15f)
                horizontalLineTo(203.61f)
                curveTo(208.57f, 173.15f, 212.61f, 169.11f, 212.61f, 164.15f)
                verticalLineTo(155.04f)
                curveTo(212.61f, 150.08f, 208.57f, 146.04f, 203.61f, 146.04f)
                curveTo(203.06f, 146.04f, 202.61f, 145.59f, 202.61f, 145.04f)
                curveTo(202.61f, 144.49f, 203.06f, 144.04f, 203.61f, 144.04f)
                curveTo(209.68f, 144.04f, 214.61f, 148.97f, 214.61f, 155.04f)
                verticalLineTo(164.15f)
                curveTo(214.61f, 170.22f, 209.68f, 175.15f, 203.61f, 175.15f)
                close()
            }
            // This is the third row's large ring, centred at (126.05, 159.59), which is 130.48 +
            // 29.11. This row is the last one whose rings are all in the darker gray.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(126.05f, 167.26f)
                curveTo(121.82f, 167.26f, 118.38f, 163.82f, 118.38f, 159.59f)
                curveTo(118.38f, 155.36f, 121.82f, 151.92f, 126.05f, 151.92f)
                curveTo(130.28f, 151.92f, 133.72f, 155.36f, 133.72f, 159.59f)
                curveTo(133.72f, 163.82f, 130.28f, 167.26f, 126.05f, 167.26f)
                close()
                moveTo(126.05f, 153.93f)
                curveTo(122.93f, 153.93f, 120.38f, 156.47f, 120.38f, 159.6f)
                curveTo(120.38f, 162.73f, 122.92f, 165.27f, 126.05f, 165.27f)
                curveTo(129.18f, 165.27f, 131.72f, 162.73f, 131.72f, 159.6f)
                curveTo(131.72f, 156.47f, 129.18f, 153.93f, 126.05f, 153.93f)
                close()
            }
            // This is the third row's small ring at x 157.08, y 159.59.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(157.08f, 163.91f)
                curveTo(154.7f, 163.91f, 152.76f, 161.97f, 152.76f, 159.59f)
                curveTo(152.76f, 157.21f, 154.7f, 155.27f, 157.08f, 155.27f)
                curveTo(159.46f, 155.27f, 161.4f, 157.21f, 161.4f, 159.59f)
                curveTo(161.4f, 161.97f, 159.46f, 163.91f, 157.08f, 163.91f)
                close()
                moveTo(157.08f, 157.27f)
                curveTo(155.8f, 157.27f, 154.76f, 158.31f, 154.76f, 159.59f)
                curveTo(154.76f, 160.87f, 155.8f, 161.91f, 157.08f, 161.91f)
                curveTo(158.36f, 161.91f, 159.4f, 160.87f, 159.4f, 159.59f)
                curveTo(159.4f, 158.31f, 158.36f, 157.27f, 157.08f, 157.27f)
                close()
            }
            // This is the third row's small ring at x 196.53.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(196.53f, 163.91f)
                curveTo(194.15f, 163.91f, 192.21f, 161.97f, 192.21f, 159.59f)
                curveTo(192.21f, 157.21f, 194.15f, 155.27f, 196.53f, 155.27f)
                curveTo(198.91f, 155.27f, 200.85f, 157.21f, 200.85f, 159.59f)
                curveTo(200.85f, 161.97f, 198.91f, 163.91f, 196.53f, 163.91f)
                close()
                moveTo(196.53f, 157.27f)
                curveTo(195.25f, 157.27f, 194.21f, 158.31f, 194.21f, 159.59f)
                curveTo(194.21f, 160.87f, 195.25f, 161.91f, 196.53f, 161.91f)
                curveTo(197.81f, 161.91f, 198.85f, 160.87f, 198.85f, 159.59f)
                curveTo(198.85f, 158.31f, 197.81f, 157.27f, 196.53f, 157.27f)
                close()
            }
            // This is the third row's small ring at x 176.77.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(176.77f, 163.91f)
                curveTo(174.39f, 163.91f, 172.45f, 161.97f, 172.45f, 159.59f)
                curveTo(172.45f, 157.21f, 174.39f, 155.27f, 176.77f, 155.27f)
                curveTo(179.15f, 155.27f, 181.09f, 157.21f, 181.09f, 159.59f)
                curveTo(181.09f, 161.97f, 179.15f, 163.91f, 176.77f, 163.91f)
                close()
                moveTo(176.77f, 157.27f)
                curveTo(175.49f, 157.27f, 174.45f, 158.31f, 174.45f, 159.59f)
                curveTo(174.45f, 160.87f, 175.49f, 161.91f, 176.77f, 161.91f)
                curveTo(178.05f, 161.91f, 179.09f, 160.87f, 179.09f, 159.59f)
                curveTo(179.09f, 158.31f, 178.05f, 157.27f, 176.77f, 157.27f)
                close()
            }
            // This is the fourth panel's left side and top-left corner, in the lighter blue, from
            // a cap at (116.61, 174.14) under the band shared with the third panel. It goes down
            // to a cut point on the lower-left corner near (108.12, 200.88). The darker blue piece
            // after the next path finishes that corner.
            path(
                fill = SolidColor(Color(0xFF0FD2FF)),
                strokeLineMiter = 4.0f,
            ) {
                // This cut point mirrors the first panel's: the lower-left corner is split at
                // about the same angle and finished by a second piece. Here that second piece is
                // in a different blue.
                moveTo(108.12f, 200.88f)
                curveTo(107.84f, 200.88f, 107.57f, 200.77f, 107.37f, 200.54f)
                curveTo(105.59f, 198.53f, 104.61f, 195.94f, 104.61f, 193.25f)
                verticalLineTo(184.14f)
                curveTo(104.61f, 178.07f, 109.54f, 173.14f, 115.61f, 173.14f)
                curveTo(116.16f, 173.14f, 116.61f, 173.59f, 116.61f, 174.14f)
                curveTo(116.61f, 174.69f, 116.16f, 175.14f, 115.61f, 175.14f)
                curveTo(110.65f, 175.14f, 106.61f, 179.18f, 106.61f, 184.14f)
                verticalLineTo(193.25f)
                curveTo(106.61f, 195.45f, 107.41f, 197.57f, 108.87f, 199.21f)
                curveTo(109.24f, 199.62f, 109.2f, 200.26f, 108.78f, 200.62f)
                curveTo(108.59f, 200.79f, 108.35f, 200.87f, 108.12f, 200.87f)
                // The last curve ends at y 200.87, and this step returns to the start at y 200.88
                // before close().
                verticalLineTo(200.88f)
                close()
            }
            // This is the fourth panel's bottom edge from x 125.05 to 199.85, in the lighter blue.
            // Its right cap reaches 200.85, which overlaps the darker-gray piece that started at
            // 198.85. Because this path comes later, the blue covers that overlap.
            path(
                fill = SolidColor(Color(0xFF0FD2FF)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(199.85f, 204.26f)
                horizontalLineTo(126.05f)
                curveTo(125.5f, 204.26f, 125.05f, 203.81f, 125.05f, 203.26f)
                curveTo(125.05f, 202.71f, 125.5f, 202.26f, 126.05f, 202.26f)
                horizontalLineTo(199.85f)
                curveTo(200.4f, 202.26f, 200.85f, 202.71f, 200.85f, 203.26f)
                curveTo(200.85f, 203.81f, 200.4f, 204.26f, 199.85f, 204.26f)
                close()
            }
            // This is the rest of the fourth panel's lower-left corner and its bottom edge from x
            // 115.61 to 126.05, in the darker blue. Its right cap at 127.05 overlaps the lighter
            // blue band that starts at 125.05. This path is drawn after that band, so the darker
            // blue shows on top over those two units.
            path(
                fill = SolidColor(Color(0xFF0082FA)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour runs left along the outer face at y 204.26 and around the corner of
                // radius 11 centred at (115.61, 193.26), up to the cut point near (107.37,
                // 200.55). It then returns along the inner face at y 202.27.
                moveTo(126.05f, 204.26f)
                horizontalLineTo(115.61f)
                curveTo(112.46f, 204.26f, 109.46f, 202.91f, 107.37f, 200.55f)
                curveTo(107.0f, 200.14f, 107.04f, 199.51f, 107.46f, 199.14f)
                curveTo(107.87f, 198.77f, 108.51f, 198.81f, 108.87f, 199.23f)
                curveTo(110.58f, 201.16f, 113.04f, 202.27f, 115.61f, 202.27f)
                horizontalLineTo(126.05f)
                curveTo(126.6f, 202.27f, 127.05f, 202.72f, 127.05f, 203.27f)
                curveTo(127.05f, 203.82f, 126.6f, 204.27f, 126.05f, 204.27f)
                verticalLineTo(204.26f)
                close()
            }
            // This is the fourth row's large ring at (126.05, 188.7), in the lighter blue. From
            // this row down, the ring colours vary by position instead of all being gray.
            path(
                fill = SolidColor(Color(0xFF0FD2FF)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(126.05f, 196.37f)
                curveTo(121.82f, 196.37f, 118.38f, 192.93f, 118.38f, 188.7f)
                curveTo(118.38f, 184.47f, 121.82f, 181.03f, 126.05f, 181.03f)
                curveTo(130.28f, 181.03f, 133.72f, 184.47f, 133.72f, 188.7f)
                curveTo(133.72f, 192.93f, 130.28f, 196.37f, 126.05f, 196.37f)
                close()
                moveTo(126.05f, 183.04f)
                curveTo(122.93f, 183.04f, 120.38f, 185.58f, 120.38f, 188.71f)
                curveTo(120.38f, 191.84f, 122.92f, 194.38f, 126.05f, 194.38f)
                curveTo(129.18f, 194.38f, 131.72f, 191.84f, 131.72f, 188.71f)
                curveTo(131.72f, 185.58f, 129.18f, 183.04f, 126.05f, 183.04f)
                close()
            }
            // This is the fourth row's small ring at x 157.08, in the darker blue.
            path(
                fill = SolidColor(Color(0xFF0082FA)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(157.08f, 193.02f)
                curveTo(154.7f, 193.02f, 152.76f, 191.08f, 152.76f, 188.7f)
                curveTo(152.76f, 186.32f, 154.7f, 184.38f, 157.08f, 184.38f)
                curveTo(159.46f, 184.38f, 161.4f, 186.32f, 161.4f, 188.7f)
                curveTo(161.4f, 191.08f, 159.46f, 193.02f, 157.08f, 193.02f)
                close()
                moveTo(157.08f, 186.38f)
                curveTo(155.8f, 186.38f, 154.76f, 187.42f, 154.76f, 188.7f)
                curveTo(154.76f, 189.98f, 155.8f, 191.02f, 157.08f, 191.02f)
                curveTo(158.36f, 191.02f, 159.4f, 189.98f, 159.4f, 188.7f)
                curveTo(159.4f, 187.42f, 158.36f, 186.38f, 157.08f, 186.38f)
                close()
            }
            // This is the fourth row's small ring at x 196.53. It stays in the darker gray, as it
            // does in every row.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(196.53f, 193.02f)
                curveTo(194.15f, 193.02f, 192.21f, 191.08f, 192.21f, 188.7f)
                curveTo(192.21f, 186.32f, 194.15f, 184.38f, 196.53f, 184.38f)
                curveTo(198.91f, 184.38f, 200.85f, 186.32f, 200.85f, 188.7f)
                curveTo(200.85f, 191.08f, 198.91f, 193.02f, 196.53f, 193.02f)
                close()
                moveTo(196.53f, 186.38f)
                curveTo(195.25f, 186.38f, 194.21f, 187.42f, 194.21f, 188.7f)
                curveTo(194.21f, 189.98f, 195.25f, 191.02f, 196.53f, 191.02f)
                curveTo(197.81f, 191.02f, 198.85f, 189.98f, 198.85f, 188.7f)
                curveTo(198.85f, 187.42f, 197.81f, 186.38f, 196.53f, 186.38f)
                close()
            }
            // This is the fourth row's small ring at x 176.77, in the lighter blue.
            path(
                fill = SolidColor(Color(0xFF0FD2FF)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(176.77f, 193.02f)
                curveTo(174.39f, 193.02f, 172.45f, 191.08f, 172.45f, 188.7f)
                curveTo(172.45f, 186.32f, 174.39f, 184.38f, 176.77f, 184.38f)
                curveTo(179.15f, 184.38f, 181.09f, 186.32f, 181.09f, 188.7f)
                curveTo(181.09f, 191.08f, 179.15f, 193.02f, 176.77f, 193.02f)
                close()
                moveTo(176.77f, 186.38f)
                curveTo(175.49f, 186.38f, 174.45f, 187.42f, 174.45f, 188.7f)
                curveTo(174.45f, 189.98f, 175.49f, 191.02f, 176.77f, 191.02f)
                curveTo(178.05f, 191.02f, 179.09f, 189.98f, 179.09f, 188.7f)
                curveTo(179.09f, 187.42f, 178.05f, 186.38f, 176.77f, 186.38f)
                close()
            }
            // This is the bottom panel's left side, its top-left corner, its lower-left corner and
            // its bottom edge up to x 173.45, in the darker blue. The top cap at x 116.61 lies
            // under the band at y 202.26 to 204.26, shared with the fourth panel. The bottom cap
            // reaches 174.45, and the gray dash after it begins at 176.51, a gap of 2.06 units.
            path(
                fill = SolidColor(Color(0xFF0082FA)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(173.45f, 233.37f)
                horizontalLineTo(115.61f)
                curveTo(109.54f, 233.37f, 104.61f, 228.44f, 104.61f, 222.37f)
                verticalLineTo(213.26f)
                curveTo(104.61f, 207.19f, 109.54f, 202.26f, 115.61f, 202.26f)
                curveTo(116.16f, 202.26f, 116.61f, 202.71f, 116.61f, 203.26f)
                curveTo(116.61f, 203.81f, 116.16f, 204.26f, 115.61f, 204.26f)
                curveTo(110.65f, 204.26f, 106.61f, 208.3f, 106.61f, 213.26f)
                verticalLineTo(222.37f)
                curveTo(106.61f, 227.33f, 110.65f, 231.37f, 115.61f, 231.37f)
                horizontalLineTo(173.45f)
                curveTo(174.0f, 231.37f, 174.45f, 231.82f, 174.45f, 232.37f)
                curveTo(174.45f, 232.92f, 174.0f, 233.37f, 173.45f, 233.37f)
                close()
            }
            // This is a gray dash on the bottom panel's bottom edge, from x 176.51 to 180.65 at y
            // 232.37. It is 4.14 units long including both round ends. The gap to the next dash,
            // at 182.71, is 2.06.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(179.65f, 233.37f)
                horizontalLineTo(177.51f)
                curveTo(176.96f, 233.37f, 176.51f, 232.92f, 176.51f, 232.37f)
                curveTo(176.51f, 231.82f, 176.96f, 231.37f, 177.51f, 231.37f)
                horizontalLineTo(179.65f)
                curveTo(180.2f, 231.37f, 180.65f, 231.82f, 180.65f, 232.37f)
                curveTo(180.65f, 232.92f, 180.2f, 233.37f, 179.65f, 233.37f)
                close()
            }
            // This is the second gray dash on the bottom edge, from x 182.71 to 190.16. The bottom
            // edge is made of the blue band, these two dashes and the right-hand piece from
            // 192.21. Each joint is left as a gap of about 2 units instead of being joined.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(189.16f, 233.37f)
                horizontalLineTo(183.71f)
                curveTo(183.16f, 233.37f, 182.71f, 232.92f, 182.71f, 232.37f)
                curveTo(182.71f, 231.82f, 183.16f, 231.37f, 183.71f, 231.37f)
                horizontalLineTo(189.16f)
                curveTo(189.71f, 231.37f, 190.16f, 231.82f, 190.16f, 232.37f)
                curveTo(190.16f, 232.92f, 189.71f, 233.37f, 189.16f, 233.37f)
                close()
            }
            // This is a lighter-gray dash on the band between the third and fourth panels, from x
            // 135.47 to 139.61 at y 174.15. It sits between the blue piece that ends at 133.71 and
            // the next dash.
            path(
                fill = SolidColor(Color(0xFF949494)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(138.61f, 175.15f)
                horizontalLineTo(136.47f)
                curveTo(135.92f, 175.15f, 135.47f, 174.7f, 135.47f, 174.15f)
                curveTo(135.47f, 173.6f, 135.92f, 173.15f, 136.47f, 173.15f)
                horizontalLineTo(138.61f)
                curveTo(139.16f, 173.15f, 139.61f, 173.6f, 139.61f, 174.15f)
                curveTo(139.61f, 174.7f, 139.16f, 175.15f, 138.61f, 175.15f)
                close()
            }
            // This is the second lighter-gray dash on that band, from x 141.66 to 149.11. The
            // darker-gray piece starting at 151.17 completes the band, so the band reads as line,
            // gap, short dash, gap, longer dash, gap, line.
            path(
                fill = SolidColor(Color(0xFF949494)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(148.11f, 175.15f)
                horizontalLineTo(142.66f)
                curveTo(142.11f, 175.15f, 141.66f, 174.7f, 141.66f, 174.15f)
                curveTo(141.66f, 173.6f, 142.11f, 173.15f, 142.66f, 173.15f)
                horizontalLineTo(148.11f)
                curveTo(148.66f, 173.15f, 149.11f, 173.6f, 149.11f, 174.15f)
                curveTo(149.11f, 174.7f, 148.66f, 175.15f, 148.11f, 175.15f)
                close()
            }
            // This is a darker-gray dash on the first panel's top edge, from x 135.47 to 139.61 at
            // y 86.81. It sits between the left piece, which ends at 133.41, and the next dash.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(138.61f, 87.81f)
                horizontalLineTo(136.47f)
                curveTo(135.92f, 87.81f, 135.47f, 87.36f, 135.47f, 86.81f)
                curveTo(135.47f, 86.26f, 135.92f, 85.81f, 136.47f, 85.81f)
                horizontalLineTo(138.61f)
                curveTo(139.16f, 85.81f, 139.61f, 86.26f, 139.61f, 86.81f)
                curveTo(139.61f, 87.36f, 139.16f, 87.81f, 138.61f, 87.81f)
                close()
            }
            // This is the second dash on the first panel's top edge, from x 141.66 to 149.11. The
            // right-hand outline resumes at 151.17, 2.06 units after it. This is the same dash
            // pattern used on the band at y 174.15.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(148.11f, 87.81f)
                horizontalLineTo(142.66f)
                curveTo(142.11f, 87.81f, 141.66f, 87.36f, 141.66f, 86.81f)
                curveTo(141.66f, 86.26f, 142.11f, 85.81f, 142.66f, 85.81f)
                horizontalLineTo(148.11f)
                curveTo(148.66f, 85.81f, 149.11f, 86.26f, 149.11f, 86.81f)
                curveTo(149.11f, 87.36f, 148.66f, 87.81f, 148.11f, 87.81f)
                close()
            }
            // This is the bottom row's large ring at (126.05, 217.81), in the darker blue. Its y
            // is 188.7 + 29.11, the fifth step of the row spacing.
            path(
                fill = SolidColor(Color(0xFF0082FA)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(126.05f, 225.48f)
                curveTo(121.82f, 225.48f, 118.38f, 222.04f, 118.38f, 217.81f)
                curveTo(118.38f, 213.58f, 121.82f, 210.14f, 126.05f, 210.14f)
                curveTo(130.28f, 210.14f, 133.72f, 213.58f, 133.72f, 217.81f)
                curveTo(133.72f, 222.04f, 130.28f, 225.48f, 126.05f, 225.48f)
                close()
                moveTo(126.05f, 212.15f)
                curveTo(122.93f, 212.15f, 120.38f, 214.69f, 120.38f, 217.82f)
                curveTo(120.38f, 220.95f, 122.92f, 223.49f, 126.05f, 223.49f)
                curveTo(129.18f, 223.49f, 131.72f, 220.95f, 131.72f, 217.82f)
                curveTo(131.72f, 214.69f, 129.18f, 212.15f, 126.05f, 212.15f)
                close()
            }
            // This is the bottom row's small ring at x 157.08, in the darker blue.
            path(
                fill = SolidColor(Color(0xFF0082FA)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(157.08f, 222.13f)
                curveTo(154.7f, 222.13f, 152.76f, 220.19f, 152.76f, 217.81f)
                curveTo(152.76f, 215.43f, 154.7f, 213.49f, 157.08f, 213.49f)
                curveTo(159.46f, 213.49f, 161.4f, 215.43f, 161.4f, 217.81f)
                curveTo(161.4f, 220.19f, 159.46f, 222.13f, 157.08f, 222.13f)
                close()
                moveTo(157.08f, 215.49f)
                curveTo(155.8f, 215.49f, 154.76f, 216.53f, 154.76f, 217.81f)
                curveTo(154.76f, 219.09f, 155.8f, 220.13f, 157.08f, 220.13f)
                curveTo(158.36f, 220.13f, 159.4f, 219.09f, 159.4f, 217.81f)
                curveTo(159.4f, 216.53f, 158.36f, 215.49f, 157.08f, 215.49f)
                close()
            }
            // This is the bottom row's small ring at x 196.53, in the darker gray.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(196.53f, 222.13f)
                curveTo(194.15f, 222.13f, 192.21f, 220.19f, 192.21f, 217.81f)
                curveTo(192.21f, 215.43f, 194.15f, 213.49f, 196.53f, 213.49f)
                curveTo(198.91f, 213.49f, 200.85f, 215.43f, 200.85f, 217.81f)
                curveTo(200.85f, 220.19f, 198.91f, 222.13f, 196.53f, 222.13f)
                close()
                moveTo(196.53f, 215.49f)
                curveTo(195.25f, 215.49f, 194.21f, 216.53f, 194.21f, 217.81f)
                curveTo(194.21f, 219.09f, 195.25f, 220.13f, 196.53f, 220.13f)
                curveTo(197.81f, 220.13f, 198.85f, 219.09f, 198.85f, 217.81f)
                curveTo(198.85f, 216.53f, 197.81f, 215.49f, 196.53f, 215.49f)
                close()
            }
            // This is the bottom row's small ring at x 176.77, in the lighter blue. This is the
            // last shape belonging to the stack of panels.
            path(
                fill = SolidColor(Color(0xFF0FD2FF)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(176.77f, 222.13f)
                curveTo(174.39f, 222.13f, 172.45f, 220.19f, 172.45f, 217.81f)
                curveTo(172.45f, 215.43f, 174.39f, 213.49f, 176.77f, 213.49f)
                curveTo(179.15f, 213.49f, 181.09f, 215.43f, 181.09f, 217.81f)
                curveTo(181.09f, 220.19f, 179.15f, 222.13f, 176.77f, 222.13f)
                close()
                moveTo(176.77f, 215.49f)
                curveTo(175.49f, 215.49f, 174.45f, 216.53f, 174.45f, 217.81f)
                curveTo(174.45f, 219.09f, 175.49f, 220.13f, 176.77f, 220.13f)
                curveTo(178.05f, 220.13f, 179.09f, 219.09f, 179.09f, 217.81f)
                curveTo(179.09f, 216.53f, 178.05f, 215.49f, 176.77f, 215.49f)
                close()
            }
            // This is a short vertical bar with round ends, inside the padlock-like shape at the
            // right edge. It spans x 296.25 to 298.25 and y 77.63 to 85.09. Its centre line, x
            // 297.25, matches the body's horizontal centre, (278.89 + 315.6) / 2 ≈ 297.25.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // Both ends are half circles of radius 1, so the bar's full length is 7.46 units,
                // which is 85.09 minus 77.63, including the caps.
                moveTo(297.25f, 85.09f)
                curveTo(296.7f, 85.09f, 296.25f, 84.64f, 296.25f, 84.09f)
                verticalLineTo(78.63f)
                curveTo(296.25f, 78.08f, 296.7f, 77.63f, 297.25f, 77.63f)
                curveTo(297.8f, 77.63f, 298.25f, 78.08f, 298.25f, 78.63f)
                verticalLineTo(84.09f)
                curveTo(298.25f, 84.64f, 297.8f, 85.09f, 297.25f, 85.09f)
                close()
            }
            // This is the arch above the body together with a band two units thick that runs
            // across the body's top from x 283.63 to 308.86. The outer contour goes clockwise,
            // around the legs and over the arch. The inner one goes counter-clockwise, so the
            // space under the arch stays open.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // This outer contour starts on the bottom face of the band at y 67.12 and runs
                // left to a cap at x 283.63. It then steps back to the left leg at x 286.18.
                moveTo(307.85f, 67.12f)
                horizontalLineTo(284.63f)
                curveTo(284.08f, 67.12f, 283.63f, 66.67f, 283.63f, 66.12f)
                curveTo(283.63f, 65.57f, 284.08f, 65.12f, 284.63f, 65.12f)
                horizontalLineTo(286.18f)
                // The left leg rises from y 65.12 to 55.19. The arch that follows has outer radius
                // 11.34 around (297.52, 55.19), since 297.52 minus 286.18 is 11.34, and it comes
                // down the right leg at x 308.86.
                verticalLineTo(55.19f)
                // The arch is drawn as two cubic segments of a half circle rather than four
                // quarter arcs. Each segment's control points are 6.36 units along the tangent,
                // from (286.18, 48.83) on the left to (308.86, 48.83) on the right.
                curveTo(286.18f, 48.83f, 291.16f, 43.85f, 297.52f, 43.85f)
                curveTo(303.88f, 43.85f, 308.86f, 48.83f, 308.86f, 55.19f)
                verticalLineTo(66.12f)
                curveTo(308.86f, 66.67f, 308.41f, 67.12f, 307.86f, 67.12f)
                horizontalLineTo(307.85f)
                close()
                // The inner contour spans x 288.17 to 306.85 with an arch of radius 9.34. It runs
                // the other way to the outer one, so the band is two units wide on the legs and
                // across the top. Along the bottom, the space between y 65.12 and 67.12 stays
                // filled, because that strip lies outside the inner contour.
                moveTo(288.17f, 65.12f)
                horizontalLineTo(306.85f)
                verticalLineTo(55.19f)
                curveTo(306.85f, 49.95f, 302.75f, 45.85f, 297.51f, 45.85f)
                curveTo(292.27f, 45.85f, 288.17f, 49.95f, 288.17f, 55.19f)
                verticalLineTo(65.12f)
                close()
            }
            // This extends the body's top band on the right, from x 306.85 to a cap at 311.61.
            // This covers the part the arch band does not reach.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(310.61f, 67.12f)
                horizontalLineTo(307.85f)
                curveTo(307.3f, 67.12f, 306.85f, 66.67f, 306.85f, 66.12f)
                curveTo(306.85f, 65.57f, 307.3f, 65.12f, 307.85f, 65.12f)
                horizontalLineTo(310.61f)
                curveTo(311.16f, 65.12f, 311.61f, 65.57f, 311.61f, 66.12f)
                curveTo(311.61f, 66.67f, 311.16f, 67.12f, 310.61f, 67.12f)
                close()
            }
            // This is the rest of the padlock-like body: its bottom, both sides, a top-left corner
            // ending in a cap at x 285.62, and a top-right corner ending in a cap at x 309.61. The
            // outer corner radius is 4.99, which is 283.88 minus 278.89. The inner radius is 2.99,
            // so these bands are also two units thick.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts on the outer face of the bottom at y 98.19. It runs left, up
                // the left side at x 278.89, around the top-left corner to the cap, and back down
                // along the inner faces.
                moveTo(310.61f, 98.19f)
                horizontalLineTo(283.88f)
                curveTo(281.13f, 98.19f, 278.89f, 95.95f, 278.89f, 93.2f)
                verticalLineTo(70.12f)
                curveTo(278.89f, 67.37f, 281.13f, 65.13f, 283.88f, 65.13f)
                horizontalLineTo(284.62f)
                curveTo(285.17f, 65.13f, 285.62f, 65.58f, 285.62f, 66.13f)
                curveTo(285.62f, 66.68f, 285.17f, 67.13f, 284.62f, 67.13f)
                horizontalLineTo(283.88f)
                curveTo(282.23f, 67.13f, 280.89f, 68.47f, 280.89f, 70.12f)
                verticalLineTo(93.2f)
                curveTo(280.89f, 94.85f, 282.23f, 96.19f, 283.88f, 96.19f)
                horizontalLineTo(310.61f)
                curveTo(312.26f, 96.19f, 313.6f, 94.85f, 313.6f, 93.2f)
                verticalLineTo(70.12f)
                curveTo(313.6f, 68.47f, 312.26f, 67.13f, 310.61f, 67.13f)
                curveTo(310.06f, 67.13f, 309.61f, 66.68f, 309.61f, 66.13f)
                curveTo(309.61f, 65.58f, 310.06f, 65.13f, 310.61f, 65.13f)
                curveTo(313.36f, 65.13f, 315.6f, 67.37f, 315.6f, 70.12f)
                verticalLineTo(93.2f)
                curveTo(315.6f, 95.95f, 313.36f, 98.19f, 310.61f, 98.19f)
                close()
            }
            // This is one stroke of a small cross centred near (234.75, 64.9). It is a bar two
            // units wide that runs from upper left to lower right, with round ends. The next path
            // supplies the other stroke, and six crosses are built the same way from pairs of
            // paths.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts at the lower-right end, goes up the diagonal to the
                // upper-left end, rounds it, comes back down the other side of the bar, and rounds
                // the lower end.
                moveTo(237.9f, 69.1f)
                curveTo(237.64f, 69.1f, 237.39f, 69.0f, 237.19f, 68.81f)
                // This is a straight diagonal of 6.29 by 6.31 units, so the bar is almost exactly
                // 45 degrees. The round ends add about one unit at each end.
                lineTo(230.9f, 62.5f)
                curveTo(230.51f, 62.11f, 230.51f, 61.48f, 230.9f, 61.09f)
                curveTo(231.29f, 60.7f, 231.92f, 60.7f, 232.31f, 61.09f)
                lineTo(238.6f, 67.4f)
                curveTo(238.99f, 67.79f, 238.99f, 68.42f, 238.6f, 68.81f)
                curveTo(238.4f, 69.0f, 238.15f, 69.1f, 237.89f, 69.1f)
                horizontalLineTo(237.9f)
                close()
            }
            // This is the crossing stroke, from lower left to upper right. The two strokes share
            // the same bounds, x 230.51 to 239.0 and y 60.7 to 69.1. They overlap only at the
            // centre, and in the same colour, so the overlap is not visible.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(231.62f, 69.1f)
                curveTo(231.36f, 69.1f, 231.11f, 69.0f, 230.91f, 68.81f)
                curveTo(230.52f, 68.42f, 230.52f, 67.79f, 230.91f, 67.4f)
                lineTo(237.2f, 61.09f)
                curveTo(237.59f, 60.7f, 238.22f, 60.7f, 238.61f, 61.09f)
                curveTo(239.0f, 61.48f, 239.0f, 62.11f, 238.61f, 62.5f)
                lineTo(232.32f, 68.81f)
                curveTo(232.12f, 69.01f, 231.87f, 69.1f, 231.61f, 69.1f)
                horizontalLineTo(231.62f)
                close()
            }
            // This is the first stroke of the cross near the top edge, centred at about (286.15,
            // 4.74). Its highest point is y 0.54, just inside the viewport's top.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(289.3f, 8.94f)
                curveTo(289.04f, 8.94f, 288.79f, 8.84f, 288.59f, 8.65f)
                lineTo(282.3f, 2.34f)
                curveTo(281.91f, 1.95f, 281.91f, 1.32f, 282.3f, 0.93f)
                curveTo(282.69f, 0.54f, 283.32f, 0.54f, 283.71f, 0.93f)
                lineTo(290.0f, 7.24f)
                curveTo(290.39f, 7.63f, 290.39f, 8.26f, 290.0f, 8.65f)
                curveTo(289.8f, 8.84f, 289.55f, 8.94f, 289.29f, 8.94f)
                horizontalLineTo(289.3f)
                close()
            }
            // This is the crossing stroke of the cross near the top, with the same bounds as the
            // previous path.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(283.01f, 8.94f)
                curveTo(282.75f, 8.94f, 282.5f, 8.84f, 282.3f, 8.65f)
                curveTo(281.91f, 8.26f, 281.91f, 7.63f, 282.3f, 7.24f)
                lineTo(288.59f, 0.93f)
                curveTo(288.98f, 0.54f, 289.61f, 0.54f, 290.0f, 0.93f)
                curveTo(290.39f, 1.32f, 290.39f, 1.95f, 290.0f, 2.34f)
                lineTo(283.71f, 8.65f)
                curveTo(283.51f, 8.85f, 283.26f, 8.94f, 283.0f, 8.94f)
                horizontalLineTo(283.01f)
                close()
            }
            // This is the first stroke of the cross centred near (77.74, 120.61), on the left side
            // between the ring-and-slash symbol and the panels.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(80.88f, 124.81f)
                curveTo(80.62f, 124.81f, 80.37f, 124.71f, 80.17f, 124.52f)
                lineTo(73.88f, 118.21f)
                curveTo(73.49f, 117.82f, 73.49f, 117.19f, 73.88f, 116.8f)
                curveTo(74.27f, 116.41f, 74.9f, 116.41f, 75.29f, 116.8f)
                lineTo(81.58f, 123.11f)
                curveTo(81.97f, 123.5f, 81.97f, 124.13f, 81.58f, 124.52f)
                curveTo(81.38f, 124.71f, 81.13f, 124.81f, 80.87f, 124.81f)
                horizontalLineTo(80.88f)
                close()
            }
            // This is the crossing stroke for the cross at (77.74, 120.61).
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(74.6f, 124.81f)
                curveTo(74.34f, 124.81f, 74.09f, 124.71f, 73.89f, 124.52f)
                curveTo(73.5f, 124.13f, 73.5f, 123.5f, 73.89f, 123.11f)
                lineTo(80.18f, 116.8f)
                curveTo(80.57f, 116.41f, 81.2f, 116.41f, 81.59f, 116.8f)
                curveTo(81.98f, 117.19f, 81.98f, 117.82f, 81.59f, 118.21f)
                lineTo(75.3f, 124.52f)
                curveTo(75.1f, 124.72f, 74.85f, 124.81f, 74.59f, 124.81f)
                horizontalLineTo(74.6f)
                close()
            }
            // This is the first stroke of the cross centred near (283.01, 157.55), on the right
            // side below the dashed curve's lower end.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(286.16f, 161.75f)
                curveTo(285.9f, 161.75f, 285.65f, 161.65f, 285.45f, 161.46f)
                lineTo(279.16f, 155.15f)
                curveTo(278.77f, 154.76f, 278.77f, 154.13f, 279.16f, 153.74f)
                curveTo(279.55f, 153.35f, 280.18f, 153.35f, 280.57f, 153.74f)
                lineTo(286.86f, 160.05f)
                curveTo(287.25f, 160.44f, 287.25f, 161.07f, 286.86f, 161.46f)
                curveTo(286.66f, 161.65f, 286.41f, 161.75f, 286.15f, 161.75f)
                horizontalLineTo(286.16f)
                close()
            }
            // This is the crossing stroke for the cross at (283.01, 157.55).
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(279.87f, 161.75f)
                curveTo(279.61f, 161.75f, 279.36f, 161.65f, 279.16f, 161.46f)
                curveTo(278.77f, 161.07f, 278.77f, 160.44f, 279.16f, 160.05f)
                lineTo(285.45f, 153.74f)
                curveTo(285.84f, 153.35f, 286.47f, 153.35f, 286.86f, 153.74f)
                curveTo(287.25f, 154.13f, 287.25f, 154.76f, 286.86f, 155.15f)
                lineTo(280.57f, 161.46f)
                curveTo(280.37f, 161.66f, 280.12f, 161.75f, 279.86f, 161.75f)
                horizontalLineTo(279.87f)
                close()
            }
            // This is the first stroke of the cross centred near (37.01, 211.1), at the lower
            // left.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(40.16f, 215.3f)
                curveTo(39.9f, 215.3f, 39.65f, 215.2f, 39.45f, 215.01f)
                lineTo(33.16f, 208.7f)
                curveTo(32.77f, 208.31f, 32.77f, 207.68f, 33.16f, 207.29f)
                curveTo(33.55f, 206.9f, 34.18f, 206.9f, 34.57f, 207.29f)
                lineTo(40.86f, 213.6f)
                curveTo(41.25f, 213.99f, 41.25f, 214.62f, 40.86f, 215.01f)
                curveTo(40.66f, 215.2f, 40.41f, 215.3f, 40.15f, 215.3f)
                horizontalLineTo(40.16f)
                close()
            }
            // This is the crossing stroke for the cross at (37.01, 211.1).
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(33.87f, 215.3f)
                curveTo(33.61f, 215.3f, 33.36f, 215.2f, 33.16f, 215.01f)
                curveTo(32.77f, 214.62f, 32.77f, 213.99f, 33.16f, 213.6f)
                lineTo(39.45f, 207.29f)
                curveTo(39.84f, 206.9f, 40.47f, 206.9f, 40.86f, 207.29f)
                curveTo(41.25f, 207.68f, 41.25f, 208.31f, 40.86f, 208.7f)
                lineTo(34.57f, 215.01f)
                curveTo(34.37f, 215.21f, 34.12f, 215.3f, 33.86f, 215.3f)
                horizontalLineTo(33.87f)
                close()
            }
            // This is the first stroke of the cross centred near (23.68, 68.32), at the upper
            // left. It is the last of the six crosses.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(26.82f, 72.52f)
                curveTo(26.56f, 72.52f, 26.31f, 72.42f, 26.11f, 72.23f)
                lineTo(19.82f, 65.92f)
                curveTo(19.43f, 65.53f, 19.43f, 64.9f, 19.82f, 64.51f)
                curveTo(20.21f, 64.12f, 20.84f, 64.12f, 21.23f, 64.51f)
                lineTo(27.52f, 70.82f)
                curveTo(27.91f, 71.21f, 27.91f, 71.84f, 27.52f, 72.23f)
                curveTo(27.32f, 72.42f, 27.07f, 72.52f, 26.81f, 72.52f)
                horizontalLineTo(26.82f)
                close()
            }
            // This is the crossing stroke for the cross at (23.68, 68.32). Each of the six crosses
            // covers about 8.5 by 8.4 units.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(20.54f, 72.52f)
                curveTo(20.28f, 72.52f, 20.03f, 72.42f, 19.83f, 72.23f)
                curveTo(19.44f, 71.84f, 19.44f, 71.21f, 19.83f, 70.82f)
                lineTo(26.12f, 64.51f)
                curveTo(26.51f, 64.12f, 27.14f, 64.12f, 27.53f, 64.51f)
                curveTo(27.92f, 64.9f, 27.92f, 65.53f, 27.53f, 65.92f)
                lineTo(21.24f, 72.23f)
                curveTo(21.04f, 72.43f, 20.79f, 72.52f, 20.53f, 72.52f)
                horizontalLineTo(20.54f)
                close()
            }
            // This is an outer ring of a circle-and-slash symbol at the left edge, in a gray whose
            // hex value differs slightly from the darker gray used elsewhere. The centre is
            // (25.17, 142.83). The outer radius is 24.78 horizontally and 24.89 vertically, so the
            // shape is marginally taller than it is wide.
            path(
                fill = SolidColor(Color(0xFF656564)),
                strokeLineMiter = 4.0f,
            ) {
                // The outer contour runs bottom, left, top, right, which is clockwise. The
                // leftmost point, x 0.4, is the closest any shape comes to the viewport's left
                // edge.
                moveTo(25.17f, 167.72f)
                curveTo(11.51f, 167.72f, 0.4f, 156.55f, 0.4f, 142.83f)
                curveTo(0.4f, 129.11f, 11.51f, 117.94f, 25.17f, 117.94f)
                curveTo(38.83f, 117.94f, 49.95f, 129.1f, 49.95f, 142.83f)
                curveTo(49.95f, 156.56f, 38.84f, 167.72f, 25.17f, 167.72f)
                close()
                // The inner contour is 22.77 across horizontally and runs counter-clockwise. Under
                // the non-zero rule that cuts the centre out, leaving a ring about two units wide.
                moveTo(25.17f, 119.94f)
                curveTo(12.61f, 119.94f, 2.4f, 130.21f, 2.4f, 142.83f)
                curveTo(2.4f, 155.45f, 12.62f, 165.72f, 25.17f, 165.72f)
                curveTo(37.72f, 165.72f, 47.95f, 155.45f, 47.95f, 142.83f)
                curveTo(47.95f, 130.21f, 37.73f, 119.94f, 25.17f, 119.94f)
                close()
            }
            // This is the upper-left half of the inner symbol: an outline two units wide that
            // follows a circle of radius about 18.6 on its outside. It is closed by a straight
            // edge along the diagonal that runs from lower left to upper right.
            path(
                fill = SolidColor(Color(0xFF656564)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts at the lower-left tip of this half. The first two short
                // curves round the tip before the large arc starts at (6.56, 142.84).
                moveTo(10.41f, 153.47f)
                curveTo(10.41f, 153.47f, 10.34f, 153.47f, 10.31f, 153.47f)
                curveTo(10.01f, 153.44f, 9.74f, 153.27f, 9.57f, 153.02f)
                curveTo(7.6f, 149.98f, 6.56f, 146.46f, 6.56f, 142.84f)
                curveTo(6.56f, 132.53f, 14.91f, 124.15f, 25.17f, 124.15f)
                curveTo(28.77f, 124.15f, 32.28f, 125.2f, 35.31f, 127.18f)
                curveTo(35.56f, 127.34f, 35.73f, 127.61f, 35.76f, 127.91f)
                curveTo(35.79f, 128.21f, 35.69f, 128.51f, 35.47f, 128.72f)
                // This is the diagonal edge of the half, back from near (35.47, 128.72) to the
                // start tip near (11.12, 153.19). The matching edge of the lower-right half runs
                // parallel to it about three units away. That spacing leaves the diagonal gap
                // between the two halves.
                lineTo(11.12f, 153.19f)
                curveTo(10.93f, 153.38f, 10.68f, 153.48f, 10.41f, 153.48f)
                verticalLineTo(153.47f)
                close()
                // The inner contour follows a circle of radius 16.61 from the top, around the left
                // side, to (10.61, 150.85). Its winding is opposite to the outer one, so the half
                // is drawn as an outline rather than a solid piece.
                moveTo(25.17f, 126.14f)
                curveTo(16.01f, 126.14f, 8.56f, 133.63f, 8.56f, 142.83f)
                curveTo(8.56f, 145.65f, 9.27f, 148.39f, 10.61f, 150.85f)
                // This inner diagonal ends at (33.15, 128.2). With the outer diagonal it forms the
                // two-unit band along the straight side of this half.
                lineTo(33.15f, 128.2f)
                curveTo(30.7f, 126.85f, 27.97f, 126.14f, 25.16f, 126.14f)
                horizontalLineTo(25.17f)
                close()
            }
            // This is the lower-right half of the inner symbol, shaped to mirror the previous
            // path. Its outer radius is 18.61, since 43.78 minus 25.17 is 18.61, and its straight
            // edge runs along the other side of the diagonal gap.
            path(
                fill = SolidColor(Color(0xFF656564)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts at the bottom of the circle, (25.17, 161.52). It goes around
                // to the tip near (15.41, 157.28), crosses along the diagonal to near (39.55,
                // 133.03), and follows the outer arc back down to the start.
                moveTo(25.17f, 161.52f)
                curveTo(21.82f, 161.52f, 18.51f, 160.59f, 15.61f, 158.84f)
                curveTo(15.35f, 158.68f, 15.17f, 158.41f, 15.13f, 158.11f)
                curveTo(15.09f, 157.81f, 15.2f, 157.5f, 15.41f, 157.28f)
                // This diagonal edge from (15.41, 157.28) to (39.55, 133.03) is the outer face of
                // this half's straight side.
                lineTo(39.55f, 133.03f)
                curveTo(39.77f, 132.81f, 40.08f, 132.71f, 40.38f, 132.74f)
                curveTo(40.69f, 132.78f, 40.96f, 132.95f, 41.12f, 133.22f)
                curveTo(42.86f, 136.13f, 43.78f, 139.45f, 43.78f, 142.82f)
                curveTo(43.78f, 153.13f, 35.43f, 161.52f, 25.17f, 161.52f)
                close()
                // The inner contour starts at (17.77, 157.75) and follows a circle of radius 16.61
                // back to (40.02, 135.38). It then returns diagonally, so the straight side is
                // also two units wide.
                moveTo(17.77f, 157.75f)
                curveTo(20.07f, 158.91f, 22.61f, 159.52f, 25.17f, 159.52f)
                curveTo(34.33f, 159.52f, 41.78f, 152.03f, 41.78f, 142.82f)
                curveTo(41.78f, 140.24f, 41.18f, 137.7f, 40.02f, 135.38f)
                lineTo(17.76f, 157.74f)
                lineTo(17.77f, 157.75f)
                close()
            }
            // This is the upper arc of a teardrop outline above the panels, from a lower-right
            // point at (177.49, 40.16) over the top to the upper-left point (142.16, 13.76). Its
            // outer radius is about 22.35 around (160.4, 25.93), and its inner radius is 20.35.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts at the lower-right end, next to the point where the piece
                // drawn two paths below finishes. Both ends of this arc meet other pieces at
                // shared coordinates, so the outline runs on without gaps.
                moveTo(177.49f, 40.16f)
                curveTo(177.31f, 40.16f, 177.13f, 40.11f, 176.96f, 40.01f)
                curveTo(176.49f, 39.72f, 176.35f, 39.1f, 176.64f, 38.63f)
                curveTo(179.52f, 33.99f, 180.75f, 30.19f, 180.75f, 25.93f)
                curveTo(180.75f, 15.44f, 171.43f, 6.58f, 160.4f, 6.58f)
                curveTo(153.88f, 6.58f, 147.66f, 9.71f, 143.77f, 14.95f)
                curveTo(143.44f, 15.39f, 142.82f, 15.49f, 142.37f, 15.16f)
                curveTo(141.93f, 14.83f, 141.83f, 14.2f, 142.16f, 13.76f)
                curveTo(146.42f, 8.02f, 153.24f, 4.59f, 160.4f, 4.59f)
                curveTo(172.52f, 4.59f, 182.75f, 14.37f, 182.75f, 25.94f)
                curveTo(182.75f, 30.6f, 181.43f, 34.72f, 178.34f, 39.7f)
                curveTo(178.15f, 40.01f, 177.82f, 40.17f, 177.49f, 40.17f)
                verticalLineTo(40.16f)
                close()
            }
            // This short arc carries the teardrop's left side from (142.16, 13.75), where the
            // previous path ends, down to a cap at (139.05, 26.93). The next path starts from the
            // same place on the left.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts at the bottom cap. It rises along the outer face to the joint
                // with the upper arc, then comes back down along the inner face.
                moveTo(139.05f, 26.93f)
                curveTo(138.5f, 26.93f, 138.05f, 26.48f, 138.05f, 25.93f)
                curveTo(138.05f, 21.59f, 139.47f, 17.38f, 142.16f, 13.75f)
                curveTo(142.49f, 13.31f, 143.12f, 13.21f, 143.56f, 13.54f)
                curveTo(144.0f, 13.87f, 144.1f, 14.5f, 143.77f, 14.94f)
                curveTo(141.34f, 18.22f, 140.05f, 22.02f, 140.05f, 25.92f)
                curveTo(140.05f, 26.47f, 139.6f, 26.92f, 139.05f, 26.92f)
                verticalLineTo(26.93f)
                close()
            }
            // This is a ring inside the teardrop, centred at (160.4, 26.93). Its outer radius is
            // 6.02 and its inner radius 4.02, with the contours wound in opposite directions. It
            // sits one unit below the centre of the teardrop's upper arc.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(160.4f, 32.95f)
                curveTo(157.08f, 32.95f, 154.38f, 30.25f, 154.38f, 26.93f)
                curveTo(154.38f, 23.61f, 157.08f, 20.91f, 160.4f, 20.91f)
                curveTo(163.72f, 20.91f, 166.42f, 23.61f, 166.42f, 26.93f)
                curveTo(166.42f, 30.25f, 163.72f, 32.95f, 160.4f, 32.95f)
                close()
                moveTo(160.4f, 22.91f)
                curveTo(158.18f, 22.91f, 156.38f, 24.71f, 156.38f, 26.93f)
                curveTo(156.38f, 29.15f, 158.18f, 30.95f, 160.4f, 30.95f)
                curveTo(162.62f, 30.95f, 164.42f, 29.15f, 164.42f, 26.93f)
                curveTo(164.42f, 24.71f, 162.62f, 22.91f, 160.4f, 22.91f)
                close()
            }
            // This is the teardrop's lower-left side, tip and lower right side, from the cap at x
            // 138.05 down to the point at (160.4, 63.71) and up to a cap near (164.62, 55.09). The
            // next two paths continue the right side.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // The contour starts at the outer tip, at y 63.71. The inner tip is at (160.41,
                // 60.96), so the point of the outline is about 2.75 units thick vertically,
                // slightly more than the two units of the sides.
                moveTo(160.4f, 63.71f)
                curveTo(160.07f, 63.71f, 159.77f, 63.55f, 159.58f, 63.28f)
                lineTo(158.61f, 61.89f)
                curveTo(155.26f, 57.1f, 152.29f, 53.2f, 149.68f, 49.75f)
                curveTo(142.43f, 40.19f, 138.05f, 34.42f, 138.05f, 25.92f)
                curveTo(138.05f, 25.37f, 138.5f, 24.92f, 139.05f, 24.92f)
                curveTo(139.6f, 24.92f, 140.05f, 25.37f, 140.05f, 25.92f)
                curveTo(140.05f, 33.74f, 144.28f, 39.31f, 151.28f, 48.54f)
                curveTo(153.9f, 52.0f, 156.88f, 55.92f, 160.26f, 60.74f)
                // These two short lines form the inner corner of the tip. They rise from (160.26,
                // 60.74) to the vertex at y 60.96 and back down to (160.56, 60.74).
                lineTo(160.41f, 60.96f)
                lineTo(160.56f, 60.74f)
                // This is the start of the right side, rising from the tip to y 55.09. The curve
                // rounds this end so that it butts against the next piece.
                curveTo(161.87f, 58.87f, 163.2f, 57.02f, 164.62f, 55.09f)
                curveTo(164.95f, 54.64f, 165.57f, 54.55f, 166.02f, 54.88f)
                curveTo(166.46f, 55.21f, 166.56f, 55.83f, 166.23f, 56.28f)
                curveTo(164.82f, 58.2f, 163.5f, 60.03f, 162.2f, 61.89f)
                lineTo(161.23f, 63.28f)
                curveTo(161.04f, 63.55f, 160.74f, 63.71f, 160.41f, 63.71f)
                horizontalLineTo(160.4f)
                close()
            }
            // This is the next segment of the teardrop's right side, from about (164.62, 55.1) to
            // (169.44, 48.68). Its ends coincide with the previous piece's end and the next
            // piece's start.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(165.42f, 56.69f)
                curveTo(165.21f, 56.69f, 165.01f, 56.63f, 164.83f, 56.5f)
                curveTo(164.39f, 56.17f, 164.29f, 55.55f, 164.62f, 55.1f)
                curveTo(166.34f, 52.76f, 167.95f, 50.65f, 169.44f, 48.68f)
                curveTo(169.77f, 48.24f, 170.41f, 48.14f, 170.85f, 48.47f)
                curveTo(171.29f, 48.8f, 171.39f, 49.42f, 171.05f, 49.86f)
                lineTo(171.03f, 49.89f)
                curveTo(169.54f, 51.85f, 167.94f, 53.96f, 166.23f, 56.29f)
                curveTo(166.03f, 56.56f, 165.73f, 56.7f, 165.42f, 56.7f)
                verticalLineTo(56.69f)
                close()
            }
            // This is the last segment of the right side, from (169.46, 48.65) up to (176.65,
            // 38.64). The second point is where the upper arc two paths above began, so the five
            // pieces together close the teardrop outline.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(170.25f, 50.25f)
                curveTo(170.04f, 50.25f, 169.83f, 50.18f, 169.65f, 50.05f)
                curveTo(169.21f, 49.72f, 169.12f, 49.09f, 169.46f, 48.65f)
                curveTo(171.34f, 46.17f, 173.12f, 43.83f, 174.61f, 41.71f)
                curveTo(175.4f, 40.58f, 176.07f, 39.58f, 176.65f, 38.64f)
                curveTo(176.94f, 38.17f, 177.56f, 38.03f, 178.03f, 38.32f)
                curveTo(178.5f, 38.61f, 178.64f, 39.23f, 178.35f, 39.7f)
                curveTo(177.75f, 40.67f, 177.06f, 41.7f, 176.25f, 42.86f)
                curveTo(174.74f, 45.02f, 172.95f, 47.37f, 171.06f, 49.86f)
                curveTo(170.86f, 50.12f, 170.56f, 50.26f, 170.26f, 50.26f)
                lineTo(170.25f, 50.25f)
                close()
            }
            // This is a dashed curve of seven separate dashes, made in one path by starting each
            // dash with its own moveTo. It runs from about (26.17, 108.43) at the lower left up to
            // about (131.37, 38.0) near the top of the panels.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                // Each dash is a bar two units wide with round ends, traced along one face and
                // back along the other. The first dash runs from near (25.29, 106.95) to near
                // (30.91, 99.78). The next begins at (37.76, 92.18), which leaves a gap of roughly
                // ten units between them.
                moveTo(26.17f, 108.43f)
                curveTo(26.01f, 108.43f, 25.85f, 108.39f, 25.69f, 108.31f)
                curveTo(25.2f, 108.05f, 25.02f, 107.44f, 25.29f, 106.95f)
                curveTo(26.53f, 104.65f, 27.96f, 102.33f, 29.52f, 100.04f)
                curveTo(29.83f, 99.58f, 30.45f, 99.47f, 30.91f, 99.78f)
                curveTo(31.37f, 100.09f, 31.48f, 100.71f, 31.17f, 101.17f)
                curveTo(29.64f, 103.4f, 28.26f, 105.66f, 27.05f, 107.9f)
                curveTo(26.87f, 108.23f, 26.53f, 108.42f, 26.17f, 108.42f)
                verticalLineTo(108.43f)
                close()
                // This is the second dash of the curve. Each following dash begins with its own
                // moveTo and closes before the next starts, so the dashes never join each other.
                moveTo(37.76f, 92.18f)
                curveTo(37.52f, 92.18f, 37.29f, 92.1f, 37.1f, 91.93f)
                curveTo(36.69f, 91.56f, 36.65f, 90.93f, 37.02f, 90.52f)
                curveTo(38.76f, 88.56f, 40.63f, 86.6f, 42.59f, 84.68f)
                curveTo(42.98f, 84.29f, 43.62f, 84.3f, 44.0f, 84.69f)
                curveTo(44.39f, 85.08f, 44.38f, 85.72f, 43.99f, 86.1f)
                curveTo(42.06f, 87.99f, 40.22f, 89.92f, 38.52f, 91.84f)
                curveTo(38.32f, 92.06f, 38.05f, 92.18f, 37.77f, 92.18f)
                horizontalLineTo(37.76f)
                close()
                moveTo(52.22f, 78.39f)
                curveTo(51.93f, 78.39f, 51.64f, 78.27f, 51.45f, 78.02f)
                curveTo(51.1f, 77.59f, 51.16f, 76.96f, 51.59f, 76.61f)
                curveTo(53.62f, 74.95f, 55.75f, 73.28f, 57.94f, 71.66f)
                curveTo(58.38f, 71.33f, 59.01f, 71.43f, 59.34f, 71.87f)
                curveTo(59.67f, 72.31f, 59.57f, 72.94f, 59.13f, 73.27f)
                curveTo(56.97f, 74.87f, 54.86f, 76.51f, 52.86f, 78.15f)
                curveTo(52.67f, 78.3f, 52.45f, 78.38f, 52.23f, 78.38f)
                lineTo(52.22f, 78.39f)
                close()
                moveTo(68.42f, 66.68f)
                curveTo(68.09f, 66.68f, 67.77f, 66.52f, 67.58f, 66.22f)
                curveTo(67.28f, 65.75f, 67.42f, 65.14f, 67.88f, 64.84f)
                curveTo(70.1f, 63.42f, 72.41f, 62.01f, 74.74f, 60.65f)
                curveTo(75.22f, 60.37f, 75.83f, 60.53f, 76.11f, 61.01f)
                curveTo(76.39f, 61.49f, 76.23f, 62.1f, 75.75f, 62.38f)
                curveTo(73.44f, 63.73f, 71.16f, 65.12f, 68.96f, 66.53f)
                curveTo(68.79f, 66.64f, 68.61f, 66.69f, 68.42f, 66.69f)
                verticalLineTo(66.68f)
                close()
                moveTo(85.78f, 56.76f)
                curveTo(85.42f, 56.76f, 85.07f, 56.56f, 84.89f, 56.21f)
                curveTo(84.64f, 55.72f, 84.83f, 55.12f, 85.33f, 54.86f)
                curveTo(87.69f, 53.66f, 90.12f, 52.47f, 92.55f, 51.33f)
                curveTo(93.05f, 51.1f, 93.65f, 51.31f, 93.88f, 51.81f)
                curveTo(94.11f, 52.31f, 93.9f, 52.91f, 93.4f, 53.14f)
                curveTo(90.99f, 54.27f, 88.58f, 55.44f, 86.24f, 56.64f)
                curveTo(86.09f, 56.71f, 85.94f, 56.75f, 85.79f, 56.75f)
                lineTo(85.78f, 56.76f)
                close()
                moveTo(103.96f, 48.44f)
                curveTo(103.57f, 48.44f, 103.19f, 48.21f, 103.03f, 47.82f)
                curveTo(102.82f, 47.31f, 103.07f, 46.72f, 103.58f, 46.52f)
                curveTo(106.04f, 45.52f, 108.55f, 44.54f, 111.06f, 43.6f)
                curveTo(111.58f, 43.41f, 112.15f, 43.67f, 112.35f, 44.19f)
                curveTo(112.54f, 44.71f, 112.28f, 45.28f, 111.76f, 45.48f)
                curveTo(109.27f, 46.41f, 106.77f, 47.38f, 104.34f, 48.37f)
                curveTo(104.22f, 48.42f, 104.09f, 48.44f, 103.96f, 48.44f)
                close()
                moveTo(122.75f, 41.61f)
                curveTo(122.33f, 41.61f, 121.93f, 41.34f, 121.8f, 40.92f)
                curveTo(121.63f, 40.39f, 121.92f, 39.83f, 122.45f, 39.66f)
                curveTo(124.97f, 38.85f, 127.55f, 38.06f, 130.13f, 37.32f)
                curveTo(130.66f, 37.17f, 131.21f, 37.47f, 131.37f, 38.0f)
                curveTo(131.52f, 38.53f, 131.22f, 39.08f, 130.69f, 39.24f)
                curveTo(128.13f, 39.98f, 125.57f, 40.76f, 123.07f, 41.56f)
                curveTo(122.97f, 41.59f, 122.87f, 41.61f, 122.76f, 41.61f)
                horizontalLineTo(122.75f)
                close()
            }
            // This is a second dashed curve, with five dashes. It runs from near (280.67, 48.27)
            // at the upper right leftward to near (195.62, 26.81), level with the top of the
            // teardrop's ring.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(279.87f, 48.68f)
                curveTo(279.66f, 48.68f, 279.46f, 48.62f, 279.28f, 48.49f)
                curveTo(277.23f, 46.99f, 275.01f, 45.54f, 272.67f, 44.19f)
                curveTo(272.19f, 43.91f, 272.03f, 43.3f, 272.3f, 42.82f)
                curveTo(272.58f, 42.34f, 273.19f, 42.18f, 273.67f, 42.45f)
                curveTo(276.07f, 43.84f, 278.36f, 45.32f, 280.46f, 46.87f)
                curveTo(280.9f, 47.2f, 281.0f, 47.82f, 280.67f, 48.27f)
                curveTo(280.47f, 48.54f, 280.17f, 48.68f, 279.86f, 48.68f)
                horizontalLineTo(279.87f)
                close()
                moveTo(262.39f, 39.06f)
                curveTo(262.26f, 39.06f, 262.13f, 39.04f, 262.01f, 38.98f)
                curveTo(259.64f, 38.0f, 257.13f, 37.08f, 254.57f, 36.23f)
                curveTo(254.05f, 36.06f, 253.76f, 35.49f, 253.93f, 34.97f)
                curveTo(254.1f, 34.44f, 254.67f, 34.16f, 255.19f, 34.33f)
                curveTo(257.79f, 35.19f, 260.34f, 36.13f, 262.76f, 37.13f)
                curveTo(263.27f, 37.34f, 263.51f, 37.92f, 263.3f, 38.44f)
                curveTo(263.14f, 38.83f, 262.77f, 39.06f, 262.37f, 39.06f)
                horizontalLineTo(262.39f)
                close()
                moveTo(243.33f, 33.07f)
                curveTo(243.26f, 33.07f, 243.18f, 33.07f, 243.1f, 33.04f)
                curveTo(240.58f, 32.46f, 237.96f, 31.92f, 235.31f, 31.46f)
                curveTo(234.77f, 31.36f, 234.4f, 30.85f, 234.5f, 30.3f)
                curveTo(234.6f, 29.76f, 235.12f, 29.4f, 235.66f, 29.49f)
                curveTo(238.34f, 29.96f, 240.99f, 30.5f, 243.55f, 31.09f)
                curveTo(244.09f, 31.21f, 244.42f, 31.75f, 244.3f, 32.29f)
                curveTo(244.19f, 32.75f, 243.78f, 33.06f, 243.33f, 33.06f)
                verticalLineTo(33.07f)
                close()
                moveTo(223.61f, 29.81f)
                curveTo(223.61f, 29.81f, 223.54f, 29.81f, 223.5f, 29.81f)
                curveTo(220.91f, 29.54f, 218.24f, 29.31f, 215.57f, 29.14f)
                curveTo(215.02f, 29.1f, 214.6f, 28.63f, 214.64f, 28.08f)
                curveTo(214.68f, 27.53f, 215.16f, 27.12f, 215.7f, 27.15f)
                curveTo(218.4f, 27.32f, 221.1f, 27.55f, 223.71f, 27.83f)
                curveTo(224.26f, 27.89f, 224.66f, 28.38f, 224.6f, 28.93f)
                curveTo(224.55f, 29.44f, 224.11f, 29.83f, 223.61f, 29.83f)
                verticalLineTo(29.81f)
                close()
                // The last dash includes a straight run at y 26.71 up to x 203.65 before it caps.
                // It is the only dash on this curve whose centre line is partly horizontal.
                moveTo(195.65f, 28.81f)
                curveTo(195.11f, 28.81f, 194.67f, 28.38f, 194.65f, 27.84f)
                curveTo(194.63f, 27.29f, 195.07f, 26.83f, 195.62f, 26.81f)
                curveTo(197.84f, 26.75f, 200.06f, 26.71f, 202.23f, 26.71f)
                horizontalLineTo(203.65f)
                curveTo(204.2f, 26.71f, 204.65f, 27.17f, 204.64f, 27.72f)
                curveTo(204.64f, 28.27f, 204.19f, 28.71f, 203.64f, 28.71f)
                horizontalLineTo(202.22f)
                curveTo(200.07f, 28.71f, 197.87f, 28.74f, 195.67f, 28.8f)
                horizontalLineTo(195.64f)
                lineTo(195.65f, 28.81f)
                close()
            }
            // This is a third dashed curve, with five dashes. It runs from near (226.27, 163.91)
            // up and to the right to near (293.63, 108.52), below the padlock-like shape.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(226.27f, 163.91f)
                curveTo(225.89f, 163.91f, 225.53f, 163.7f, 225.36f, 163.33f)
                curveTo(225.13f, 162.83f, 225.34f, 162.23f, 225.84f, 162.0f)
                curveTo(228.25f, 160.87f, 230.65f, 159.69f, 232.99f, 158.5f)
                curveTo(233.48f, 158.25f, 234.08f, 158.44f, 234.34f, 158.93f)
                curveTo(234.59f, 159.42f, 234.4f, 160.02f, 233.91f, 160.28f)
                curveTo(231.55f, 161.49f, 229.12f, 162.68f, 226.69f, 163.81f)
                curveTo(226.55f, 163.87f, 226.41f, 163.9f, 226.27f, 163.9f)
                verticalLineTo(163.91f)
                close()
                moveTo(243.98f, 154.63f)
                curveTo(243.64f, 154.63f, 243.3f, 154.45f, 243.12f, 154.13f)
                curveTo(242.84f, 153.65f, 243.0f, 153.04f, 243.48f, 152.76f)
                curveTo(245.78f, 151.41f, 248.07f, 150.01f, 250.27f, 148.6f)
                curveTo(250.74f, 148.3f, 251.35f, 148.44f, 251.65f, 148.9f)
                curveTo(251.95f, 149.36f, 251.81f, 149.98f, 251.35f, 150.28f)
                curveTo(249.13f, 151.7f, 246.82f, 153.12f, 244.49f, 154.48f)
                curveTo(244.33f, 154.57f, 244.16f, 154.62f, 243.99f, 154.62f)
                lineTo(243.98f, 154.63f)
                close()
                moveTo(260.68f, 143.64f)
                curveTo(260.37f, 143.64f, 260.07f, 143.5f, 259.88f, 143.24f)
                curveTo(259.55f, 142.8f, 259.64f, 142.17f, 260.09f, 141.84f)
                curveTo(262.25f, 140.24f, 264.36f, 138.59f, 266.36f, 136.95f)
                curveTo(266.79f, 136.6f, 267.42f, 136.66f, 267.77f, 137.09f)
                curveTo(268.12f, 137.52f, 268.06f, 138.15f, 267.63f, 138.5f)
                curveTo(265.6f, 140.17f, 263.47f, 141.83f, 261.28f, 143.45f)
                curveTo(261.1f, 143.58f, 260.89f, 143.65f, 260.69f, 143.65f)
                lineTo(260.68f, 143.64f)
                close()
                moveTo(275.91f, 130.7f)
                curveTo(275.65f, 130.7f, 275.39f, 130.6f, 275.2f, 130.4f)
                curveTo(274.81f, 130.01f, 274.82f, 129.37f, 275.21f, 128.99f)
                curveTo(277.13f, 127.1f, 278.97f, 125.17f, 280.67f, 123.24f)
                curveTo(281.04f, 122.83f, 281.67f, 122.79f, 282.08f, 123.15f)
                curveTo(282.49f, 123.52f, 282.53f, 124.15f, 282.17f, 124.56f)
                curveTo(280.44f, 126.52f, 278.57f, 128.49f, 276.61f, 130.41f)
                curveTo(276.42f, 130.6f, 276.16f, 130.7f, 275.91f, 130.7f)
                close()
                moveTo(288.8f, 115.46f)
                curveTo(288.61f, 115.46f, 288.41f, 115.4f, 288.24f, 115.29f)
                curveTo(287.78f, 114.98f, 287.67f, 114.36f, 287.98f, 113.9f)
                curveTo(289.41f, 111.8f, 290.72f, 109.66f, 291.87f, 107.56f)
                curveTo(292.13f, 107.07f, 292.74f, 106.89f, 293.23f, 107.16f)
                curveTo(293.71f, 107.42f, 293.89f, 108.03f, 293.63f, 108.52f)
                curveTo(292.45f, 110.68f, 291.11f, 112.88f, 289.64f, 115.03f)
                curveTo(289.45f, 115.31f, 289.13f, 115.47f, 288.81f, 115.47f)
                lineTo(288.8f, 115.46f)
                close()
            }
            // This is a fourth dashed curve, with three dashes. It runs from near (88.86, 185.65)
            // leftward and up to near (41.94, 169.52), below the circle-and-slash symbol. This
            // path is the last one added, so it paints above everything drawn before it.
            path(
                fill = SolidColor(Color(0xFF646464)),
                strokeLineMiter = 4.0f,
            ) {
                moveTo(87.87f, 186.49f)
                curveTo(87.87f, 186.49f, 87.77f, 186.49f, 87.72f, 186.48f)
                curveTo(85.03f, 186.08f, 82.36f, 185.61f, 79.79f, 185.1f)
                curveTo(79.25f, 184.99f, 78.9f, 184.46f, 79.01f, 183.92f)
                curveTo(79.12f, 183.38f, 79.65f, 183.02f, 80.19f, 183.14f)
                curveTo(82.73f, 183.65f, 85.36f, 184.11f, 88.02f, 184.51f)
                curveTo(88.57f, 184.59f, 88.94f, 185.1f, 88.86f, 185.65f)
                curveTo(88.79f, 186.15f, 88.36f, 186.5f, 87.87f, 186.5f)
                verticalLineTo(186.49f)
                close()
                moveTo(68.33f, 182.27f)
                curveTo(68.24f, 182.27f, 68.14f, 182.26f, 68.05f, 182.23f)
                curveTo(65.42f, 181.47f, 62.84f, 180.62f, 60.38f, 179.73f)
                curveTo(59.86f, 179.54f, 59.59f, 178.97f, 59.78f, 178.45f)
                curveTo(59.97f, 177.93f, 60.54f, 177.67f, 61.06f, 177.85f)
                curveTo(63.48f, 178.73f, 66.01f, 179.56f, 68.6f, 180.31f)
                curveTo(69.13f, 180.46f, 69.43f, 181.02f, 69.28f, 181.55f)
                curveTo(69.15f, 181.99f, 68.75f, 182.27f, 68.32f, 182.27f)
                horizontalLineTo(68.33f)
                close()
                moveTo(49.72f, 175.03f)
                curveTo(49.57f, 175.03f, 49.41f, 174.99f, 49.27f, 174.92f)
                curveTo(46.8f, 173.66f, 44.44f, 172.31f, 42.24f, 170.9f)
                curveTo(41.78f, 170.6f, 41.64f, 169.98f, 41.94f, 169.52f)
                curveTo(42.24f, 169.06f, 42.86f, 168.92f, 43.32f, 169.22f)
                curveTo(45.46f, 170.59f, 47.77f, 171.91f, 50.18f, 173.14f)
                curveTo(50.67f, 173.39f, 50.87f, 173.99f, 50.62f, 174.49f)
                curveTo(50.44f, 174.84f, 50.09f, 175.04f, 49.73f, 175.04f)
                lineTo(49.72f, 175.03f)
                close()
            }
        }
        
        // This turns all the paths appended above, in their call order, into one ImageVector. If
        // building throws, the lines below never run and the cache stays null.
        val imageVector = builder.build()
        // The cache is written only after a complete build, so a later read that finds a non-null
        // value always gets a finished vector. After a failed attempt, the next read simply tries
        // the build again.
        cachedIcon = imageVector
        // The first caller gets the same instance that is now cached, so this read and every later
        // read all return one object.
        return imageVector
    }
