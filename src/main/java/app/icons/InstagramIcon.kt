/*
 * Lazily builds and caches a 24-by-24 black image: a rounded square frame holding a ring, with a
 * small solid dot near the frame's top-right corner. It uses the same file-private cache and
 * check-build-store-return getter as the other icons. The single NonZero path has five subpaths.
 * The outer frame edge, the outer ring circle and the dot run clockwise on screen, while the inner
 * frame edge and the inner ring circle run the other way. Each pair therefore cancels to a hollow
 * band, and the dot fills a region whose winding was zero.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.instagram24Icon: ImageVector
    get() {
        val current = _instagram24Icon
        if (current != null) {
            return current
        }
        _instagram24Icon = ImageVector.Builder(
            name = "Instagram24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer frame edge, about 3 to 21 each way, traced clockwise starting from the
                // middle of the top edge. Every side is built from cubic curves rather than line
                // segments, so a change to the outline means editing curve control points.
                moveTo(11.9972f, 3.0057f)
                curveTo(14.4406f, 3.0057f, 14.747f, 3.016f, 15.7067f, 3.0598f)
                curveTo(16.6643f, 3.1035f, 17.3184f, 3.2556f, 17.8906f, 3.478f)
                curveTo(18.4823f, 3.7079f, 18.984f, 4.0156f, 19.4842f, 4.5157f)
                curveTo(19.9844f, 5.016f, 20.2921f, 5.5177f, 20.522f, 6.1094f)
                curveTo(20.7444f, 6.6816f, 20.8965f, 7.3357f, 20.9402f, 8.2933f)
                curveTo(20.984f, 9.253f, 20.9943f, 9.5594f, 20.9943f, 12.0029f)
                curveTo(20.9943f, 14.4463f, 20.984f, 14.7527f, 20.9402f, 15.7124f)
                curveTo(20.8965f, 16.67f, 20.7444f, 17.324f, 20.522f, 17.8963f)
                curveTo(20.2921f, 18.488f, 19.9844f, 18.9897f, 19.4842f, 19.4899f)
                curveTo(18.984f, 19.9901f, 18.4823f, 20.2978f, 17.8906f, 20.5277f)
                curveTo(17.3184f, 20.7501f, 16.6643f, 20.9022f, 15.7067f, 20.9459f)
                curveTo(14.747f, 20.9896f, 14.4406f, 21f, 11.9972f, 21f)
                curveTo(9.5537f, 21f, 9.2473f, 20.9896f, 8.2876f, 20.9459f)
                curveTo(7.33f, 20.9022f, 6.676f, 20.7501f, 6.1037f, 20.5277f)
                curveTo(5.512f, 20.2978f, 5.0103f, 19.9901f, 4.5101f, 19.4899f)
                curveTo(4.0099f, 18.9897f, 3.7023f, 18.488f, 3.4724f, 17.8963f)
                curveTo(3.2499f, 17.324f, 3.0978f, 16.67f, 3.0541f, 15.7124f)
                curveTo(3.0104f, 14.7527f, 3f, 14.4463f, 3f, 12.0029f)
                curveTo(3f, 9.5594f, 3.0104f, 9.253f, 3.0541f, 8.2933f)
                curveTo(3.0978f, 7.3357f, 3.2499f, 6.6816f, 3.4724f, 6.1094f)
                curveTo(3.7023f, 5.5177f, 4.0099f, 5.016f, 4.5101f, 4.5157f)
                curveTo(5.0103f, 4.0156f, 5.512f, 3.7079f, 6.1037f, 3.478f)
                curveTo(6.676f, 3.2556f, 7.33f, 3.1035f, 8.2876f, 3.0598f)
                curveTo(9.2473f, 3.016f, 9.5537f, 3.0057f, 11.9972f, 3.0057f)
                close()
                // Inner frame edge, inset by 1.6211 (4.6268 - 3.0057) and traced counterclockwise.
                // The inside drops back to winding zero, which leaves a frame about 1.62 units
                // thick.
                moveTo(11.9972f, 4.6268f)
                curveTo(9.5948f, 4.6268f, 9.3103f, 4.636f, 8.3615f, 4.6792f)
                curveTo(7.4843f, 4.7193f, 7.0079f, 4.8658f, 6.6909f, 4.989f)
                curveTo(6.2709f, 5.1522f, 5.9712f, 5.3472f, 5.6564f, 5.6621f)
                curveTo(5.3415f, 5.9769f, 5.1466f, 6.2766f, 4.9834f, 6.6966f)
                curveTo(4.8601f, 7.0136f, 4.7136f, 7.49f, 4.6736f, 8.3672f)
                curveTo(4.6303f, 9.3159f, 4.6211f, 9.6005f, 4.6211f, 12.0029f)
                curveTo(4.6211f, 14.4052f, 4.6303f, 14.6897f, 4.6736f, 15.6385f)
                curveTo(4.7136f, 16.5157f, 4.8601f, 16.9921f, 4.9834f, 17.3091f)
                curveTo(5.1466f, 17.7291f, 5.3416f, 18.0288f, 5.6564f, 18.3436f)
                curveTo(5.9712f, 18.6585f, 6.2709f, 18.8534f, 6.6909f, 19.0166f)
                curveTo(7.0079f, 19.1399f, 7.4843f, 19.2864f, 8.3615f, 19.3264f)
                curveTo(9.3101f, 19.3697f, 9.5946f, 19.3789f, 11.9972f, 19.3789f)
                curveTo(14.3997f, 19.3789f, 14.6842f, 19.3697f, 15.6328f, 19.3264f)
                curveTo(16.51f, 19.2864f, 16.9864f, 19.1399f, 17.3034f, 19.0166f)
                curveTo(17.7234f, 18.8534f, 18.0231f, 18.6585f, 18.3379f, 18.3436f)
                curveTo(18.6528f, 18.0288f, 18.8477f, 17.7291f, 19.011f, 17.3091f)
                curveTo(19.1342f, 16.9921f, 19.2808f, 16.5157f, 19.3207f, 15.6385f)
                curveTo(19.364f, 14.6897f, 19.3732f, 14.4052f, 19.3732f, 12.0029f)
                curveTo(19.3732f, 9.6005f, 19.364f, 9.3159f, 19.3207f, 8.3672f)
                curveTo(19.2808f, 7.49f, 19.1342f, 7.0136f, 19.011f, 6.6966f)
                curveTo(18.8477f, 6.2766f, 18.6528f, 5.9769f, 18.3379f, 5.6621f)
                curveTo(18.0231f, 5.3472f, 17.7234f, 5.1522f, 17.3034f, 4.989f)
                curveTo(16.9864f, 4.8658f, 16.51f, 4.7193f, 15.6328f, 4.6792f)
                curveTo(14.6841f, 4.636f, 14.3995f, 4.6268f, 11.9972f, 4.6268f)
                close()
                // Inner ring circle, centre (12, 12) and radius 2.9211, traced bottom, then right,
                // then top, which is counterclockwise on screen. Its control points sit 1.6133
                // from each end, which is 0.5523 of the radius, the standard cubic quarter-circle
                // factor.
                moveTo(12f, 14.9211f)
                curveTo(13.6133f, 14.9211f, 14.9211f, 13.6133f, 14.9211f, 12f)
                curveTo(14.9211f, 10.3867f, 13.6133f, 9.0789f, 12f, 9.0789f)
                curveTo(10.3867f, 9.0789f, 9.0789f, 10.3867f, 9.0789f, 12f)
                curveTo(9.0789f, 13.6133f, 10.3867f, 14.9211f, 12f, 14.9211f)
                close()
                // Outer ring circle, radius 4.5, traced clockwise; together with the inner circle
                // it leaves a ring 1.5789 wide. Drawing the inner circle first changes nothing,
                // because NonZero sums windings regardless of subpath order.
                moveTo(12f, 7.5f)
                curveTo(14.4853f, 7.5f, 16.5f, 9.5147f, 16.5f, 12f)
                curveTo(16.5f, 14.4853f, 14.4853f, 16.5f, 12f, 16.5f)
                curveTo(9.5147f, 16.5f, 7.5f, 14.4853f, 7.5f, 12f)
                curveTo(7.5f, 9.5147f, 9.5147f, 7.5f, 12f, 7.5f)
                close()
                // Dot of radius 1.125 centred at (16.875, 7.125), traced clockwise. Its centre
                // lies about 6.89 from (12, 12), beyond 4.5 + 1.125, and inside the frame's
                // hollow, where the winding is zero, so it fills solid.
                moveTo(18f, 7.125f)
                curveTo(18f, 7.7463f, 17.4963f, 8.25f, 16.875f, 8.25f)
                curveTo(16.2537f, 8.25f, 15.75f, 7.7463f, 15.75f, 7.125f)
                curveTo(15.75f, 6.5037f, 16.2537f, 6f, 16.875f, 6f)
                curveTo(17.4963f, 6f, 18f, 6.5037f, 18f, 7.125f)
                close()
            }
        }.build()
        // The assertion only satisfies the compiler, since the mutable top-level var does not
        // smart-cast after assignment.
        return _instagram24Icon!!
    }

/**
 * File-private cache that stays null until the first read of the property; nothing in this file
 * resets it.
 */
private var `_instagram24Icon`: ImageVector? = null
