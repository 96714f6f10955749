/*
 * Supplies a 20 by 20 black icon as a ResourceHolder extension property, built once into an
 * ImageVector and cached in the file-private variable. Both paths use EvenOdd, so any area
 * enclosed an even number of times stays empty regardless of direction. The first path draws two
 * rings. The second draws a frame with a raised top-right section and cuts openings out of it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access, then reused.
private var icon: ImageVector? = null

val ResourceHolder.WalletPaymentCashCard20: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (icon != null) { return icon!! }
        icon = ImageVector.Builder(
            name = "WalletPaymentCashCard20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This is a circle of radius 0.75 at (3.5, 3.5). It is made of two half arcs
                // because a single arc ending at its own start point draws nothing.
                moveTo(3.5f, 4.25f)
                arcToRelative(0.75f, 0.75f, 0.0f, true, false, 0.0f, -1.5f)
                arcToRelative(0.75f, 0.75f, 0.0f, false, false, 0.0f, 1.5f)
                close()
                // This circle has radius 1.5 and the same centre, so even-odd fill leaves a ring
                // from radius 0.75 to 1.5.
                moveTo(3.5f, 5.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, true, false, 0.0f, -3.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, false, 0.0f, 3.0f)
                close()
                // The same pattern is repeated at (12.5, 13.5) with radii 0.5 and 1.5, giving a
                // ring 1 unit wide.
                moveTo(12.5f, 14.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, true, false, 0.0f, -1.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.0f, 1.0f)
                close()
                moveTo(12.5f, 15.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, true, false, 0.0f, -3.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, false, 0.0f, 3.0f)
                close()
            }
            // This path is filled independently, so its even-odd openings do not cut the rings
            // drawn above.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Relative steps reach (17, 16.5), (15.5, 18) and (3.5, 18), then absolute arcs
                // reach (2, 16.5) and (3.5, 7). Together they make a frame spanning x 2–17 and y
                // 7–18 with radius-1.5 corners.
                moveTo(17.0f, 10.5f)
                verticalLineToRelative(6.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, -1.5f, 1.5f)
                horizontalLineToRelative(-12.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 2.0f, 16.5f)
                verticalLineToRelative(-8.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 3.5f, 7.0f)
                horizontalLineToRelative(1.535f)
                // From (5.035, 7) this radius-3.5 arc climbs to (10.142, 4.408). The outline then
                // rises to (11.903, 2.646), crosses to (14.025, 2.646) and comes down to (16.49,
                // 9.373) before the final curve returns to the start.
                arcToRelative(3.5f, 3.5f, 0.0f, false, true, 5.107f, -2.592f)
                lineToRelative(1.761f, -1.762f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, 2.122f, 0.0f)
                lineToRelative(3.535f, 3.536f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, 0.0f, 2.121f)
                lineToRelative(-1.07f, 1.07f)
                curveToRelative(0.313f, 0.275f, 0.51f, 0.678f, 0.51f, 1.127f)
                close()
                // This opening is closed along y 9: from (6.5, 9) a short arc goes to (6.05, 7),
                // then a large radius-2.5 arc goes to (10.5, 9).
                moveTo(6.964f, 9.0f)
                lineTo(6.5f, 9.0f)
                arcToRelative(2.495f, 2.495f, 0.0f, false, true, -0.45f, -2.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, true, true, 4.45f, 2.0f)
                lineTo(6.964f, 9.0f)
                close()
                // This rounded rectangle spans x 3–16 and y 10–17 with radius-0.5 corners. Lying
                // inside the frame, it becomes the main opening and leaves 1-unit borders at the
                // sides and bottom.
                moveTo(3.0f, 10.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, -0.5f)
                horizontalLineToRelative(12.0f)
                arcToRelative(0.497f, 0.497f, 0.0f, false, true, 0.5f, 0.5f)
                verticalLineToRelative(6.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, 0.5f)
                horizontalLineToRelative(-12.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, -0.5f)
                verticalLineToRelative(-6.0f)
                close()
                // This opening sits beneath the raised section, with its lower edge on y 9 from x
                // 11.663 to 15.449.
                moveTo(16.853f, 6.889f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 0.707f)
                lineTo(15.449f, 9.0f)
                horizontalLineToRelative(-3.786f)
                curveToRelative(0.106f, -0.222f, 0.189f, -0.457f, 0.246f, -0.702f)
                lineToRelative(3.176f, -3.177f)
                lineToRelative(1.768f, 1.768f)
                close()
                // This small opening spans x 3 to 5.337 and y 8 to about 9.
                moveTo(3.5f, 8.0f)
                horizontalLineToRelative(1.535f)
                curveToRelative(0.051f, 0.353f, 0.154f, 0.69f, 0.302f, 1.0f)
                lineTo(3.5f, 9.0f)
                curveToRelative(-0.175f, 0.0f, -0.344f, 0.03f, -0.5f, 0.085f)
                lineTo(3.0f, 8.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, -0.5f)
                close()
                // This slim slot runs along the raised section's upper-left edge, between (10.957,
                // 5.007) and (13.671, 3.707).
                moveTo(12.61f, 3.353f)
                lineToRelative(-1.653f, 1.654f)
                curveToRelative(0.24f, 0.237f, 0.446f, 0.507f, 0.61f, 0.805f)
                lineToRelative(2.104f, -2.105f)
                lineToRelative(-0.353f, -0.354f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.708f, 0.0f)
                close()
            }
        }.build()
        return icon!!
    }

fun ResourceHolder.previewWalletPaymentCashCard20() {}

private fun noOp() {}
