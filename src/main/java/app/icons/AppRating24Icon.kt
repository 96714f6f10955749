/*
 * Builds a 24-unit vector icon once and returns the same ImageVector on every later call, holding
 * it in a file-private top-level variable. getAppRating24 checks that cache; if it is empty, it
 * runs ImageVector.Builder with one black NonZero path of five closed contours, stores the result
 * and returns it. The receiver is never read, so all ResourceHolders share one instance.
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

public fun ResourceHolder.getAppRating24(): ImageVector {
    // A top-level var can't be smart-cast after a null check, hence the !!. Nothing here clears
    // the cache, so later calls return the first build.
    if (cachedIcon != null) return cachedIcon!!
    cachedIcon = ImageVector.Builder(
        name = "AppRating24",
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // This path is fill only: a width of 0 makes cap and join moot. Under NonZero, a contour
        // cuts a hole only when it is wound opposite to the one around it.
        path(
            fill = SolidColor(Color.Black),
            strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            strokeLineWidth = 0.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Frame 1 unit wide over x 6–19, y 1–23, traced as one loop. Its right wall is open
            // from y 6 to 18, and each cut end is capped by a half-circle of radius 0.5 centred at
            // (18.5, 6) and (18.5, 18).
            moveTo(17.4069f, 1.0f)
            curveTo(18.2393f, 1.0f, 18.9204f, 1.6432f, 18.9935f, 2.4614f)
            lineTo(19.0f, 2.6075f)
            lineTo(19.0f, 6.0f)
            curveTo(19.0f, 6.2761f, 18.7761f, 6.5f, 18.5f, 6.5f)
            curveTo(18.2545f, 6.5f, 18.0504f, 6.3231f, 18.0081f, 6.0899f)
            lineTo(18.0f, 6.0f)
            lineTo(18.0f, 2.6075f)
            curveTo(18.0f, 2.3042f, 17.7837f, 2.0548f, 17.5028f, 2.0079f)
            lineTo(17.4069f, 2.0f)
            lineTo(7.5931f, 2.0f)
            curveTo(7.2996f, 2.0f, 7.054f, 2.2191f, 7.0078f, 2.5086f)
            lineTo(7.0f, 2.6075f)
            lineTo(7.0f, 21.3925f)
            curveTo(7.0f, 21.6958f, 7.2163f, 21.9452f, 7.4972f, 21.9921f)
            lineTo(7.5931f, 22.0f)
            lineTo(17.4069f, 22.0f)
            curveTo(17.7004f, 22.0f, 17.946f, 21.7809f, 17.9922f, 21.4914f)
            lineTo(18.0f, 21.3925f)
            lineTo(18.0f, 18.0f)
            curveTo(18.0f, 17.7239f, 18.2239f, 17.5f, 18.5f, 17.5f)
            curveTo(18.7455f, 17.5f, 18.9496f, 17.6769f, 18.9919f, 17.9101f)
            lineTo(19.0f, 18.0f)
            lineTo(19.0f, 21.3925f)
            curveTo(19.0f, 22.2296f, 18.3651f, 22.9194f, 17.5521f, 22.9934f)
            lineTo(17.4069f, 23.0f)
            lineTo(7.5931f, 23.0f)
            curveTo(6.7607f, 23.0f, 6.0796f, 22.3568f, 6.0065f, 21.5386f)
            lineTo(6.0f, 21.3925f)
            lineTo(6.0f, 2.6075f)
            curveTo(6.0f, 1.7704f, 6.6349f, 1.0806f, 7.4479f, 1.0066f)
            lineTo(7.5931f, 1.0f)
            lineTo(17.4069f, 1.0f)
            close()
            // Dot of radius 1 centred at (12.5, 19). Control points sit 0.5523 from each end, the
            // standard cubic quarter-circle approximation.
            moveTo(12.5f, 18.0f)
            curveTo(13.0523f, 18.0f, 13.5f, 18.4477f, 13.5f, 19.0f)
            curveTo(13.5f, 19.5523f, 13.0523f, 20.0f, 12.5f, 20.0f)
            curveTo(11.9477f, 20.0f, 11.5f, 19.5523f, 11.5f, 19.0f)
            curveTo(11.5f, 18.4477f, 11.9477f, 18.0f, 12.5f, 18.0f)
            close()
            // Five-pointed star, wound clockwise on screen, spanning about x 14–23 and y 8–17 and
            // set in the gap of the frame's right wall.
            moveTo(18.0257f, 8.3419f)
            curveTo(18.1675f, 7.9164f, 18.7386f, 7.8881f, 18.9377f, 8.2568f)
            lineTo(18.9743f, 8.3419f)
            lineTo(19.86f, 11.0f)
            lineTo(22.5f, 11.0f)
            curveTo(22.8861f, 11.0f, 23.1051f, 11.4045f, 22.9516f, 11.7174f)
            lineTo(22.9095f, 11.7878f)
            lineTo(22.8536f, 11.8536f)
            lineTo(21.035f, 13.671f)
            lineTo(21.4932f, 16.4178f)
            curveTo(21.554f, 16.7824f, 21.2204f, 17.0636f, 20.8923f, 16.9893f)
            lineTo(20.8169f, 16.9657f)
            lineTo(20.7428f, 16.9287f)
            lineTo(18.5f, 15.583f)
            lineTo(16.2572f, 16.9287f)
            curveTo(15.9403f, 17.1189f, 15.5564f, 16.9116f, 15.5053f, 16.5792f)
            lineTo(15.4996f, 16.5003f)
            lineTo(15.5068f, 16.4178f)
            lineTo(15.964f, 13.671f)
            lineTo(14.1464f, 11.8536f)
            curveTo(13.8735f, 11.5806f, 14.0046f, 11.1396f, 14.3344f, 11.0269f)
            lineTo(14.414f, 11.007f)
            lineTo(14.5f, 11.0f)
            lineTo(17.139f, 11.0f)
            lineTo(18.0257f, 8.3419f)
            close()
            // Smaller star wound counterclockwise, so NonZero cancels it against the outer star
            // and leaves an outline about 1 unit thick. With the same winding the star would fill
            // solid.
            moveTo(18.5f, 10.081f)
            lineTo(17.9743f, 11.6581f)
            curveTo(17.916f, 11.8331f, 17.7673f, 11.9593f, 17.5905f, 11.9918f)
            lineTo(17.5f, 12.0f)
            lineTo(15.707f, 12.0f)
            lineTo(16.8536f, 13.1464f)
            curveTo(16.9221f, 13.215f, 16.9682f, 13.3008f, 16.9884f, 13.3929f)
            lineTo(16.9998f, 13.4867f)
            lineTo(16.9932f, 13.5822f)
            lineTo(16.671f, 15.514f)
            lineTo(18.2428f, 14.5713f)
            curveTo(18.3483f, 14.5079f, 18.4714f, 14.4868f, 18.5887f, 14.5079f)
            lineTo(18.6752f, 14.5317f)
            lineTo(18.7572f, 14.5713f)
            lineTo(20.328f, 15.514f)
            lineTo(20.0068f, 13.5822f)
            curveTo(19.9909f, 13.4866f, 20.0032f, 13.39f, 20.0403f, 13.3033f)
            lineTo(20.0855f, 13.2203f)
            lineTo(20.1464f, 13.1464f)
            lineTo(21.292f, 12.0f)
            lineTo(19.5f, 12.0f)
            curveTo(19.3463f, 12.0f, 19.2049f, 11.9297f, 19.1118f, 11.8152f)
            lineTo(19.0621f, 11.7413f)
            lineTo(19.0257f, 11.6581f)
            lineTo(18.5f, 10.081f)
            close()
            // Bar over x 10.5–14.5, y 5–6, with half-circle ends centred at (11, 5.5) and (14,
            // 5.5).
            moveTo(14.0f, 5.0f)
            curveTo(14.2761f, 5.0f, 14.5f, 5.2239f, 14.5f, 5.5f)
            curveTo(14.5f, 5.7455f, 14.3231f, 5.9496f, 14.0899f, 5.9919f)
            lineTo(14.0f, 6.0f)
            lineTo(11.0f, 6.0f)
            curveTo(10.7239f, 6.0f, 10.5f, 5.7761f, 10.5f, 5.5f)
            curveTo(10.5f, 5.2545f, 10.6769f, 5.0504f, 10.9101f, 5.0081f)
            lineTo(11.0f, 5.0f)
            lineTo(14.0f, 5.0f)
            close()
        }
    }.build()
    // The !! is needed again because the assignment above does not smart-cast a top-level var.
    return cachedIcon!!
}

/**
 * File-private, so other icon files reuse the name for their own caches. It stays null until the
 * first getAppRating24 call.
 */
private var cachedIcon : ImageVector? = null
private fun initialize() = Unit
public fun preloadAppRating24(it : ResourceHolder) = Unit
