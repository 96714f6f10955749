/*
 * Builds a 24×24 black vector once, on the first read of Mixer24, and returns the cached
 * ImageVector from the file-private _mixer afterwards. Its one path holds six closed subpaths
 * filled with the NonZero rule. The first is a clockwise silhouette: a rounded bar across the top,
 * a slanted leg on the left, a bowl on the right and a rounded base. The next three run
 * counterclockwise and cut the hollow parts out of it. The last two are small clockwise circles
 * that come back as filled dots inside the hollow top bar.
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
val ResourceHolder.Mixer24: ImageVector
    get() {
        // Later reads return the cached vector; !! is needed because a mutable top-level property
        // can't be smart-cast after the null check.
        if (_mixer != null) {
            return _mixer!!
        }
        _mixer = ImageVector.Builder(
            name = "Mixer24",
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
                // The silhouette starts at the top bar's right end. The bar spans y 4 to 9 with
                // end caps of radius 2.5 (22 − 19.5). At x = 16 the outline drops to y = 10.09,
                // and a bowl reaches from there down to a base spanning y 18 to 21.
                moveTo(19.5F, 4F)
                curveTo(20.8807F, 4F, 22F, 5.1193F, 22F, 6.5F)
                curveTo(22F, 7.8807F, 20.8807F, 9F, 19.5F, 9F)
                lineTo(16F, 9F)
                lineTo(16F, 10.09F)
                lineTo(19.5F, 10.09F)
                curveTo(19.7761F, 10.09F, 20F, 10.3139F, 20F, 10.59F)
                lineTo(20F, 14F)
                curveTo(19.9906F, 15.6989F, 19.023F, 17.247F, 17.5F, 18F)
                lineTo(19.5F, 18F)
                curveTo(20.3284F, 18F, 21F, 18.6716F, 21F, 19.5F)
                curveTo(21F, 20.3284F, 20.3284F, 21F, 19.5F, 21F)
                lineTo(3.5F, 21F)
                curveTo(2.6716F, 21F, 2F, 20.3284F, 2F, 19.5F)
                curveTo(2F, 18.6716F, 2.6716F, 18F, 3.5F, 18F)
                lineTo(4F, 18F)
                lineTo(4.95F, 9F)
                lineTo(4.5F, 9F)
                curveTo(3.1193F, 9F, 2F, 7.8807F, 2F, 6.5F)
                curveTo(2F, 5.1193F, 3.1193F, 4F, 4.5F, 4F)
                lineTo(19.5F, 4F)
                close()
                // First hole, counterclockwise, one unit in from the silhouette: the inside of the
                // top bar (y 5 to 8), the left leg and the base. It detours around the area right
                // of x = 9 between y = 8 and 19, so that area keeps the silhouette's winding of 1
                // and stays filled.
                moveTo(19.55F, 5F)
                lineTo(4.55F, 5F)
                curveTo(3.7216F, 5F, 3.05F, 5.6716F, 3.05F, 6.5F)
                curveTo(3.05F, 7.3284F, 3.7216F, 8F, 4.55F, 8F)
                lineTo(5.62F, 8F)
                // These short segments and the short curves at the leg's foot shape the corners
                // where the leg meets the top bar and the base.
                lineTo(5.8F, 8.11F)
                lineTo(5.88F, 8.16F)
                lineTo(5.95F, 8.22F)
                lineTo(6F, 8.3F)
                lineTo(6F, 8.38F)
                curveTo(6.0033F, 8.4132F, 6.0033F, 8.4468F, 6F, 8.48F)
                curveTo(6.0017F, 8.5033F, 6.0017F, 8.5267F, 6F, 8.55F)
                lineTo(5F, 18.55F)
                curveTo(5.0023F, 18.5766F, 5.0023F, 18.6034F, 5F, 18.63F)
                curveTo(5.0021F, 18.6566F, 5.0021F, 18.6834F, 5F, 18.71F)
                curveTo(4.963F, 18.7742F, 4.9117F, 18.829F, 4.85F, 18.87F)
                lineTo(4.85F, 18.93F)
                lineTo(4.75F, 19F)
                lineTo(4.69F, 19F)
                curveTo(4.6273F, 19.0124F, 4.5627F, 19.0124F, 4.5F, 19F)
                lineTo(3.5F, 19F)
                curveTo(3.2239F, 19F, 3F, 19.2239F, 3F, 19.5F)
                curveTo(3F, 19.7761F, 3.2239F, 20F, 3.5F, 20F)
                lineTo(19.5F, 20F)
                curveTo(19.7761F, 20F, 20F, 19.7761F, 20F, 19.5F)
                curveTo(20F, 19.2239F, 19.7761F, 19F, 19.5F, 19F)
                lineTo(11.5F, 19F)
                curveTo(10.1193F, 19F, 9F, 17.8807F, 9F, 16.5F)
                lineTo(9F, 10.5F)
                curveTo(8.9999F, 9.8282F, 9.2701F, 9.1846F, 9.7498F, 8.7143F)
                curveTo(10.2295F, 8.244F, 10.8783F, 7.9866F, 11.55F, 8F)
                lineTo(19.55F, 8F)
                curveTo(20.3784F, 8F, 21.05F, 7.3284F, 21.05F, 6.5F)
                curveTo(21.05F, 5.6716F, 20.3784F, 5F, 19.55F, 5F)
                close()
                // Counterclockwise inside that filled area, so the winding drops to 0. This leaves
                // a 1-unit hollow strip down x 10 to 11 and across y 9 to 10.09, closed by a
                // curved lower edge toward (13.48, 18).
                moveTo(15F, 9F)
                lineTo(11.5F, 9F)
                curveTo(10.6716F, 9F, 10F, 9.6716F, 10F, 10.5F)
                lineTo(10F, 16.5F)
                curveTo(9.9999F, 17.3207F, 10.6594F, 17.9891F, 11.48F, 18F)
                lineTo(13.48F, 18F)
                curveTo(11.9648F, 17.2415F, 11.0057F, 15.6945F, 11F, 14F)
                lineTo(11F, 10.59F)
                curveTo(11F, 10.3139F, 11.2239F, 10.09F, 11.5F, 10.09F)
                lineTo(15F, 10.09F)
                lineTo(15F, 9F)
                close()
                // Hollow bowl interior, x 12 to 19 from y = 11.09. Its bottom is a half circle of
                // radius 3.5 centred at (15.5, 14), reaching y = 17.5 (control offset 1.933 = 3.5
                // × 0.5523).
                moveTo(19F, 11.09F)
                lineTo(12F, 11.09F)
                lineTo(12F, 14F)
                curveTo(12F, 15.933F, 13.567F, 17.5F, 15.5F, 17.5F)
                curveTo(17.433F, 17.5F, 19F, 15.933F, 19F, 14F)
                lineTo(19F, 11.09F)
                close()
                // Dot of radius 0.5 centred at (14.5, 6.5), traced clockwise. Inside the top bar's
                // hole the winding goes from 0 back to 1, so the dot is filled; the 0.2761 offsets
                // are 0.5 × 0.5523.
                moveTo(14.5F, 6F)
                curveTo(14.7761F, 6F, 15F, 6.2239F, 15F, 6.5F)
                curveTo(15F, 6.7761F, 14.7761F, 7F, 14.5F, 7F)
                curveTo(14.2239F, 7F, 14F, 6.7761F, 14F, 6.5F)
                curveTo(14F, 6.2239F, 14.2239F, 6F, 14.5F, 6F)
                close()
                // Second dot, the same shape moved 2 units right to (16.5, 6.5).
                moveTo(16.5F, 6F)
                curveTo(16.7761F, 6F, 17F, 6.2239F, 17F, 6.5F)
                curveTo(17F, 6.7761F, 16.7761F, 7F, 16.5F, 7F)
                curveTo(16.2239F, 7F, 16F, 6.7761F, 16F, 6.5F)
                curveTo(16F, 6.2239F, 16.2239F, 6F, 16.5F, 6F)
                close()
            }
        }.build()
        return _mixer!!
    }

/**
 * Cache for this file's getter, null until the first build; the suppression only covers the
 * underscore naming check.
 */
@Suppress("ObjectPropertyName")
private var _mixer: ImageVector? = null
