/*
 * Builds the Check20 image once, 20 by 20 dp on a matching 20-unit viewport, from a single closed
 * black subpath, and caches it here so later reads get the same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * File-private, so it is separate from the same-named caches in the other icon files.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Check20: ImageVector
    get() {
        // The local copy is what allows the smart cast after the null check.
        var icon = cachedIcon
        if (icon != null) return icon
        icon = ImageVector.Builder(
            name = "Check20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
            autoMirror = false
        ).apply {
            // No pathFillType is passed, so the library default applies; the stroke is null, so
            // the stroke values are inert.
            path(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4f
            ) {
                moveTo(17.3653f, 2.6004f)
                // These two curves round the upper-right end between (17.3653, 2.6004) and
                // (18.6347, 3.3996) before the long straight edge down to (10.1347, 16.8996).
                curveTo(17.586f, 2.2499f, 18.0491f, 2.1446f, 18.3996f, 2.3653f)
                curveTo(18.7183f, 2.566f, 18.8342f, 2.9669f, 18.6868f, 3.3015f)
                lineTo(18.6347f, 3.3996f)
                lineTo(10.1347f, 16.8996f)
                curveTo(9.8919f, 17.2852f, 9.3723f, 17.361f, 9.0304f, 17.085f)
                lineTo(8.9489f, 17.0087f)
                lineTo(2.9489f, 10.5087f)
                curveTo(2.6679f, 10.2043f, 2.6869f, 9.7298f, 2.9913f, 9.4489f)
                curveTo(3.268f, 9.1935f, 3.6853f, 9.186f, 3.97f, 9.4154f)
                lineTo(4.0511f, 9.4913f)
                lineTo(9.387f, 15.271f)
                lineTo(17.3653f, 2.6004f)
                close()
            }
        }.build()
        cachedIcon = icon
        return icon
    }
