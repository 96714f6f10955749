/*
 * Builds and memoizes a 24×24 vector icon. The getter returns the file-private cachedIcon when it
 * is set; otherwise it builds one ImageVector, stores it and returns it. Its single black-filled
 * path holds nine closed contours under the default non-zero rule. The first two form an outer
 * silhouette and an oppositely wound inner outline, leaving a band one unit wide with a narrow
 * hook rising from its top. The other seven are clockwise solid marks placed inside the hollow,
 * where winding is zero, so each adds +1 and is drawn.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

val ResourceHolder.Gamepad24: ImageVector get() {
    val currentValue = cachedIcon
    // Returning the stored vector here keeps the long path from being rebuilt on every read. The
    // field is private to this file, so other icon files with the same field name do not share it.
    if (currentValue != null) return currentValue

    // Viewport and default size are both 24, so path coordinates map one-to-one to dp at default
    // size.
    return ImageVector.Builder(
        name = "Gamepad24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                // The outer contour starts at the top of the hook and goes down x = 12. It loops
                // out to x = 17 and later comes back along x = 16 and x = 11, so the hook strip
                // stays one unit wide throughout.
                moveTo(x = 11.5f, y = 1.5f)
                curveTo(x1 = 11.7455f, y1 = 1.5f, x2 = 11.9496f, y2 = 1.6769f, x3 = 11.9919f, y3 = 1.9101f)
                lineTo(x = 12f, y = 2f)
                lineTo(x = 12f, y = 2.5f)
                curveTo(x1 = 12f, y1 = 3.2797f, x2 = 12.5949f, y2 = 3.9204f, x3 = 13.3555f, y3 = 3.9931f)
                lineTo(x = 13.5f, y = 4f)
                // The hook's outer loop uses two cubics around x = 17 to turn from y 4 back to y 7
                // before heading left to rejoin the stem.
                lineTo(x = 15.139f, y = 3.9985f)
                curveTo(x1 = 15.6505f, y1 = 4.0036f, x2 = 15.898f, y2 = 4.0374f, x3 = 16.1827f, y3 = 4.1506f)
                curveTo(x1 = 16.7191f, y1 = 4.3639f, x2 = 17f, y2 = 4.8256f, x3 = 17f, y3 = 5.5f)
                curveTo(x1 = 17f, y1 = 6.1744f, x2 = 16.7191f, y2 = 6.6361f, x3 = 16.1827f, y3 = 6.8494f)
                curveTo(x1 = 15.898f, y1 = 6.9626f, x2 = 15.6505f, y2 = 6.9964f, x3 = 15.139f, y3 = 7.0015f)
                lineTo(x = 13.5f, y = 7f)
                curveTo(x1 = 12.7203f, y1 = 7f, x2 = 12.0796f, y2 = 7.5949f, x3 = 12.0069f, y3 = 8.3555f)
                lineTo(x = 12f, y = 8.5f)
                lineTo(x = 12f, y = 9f)
                lineTo(x = 18.5f, y = 9f)
                lineTo(x = 18.5255f, y = 9.002f)
                lineTo(x = 18.6212f, y = 9.0044f)
                // The right lobe is a half circle of radius 5.5 about (18.4, 14.5): 23.9 − 18.4 =
                // 5.5 and 20 − 14.5 = 5.5.
                curveTo(x1 = 21.5562f, y1 = 9.1205f, x2 = 23.9f, y2 = 11.5365f, x3 = 23.9f, y3 = 14.5f)
                curveTo(x1 = 23.9f, y1 = 17.5376f, x2 = 21.4376f, y2 = 20f, x3 = 18.4f, y3 = 20f)
                curveTo(x1 = 16.7804f, y1 = 20f, x2 = 15.2548f, y2 = 19.2602f, x3 = 14.2519f, y3 = 18.0006f)
                // The straight underside between the lobes runs at y ≈ 18, one unit below the
                // inner outline's y = 17 edge.
                lineTo(x = 9.7417f, y = 18.0012f)
                // The left lobe sweeps from the underside round to (5.27, 9.0). The body's top
                // edge then continues right along y = 9 and meets the stem at x = 11.
                curveTo(x1 = 8.1641f, y1 = 19.9141f, x2 = 5.4863f, y2 = 20.5418f, x3 = 3.2122f, y3 = 19.5016f)
                curveTo(x1 = 0.8602f, y1 = 18.4257f, x2 = -0.4245f, y2 = 15.8564f, x3 = 0.126f, y3 = 13.3293f)
                curveTo(x1 = 0.6599f, y1 = 10.8787f, x2 = 2.7795f, y2 = 9.1099f, x3 = 5.2659f, y3 = 9.0049f)
                lineTo(x = 5.5f, y = 9f)
                lineTo(x = 11f, y = 9f)
                lineTo(x = 11f, y = 8.5f)
                // This is the inner side of the hook, run back at x = 11, y 5..6 and x = 16, so
                // the hook gets its one-unit width inside the same contour.
                curveTo(x1 = 11f, y1 = 7.1745f, x2 = 12.0315f, y2 = 6.09f, x3 = 13.3356f, y3 = 6.0053f)
                lineTo(x = 13.5f, y = 6f)
                lineTo(x = 15.0999f, y = 6.0015f)
                curveTo(x1 = 15.492f, y1 = 5.9977f, x2 = 15.6721f, y2 = 5.9763f, x3 = 15.8132f, y3 = 5.9202f)
                curveTo(x1 = 15.9494f, y1 = 5.866f, x2 = 16f, y2 = 5.7828f, x3 = 16f, y3 = 5.5f)
                curveTo(x1 = 16f, y1 = 5.2172f, x2 = 15.9494f, y2 = 5.134f, x3 = 15.8132f, y3 = 5.0798f)
                curveTo(x1 = 15.6721f, y1 = 5.0237f, x2 = 15.492f, y2 = 5.0023f, x3 = 15.0999f, y3 = 4.9985f)
                lineTo(x = 13.5f, y = 5f)
                curveTo(x1 = 12.1745f, y1 = 5f, x2 = 11.09f, y2 = 3.9685f, x3 = 11.0053f, y3 = 2.6644f)
                lineTo(x = 11f, y = 2.5f)
                lineTo(x = 11f, y = 2f)
                curveTo(x1 = 11f, y1 = 1.7239f, x2 = 11.2239f, y2 = 1.5f, x3 = 11.5f, y3 = 1.5f)
                close()
                // The inner body outline runs counterclockwise on screen: left along the top, down
                // the left, right along the bottom. That is the reverse of the outer outline, so
                // non-zero filling cuts it out; at (12, 12) the winding is +1 −1 = 0 and nothing
                // is drawn.
                moveTo(x = 18.4f, y = 10f)
                lineTo(x = 5.5f, y = 10f)
                curveTo(x1 = 3.3838f, y1 = 10f, x2 = 1.5536f, y2 = 11.4745f, x3 = 1.1031f, y3 = 13.5421f)
                curveTo(x1 = 0.6527f, y1 = 15.6098f, x2 = 1.7038f, y2 = 17.712f, x3 = 3.6282f, y3 = 18.5922f)
                curveTo(x1 = 5.4838f, y1 = 19.441f, x2 = 7.6681f, y2 = 18.9325f, x3 = 8.9602f, y3 = 17.3771f)
                lineTo(x = 9.1f, y = 17.2f)
                curveTo(x1 = 9.1735f, y1 = 17.1017f, x2 = 9.2835f, y2 = 17.031f, x3 = 9.4101f, y3 = 17.0081f)
                lineTo(x = 9.5f, y = 17f)
                lineTo(x = 14.5f, y = 17f)
                curveTo(x1 = 14.6674f, y1 = 17f, x2 = 14.8157f, y2 = 17.0823f, x3 = 14.9064f, y3 = 17.2087f)
                lineTo(x = 14.906f, y = 17.2082f)
                curveTo(x1 = 15.7144f, y1 = 18.3331f, x2 = 17.0148f, y2 = 19f, x3 = 18.4f, y3 = 19f)
                // The inner right lobe has radius 4.5 about the same centre (22.9 − 18.4), one
                // unit inside the outer 5.5.
                curveTo(x1 = 20.8853f, y1 = 19f, x2 = 22.9f, y2 = 16.9853f, x3 = 22.9f, y3 = 14.5f)
                curveTo(x1 = 22.9f, y1 = 12.0857f, x2 = 20.9988f, y2 = 10.1155f, x3 = 18.6118f, y3 = 10.0049f)
                lineTo(x = 18.4f, y = 10f)
                close()
                // This dot is a radius-0.5 circle about (18.5, 16.5), drawn as four cubics. It
                // starts at the 45° point (18.5 + 0.3536, 16.5 − 0.3536), since 0.3536 ≈ 0.5/√2.
                // It runs clockwise inside the hollow, so its winding is 1 and it fills.
                moveTo(x = 18.8536f, y = 16.1464f)
                curveTo(x1 = 19.0488f, y1 = 16.3417f, x2 = 19.0488f, y2 = 16.6583f, x3 = 18.8536f, y3 = 16.8536f)
                curveTo(x1 = 18.6583f, y1 = 17.0488f, x2 = 18.3417f, y2 = 17.0488f, x3 = 18.1464f, y3 = 16.8536f)
                curveTo(x1 = 17.9512f, y1 = 16.6583f, x2 = 17.9512f, y2 = 16.3417f, x3 = 18.1464f, y3 = 16.1464f)
                curveTo(x1 = 18.3417f, y1 = 15.9512f, x2 = 18.6583f, y2 = 15.9512f, x3 = 18.8536f, y3 = 16.1464f)
                close()
                // The plus sign is centred at (5.5, 14.5): a vertical bar x 5..6 from y 12.5 to
                // 16.5 crossed by a horizontal bar y 14..15 from x 3.5 to 7.5. Its ends are
                // half-round with radius 0.5, and it is traced as one clockwise contour.
                moveTo(x = 5.5f, y = 12.5f)
                curveTo(x1 = 5.7455f, y1 = 12.5f, x2 = 5.9496f, y2 = 12.6769f, x3 = 5.9919f, y3 = 12.9101f)
                lineTo(x = 6f, y = 13f)
                lineTo(x = 5.9995f, y = 14f)
                lineTo(x = 7f, y = 14f)
                curveTo(x1 = 7.2761f, y1 = 14f, x2 = 7.5f, y2 = 14.2239f, x3 = 7.5f, y3 = 14.5f)
                curveTo(x1 = 7.5f, y1 = 14.7455f, x2 = 7.3231f, y2 = 14.9496f, x3 = 7.0899f, y3 = 14.9919f)
                lineTo(x = 7f, y = 15f)
                lineTo(x = 5.9995f, y = 15f)
                lineTo(x = 6f, y = 16f)
                curveTo(x1 = 6f, y1 = 16.2761f, x2 = 5.7761f, y2 = 16.5f, x3 = 5.5f, y3 = 16.5f)
                curveTo(x1 = 5.2545f, y1 = 16.5f, x2 = 5.0504f, y2 = 16.3231f, x3 = 5.0081f, y3 = 16.0899f)
                lineTo(x = 5f, y = 16f)
                lineTo(x = 4.9995f, y = 15f)
                lineTo(x = 4f, y = 15f)
                curveTo(x1 = 3.7239f, y1 = 15f, x2 = 3.5f, y2 = 14.7761f, x3 = 3.5f, y3 = 14.5f)
                curveTo(x1 = 3.5f, y1 = 14.2545f, x2 = 3.6769f, y2 = 14.0504f, x3 = 3.9101f, y3 = 14.0081f)
                lineTo(x = 4f, y = 14f)
                lineTo(x = 4.9995f, y = 14f)
                lineTo(x = 5f, y = 13f)
                curveTo(x1 = 5f, y1 = 12.7239f, x2 = 5.2239f, y2 = 12.5f, x3 = 5.5f, y3 = 12.5f)
                close()
                // This pill covers x 9..11, y 15..16 with rounded ends of radius 0.5 and runs
                // clockwise like the other marks.
                moveTo(x = 10.5f, y = 15f)
                curveTo(x1 = 10.7761f, y1 = 15f, x2 = 11f, y2 = 15.2239f, x3 = 11f, y3 = 15.5f)
                curveTo(x1 = 11f, y1 = 15.7455f, x2 = 10.8231f, y2 = 15.9496f, x3 = 10.5899f, y3 = 15.9919f)
                lineTo(x = 10.5f, y = 16f)
                lineTo(x = 9.5f, y = 16f)
                curveTo(x1 = 9.2239f, y1 = 16f, x2 = 9f, y2 = 15.7761f, x3 = 9f, y3 = 15.5f)
                curveTo(x1 = 9f, y1 = 15.2545f, x2 = 9.1769f, y2 = 15.0504f, x3 = 9.4101f, y3 = 15.0081f)
                lineTo(x = 9.5f, y = 15f)
                lineTo(x = 10.5f, y = 15f)
                close()
                // The same pill shifted four units right, to x 13..15.
                moveTo(x = 14.5f, y = 15f)
                curveTo(x1 = 14.7761f, y1 = 15f, x2 = 15f, y2 = 15.2239f, x3 = 15f, y3 = 15.5f)
                curveTo(x1 = 15f, y1 = 15.7455f, x2 = 14.8231f, y2 = 15.9496f, x3 = 14.5899f, y3 = 15.9919f)
                lineTo(x = 14.5f, y = 16f)
                lineTo(x = 13.5f, y = 16f)
                curveTo(x1 = 13.2239f, y1 = 16f, x2 = 13f, y2 = 15.7761f, x3 = 13f, y3 = 15.5f)
                curveTo(x1 = 13f, y1 = 15.2545f, x2 = 13.1769f, y2 = 15.0504f, x3 = 13.4101f, y3 = 15.0081f)
                lineTo(x = 13.5f, y = 15f)
                lineTo(x = 14.5f, y = 15f)
                close()
                // This dot is centred at (16.5, 14.5). The next two contours add (20.5, 14.5) and
                // (18.5, 12.5); together with (18.5, 16.5), the four dots sit two units from
                // (18.5, 14.5).
                moveTo(x = 16.8536f, y = 14.1464f)
                curveTo(x1 = 17.0488f, y1 = 14.3417f, x2 = 17.0488f, y2 = 14.6583f, x3 = 16.8536f, y3 = 14.8536f)
                curveTo(x1 = 16.6583f, y1 = 15.0488f, x2 = 16.3417f, y2 = 15.0488f, x3 = 16.1464f, y3 = 14.8536f)
                curveTo(x1 = 15.9512f, y1 = 14.6583f, x2 = 15.9512f, y2 = 14.3417f, x3 = 16.1464f, y3 = 14.1464f)
                curveTo(x1 = 16.3417f, y1 = 13.9512f, x2 = 16.6583f, y2 = 13.9512f, x3 = 16.8536f, y3 = 14.1464f)
                close()
                moveTo(x = 20.8536f, y = 14.1464f)
                curveTo(x1 = 21.0488f, y1 = 14.3417f, x2 = 21.0488f, y2 = 14.6583f, x3 = 20.8536f, y3 = 14.8536f)
                curveTo(x1 = 20.6583f, y1 = 15.0488f, x2 = 20.3417f, y2 = 15.0488f, x3 = 20.1464f, y3 = 14.8536f)
                curveTo(x1 = 19.9512f, y1 = 14.6583f, x2 = 19.9512f, y2 = 14.3417f, x3 = 20.1464f, y3 = 14.1464f)
                curveTo(x1 = 20.3417f, y1 = 13.9512f, x2 = 20.6583f, y2 = 13.9512f, x3 = 20.8536f, y3 = 14.1464f)
                close()
                moveTo(x = 18.8536f, y = 12.1464f)
                curveTo(x1 = 19.0488f, y1 = 12.3417f, x2 = 19.0488f, y2 = 12.6583f, x3 = 18.8536f, y3 = 12.8536f)
                curveTo(x1 = 18.6583f, y1 = 13.0488f, x2 = 18.3417f, y2 = 13.0488f, x3 = 18.1464f, y3 = 12.8536f)
                curveTo(x1 = 17.9512f, y1 = 12.6583f, x2 = 17.9512f, y2 = 12.3417f, x3 = 18.1464f, y3 = 12.1464f)
                curveTo(x1 = 18.3417f, y1 = 11.9512f, x2 = 18.6583f, y2 = 11.9512f, x3 = 18.8536f, y3 = 12.1464f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
    }.build().also { cachedIcon = it }
}

// Built once on first access and reused afterwards.
private var cachedIcon: ImageVector? = null
