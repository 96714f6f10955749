/*
 * Builds a 20 by 20 ImageVector from two black filled paths on first request and keeps it in a
 * file-private variable that later reads return directly. The first path holds two bands, 1 unit
 * wide, lying between radius 7 and radius 8 around (10,10). One band sweeps over the top from the
 * upper left to the right edge, the other under the bottom from the left edge to the lower right,
 * and each ends in an L-shaped hook made of a short post and a tab. The second path is one closed
 * S-shaped outline with short posts above and below, sitting inside radius 7. Every segment
 * continues from the point the previous one reached, so the relative steps depend on their order.
 */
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
 * Null means the icon has not been built yet; the only assignment is the one after build() below,
 * and nothing in this file clears it.
 */
private var cachedIcon: ImageVector? = null

/**
 * Vektorowa ikona 20x20 dp, budowana przy pierwszym użyciu i zapamiętywana.
 */
val ResourceHolder.PaymentTransfer20: ImageVector
    get() {
        // Copying the mutable top-level property into a local val lets the null test narrow its
        // type for the early return.
        val cached = cachedIcon
        if (cached != null) return cached

        // Viewport and default size are both 20, so one path unit is one dp at the default size;
        // the vector scales when drawn at any other size.
        return ImageVector.Builder(
            name = "PaymentTransfer20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            // Solid black fill with a null stroke, so the stroke width, cap, join and miter values
            // draw nothing. The NonZero rule matters only where subpaths overlap, and the two
            // bands here do not.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at the rounded top of the upper-left hook's post, which spans x 4–5.
                moveTo(4.5f, 2f)
                // Arc arguments are the two radii, the rotation, the large-arc and sweep flags,
                // then the end point. This relative arc adds (0.5,0.5) to reach (5,2.5), rounding
                // the post's top-right corner around (4.5,2.5).
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    0.5f,
                    0.5f,
                )
                // Runs down the post's right side to (5,3.755). That point is exactly 8 from
                // (10,10), since 5² + 6.245² ≈ 64, so the outer edge of the band can start there.
                verticalLineToRelative(1.255f)
                // The outer edge of the upper band runs clockwise (isPositiveArc true) to (10,2).
                // The stated radii (7.96 to 7.982) are not exactly 8, but every end point lies 8
                // from (10,10), so the edge stays close to that circle.
                arcTo(
                    7.971f,
                    7.971f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    10f,
                    2f,
                )
                // The relative step (5.657, −2.343) reaches (15.657,4.343). Here 5.657 ≈ 8 × cos
                // 45°, so the point lies on the same circle.
                arcToRelative(
                    7.982f,
                    7.982f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    5.657f,
                    2.343f,
                )
                // Continues to (17.985,9.5), still 8 from the centre (7.985² + 0.5² ≈ 64), just
                // above the horizontal line through (10,10).
                arcTo(
                    7.96f,
                    7.96f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    17.985f,
                    9.5f,
                )
                // Two small arcs of radius about 0.5 round the band's right end. This one goes
                // down to (17.5,10) and the next one goes back up to (16.983,9.5) on the inner
                // edge, which is 7 from the centre.
                arcToRelative(
                    0.477f,
                    0.477f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.485f,
                    0.5f,
                )
                arcToRelative(
                    0.529f,
                    0.529f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.517f,
                    -0.5f,
                )
                // The inner edge runs back counter-clockwise (isPositiveArc false) at radius 7.
                // The relative step (−2.033, −4.45) reaches (14.95,5.05), which is 4.95 ≈ 7 × cos
                // 45° from the centre on each axis.
                arcToRelative(
                    6.96f,
                    6.96f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -2.033f,
                    -4.45f,
                )
                // The top of the inner edge is (10,3), 7 above the centre, so the band is exactly
                // 1 unit thick against the outer top at (10,2).
                arcTo(
                    6.982f,
                    6.982f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    10f,
                    3f,
                )
                // The relative step (−4.899, 2) lands on (5.101,5). That point is 7 from (10,10)
                // (4.899² + 5² ≈ 49) and is where the inner edge meets the top of the hook's tab.
                arcToRelative(
                    6.971f,
                    6.971f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -4.899f,
                    2f,
                )
                // Runs along the tab's top edge to x 7.5, so the tab reaches 2.5 units right of
                // the post's left side.
                horizontalLineTo(7.5f)
                // A half circle of radius 0.5 from (7.5,5) to (7.5,6) rounds the tab's tip and
                // makes the tab 1 unit tall.
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    0f,
                    1f,
                )
                // Goes back along the tab's bottom edge to (5,6).
                horizontalLineTo(5f)
                // A radius 1 arc around (5,5) to (4,5) forms the hook's outer corner, where the
                // post and the tab meet.
                arcToRelative(
                    1f,
                    1f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -1f,
                    -1f,
                )
                // Goes up the post's left side to y 2.5, where a 0.5 arc rounds the top-left
                // corner.
                verticalLineTo(2.5f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    0.5f,
                    -0.5f,
                )
                // The arcs return exactly to (4.5,2), so close() adds no visible edge; the moveTo
                // that follows begins an independent subpath.
                close()
                // The lower band starts on the inner radius-7 circle at its leftmost point,
                // (3,10).
                moveTo(3f, 10f)
                // Climbs along the inner edge to (3.429,7.582), which is still 7 from the centre
                // (6.571² + 2.418² ≈ 49).
                curveToRelative(
                    0f,
                    -0.851f,
                    0.152f,
                    -1.666f,
                    0.429f,
                    -2.418f,
                )
                // Two arcs of radius about 0.5 round the lower band's upper-left end and reach
                // (2.515,7.169), which lies 8 from the centre on the outer circle.
                arcToRelative(
                    0.53f,
                    0.53f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.266f,
                    -0.669f,
                )
                arcToRelative(
                    0.476f,
                    0.476f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.648f,
                    0.256f,
                )
                // The outer edge runs counter-clockwise (isPositiveArc false) down to the leftmost
                // outer point, (2,10).
                arcTo(
                    7.982f,
                    7.982f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    2f,
                    10f,
                )
                // This cubic from (2,10) to (4.343,15.657) spans about 45 degrees of the radius-8
                // circle; the end point is 5.657 left of and below the centre.
                curveToRelative(
                    0f,
                    2.21f,
                    0.895f,
                    4.21f,
                    2.343f,
                    5.657f,
                )
                // Reaches the bottom of the outer circle at (10,18).
                arcTo(
                    7.975f,
                    7.975f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    10f,
                    18f,
                )
                // The relative step (5.657, −2.343) gives (15.657,15.657), again 8 from (10,10).
                arcToRelative(
                    7.97f,
                    7.97f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    5.657f,
                    -2.343f,
                )
                // Ends the outer edge at (17,13.876), 8 from the centre (7² + 3.876² ≈ 64); the
                // lower-right hook's post starts here.
                arcTo(
                    8.029f,
                    8.029f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    17f,
                    13.876f,
                )
                // The post on x 17–18 runs down to y 15.5, and the 0.5 arc to (18,15.5) rounds its
                // bottom.
                verticalLineTo(15.5f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    1f,
                    0f,
                )
                // Goes up the post's right side to y 13; the radius 1 arc to (17,12) then forms
                // the hook's outer corner around (17,13).
                verticalLineTo(13f)
                arcToRelative(
                    1f,
                    1f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -1f,
                    -1f,
                )
                // The tab runs 2.5 left along y 12 to x 14.5. The 0.5 arc down to (14.5,13) rounds
                // its tip and makes it 1 unit tall.
                horizontalLineToRelative(-2.5f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0f,
                    1f,
                )
                // Moves 1.827 right to (16.327,13), a point on the inner radius-7 circle (6.327² +
                // 3² ≈ 49), where the inner edge starts back.
                horizontalLineToRelative(1.827f)
                // The inner edge runs clockwise (isPositiveArc true) through (12.881,16.382),
                // (10,17) and (5.05,14.95) back to (3,10); each of these points is 7 from (10,10).
                arcToRelative(
                    7.017f,
                    7.017f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -3.446f,
                    3.382f,
                )
                arcTo(
                    6.97f,
                    6.97f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    10f,
                    17f,
                )
                arcToRelative(
                    6.975f,
                    6.975f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -4.95f,
                    -2.05f,
                )
                arcTo(
                    6.975f,
                    6.975f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    3f,
                    10f,
                )
                // The last arc ends exactly at the subpath's start, (3,10), so close() adds no
                // visible edge.
                close()
            }
            // A separate path with the same fill and rules. Its outline spans about x 8–12 and y
            // 6–14, all within radius 7 of (10,10), so it touches neither band.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // One closed outline, begun on the right side of the lower bulge. Every step after
                // this one is relative, so editing or reordering any step moves all the points
                // that follow it.
                moveTo(11.58f, 12.442f)
                // Reaches (12,11.299), the outline's rightmost x, then bends back left through
                // (11.753,10.419).
                curveToRelative(
                    0.28f,
                    -0.31f,
                    0.42f,
                    -0.691f,
                    0.42f,
                    -1.143f,
                )
                curveToRelative(
                    0f,
                    -0.372f,
                    -0.082f,
                    -0.665f,
                    -0.247f,
                    -0.88f,
                )
                // This chain of small arcs and cubics carries the edge up and left across the
                // middle to (9.071,8.684), then around the upper bulge to (10.09,7.812).
                arcToRelative(
                    1.501f,
                    1.501f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.585f,
                    -0.491f,
                )
                arcToRelative(
                    5.9f,
                    5.9f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.89f,
                    -0.313f,
                )
                arcToRelative(
                    7.947f,
                    7.947f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.653f,
                    -0.212f,
                )
                arcToRelative(
                    1.052f,
                    1.052f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.397f,
                    -0.262f,
                )
                arcToRelative(
                    0.664f,
                    0.664f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.157f,
                    -0.457f,
                )
                curveToRelative(
                    0f,
                    -0.271f,
                    0.093f,
                    -0.483f,
                    0.277f,
                    -0.635f,
                )
                curveToRelative(
                    0.185f,
                    -0.158f,
                    0.432f,
                    -0.237f,
                    0.742f,
                    -0.237f,
                )
                curveToRelative(
                    0.25f,
                    0f,
                    0.464f,
                    0.042f,
                    0.644f,
                    0.127f,
                )
                curveToRelative(
                    0.185f,
                    0.079f,
                    0.38f,
                    0.2f,
                    0.584f,
                    0.364f,
                )
                // Tiny arcs bend the edge around (11.6,8.4) and up to the upper-right tip at
                // (11.933,7.981). From there the edge heads back left to (10.449,6.965), at the
                // base of the top post.
                arcToRelative(
                    0.93f,
                    0.93f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0.165f,
                    0.101f,
                )
                arcToRelative(
                    0.38f,
                    0.38f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0.135f,
                    0.026f,
                )
                curveToRelative(
                    0.085f,
                    0f,
                    0.157f,
                    -0.046f,
                    0.217f,
                    -0.136f,
                )
                arcToRelative(
                    0.523f,
                    0.523f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0.098f,
                    -0.313f,
                )
                arcToRelative(
                    0.497f,
                    0.497f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.18f,
                    -0.398f,
                )
                arcToRelative(
                    2.371f,
                    2.371f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -1.304f,
                    -0.618f,
                )
                // The top post's right side runs up from y 6.965 to y 6.44 at x 10.449. Four arcs
                // then round its top through (10.067,6.0), the outline's highest point, and come
                // down to x 9.685.
                verticalLineTo(6.44f)
                arcToRelative(
                    0.455f,
                    0.455f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.104f,
                    -0.313f,
                )
                arcToRelative(
                    0.342f,
                    0.342f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.278f,
                    -0.127f,
                )
                arcToRelative(
                    0.342f,
                    0.342f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.277f,
                    0.127f,
                )
                arcToRelative(
                    0.455f,
                    0.455f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.105f,
                    0.313f,
                )
                // Goes down the post's left side by 0.534 to (9.685,6.974), so the top post is
                // 0.764 wide.
                verticalLineToRelative(0.534f)
                curveToRelative(
                    -0.469f,
                    0.079f,
                    -0.849f,
                    0.279f,
                    -1.138f,
                    0.6f,
                )
                // The cubics reach (8.112,8.743), the upper bulge's leftmost point, then run right
                // and down along the middle to (11.041,11.333).
                curveToRelative(
                    -0.29f,
                    0.322f,
                    -0.435f,
                    0.712f,
                    -0.435f,
                    1.169f,
                )
                curveToRelative(
                    0f,
                    0.384f,
                    0.085f,
                    0.688f,
                    0.255f,
                    0.914f,
                )
                curveToRelative(
                    0.17f,
                    0.226f,
                    0.372f,
                    0.395f,
                    0.607f,
                    0.508f,
                )
                curveToRelative(
                    0.234f,
                    0.107f,
                    0.54f,
                    0.215f,
                    0.914f,
                    0.322f,
                )
                curveToRelative(
                    0.27f,
                    0.079f,
                    0.479f,
                    0.15f,
                    0.629f,
                    0.211f,
                )
                curveToRelative(
                    0.15f,
                    0.057f,
                    0.274f,
                    0.136f,
                    0.374f,
                    0.237f,
                )
                curveToRelative(
                    0.1f,
                    0.102f,
                    0.15f,
                    0.235f,
                    0.15f,
                    0.398f,
                )
                // The lower bulge's outer edge curves back left to (9.993,12.188). Small arcs and
                // cubics then round the lower-left tip, which reaches x 8.0 at (8,12.019).
                curveToRelative(
                    0f,
                    0.277f,
                    -0.092f,
                    0.489f,
                    -0.277f,
                    0.635f,
                )
                curveToRelative(
                    -0.18f,
                    0.147f,
                    -0.437f,
                    0.22f,
                    -0.771f,
                    0.22f,
                )
                curveToRelative(
                    -0.245f,
                    0f,
                    -0.48f,
                    -0.04f,
                    -0.705f,
                    -0.118f,
                )
                arcToRelative(
                    2.671f,
                    2.671f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.674f,
                    -0.373f,
                )
                arcToRelative(
                    0.974f,
                    0.974f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.172f,
                    -0.093f,
                )
                arcToRelative(
                    0.27f,
                    0.27f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.135f,
                    -0.034f,
                )
                curveToRelative(
                    -0.08f,
                    0f,
                    -0.152f,
                    0.046f,
                    -0.217f,
                    0.136f,
                )
                arcToRelative(
                    0.553f,
                    0.553f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.09f,
                    0.313f,
                )
                curveToRelative(
                    0f,
                    0.09f,
                    0.012f,
                    0.166f,
                    0.037f,
                    0.229f,
                )
                curveToRelative(
                    0.025f,
                    0.062f,
                    0.07f,
                    0.118f,
                    0.135f,
                    0.169f,
                )
                curveToRelative(
                    0.195f,
                    0.175f,
                    0.427f,
                    0.316f,
                    0.697f,
                    0.423f,
                )
                curveToRelative(
                    0.27f,
                    0.107f,
                    0.547f,
                    0.175f,
                    0.831f,
                    0.203f,
                )
                // The bottom post's left side drops 0.517 from (9.7,13.043) to (9.7,13.56). The
                // curves and arcs that follow round its bottom through (10.082,14.0), the lowest
                // point.
                verticalLineToRelative(0.517f)
                curveToRelative(
                    0f,
                    0.13f,
                    0.035f,
                    0.234f,
                    0.105f,
                    0.313f,
                )
                curveToRelative(
                    0.07f,
                    0.085f,
                    0.163f,
                    0.127f,
                    0.277f,
                    0.127f,
                )
                arcToRelative(
                    0.342f,
                    0.342f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0.278f,
                    -0.127f,
                )
                arcToRelative(
                    0.455f,
                    0.455f,
                    0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0.104f,
                    -0.313f,
                )
                // Goes up the bottom post's right side by 0.534 to (10.464,13.026), which makes
                // the bottom post 0.764 wide, the same as the top post.
                verticalLineToRelative(-0.534f)
                // The last cubic ends at (11.581,12.442), 0.001 from the start point
                // (11.58,12.442); close() joins that gap with a straight segment.
                curveToRelative(
                    0.47f,
                    -0.079f,
                    0.842f,
                    -0.273f,
                    1.117f,
                    -0.584f,
                )
                close()
            }
        }.build().also { cachedIcon = it }
    }
