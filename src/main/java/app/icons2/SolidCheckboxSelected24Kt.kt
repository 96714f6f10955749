/*
 * Produces a 24 by 24 dp checked checkbox as an ImageVector: a rounded square frame with a check
 * mark inside, drawn as three subpaths of one filled path. It is built on the first read of
 * CheckboxSelected24 and then returned from cachedIcon. The empty space inside the frame comes
 * from the winding of the subpaths under the default nonzero fill.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

private var cachedIcon: ImageVector? = null

val ResourceHolderNested.CheckboxSelected24: ImageVector
    get() {
        val CachedIcon = cachedIcon
        if (CachedIcon != null) return CachedIcon

        val icon = Builder("Solid.CheckboxSelected24", 24.0.dp,
                24.0.dp, 24.0f, 24.0f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer square runs from 2 to 22 with corner radius 3 and is traced clockwise
                // on screen. 20.6569 is 19 + 3 × 0.5523, the usual cubic approximation of a
                // quarter circle.
                moveTo(19.0f, 2.0f)
                curveTo(20.6569f, 2.0f, 22.0f, 3.3431f, 22.0f, 5.0f)
                lineTo(22.0f, 5.0f)
                lineTo(22.0f, 19.0f)
                curveTo(22.0f, 20.6569f, 20.6569f, 22.0f, 19.0f, 22.0f)
                lineTo(19.0f, 22.0f)
                lineTo(5.0f, 22.0f)
                curveTo(3.3431f, 22.0f, 2.0f, 20.6569f, 2.0f, 19.0f)
                lineTo(2.0f, 19.0f)
                lineTo(2.0f, 5.0f)
                curveTo(2.0f, 3.3431f, 3.3431f, 2.0f, 5.0f, 2.0f)
                lineTo(5.0f, 2.0f)
                close()
                // The inner square runs from 4 to 20 with corner radius 1 (4.4477 is 5 − 0.5523).
                // It is traced the opposite way, so under nonzero fill its winding cancels the
                // outer one and leaves a 2-unit border.
                moveTo(19.0f, 4.0f)
                lineTo(5.0f, 4.0f)
                curveTo(4.4477f, 4.0f, 4.0f, 4.4477f, 4.0f, 5.0f)
                lineTo(4.0f, 5.0f)
                lineTo(4.0f, 19.0f)
                curveTo(4.0f, 19.5523f, 4.4477f, 20.0f, 5.0f, 20.0f)
                lineTo(5.0f, 20.0f)
                lineTo(19.0f, 20.0f)
                curveTo(19.5523f, 20.0f, 20.0f, 19.5523f, 20.0f, 19.0f)
                lineTo(20.0f, 19.0f)
                lineTo(20.0f, 5.0f)
                curveTo(20.0f, 4.4477f, 19.5523f, 4.0f, 19.0f, 4.0f)
                lineTo(19.0f, 4.0f)
                close()
                // The check mark lies inside the cancelled area, so its own winding makes it
                // filled again. Its ends are rounded with radius 0.75; for example, 7.4697 is 8 −
                // 0.75 × 0.7071 around (8, 12.5), which makes the arms 1.5 units wide.
                moveTo(16.3509f, 6.8372f)
                curveTo(16.717f, 7.031f, 16.8566f, 7.4848f, 16.6628f, 7.8509f)
                lineTo(12.1628f, 16.3509f)
                curveTo(11.9267f, 16.7969f, 11.3265f, 16.8871f, 10.9697f, 16.5303f)
                lineTo(7.4697f, 13.0303f)
                curveTo(7.1768f, 12.7374f, 7.1768f, 12.2626f, 7.4697f, 11.9697f)
                curveTo(7.7626f, 11.6768f, 8.2374f, 11.6768f, 8.5303f, 11.9697f)
                lineTo(11.3123f, 14.7516f)
                lineTo(15.3372f, 7.1491f)
                curveTo(15.531f, 6.783f, 15.9848f, 6.6434f, 16.3509f, 6.8372f)
                close()
            }
        }.build()

        cachedIcon = icon
        return icon
    }

private fun initPreview() {
}

internal fun ResourceHolderNested.previewCheckboxSelected24() {
}
