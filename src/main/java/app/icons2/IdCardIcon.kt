/*
 * Builds a 24-by-24 card glyph once, caches it in a file-private field, and returns the same
 * ImageVector on later reads. Everything is one black path whose subpaths rely on the default
 * non-zero fill rule. The card fills first. Three rounded bars and a person silhouette are cut
 * into it by winding the opposite way. An inner body and head are then filled back by winding the
 * same way as the card. Reversing any subpath's direction flips it between hole and fill.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * The extension property reads no state of its receiver, so every receiver shares the one cached
 * vector.
 */
public val ResourceHolderNested.IdCard24: ImageVector
    get() {
        // Returns the vector built by an earlier read. The !! is needed because a mutable
        // top-level var can't be smart-cast.
        if (_idCard24 != null) {
            return _idCard24!!
        }
        // The 24dp default size matches the 24-unit viewport, so one path unit draws as one dp at
        // default size.
        _idCard24 = ImageVector.Builder(
            name = "Solid.IdCard24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Card outline: a rectangle from (1, 4) to (23, 20) with corners of radius 1,
                // traced clockwise on screen, giving a winding of +1 inside.
                moveTo(22f, 4f)
                curveTo(22.5523f, 4.0f, 23.0f, 4.4477f, 23.0f, 5.0f)
                lineTo(23.0f, 19.0f)
                curveTo(23.0f, 19.5523f, 22.5523f, 20.0f, 22.0f, 20.0f)
                lineTo(2.0f, 20.0f)
                curveTo(1.4477f, 20.0f, 1.0f, 19.5523f, 1.0f, 19.0f)
                lineTo(1.0f, 5.0f)
                curveTo(1.0f, 4.4477f, 1.4477f, 4.0f, 2.0f, 4.0f)
                lineTo(22.0f, 4.0f)
                close()
                // Outer person silhouette. It runs from the head top at (17, 7) down the left side
                // to the base at y 15, then back up the right side. It is traced
                // counter-clockwise, so inside it the sum falls to 0 and the card shows a cut-out.
                moveTo(17.0f, 7f)
                curveTo(15.8954f, 7.0f, 15.0f, 8.0f, 15.0f, 9.0f)
                lineTo(15.0f, 9.0f)
                lineTo(15.0019f, 9.323f)
                curveTo(15.0136f, 10.0188f, 15.0953f, 10.9642f, 15.6705f, 11.5259f)
                curveTo(15.6311f, 11.6147f, 15.5919f, 11.6982f, 15.5528f, 11.7764f)
                curveTo(15.4764f, 11.9291f, 15.3276f, 12.0639f, 15.0167f, 12.2602f)
                lineTo(15.0167f, 12.2602f)
                lineTo(14.5465f, 12.5433f)
                lineTo(14.3678f, 12.6555f)
                curveTo(13.4446f, 13.2554f, 13.0f, 13.8924f, 13.0f, 15.0f)
                curveTo(13.0f, 15.1894f, 13.107f, 15.3625f, 13.2764f, 15.4472f)
                curveTo(13.7961f, 15.7071f, 14.4359f, 15.8586f, 15.2002f, 15.935f)
                lineTo(15.2002f, 15.935f)
                lineTo(15.5477f, 15.9648f)
                lineTo(15.6987f, 15.9744f)
                curveTo(16.0539f, 15.9947f, 16.436f, 16.0f, 17.0f, 16.0f)
                lineTo(17.0f, 16.0f)
                lineTo(17.6073f, 15.9954f)
                lineTo(17.9076f, 15.9886f)
                curveTo(19.1732f, 15.9518f, 19.9847f, 15.8166f, 20.7236f, 15.4472f)
                curveTo(20.893f, 15.3625f, 21.0f, 15.1894f, 21.0f, 15.0f)
                curveTo(21.0f, 13.8923f, 20.5554f, 13.2555f, 19.6321f, 12.6556f)
                lineTo(19.6321f, 12.6556f)
                lineTo(19.1276f, 12.349f)
                lineTo(18.984f, 12.2608f)
                curveTo(18.6726f, 12.0643f, 18.5237f, 11.9294f, 18.4472f, 11.7764f)
                curveTo(18.4081f, 11.6982f, 18.3689f, 11.6147f, 18.3301f, 11.5255f)
                curveTo(18.9035f, 10.9654f, 18.9861f, 10.0225f, 18.998f, 9.327f)
                lineTo(18.998f, 9.327f)
                lineTo(19.0f, 9.0f)
                curveTo(19.0f, 8.0f, 18.1046f, 7.0f, 17.0f, 7.0f)
                close()
                // Bottom bar, from x 3 to 10 at y 14 to 15, with half-circle ends. It is traced
                // leftward along its top first, which makes it counter-clockwise, so it is cut out
                // of the card.
                moveTo(9.5f, 14f)
                lineTo(3.5f, 14.0f)
                curveTo(3.2239f, 14.0f, 3.0f, 14.2239f, 3.0f, 14.5f)
                curveTo(3.0f, 14.7761f, 3.2239f, 15.0f, 3.5f, 15.0f)
                lineTo(3.5f, 15.0f)
                lineTo(9.5f, 15.0f)
                curveTo(9.7761f, 15.0f, 10.0f, 14.7761f, 10.0f, 14.5f)
                curveTo(10.0f, 14.2239f, 9.7761f, 14.0f, 9.5f, 14.0f)
                lineTo(9.5f, 14.0f)
                close()
                // Inner body, traced clockwise inside the silhouette's hole, so it fills again and
                // leaves a thin cut line along the silhouette edge. For a point in it: card +1,
                // silhouette −1, body +1 gives a sum of 1.
                moveTo(17.4302f, 11.9646f)
                curveTo(17.471f, 12.0553f, 17.5118f, 12.1417f, 17.5528f, 12.2236f)
                curveTo(17.7298f, 12.5776f, 17.9821f, 12.8102f, 18.434f, 13.0964f)
                lineTo(18.434f, 13.0964f)
                lineTo(18.9344f, 13.3982f)
                lineTo(19.0833f, 13.4914f)
                lineTo(19.2482f, 13.6029f)
                curveTo(19.6632f, 13.8979f, 19.8833f, 14.181f, 19.9638f, 14.5873f)
                lineTo(19.9638f, 14.5873f)
                lineTo(19.978f, 14.68f)
                lineTo(19.852f, 14.7255f)
                lineTo(19.697f, 14.772f)
                curveTo(19.0615f, 14.9476f, 18.2336f, 15.0f, 17.0f, 15.0f)
                lineTo(17.0f, 15.0f)
                lineTo(16.5209f, 14.9981f)
                lineTo(16.2819f, 14.9948f)
                curveTo(15.9038f, 14.9876f, 15.6184f, 14.9719f, 15.2998f, 14.94f)
                lineTo(15.2998f, 14.94f)
                lineTo(15.0272f, 14.9083f)
                lineTo(14.77f, 14.869f)
                curveTo(14.5207f, 14.8259f, 14.2949f, 14.7712f, 14.0935f, 14.704f)
                lineTo(14.0935f, 14.704f)
                lineTo(14.021f, 14.677f)
                lineTo(14.0363f, 14.5873f)
                lineTo(14.0727f, 14.4416f)
                curveTo(14.1877f, 14.0668f, 14.4468f, 13.7968f, 14.9037f, 13.4996f)
                lineTo(14.9037f, 13.4996f)
                lineTo(15.0656f, 13.3981f)
                lineTo(15.1108f, 13.3709f)
                curveTo(15.2033f, 13.3154f, 15.367f, 13.2182f, 15.3877f, 13.2058f)
                curveTo(15.954f, 12.866f, 16.2483f, 12.6215f, 16.4472f, 12.2236f)
                lineTo(16.4472f, 12.2236f)
                lineTo(16.5527f, 12.0022f)
                lineTo(16.568f, 11.965f)
                curveTo(16.7005f, 11.9879f, 16.8442f, 12.0f, 17.0f, 12.0f)
                curveTo(17.1286f, 12.0f, 17.2489f, 11.9917f, 17.3615f, 11.976f)
                lineTo(17.3615f, 11.976f)
                close()
                // Middle bar, from x 3 to 12 at y 11 to 12. It is counter-clockwise and cut out
                // like the bottom bar.
                moveTo(11.5f, 11f)
                lineTo(3.5f, 11.0f)
                curveTo(3.2239f, 11.0f, 3.0f, 11.2239f, 3.0f, 11.5f)
                curveTo(3.0f, 11.7761f, 3.2239f, 12.0f, 3.5f, 12.0f)
                lineTo(3.5f, 12.0f)
                lineTo(11.5f, 12.0f)
                curveTo(11.7761f, 12.0f, 12.0f, 11.7761f, 12.0f, 11.5f)
                curveTo(12.0f, 11.2239f, 11.7761f, 11.0f, 11.5f, 11.0f)
                lineTo(11.5f, 11.0f)
                close()
                // Inner head, running from (17, 8) round to the right first. It is clockwise, so
                // it is filled back inside the silhouette's hole, the same way as the body.
                moveTo(17.0f, 8f)
                curveTo(17.5093f, 8.0f, 18.0f, 8.5084f, 18.0f, 9.0f)
                curveTo(18.0f, 9.5023f, 17.9883f, 9.7651f, 17.9395f, 10.0578f)
                curveTo(17.8241f, 10.7506f, 17.6023f, 11.0f, 17.0f, 11.0f)
                curveTo(16.2379f, 11.0f, 16.011f, 10.5161f, 16.0006f, 9.2045f)
                lineTo(16.0006f, 9.2045f)
                lineTo(16.0f, 8.9972f)
                lineTo(16.0073f, 8.8924f)
                curveTo(16.0702f, 8.4384f, 16.527f, 8.0f, 17.0f, 8.0f)
                close()
                // Top bar, from x 3 to 12 at y 8 to 9. It is also counter-clockwise and cut out.
                moveTo(11.5f, 8f)
                lineTo(3.5f, 8.0f)
                curveTo(3.2239f, 8.0f, 3.0f, 8.2239f, 3.0f, 8.5f)
                curveTo(3.0f, 8.7761f, 3.2239f, 9.0f, 3.5f, 9.0f)
                lineTo(3.5f, 9.0f)
                lineTo(11.5f, 9.0f)
                curveTo(11.7761f, 9.0f, 12.0f, 8.7761f, 12.0f, 8.5f)
                curveTo(12.0f, 8.2239f, 11.7761f, 8.0f, 11.5f, 8.0f)
                lineTo(11.5f, 8.0f)
                close()
            }
        }.build()
        // Reached only after the builder result is stored, so the !! sees a value.
        return _idCard24!!
    }

/**
 * Null until IdCard24 is first read. It is private to this file, so only that getter sets it.
 */
private var _idCard24: ImageVector? = null
