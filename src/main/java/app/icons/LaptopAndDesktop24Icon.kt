/*
 * Lazily builds and caches a 24 dp icon of a laptop in front of a desktop tower as one filled
 * path. It is built on the first read of the extension property, and later reads return the same
 * instance. Several subpaths are wound in the opposite direction to their surroundings. Under
 * Compose's default non-zero fill rule, those subpaths cut holes, so the filled areas form
 * 1-unit-wide outlines rather than solid blocks. The receiver object is not used, so all
 * ResourceHolder instances share the single cached vector.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.LaptopAndDesktop24: ImageVector
    get() {
        // Reading into a local lets the null check smart-cast; the mutable file-level property
        // itself cannot be smart-cast.
        val currentValue = laptopAndDesktop24
        if (currentValue != null) {
            return currentValue
        }
        // The default size of 24 dp matches the 24 × 24 viewport, so one path unit equals one dp
        // at default size.
        laptopAndDesktop24 = Builder(
            "LaptopAndDesktop24", 24f.dp, 24f.dp, 24f, 24f
        ).apply {
            // The stroke is null and its width is 0, so only the fill is drawn. Every shape below,
            // including the holes, comes from the subpaths' winding.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineMiter = 4f
            ) {
                // This is the tower outline, spanning x 13–23 and y 2–22 with corners rounded by
                // about 1.4. It is a 1-unit band that runs across the top and down the right side.
                // The left side stops at y 7 with a 0.5-radius cap, and the bottom edge stops at x
                // ≈ 20.3. Neither part runs where the laptop is drawn over it.
                moveTo(21.5955f, 2f)
                curveTo(22.3255f, 2f, 22.9255f, 2.557f, 22.9936f, 3.2693f)
                lineTo(23f, 3.4045f)
                lineTo(23f, 20.5955f)
                curveTo(23f, 21.3255f, 22.443f, 21.9255f, 21.7307f, 21.9936f)
                lineTo(21.5955f, 22f)
                lineTo(20.8125f, 22f)
                curveTo(20.5363f, 22f, 20.3125f, 21.7761f, 20.3125f, 21.5f)
                curveTo(20.3125f, 21.2545f, 20.4893f, 21.0504f, 20.7226f, 21.0081f)
                lineTo(20.8125f, 21f)
                lineTo(21.5955f, 21f)
                curveTo(21.791f, 21f, 21.9541f, 20.8613f, 21.9918f, 20.677f)
                lineTo(22f, 20.5955f)
                lineTo(22f, 3.4045f)
                curveTo(22f, 3.209f, 21.8613f, 3.0459f, 21.677f, 3.0082f)
                lineTo(21.5955f, 3f)
                lineTo(14.4045f, 3f)
                curveTo(14.209f, 3f, 14.0459f, 3.1387f, 14.0082f, 3.323f)
                lineTo(14f, 3.4045f)
                lineTo(14f, 7f)
                curveTo(14f, 7.2761f, 13.7761f, 7.5f, 13.5f, 7.5f)
                curveTo(13.2545f, 7.5f, 13.0504f, 7.3231f, 13.0081f, 7.0899f)
                lineTo(13f, 7f)
                lineTo(13f, 3.4045f)
                curveTo(13f, 2.6745f, 13.557f, 2.0745f, 14.2693f, 2.0064f)
                lineTo(14.4045f, 2f)
                lineTo(21.5955f, 2f)
                close()
                // This is the laptop's outer silhouette, drawn clockwise. The screen spans x 2–18
                // from y 8, with a top corner of radius 2.5 centred at (15.5, 10.5). Below y ≈
                // 17.3, the sides flare out into a base whose bottom edge sits at y ≈ 22.
                moveTo(15.5f, 8f)
                curveTo(16.8807f, 8f, 18f, 9.1193f, 18f, 10.5f)
                lineTo(18f, 10.5f)
                lineTo(17.9999f, 17.326f)
                lineTo(18.2311f, 17.6328f)
                lineTo(18.7948f, 18.4026f)
                curveTo(19.0473f, 18.7522f, 19.2961f, 19.1035f, 19.5338f, 19.4478f)
                lineTo(19.5338f, 19.4478f)
                lineTo(19.7303f, 19.7347f)
                curveTo(20.4532f, 20.7989f, 19.7154f, 22.0001f, 18.191f, 22.0001f)
                lineTo(18.191f, 22.0001f)
                lineTo(1.8157f, 22.0001f)
                curveTo(0.2913f, 22.0001f, -0.4464f, 20.7989f, 0.2765f, 19.7347f)
                lineTo(0.2765f, 19.7347f)
                lineTo(0.473f, 19.4478f)
                curveTo(0.8295f, 18.9312f, 1.211f, 18.3991f, 1.5924f, 17.8807f)
                lineTo(1.5924f, 17.8807f)
                lineTo(1.9999f, 17.336f)
                lineTo(2f, 10.5f)
                curveTo(2f, 9.1745f, 3.0315f, 8.09f, 4.3356f, 8.0053f)
                lineTo(4.5f, 8f)
                close()
                // This base interior runs counter-clockwise against the silhouette, so it is cut
                // out. Its bottom at y 21 against the outer bottom at y 22 leaves a 1-unit rim.
                // The uncut strip between y 17 and 18 forms the hinge.
                moveTo(17.257f, 18f)
                lineTo(2.749f, 18f)
                lineTo(2.023f, 18.9876f)
                curveTo(1.7743f, 19.3318f, 1.5294f, 19.6776f, 1.2959f, 20.0158f)
                lineTo(1.2959f, 20.0158f)
                lineTo(1.1037f, 20.2966f)
                curveTo(0.8534f, 20.665f, 1.0592f, 21.0001f, 1.8157f, 21.0001f)
                lineTo(1.8157f, 21.0001f)
                lineTo(18.191f, 21.0001f)
                curveTo(18.9476f, 21.0001f, 19.1533f, 20.665f, 18.9031f, 20.2966f)
                lineTo(18.9031f, 20.2966f)
                lineTo(18.353f, 19.504f)
                curveTo(18.11f, 19.1605f, 17.8595f, 18.814f, 17.6089f, 18.4734f)
                lineTo(17.6089f, 18.4734f)
                lineTo(17.257f, 18f)
                close()
                // This bar spans x 8–11.5 and y 19–20 with half-unit rounded ends. It is clockwise
                // and lies inside the base hole, where the winding is back to zero, so it is
                // filled again.
                moveTo(11.5f, 19f)
                curveTo(11.7761f, 19f, 12f, 19.2239f, 12f, 19.5f)
                curveTo(12f, 19.7455f, 11.8231f, 19.9496f, 11.5899f, 19.9919f)
                lineTo(11.5f, 20f)
                lineTo(8.5f, 20f)
                curveTo(8.2239f, 20f, 8f, 19.7761f, 8f, 19.5f)
                curveTo(8f, 19.2545f, 8.1769f, 19.0504f, 8.4101f, 19.0081f)
                lineTo(8.5f, 19f)
                lineTo(11.5f, 19f)
                close()
                // This screen opening runs counter-clockwise over x 3–17 and y 9–17. Against the
                // silhouette's x 2–18 from y 8, that leaves a 1-unit bezel on the top and sides.
                moveTo(15.5f, 9f)
                lineTo(4.5f, 9f)
                curveTo(3.6716f, 9f, 3f, 9.6716f, 3f, 10.5f)
                lineTo(3f, 10.5f)
                lineTo(3f, 17f)
                lineTo(17f, 17f)
                lineTo(17f, 10.5f)
                curveTo(17f, 9.7203f, 16.4051f, 9.0796f, 15.6445f, 9.0069f)
                lineTo(15.6445f, 9.0069f)
                lineTo(15.5f, 9f)
                close()
                // Together with the next subpath, this forms one of two 2 × 1 rounded bars on the
                // tower at y 11–12 and y 9–10. They lie in the tower's unfilled interior and are
                // drawn clockwise, so they are filled.
                moveTo(20.5f, 11f)
                curveTo(20.7761f, 11f, 21f, 11.2239f, 21f, 11.5f)
                curveTo(21f, 11.7455f, 20.8231f, 11.9496f, 20.5899f, 11.9919f)
                lineTo(20.5f, 12f)
                lineTo(19.5f, 12f)
                curveTo(19.2239f, 12f, 19f, 11.7761f, 19f, 11.5f)
                curveTo(19f, 11.2545f, 19.1769f, 11.0504f, 19.4101f, 11.0081f)
                lineTo(19.5f, 11f)
                lineTo(20.5f, 11f)
                close()
                moveTo(20.5f, 9f)
                curveTo(20.7761f, 9f, 21f, 9.2239f, 21f, 9.5f)
                curveTo(21f, 9.7455f, 20.8231f, 9.9496f, 20.5899f, 9.9919f)
                lineTo(20.5f, 10f)
                lineTo(19.5f, 10f)
                curveTo(19.2239f, 10f, 19f, 9.7761f, 19f, 9.5f)
                curveTo(19f, 9.2545f, 19.1769f, 9.0504f, 19.4101f, 9.0081f)
                lineTo(19.5f, 9f)
                lineTo(20.5f, 9f)
                close()
                // This is a 3 × 3 square at x 18–21 and y 4–7, with corners rounded by about 1.17.
                moveTo(19.8294f, 4f)
                curveTo(20.4759f, 4f, 21f, 4.5241f, 21f, 5.1706f)
                lineTo(21f, 5.1706f)
                lineTo(21f, 5.8294f)
                curveTo(21f, 6.4759f, 20.4759f, 7f, 19.8294f, 7f)
                lineTo(19.8294f, 7f)
                lineTo(19.1706f, 7f)
                curveTo(18.5241f, 7f, 18f, 6.4759f, 18f, 5.8294f)
                lineTo(18f, 5.8294f)
                lineTo(18f, 5.1706f)
                curveTo(18f, 4.5241f, 18.5241f, 4f, 19.1706f, 4f)
                lineTo(19.1706f, 4f)
                close()
                // This 1 × 1 inner square at x 19–20 and y 5–6 winds counter-clockwise, so it is
                // cut out of the square above. That leaves a 1-unit frame.
                moveTo(19.8294f, 5f)
                lineTo(19.1706f, 5f)
                curveTo(19.0764f, 5f, 19f, 5.0764f, 19f, 5.1706f)
                lineTo(19f, 5.1706f)
                lineTo(19f, 5.8294f)
                curveTo(19f, 5.9236f, 19.0764f, 6f, 19.1706f, 6f)
                lineTo(19.1706f, 6f)
                lineTo(19.8294f, 6f)
                curveTo(19.9236f, 6f, 20f, 5.9236f, 20f, 5.8294f)
                lineTo(20f, 5.8294f)
                lineTo(20f, 5.1706f)
                curveTo(20f, 5.0764f, 19.9236f, 5f, 19.8294f, 5f)
                lineTo(19.8294f, 5f)
                close()
            }
        }.build()
        // The non-null assertion is needed because the mutable property cannot be smart-cast even
        // right after the assignment from build().
        return laptopAndDesktop24!!
    }

/**
 * This is the shared cache behind LaptopAndDesktop24. It is null until the first read, and it is
 * only written by that getter.
 */
private var laptopAndDesktop24: ImageVector? = null
