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
 * The receiver is never read, so every ResourceHolder gets the same cached ImageVector, built on
 * the first call.
 */
val ResourceHolder.Installments24: ImageVector
    get() {
        if (_installments24 != null) {
            // Kotlin won't smart-cast a mutable top-level var after a null check, so the !! is
            // needed even though the check just passed.
            return _installments24!!
        }
        _installments24 = Builder(name = "Installments24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // There is no stroke, so every outline comes from nested filled contours, and their
            // winding directions decide what stays filled under NonZero.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer rounded rectangle spans x 3–21 and y 5–21 and runs clockwise.
                moveTo(5.0f, 5.0f)
                lineTo(19.0f, 5.0f)
                // The control points sit 1.1046 from the corner, which is 2 × 0.5523, the usual
                // cubic offset for a quarter circle of radius 2.
                curveTo(20.1046f, 5.0f, 21.0f, 5.8954f, 21.0f, 7.0f)
                lineTo(21.0f, 19.0f)
                curveTo(21.0f, 20.1046f, 20.1046f, 21.0f, 19.0f, 21.0f)
                lineTo(5.0f, 21.0f)
                curveTo(3.8954f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                lineTo(3.0f, 7.0f)
                curveTo(3.0f, 5.8954f, 3.8954f, 5.0f, 5.0f, 5.0f)
                close()
                // The inner rectangle (x 4–20, y 6–20, radius 1) runs counterclockwise, so its
                // winding cancels the outer one and leaves a 1-unit frame. Traced the same way as
                // the outer, it would fill the whole rectangle.
                moveTo(5.0f, 6.0f)
                curveTo(4.4477f, 6.0f, 4.0f, 6.4477f, 4.0f, 7.0f)
                lineTo(4.0f, 19.0f)
                curveTo(4.0f, 19.5523f, 4.4477f, 20.0f, 5.0f, 20.0f)
                lineTo(19.0f, 20.0f)
                curveTo(19.5523f, 20.0f, 20.0f, 19.5523f, 20.0f, 19.0f)
                lineTo(20.0f, 7.0f)
                curveTo(20.0f, 6.4477f, 19.5523f, 6.0f, 19.0f, 6.0f)
                lineTo(5.0f, 6.0f)
                close()
                // This bar runs clockwise again, so inside the hole the count is 1 − 1 + 1 = 1 and
                // it shows as a filled line at y 10–11.
                moveTo(3.0f, 10.0f)
                lineTo(21.0f, 10.0f)
                lineTo(21.0f, 11.0f)
                lineTo(3.0f, 11.0f)
                lineTo(3.0f, 10.0f)
                close()
                // The tabs at x 7–8 and 16–17 run from y 3 to 8 with radius 0.5 ends (0.2761 = 0.5
                // × 0.5523). Where they cross the top edge the count is 2, which is still filled.
                moveTo(7.5f, 3.0f)
                curveTo(7.7761f, 3.0f, 8.0f, 3.2239f, 8.0f, 3.5f)
                lineTo(8.0f, 7.5f)
                curveTo(8.0f, 7.7761f, 7.7761f, 8.0f, 7.5f, 8.0f)
                curveTo(7.2239f, 8.0f, 7.0f, 7.7761f, 7.0f, 7.5f)
                lineTo(7.0f, 3.5f)
                curveTo(7.0f, 3.2239f, 7.2239f, 3.0f, 7.5f, 3.0f)
                close()
                moveTo(16.5f, 3.0f)
                curveTo(16.7761f, 3.0f, 17.0f, 3.2239f, 17.0f, 3.5f)
                lineTo(17.0f, 7.5f)
                curveTo(17.0f, 7.7761f, 16.7761f, 8.0f, 16.5f, 8.0f)
                curveTo(16.2239f, 8.0f, 16.0f, 7.7761f, 16.0f, 7.5f)
                lineTo(16.0f, 3.5f)
                curveTo(16.0f, 3.2239f, 16.2239f, 3.0f, 16.5f, 3.0f)
                close()
                // This single contour stays within y 12–19, below the bar and above the inner
                // bottom edge. The count there is otherwise 0, so it fills whichever way it winds.
                moveTo(13.9556f, 16.637f)
                curveTo(13.9556f, 17.0321f, 13.8185f, 17.3654f, 13.5444f, 17.637f)
                curveTo(13.2704f, 17.9086f, 12.9012f, 18.079f, 12.437f, 18.1481f)
                lineTo(12.437f, 18.6148f)
                curveTo(12.437f, 18.7284f, 12.4025f, 18.821f, 12.3333f, 18.8926f)
                curveTo(12.2642f, 18.9642f, 12.1728f, 19.0f, 12.0593f, 19.0f)
                curveTo(11.9457f, 19.0f, 11.8543f, 18.9642f, 11.7852f, 18.8926f)
                curveTo(11.716f, 18.821f, 11.6815f, 18.7284f, 11.6815f, 18.6148f)
                lineTo(11.6815f, 18.163f)
                curveTo(11.4f, 18.1383f, 11.1259f, 18.079f, 10.8593f, 17.9852f)
                curveTo(10.5926f, 17.8914f, 10.363f, 17.7679f, 10.1704f, 17.6148f)
                curveTo(10.1062f, 17.5704f, 10.0617f, 17.521f, 10.037f, 17.4667f)
                curveTo(10.0123f, 17.4123f, 10.0f, 17.3457f, 10.0f, 17.2667f)
                curveTo(10.0f, 17.163f, 10.0309f, 17.0716f, 10.0926f, 16.9926f)
                curveTo(10.1543f, 16.9136f, 10.2247f, 16.8741f, 10.3037f, 16.8741f)
                curveTo(10.3531f, 16.8741f, 10.3988f, 16.8827f, 10.4407f, 16.9f)
                curveTo(10.4827f, 16.9173f, 10.5383f, 16.9457f, 10.6074f, 16.9852f)
                curveTo(10.8346f, 17.1333f, 11.058f, 17.242f, 11.2778f, 17.3111f)
                curveTo(11.4975f, 17.3802f, 11.7284f, 17.4148f, 11.9704f, 17.4148f)
                curveTo(12.3012f, 17.4148f, 12.5568f, 17.3506f, 12.737f, 17.2222f)
                curveTo(12.9173f, 17.0938f, 13.0074f, 16.9086f, 13.0074f, 16.6667f)
                curveTo(13.0074f, 16.5235f, 12.958f, 16.4074f, 12.8593f, 16.3185f)
                curveTo(12.7605f, 16.2296f, 12.637f, 16.1593f, 12.4889f, 16.1074f)
                curveTo(12.3407f, 16.0556f, 12.1333f, 15.9951f, 11.8667f, 15.9259f)
                curveTo(11.4963f, 15.8321f, 11.1951f, 15.737f, 10.963f, 15.6407f)
                curveTo(10.7309f, 15.5444f, 10.5309f, 15.3975f, 10.363f, 15.2f)
                curveTo(10.1951f, 15.0025f, 10.1111f, 14.7358f, 10.1111f, 14.4f)
                curveTo(10.1111f, 14.0f, 10.2543f, 13.6593f, 10.5407f, 13.3778f)
                curveTo(10.8272f, 13.0963f, 11.2025f, 12.921f, 11.6667f, 12.8519f)
                lineTo(11.6667f, 12.3852f)
                curveTo(11.6667f, 12.2716f, 11.7012f, 12.179f, 11.7704f, 12.1074f)
                curveTo(11.8395f, 12.0358f, 11.9309f, 12.0f, 12.0444f, 12.0f)
                curveTo(12.158f, 12.0f, 12.2494f, 12.0358f, 12.3185f, 12.1074f)
                curveTo(12.3877f, 12.179f, 12.4222f, 12.2716f, 12.4222f, 12.3852f)
                lineTo(12.4222f, 12.8444f)
                curveTo(12.921f, 12.9086f, 13.3506f, 13.0889f, 13.7111f, 13.3852f)
                curveTo(13.8296f, 13.4741f, 13.8889f, 13.5901f, 13.8889f, 13.7333f)
                curveTo(13.8889f, 13.837f, 13.858f, 13.9284f, 13.7963f, 14.0074f)
                curveTo(13.7346f, 14.0864f, 13.6617f, 14.1259f, 13.5778f, 14.1259f)
                curveTo(13.5333f, 14.1259f, 13.4901f, 14.1185f, 13.4481f, 14.1037f)
                curveTo(13.4062f, 14.0889f, 13.3506f, 14.0593f, 13.2815f, 14.0148f)
                curveTo(13.079f, 13.8716f, 12.8877f, 13.7642f, 12.7074f, 13.6926f)
                curveTo(12.5272f, 13.621f, 12.3136f, 13.5852f, 12.0667f, 13.5852f)
                curveTo(11.7605f, 13.5852f, 11.5161f, 13.6531f, 11.3333f, 13.7889f)
                curveTo(11.1506f, 13.9247f, 11.0593f, 14.1111f, 11.0593f, 14.3481f)
                curveTo(11.0593f, 14.5111f, 11.1111f, 14.6432f, 11.2148f, 14.7444f)
                curveTo(11.3185f, 14.8457f, 11.4494f, 14.9235f, 11.6074f, 14.9778f)
                curveTo(11.7654f, 15.0321f, 11.9802f, 15.0938f, 12.2519f, 15.163f)
                curveTo(12.6123f, 15.2519f, 12.9062f, 15.3432f, 13.1333f, 15.437f)
                curveTo(13.3605f, 15.5309f, 13.5543f, 15.6728f, 13.7148f, 15.863f)
                curveTo(13.8753f, 16.0531f, 13.9556f, 16.3111f, 13.9556f, 16.637f)
                close()
            }
        }.build()
        // The variable was just assigned the non-null result of build().
        return _installments24!!
    }

// Built on first access, then reused.
private var _installments24: ImageVector? = null
