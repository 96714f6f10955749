/*
 * Builds and caches a 24 by 24 dp image of a ring around a filled dot. The ResourceHolder getter
 * calls buildIcon on first read and keeps the result in this file's private cachedIcon for later
 * reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var cachedIcon: ImageVector? = null

public val ResourceHolder.RadioSelected24: ImageVector
    get() = cachedIcon ?: buildIcon().also { cachedIcon = it }

private fun ResourceHolder.buildIcon(): ImageVector {
    return ImageVector.Builder(
        "RadioSelected24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // Each of the three circles is made of four cubic curves with a control offset of radius ×
        // 0.5523: 5.5228 for radius 10, 4.9706 for radius 9 and 2.7614 for radius 5. Under the
        // default NonZero rule, the radius-9 circle winds the opposite way and cancels the outer
        // one, which leaves a 1-unit ring. The dot winds the same way as the outer circle, so its
        // winding is +1 and it is filled.
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineMiter = 4.0F,
        ) {
            moveTo(12f, 2f)
            curveTo(17.5228f, 2f, 22f, 6.4772f, 22f, 12f)
            curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
            curveTo(6.4772f, 22f, 2f, 17.5228f, 2f, 12f)
            curveTo(2f, 6.4772f, 6.4772f, 2f, 12f, 2f)
            close()
            moveTo(12f, 3f)
            curveTo(7.0294f, 3f, 3.0f, 7.0294f, 3.0f, 12f)
            curveTo(3f, 16.9706f, 7.0294f, 21f, 12f, 21f)
            curveTo(16.9706f, 21f, 21f, 16.9706f, 21f, 12f)
            curveTo(21f, 7.0294f, 16.9706f, 3f, 12f, 3f)
            close()
            moveTo(12f, 7f)
            curveTo(14.7614f, 7f, 17f, 9.2386f, 17f, 12f)
            curveTo(17f, 14.7614f, 14.7614f, 17f, 12f, 17f)
            curveTo(9.2386f, 17f, 7f, 14.7614f, 7f, 12f)
            curveTo(7f, 9.2386f, 9.2386f, 7f, 12f, 7f)
            close()
        }
    }.build()
}

private fun previewIcon() {
}
