/*
 * Builds a 24×24 black vector once, on the first read of Laptop24, and returns the cached
 * ImageVector from the file-private _laptop afterwards. The one path has four closed subpaths
 * combined by the NonZero rule. A clockwise silhouette is cut by two counterclockwise holes, one
 * for the upper panel and one for the flared lower part. A clockwise slot then fills part of the
 * lower hole back in. What stays filled is a 1-unit frame around each hole, a strip from y = 15 to
 * 16 between them, and a 4×1 bar with rounded ends.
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

// Built on first access and cached afterwards.
val ResourceHolder.Laptop24: ImageVector
    get() {
        // Later reads return the cached vector; !! is needed because a mutable top-level property
        // can't be smart-cast after the null check.
        if (_laptop != null) {
            return _laptop!!
        }
        _laptop = ImageVector.Builder(
            name = "Laptop24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
        ).apply {
            // With stroke null, only the opaque black fill is drawn and the stroke settings have
            // no effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.NonZero,
            ) {
                // Silhouette: the upper part spans x 2 to 22 from y = 4, with corners of radius
                // 2.5 (19.5 to 22). Below y ≈ 15.3 it widens to about x 0.3 to 23.7 at the bottom
                // edge, y = 20.
                moveTo(19.5F, 4F)
                curveTo(20.8255F, 4F, 21.91F, 5.0315F, 21.9947F, 6.3356F)
                lineTo(22F, 6.5F)
                lineTo(21.9999F, 15.326F)
                lineTo(22.2311F, 15.6328F)
                lineTo(22.7948F, 16.4026F)
                curveTo(23.0473F, 16.7522F, 23.2961F, 17.1035F, 23.5338F, 17.4478F)
                lineTo(23.5338F, 17.4478F)
                lineTo(23.7303F, 17.7347F)
                curveTo(24.4532F, 18.7989F, 23.7154F, 20.0001F, 22.191F, 20.0001F)
                lineTo(22.191F, 20.0001F)
                lineTo(1.8157F, 20.0001F)
                curveTo(0.2913F, 20.0001F, -0.4464F, 18.7989F, 0.2765F, 17.7347F)
                lineTo(0.2765F, 17.7347F)
                lineTo(0.473F, 17.4478F)
                curveTo(0.8295F, 16.9312F, 1.211F, 16.3991F, 1.5924F, 15.8807F)
                lineTo(1.5924F, 15.8807F)
                lineTo(1.9999F, 15.336F)
                lineTo(2F, 6.5F)
                curveTo(2F, 5.1745F, 3.0315F, 4.09F, 4.3356F, 4.0053F)
                lineTo(4.5F, 4F)
                lineTo(19.5F, 4F)
                close()
                // Lower hole: its top edge runs left from (21.257, 16), counterclockwise, so
                // together with the silhouette's +1 the winding is 0 and the area is left empty;
                // it stops 1 unit above the bottom edge, at y = 19.
                moveTo(21.257F, 16F)
                lineTo(2.749F, 16F)
                lineTo(2.023F, 16.9876F)
                curveTo(1.7743F, 17.3318F, 1.5294F, 17.6776F, 1.2959F, 18.0158F)
                lineTo(1.2959F, 18.0158F)
                lineTo(1.1037F, 18.2966F)
                curveTo(0.8534F, 18.665F, 1.0592F, 19.0001F, 1.8157F, 19.0001F)
                lineTo(1.8157F, 19.0001F)
                lineTo(22.191F, 19.0001F)
                curveTo(22.9476F, 19.0001F, 23.1533F, 18.665F, 22.9031F, 18.2966F)
                lineTo(22.9031F, 18.2966F)
                lineTo(22.353F, 17.504F)
                curveTo(22.11F, 17.1605F, 21.8595F, 16.814F, 21.6089F, 16.4734F)
                lineTo(21.6089F, 16.4734F)
                lineTo(21.257F, 16F)
                close()
                // Slot from x 10 to 14 and y 17 to 18, with half-circle ends of radius 0.5 (offset
                // 0.2761 = 0.5 × 0.5523). It is drawn clockwise inside the lower hole, so the
                // winding goes back to 1 and it is filled.
                moveTo(13.5F, 17F)
                curveTo(13.7761F, 17F, 14F, 17.2239F, 14F, 17.5F)
                curveTo(14F, 17.7455F, 13.8231F, 17.9496F, 13.5899F, 17.9919F)
                lineTo(13.5F, 18F)
                lineTo(10.5F, 18F)
                curveTo(10.2239F, 18F, 10F, 17.7761F, 10F, 17.5F)
                curveTo(10F, 17.2545F, 10.1769F, 17.0504F, 10.4101F, 17.0081F)
                lineTo(10.5F, 17F)
                lineTo(13.5F, 17F)
                close()
                // Upper hole, x 3 to 21 and y 5 to 15, traced counterclockwise; it ends at y = 15
                // while the lower hole starts at y = 16, which leaves the 1-unit filled strip
                // between them.
                moveTo(19.5F, 5F)
                lineTo(4.5F, 5F)
                curveTo(3.7203F, 5F, 3.0796F, 5.5949F, 3.0069F, 6.3555F)
                lineTo(3F, 6.5F)
                lineTo(2.9999F, 15F)
                lineTo(20.9999F, 15F)
                lineTo(21F, 6.5F)
                curveTo(21F, 5.7203F, 20.4051F, 5.0796F, 19.6445F, 5.0069F)
                lineTo(19.5F, 5F)
                close()
            }
        }.build()
        return _laptop!!
    }

/**
 * Cache for this file's getter, null until the first build; the suppression only covers the
 * underscore naming check.
 */
@Suppress("ObjectPropertyName")
private var _laptop: ImageVector? = null
