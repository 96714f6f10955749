/*
 * Builds the ShieldArrow24 image once and returns the cached ImageVector on every later read. One
 * black path holds three subpaths: a broken ring, a small disk with a slot, and a diagonal arrow
 * whose shaft ends inside that slot. The subpaths never overlap, so neither the fill rule nor
 * their drawing directions change what is filled.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

@Suppress(
    "ObjectPropertyName",
    "UnusedReceiverParameter",
    "UNUSED_VARIABLE"
)
val ResourceHolder.ResourceHolderNested.ShieldArrow24: ImageVector
    get() {
        // Copied to a local so it can be smart-cast after the null check; the builder runs only
        // while the field is null.
        val current = _shieldArrow24
        if (current != null) {
            return current
        }
        return ImageVector.Builder(
            name = "Solid.ShieldArrow24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // The ring lies between radius 6 and radius 9 around (11, 13.2432), with control
                // offsets 3.3137 and 4.9706 (about 0.552 times each radius). It is open at the
                // upper right between the lines x + y = 22.065 and x + y = 26.307.
                moveTo(11f, 4.2432f)
                curveTo(12.9292f, 4.2432f, 14.7167f, 4.8502f, 16.1818f, 5.8837f)
                lineTo(14.012f, 8.0528f)
                curveTo(13.1268f, 7.538f, 12.0978f, 7.2432f, 11f, 7.2432f)
                curveTo(7.6863f, 7.2432f, 5f, 9.9295f, 5f, 13.2432f)
                curveTo(5f, 16.5569f, 7.6863f, 19.2432f, 11f, 19.2432f)
                curveTo(14.3137f, 19.2432f, 17f, 16.5569f, 17f, 13.2432f)
                curveTo(17f, 12.1156f, 16.6889f, 11.0606f, 16.148f, 10.1595f)
                lineTo(18.3122f, 7.995f)
                curveTo(19.3744f, 9.4723f, 20f, 11.2847f, 20f, 13.2432f)
                curveTo(20f, 18.2137f, 15.9706f, 22.2432f, 11f, 22.2432f)
                curveTo(6.0294f, 22.2432f, 2f, 18.2137f, 2f, 13.2432f)
                curveTo(2f, 8.2726f, 6.0294f, 4.2432f, 11f, 4.2432f)
                close()
                // A disk of radius 3 with a slot cut along those same two lines. The slot ends in
                // a half circle of radius 1.5 about (11.075, 13.111), passing through (10.0145,
                // 12.0503) and (12.1358, 14.1716).
                moveTo(11f, 10.2432f)
                curveTo(11.2526f, 10.2432f, 11.4978f, 10.2744f, 11.7322f, 10.3332f)
                lineTo(10.0145f, 12.0503f)
                curveTo(9.4287f, 12.6361f, 9.4287f, 13.5858f, 10.0145f, 14.1716f)
                curveTo(10.6003f, 14.7574f, 11.55f, 14.7574f, 12.1358f, 14.1716f)
                lineTo(13.886f, 12.4212f)
                curveTo(13.9602f, 12.6824f, 14f, 12.9581f, 14f, 13.2432f)
                curveTo(14f, 14.9f, 12.6569f, 16.2432f, 11f, 16.2432f)
                curveTo(9.3431f, 16.2432f, 8f, 14.9f, 8f, 13.2432f)
                curveTo(8f, 11.5863f, 9.3431f, 10.2432f, 11f, 10.2432f)
                close()
                // An arrow with a feathered tail at the upper right. Its shaft lies between x + y
                // = 23.479 and x + y = 24.893, which makes it (24.893 minus 23.479) divided by
                // root 2, about 1.0 wide. That leaves about 1.0 of clear space on each side within
                // the gap and the slot, and the shaft has a round end of radius 0.5.
                moveTo(20.3001f, 1.1474f)
                curveTo(20.6151f, 0.8325f, 21.1537f, 1.0555f, 21.1537f, 1.501f)
                lineTo(21.1537f, 1.501f)
                lineTo(21.1537f, 3.0002f)
                lineTo(22.6537f, 3.001f)
                curveTo(23.0991f, 3.001f, 23.3222f, 3.5396f, 23.0072f, 3.8546f)
                lineTo(23.0072f, 3.8546f)
                lineTo(21.2963f, 5.5967f)
                curveTo(21.2025f, 5.6905f, 21.0754f, 5.7432f, 20.9427f, 5.7432f)
                lineTo(20.9427f, 5.7432f)
                lineTo(19.149f, 5.743f)
                lineTo(11.4287f, 13.4645f)
                curveTo(11.2334f, 13.6598f, 10.9168f, 13.6598f, 10.7216f, 13.4645f)
                curveTo(10.5263f, 13.2692f, 10.5263f, 12.9527f, 10.7216f, 12.7574f)
                lineTo(18.442f, 5.036f)
                lineTo(18.4427f, 3.2432f)
                curveTo(18.4427f, 3.1371f, 18.4765f, 3.0345f, 18.538f, 2.9497f)
                lineTo(18.5892f, 2.8896f)
                close()
            }
        }.build().also { _shieldArrow24 = it }
    }

/**
 * Null until the first read of ShieldArrow24; only its getter assigns it.
 */
private var _shieldArrow24: ImageVector? = null
