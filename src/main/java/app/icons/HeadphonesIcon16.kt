/*
 * Builds a 16×16 black vector once, on the first read of Headphones16, and returns the cached
 * ImageVector from the file-private _headphones on later reads. Its single path is one closed
 * outline traced in a single pass. The outline forms a 1-unit-thick arch over the top and a
 * rounded cup at each side. From the right cup, a curve runs down to a small tilted capsule near
 * the bottom centre.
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
val ResourceHolder.Headphones16: ImageVector
    get() {
        // Later reads return the cached vector; !! is needed because a mutable top-level property
        // can't be smart-cast after the check.
        if (_headphones != null) {
            return _headphones!!
        }
        _headphones = ImageVector.Builder(
            name = "Headphones16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16F,
            viewportHeight = 16F,
        ).apply {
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
                // The arch's outer edge starts at (8, 1) and its inner edge comes back through (8,
                // 2), so the band is 1 unit thick; the right cup's outer side is x = 15 and its
                // inner side is x = 12.
                moveTo(8F, 1F)
                curveTo(10.994F, 1F, 13.4758F, 3.1929F, 13.9268F, 6.0602F)
                curveTo(14.5465F, 6.2444F, 15F, 6.8193F, 15F, 7.5F)
                lineTo(15F, 9.5F)
                curveTo(15F, 10.2742F, 14.4135F, 10.9114F, 13.6606F, 10.9915F)
                curveTo(12.8402F, 13.3264F, 10.6156F, 15F, 8F, 15F)
                // Small rounded capsule, tilted off the vertical, whose straight sides are the two
                // short lineTo segments that follow.
                lineTo(8.001F, 14.9741F)
                curveTo(7.7163F, 15.3451F, 7.2264F, 15.5284F, 6.7466F, 15.3998F)
                lineTo(5.9183F, 15.1779F)
                curveTo(5.2825F, 15.0075F, 4.9051F, 14.354F, 5.0755F, 13.7182F)
                curveTo(5.2459F, 13.0824F, 5.8994F, 12.7051F, 6.5352F, 12.8755F)
                lineTo(7.3635F, 13.0974F)
                curveTo(7.8091F, 13.2168F, 8.1277F, 13.5735F, 8.2198F, 13.9951F)
                curveTo(10.267F, 13.9071F, 11.9957F, 12.5868F, 12.6826F, 10.7569F)
                curveTo(12.2712F, 10.4896F, 12F, 10.0265F, 12F, 9.5F)
                lineTo(12F, 7.5F)
                curveTo(12F, 6.8766F, 12.3803F, 6.3421F, 12.9215F, 6.1156F)
                curveTo(12.5048F, 3.7763F, 10.4598F, 2F, 8F, 2F)
                // The left half mirrors the right about x = 8; for example, the right cup's inner
                // corner at x ≈ 12.92 becomes 16 − 12.92 ≈ 3.08 here.
                curveTo(5.5402F, 2F, 3.4952F, 3.7763F, 3.0779F, 6.1161F)
                curveTo(3.6197F, 6.3421F, 4F, 6.8766F, 4F, 7.5F)
                lineTo(4F, 9.5F)
                curveTo(4F, 10.3284F, 3.3284F, 11F, 2.5F, 11F)
                curveTo(1.6716F, 11F, 1F, 10.3284F, 1F, 9.5F)
                lineTo(1F, 7.5F)
                curveTo(1F, 6.8193F, 1.4535F, 6.2444F, 2.0748F, 6.0611F)
                curveTo(2.5242F, 3.1929F, 5.006F, 1F, 8F, 1F)
                close()
            }
        }.build()
        return _headphones!!
    }

/**
 * Cache for this file's getter, null until the first build; the suppression only covers the
 * underscore naming check.
 */
@Suppress("ObjectPropertyName")
private var _headphones: ImageVector? = null
