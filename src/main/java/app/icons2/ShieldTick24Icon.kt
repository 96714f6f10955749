/*
 * Lazily builds a 24×24 vector image on first read and caches it in a file-private variable for
 * every later read. It draws one even-odd path with an outer outline and a check-mark-shaped
 * contour inside it, so the inner contour is cut out of the filled outline rather than painted
 * over it.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ResourceHolderNested.ShieldTick24: ImageVector
    get() {
        if (_ShieldTick24 != null) {
            return _ShieldTick24!!
        }
        // The 24-unit viewport matches the 24dp default size.
        _ShieldTick24 = Builder(name = "Solid.ShieldTick24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // With even-odd filling, any area inside both contours is left unpainted regardless of
            // which way either contour runs.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour spans x 3–21 and y about 1–22.9, rising to a rounded peak near
                // (12,1) and narrowing to a rounded point near (12,22.9).
                moveTo(12.213f, 1.048f)
                curveTo(12.078f, 0.984f, 11.922f, 0.984f, 11.787f, 1.048f)
                lineTo(3.287f, 5.048f)
                curveTo(3.112f, 5.13f, 3.0f, 5.306f, 3.0f, 5.5f)
                verticalLineTo(12.569f)
                curveTo(3.0f, 15.801f, 4.711f, 18.792f, 7.496f, 20.431f)
                lineTo(11.493f, 22.782f)
                curveTo(11.806f, 22.966f, 12.194f, 22.966f, 12.507f, 22.782f)
                lineTo(16.503f, 20.431f)
                curveTo(19.289f, 18.792f, 21.0f, 15.801f, 21.0f, 12.569f)
                verticalLineTo(5.5f)
                curveTo(21.0f, 5.306f, 20.888f, 5.13f, 20.713f, 5.048f)
                lineTo(12.213f, 1.048f)
                close()
                // This contour outlines a stroke from (16.92,7.77) down to about (11.41,14.70),
                // then up to (7.15,11.15), with rounded ends. It lies wholly inside the outer
                // contour, so even-odd makes it a hole.
                moveTo(16.924f, 7.765f)
                curveTo(17.07f, 7.531f, 16.999f, 7.222f, 16.765f, 7.076f)
                curveTo(16.531f, 6.93f, 16.222f, 7.001f, 16.076f, 7.235f)
                lineTo(11.409f, 14.702f)
                lineTo(7.854f, 11.146f)
                curveTo(7.658f, 10.951f, 7.342f, 10.951f, 7.146f, 11.146f)
                curveTo(6.951f, 11.342f, 6.951f, 11.658f, 7.146f, 11.854f)
                lineTo(11.146f, 15.854f)
                curveTo(11.374f, 16.081f, 11.753f, 16.038f, 11.924f, 15.765f)
                lineTo(16.924f, 7.765f)
                close()
            }
        }.build()
        // The non-null assertion is needed because the mutable cache cannot be smart-cast.
        return _ShieldTick24!!
    }

/**
 * This is null until the getter first builds the image, and only the getter writes it.
 */
private var _ShieldTick24: ImageVector? = null
