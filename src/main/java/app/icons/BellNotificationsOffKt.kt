/*
 * Builds a 24 by 24 dp black bell-with-slash vector once and keeps it in this file's private
 * cachedIcon, so later calls return the stored ImageVector instead of rebuilding it. The getter
 * checks the cache, otherwise runs ImageVector.Builder with a single filled path, stores the
 * result, then returns it. Because cachedIcon is private to the file, the same name in the other
 * icon files is a separate variable.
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

private var cachedIcon: ImageVector? = null

/**
 * Provides the BellNotificationsOff24 icon, built once and cached.
 */
public fun ResourceHolder.getBellNotificationsOff24(): ImageVector {
    // Reading the mutable top-level var into a local val lets the compiler smart-cast it to
    // non-null for the early return.
    val cached = cachedIcon
    if (cached != null) {
        return cached
    }

    val icon = ImageVector.Builder(
        name = "BellNotificationsOff24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        ) {
            // First contour: the diagonal slash from near (5.8, 4.1) to near (20.5, 20.8), joined
            // to the outer edge of the bell's left side, rim and clapper, so they all fill as one
            // outline.
            moveTo(5.8101f, 4.1076f)
            lineTo(5.8755f, 4.1698f)
            lineTo(8.241f, 6.8601f)
            curveTo(8.2413f, 6.8598f, 8.2415f, 6.8594f, 8.2418f, 6.8591f)
            lineTo(8.9116f, 7.6196f)
            curveTo(8.9113f, 7.62f, 8.911f, 7.6203f, 8.9108f, 7.6206f)
            lineTo(18.0381f, 18f)
            lineTo(18.0401f, 18f)
            lineTo(18.9191f, 19f)
            lineTo(18.9181f, 19f)
            lineTo(20.4911f, 20.7898f)
            // These curves round the slash's lower-right end. Their endpoints (20.49, 20.79) and
            // (19.74, 21.45) are about 1 unit apart, which is the slash's width.
            curveTo(20.6735f, 20.9972f, 20.6532f, 21.3131f, 20.4459f, 21.4955f)
            curveTo(20.2615f, 21.6576f, 19.9914f, 21.6596f, 19.8056f, 21.5124f)
            lineTo(19.7402f, 21.4502f)
            lineTo(17.5851f, 19f)
            lineTo(15.5f, 19f)
            // Clapper: an arc of radius 3 around (12.5, 19), from (15.5, 19) through (12.5, 22)
            // back to y = 19 near x = 9.5.
            curveTo(15.5f, 20.6569f, 14.1569f, 22f, 12.5f, 22f)
            curveTo(10.9023f, 22f, 9.5963f, 20.7511f, 9.5051f, 19.1763f)
            lineTo(9.5f, 19f)
            lineTo(5.5871f, 19f)
            curveTo(5.0348f, 19f, 4.5871f, 18.5523f, 4.5871f, 18f)
            curveTo(4.5871f, 17.7613f, 4.6725f, 17.5305f, 4.8279f, 17.3492f)
            lineTo(4.8279f, 17.3492f)
            lineTo(5.9167f, 16.0789f)
            curveTo(6.6157f, 15.2633f, 7f, 14.2246f, 7f, 13.1504f)
            lineTo(7f, 13.1504f)
            lineTo(7f, 10.25f)
            curveTo(7f, 9.3279f, 7.2377f, 8.4613f, 7.6552f, 7.7082f)
            lineTo(5.1245f, 4.8302f)
            curveTo(4.9422f, 4.6228f, 4.9624f, 4.3069f, 5.1698f, 4.1245f)
            curveTo(5.3541f, 3.9624f, 5.6242f, 3.9604f, 5.8101f, 4.1076f)
            close()
            // Clapper's inner edge, a radius-2 arc traced opposite to the outer one, so NonZero
            // leaves it unfilled and the clapper is a 1-unit band.
            moveTo(14.5f, 19f)
            lineTo(10.5f, 19f)
            curveTo(10.5f, 20.1046f, 11.3954f, 21f, 12.5f, 21f)
            curveTo(13.5544f, 21f, 14.4182f, 20.1841f, 14.4945f, 19.1493f)
            lineTo(14.5f, 19f)
            close()
            // Knob of radius 2 around (12.5, 5), then the bell's right side out to the rim near
            // (20.2, 17.3).
            moveTo(12.5f, 3f)
            curveTo(13.5544f, 3f, 14.4182f, 3.8159f, 14.4945f, 4.8507f)
            lineTo(14.5f, 5f)
            lineTo(14.4998f, 5.2987f)
            curveTo(16.539f, 6.0193f, 18f, 7.964f, 18f, 10.25f)
            lineTo(18f, 10.25f)
            lineTo(18f, 13.1504f)
            curveTo(18f, 14.2246f, 18.3843f, 15.2633f, 19.0833f, 16.0789f)
            lineTo(19.0833f, 16.0789f)
            lineTo(20.1721f, 17.3492f)
            curveTo(20.5316f, 17.7685f, 20.483f, 18.3998f, 20.0637f, 18.7593f)
            curveTo(20.0589f, 18.7633f, 20.0541f, 18.7674f, 20.0493f, 18.7714f)
            lineTo(19.3711f, 18f)
            lineTo(19.4129f, 18f)
            lineTo(18.3241f, 16.7297f)
            curveTo(17.4697f, 15.7329f, 17f, 14.4633f, 17f, 13.1504f)
            lineTo(17f, 13.1504f)
            lineTo(17f, 10.25f)
            curveTo(17f, 7.9028f, 15.0972f, 6f, 12.75f, 6f)
            lineTo(12.75f, 6f)
            lineTo(12.25f, 6f)
            curveTo(11.2568f, 6f, 10.3432f, 6.3407f, 9.6196f, 6.9116f)
            lineTo(8.9584f, 6.1598f)
            curveTo(9.4153f, 5.7916f, 9.9351f, 5.4985f, 10.4992f, 5.299f)
            lineTo(10.5f, 5f)
            curveTo(10.5f, 3.8954f, 11.3954f, 3f, 12.5f, 3f)
            close()
            // Inner edge of the body's left half and the rim line at y = 18, running from (8.37,
            // 8.52) to (16.71, 18).
            moveTo(8.3676f, 8.5184f)
            curveTo(8.1313f, 9.0473f, 8f, 9.6333f, 8f, 10.25f)
            lineTo(8f, 10.25f)
            lineTo(8f, 13.1504f)
            curveTo(8f, 14.4633f, 7.5303f, 15.7329f, 6.6759f, 16.7297f)
            lineTo(6.6759f, 16.7297f)
            lineTo(5.5871f, 18f)
            lineTo(16.7061f, 18f)
            close()
            // Inner edge of the knob, a radius-1 arc around (12.5, 5).
            moveTo(12.5f, 4f)
            curveTo(11.9872f, 4f, 11.5645f, 4.386f, 11.5067f, 4.8834f)
            lineTo(11.5f, 5f)
            lineTo(11.4992f, 5.0533f)
            curveTo(11.7444f, 5.0182f, 11.9951f, 5f, 12.25f, 5f)
            lineTo(12.25f, 5f)
            lineTo(12.75f, 5f)
            curveTo(13.0046f, 5f, 13.2549f, 5.0181f, 13.4998f, 5.0531f)
            lineTo(13.5f, 5f)
            curveTo(13.5f, 4.4477f, 13.0523f, 4f, 12.5f, 4f)
            close()
        }
    }.build()

    // Stored only after build() returns, so an exception while building leaves the cache null and
    // the next call tries again.
    cachedIcon = icon

    return icon
}

@Suppress("UnusedReceiverParameter")
fun ResourceHolder.previewBellNotificationsOff24() {
}

private fun previewContent() {
}
