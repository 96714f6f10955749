/*
 * Builds a 32 by 32 icon whose only shape is one irregular outline made of 27 connected cubic
 * Bézier curves, filled black with no stroke. The getter checks the file-private cachedIcon first.
 * When that is empty, it builds the ImageVector on a 32-unit viewport, stores it and returns it,
 * so the curve list below runs only on a read that finds the cache empty.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Private to this file, so this slot belongs to this icon alone even though other icon files
 * declare a field with the same name.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter never uses its ResourceHolderNested receiver; the receiver only limits where the
 * property can be called.
 */
public val ResourceHolderNested.Map32: ImageVector
    get() {
        val current = cachedIcon
        if (current != null) return current
        // The viewport is 32 units and the default size is 32.dp, so one unit equals one dp.
        // Changing only one of the two rescales the outline at its default size.
        val backing =
            ImageVector.Builder(
                    name = "Solid.Map32",
                    defaultWidth = 32.dp,
                    defaultHeight = 32.dp,
                    viewportWidth = 32f,
                    viewportHeight = 32f,
                )
                .apply {
                    // This is a single subpath with no close(). The last curve ends exactly at the
                    // starting point (3.3874,20.2651), and a fill closes an open subpath anyway,
                    // so the filled area is the same. Moving either of those points apart would
                    // add a straight closing edge between them.
                    addPath(
                        pathData = PathBuilder()
                    .apply {
                      // Each curveTo continues from the previous end point. The values x1,y1 and
                      // x2,y2 are the two control points and x3,y3 is the new end point, so
                      // editing an end point also moves the start of the next curve.
                      moveTo(x = 3.3874f, y = 20.2651f)
                      // The first two short curves form a small hook: the outline goes left to
                      // (3.1154,20.4879) and then back right to (3.6274,20.5306) before the lower
                      // edge heads right.
                      curveTo(
                        x1 = 3.2964f,
                        y1 = 20.3393f,
                        x2 = 3.2064f,
                        y2 = 20.4157f,
                        x3 = 3.1154f,
                        y3 = 20.4879f,
                      )
                      curveTo(
                        x1 = 3.2864f,
                        y1 = 20.5021f,
                        x2 = 3.4574f,
                        y2 = 20.5174f,
                        x3 = 3.6274f,
                        y3 = 20.5306f,
                      )
                      // From here the lower edge wanders right through end points such as
                      // (7.8184,22.8445), (11.9314,23.8346) and (15.5384,26.3001), moving toward
                      // larger y values.
                      curveTo(
                        x1 = 5.0834f,
                        y1 = 21.1758f,
                        x2 = 7.0024f,
                        y2 = 20.901f,
                        x3 = 7.8184f,
                        y3 = 22.8445f,
                      )
                      curveTo(
                        x1 = 7.9804f,
                        y1 = 23.2281f,
                        x2 = 8.5274f,
                        y2 = 24.1409f,
                        x3 = 9.0624f,
                        y3 = 23.5731f,
                      )
                      curveTo(
                        x1 = 10.2814f,
                        y1 = 22.2727f,
                        x2 = 10.8884f,
                        y2 = 23.3309f,
                        x3 = 11.9314f,
                        y3 = 23.8346f,
                      )
                      curveTo(
                        x1 = 13.2904f,
                        y1 = 24.4939f,
                        x2 = 14.7194f,
                        y2 = 24.8643f,
                        x3 = 15.5384f,
                        y3 = 26.3001f,
                      )
                      curveTo(
                        x1 = 15.6794f,
                        y1 = 26.5443f,
                        x2 = 16.0224f,
                        y2 = 26.7427f,
                        x3 = 16.2444f,
                        y3 = 26.4873f,
                      )
                      curveTo(
                        x1 = 17.0904f,
                        y1 = 25.5145f,
                        x2 = 17.5124f,
                        y2 = 26.296f,
                        x3 = 17.9634f,
                        y3 = 26.8892f,
                      )
                      curveTo(
                        x1 = 18.3094f,
                        y1 = 27.342f,
                        x2 = 18.5884f,
                        y2 = 27.3492f,
                        x3 = 19.1824f,
                        y3 = 27.1986f,
                      )
                      curveTo(
                        x1 = 21.1734f,
                        y1 = 26.6715f,
                        x2 = 23.2014f,
                        y2 = 25.7292f,
                        x3 = 25.1954f,
                        y3 = 27.4438f,
                      )
                      // The outline's lowest end point is (27.4394,27.802). The control point at y
                      // 28.2527 makes this curve bulge a little further, to about y 28.0 at t =
                      // 0.75.
                      curveTo(
                        x1 = 25.6644f,
                        y1 = 27.8478f,
                        x2 = 26.5334f,
                        y2 = 28.2527f,
                        x3 = 27.4394f,
                        y3 = 27.802f,
                      )
                      curveTo(
                        x1 = 26.6894f,
                        y1 = 26.4771f,
                        x2 = 26.9744f,
                        y2 = 25.3304f,
                        x3 = 28.1854f,
                        y3 = 24.5174f,
                      )
                      // The control point x 32.1304 lies outside the 32-unit viewport, but a cubic
                      // curve does not pass through its control points. Here x is about 30.84 at t
                      // = 0.5 and peaks near 31.0 around t = 0.65, so the drawn edge stays inside
                      // the viewport.
                      curveTo(
                        x1 = 30.7854f,
                        y1 = 22.7835f,
                        x2 = 32.1304f,
                        y2 = 20.7911f,
                        x3 = 29.8034f,
                        y3 = 17.8382f,
                      )
                      // The right edge then runs upward through (29.6324,15.4775),
                      // (30.6614,12.8879) and (27.8744,6.0033). Of these, 30.6614 is the largest
                      // end-point x in the whole outline.
                      curveTo(
                        x1 = 29.2144f,
                        y1 = 17.0914f,
                        x2 = 30.5224f,
                        y2 = 16.0433f,
                        x3 = 29.6324f,
                        y3 = 15.4775f,
                      )
                      curveTo(
                        x1 = 28.1144f,
                        y1 = 14.5150f,
                        x2 = 28.8754f,
                        y2 = 14.0825f,
                        x3 = 29.8764f,
                        y3 = 13.5452f,
                      )
                      curveTo(
                        x1 = 30.1734f,
                        y1 = 13.3855f,
                        x2 = 30.5124f,
                        y2 = 13.1677f,
                        x3 = 30.6614f,
                        y3 = 12.8879f,
                      )
                      curveTo(
                        x1 = 31.1704f,
                        y1 = 11.8989f,
                        x2 = 28.9074f,
                        y2 = 6.3828f,
                        x3 = 27.8744f,
                        y3 = 6.0033f,
                      )
                      curveTo(
                        x1 = 27.6864f,
                        y1 = 5.9381f,
                        x2 = 27.4754f,
                        y2 = 5.8486f,
                        x3 = 27.2884f,
                        y3 = 5.8761f,
                      )
                      // The top edge runs left from (27.2884,5.8761), and its highest end point is
                      // (13.3374,4.0353).
                      curveTo(
                        x1 = 23.6064f,
                        y1 = 6.3909f,
                        x2 = 19.9124f,
                        y2 = 5.1597f,
                        x3 = 16.2274f,
                        y3 = 5.9412f,
                      )
                      curveTo(
                        x1 = 15.5744f,
                        y1 = 6.0816f,
                        x2 = 14.5414f,
                        y2 = 5.757f,
                        x3 = 14.6754f,
                        y3 = 5.291f,
                      )
                      curveTo(
                        x1 = 15.1374f,
                        y1 = 3.6833f,
                        x2 = 13.9634f,
                        y2 = 4.1106f,
                        x3 = 13.3374f,
                        y3 = 4.0353f,
                      )
                      curveTo(
                        x1 = 12.1384f,
                        y1 = 3.8959f,
                        x2 = 10.9634f,
                        y2 = 4.1788f,
                        x3 = 9.8804f,
                        y3 = 4.711f,
                      )
                      curveTo(
                        x1 = 7.5094f,
                        y1 = 5.8811f,
                        x2 = 5.1464f,
                        y2 = 7.0951f,
                        x3 = 2.5154f,
                        y3 = 7.5133f,
                      )
                      // The left edge goes down from (2.5154,7.5133) and reaches the outline's
                      // smallest end-point x, 1.0864, at y 12.0271.
                      curveTo(
                        x1 = 1.3254f,
                        y1 = 7.7025f,
                        x2 = 1.4434f,
                        y2 = 8.7862f,
                        x3 = 1.4974f,
                        y3 = 9.2919f,
                      )
                      curveTo(
                        x1 = 1.6094f,
                        y1 = 10.2932f,
                        x2 = 2.0024f,
                        y2 = 11.1937f,
                        x3 = 1.0864f,
                        y3 = 12.0271f,
                      )
                      // The start x, 1.0864, lies between the two control x values, 0.8504 and
                      // 1.1544. The curve therefore first dips left, to about x 1.00 at t = 0.2,
                      // and then heads right to (1.3234,12.7363).
                      curveTo(
                        x1 = 0.8504f,
                        y1 = 12.2448f,
                        x2 = 1.1544f,
                        y2 = 12.5216f,
                        x3 = 1.3234f,
                        y3 = 12.7363f,
                      )
                      // This closing curve returns to the moveTo point (3.3874,20.2651) through
                      // the control points (3.0534,14.9505) and (2.7574,17.7426).
                      curveTo(
                        x1 = 3.0534f,
                        y1 = 14.9505f,
                        x2 = 2.7574f,
                        y2 = 17.7426f,
                        x3 = 3.3874f,
                        y3 = 20.2651f,
                      )
                    }
                .nodes,
                        name = "",
                        pathFillType = DefaultFillType,
                        fill = SolidColor(value = Color(color= 0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4f,
                    )
                }
                .build()
        cachedIcon = backing
        return backing
    }
