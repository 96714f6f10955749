/*
 * Lazily builds a 24dp black vector icon from one filled path and caches it in the file-private
 * icon variable. The getter returns the cached instance when there is one. Otherwise it builds an
 * ImageVector whose 24-unit viewport maps one path unit to one dp, stores it through also, and
 * returns it. The ResourceHolder receiver is never read, so every receiver gets the same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Icon - Attachment24
 *
 * **Size:** 24dp
 */
public val ResourceHolder.Attachment24: ImageVector
    get() {
        // Copying the mutable top-level var into a local val lets Kotlin smart-cast it to non-null
        // for the return.
        val cached = icon
        if (cached != null) {
            return cached
        }

        return ImageVector.Builder(
            name = "Attachment24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Each of the three closed subpaths outlines a band one unit thick that ends
                    // in half-round caps of radius 0.5. For example, the cap from (18.1445,
                    // 13.1484) to (18.8555, 13.8516) is centred on (18.5, 13.5).
                    moveTo(18.1445f, 13.1484f)
                    curveTo(18.3387f, 12.9521f, 18.6553f, 12.9503f, 18.8516f, 13.1445f)
                    curveTo(19.0479f, 13.3387f, 19.0497f, 13.6553f, 18.8555f, 13.8516f)
                    lineTo(12.3891f, 20.3891f)
                    // This is the outer bend of the first band, a circle about (8.5, 16.5) of
                    // radius 5.5, since 12.3891 − 8.5 = 20.3891 − 16.5 = 3.889 ≈ 5.5/√2. The
                    // matching inner bend further down uses radius 4.5 about the same centre.
                    curveTo(10.2412f, 22.537f, 6.7588f, 22.537f, 4.6109f, 20.3891f)
                    curveTo(2.463f, 18.2412f, 2.463f, 14.7588f, 4.6135f, 12.6083f)
                    lineTo(13.679f, 3.6739f)
                    curveTo(13.8757f, 3.48f, 14.1923f, 3.4824f, 14.3861f, 3.679f)
                    curveTo(14.58f, 3.8757f, 14.5776f, 4.1923f, 14.381f, 4.3861f)
                    lineTo(5.318f, 13.318f)
                    curveTo(3.5607f, 15.0754f, 3.5607f, 17.9246f, 5.318f, 19.682f)
                    curveTo(7.0754f, 21.4393f, 9.9246f, 21.4393f, 11.6801f, 19.6839f)
                    lineTo(18.1445f, 13.1484f)
                    close()
                    // The second band bends around (9.5, 15.5) between radii 1.5 and 2.5, e.g.
                    // 11.2678 − 9.5 = 1.7678 ≈ 2.5/√2.
                    moveTo(10.5607f, 16.5607f)
                    curveTo(10.7559f, 16.3654f, 11.0725f, 16.3654f, 11.2678f, 16.5607f)
                    curveTo(11.463f, 16.7559f, 11.463f, 17.0725f, 11.2678f, 17.2678f)
                    curveTo(10.2915f, 18.2441f, 8.7085f, 18.2441f, 7.7322f, 17.2678f)
                    curveTo(6.7559f, 16.2915f, 6.7559f, 14.7085f, 7.7268f, 13.7378f)
                    lineTo(13.141f, 8.152f)
                    curveTo(13.3332f, 7.9537f, 13.6497f, 7.9488f, 13.848f, 8.141f)
                    curveTo(14.0463f, 8.3332f, 14.0512f, 8.6497f, 13.859f, 8.848f)
                    lineTo(8.4393f, 14.4393f)
                    curveTo(7.8536f, 15.0251f, 7.8536f, 15.9749f, 8.4393f, 16.5607f)
                    curveTo(9.0251f, 17.1464f, 9.9749f, 17.1464f, 10.5607f, 16.5607f)
                    close()
                    // The third band bends around (16.5, 6.5) between radii 3 and 4, so it keeps
                    // the same one-unit thickness as the other two.
                    moveTo(14.3787f, 4.3787f)
                    curveTo(14.1834f, 4.5739f, 13.8668f, 4.5739f, 13.6716f, 4.3787f)
                    curveTo(13.4763f, 4.1834f, 13.4763f, 3.8668f, 13.6716f, 3.6716f)
                    curveTo(15.2337f, 2.1095f, 17.7663f, 2.1095f, 19.3284f, 3.6716f)
                    curveTo(20.8905f, 5.2337f, 20.8905f, 7.7663f, 19.3255f, 9.3313f)
                    lineTo(11.2607f, 17.2664f)
                    curveTo(11.0638f, 17.4601f, 10.7473f, 17.4575f, 10.5536f, 17.2607f)
                    curveTo(10.3599f, 17.0638f, 10.3625f, 16.7473f, 10.5593f, 16.5536f)
                    lineTo(18.6213f, 8.6213f)
                    curveTo(19.7929f, 7.4497f, 19.7929f, 5.5503f, 18.6213f, 4.3787f)
                    curveTo(17.4497f, 3.2071f, 15.5503f, 3.2071f, 14.3787f, 4.3787f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also {
            // Stores the finished vector so later calls take the early return instead of
            // rebuilding the path.
            icon = it
        }
    }

// Built on first access and reused afterwards.
private var icon: ImageVector? = null
