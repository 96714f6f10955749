/*
 * Builds a 32 dp laptop outline as a Compose ImageVector through an extension property on
 * ResourceHolder whose receiver is not read, building it on the first read and returning the
 * cached instance afterwards. Three closed subpaths make it up: two that together form the base as
 * a thin rim, and one that draws the screen as a one-unit band open at the bottom.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolder.Laptop32: ImageVector
    get() {
        val currentIcon = icon
        if (currentIcon != null) {
            return currentIcon
        }
        return ImageVector.Builder(
            name = "Laptop32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // The first subpath is the inner edge of the base, from (3.05, 23) round down to y
                // 25 and back up to (28.95, 23), running rightwards along the bottom.
                moveTo(3.05f, 23.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, false, false, 2.45f, 2.0f)
                horizontalLineToRelative(21.0f)
                arcToRelative(2.502f, 2.502f, 0.0f, false, false, 2.45f, -2.0f)
                lineTo(3.05f, 23.0f)
                close()
                // The outer edge of the base spans y 22 to 26 with 3.5-radius bottom corners and
                // runs leftwards along the bottom, opposite to the first subpath. Under the
                // default nonzero fill, the area inside the first subpath therefore stays empty,
                // and the base draws as a rim about one unit wide.
                moveTo(30.0f, 22.5f)
                arcToRelative(3.5f, 3.5f, 0.0f, false, true, -3.5f, 3.5f)
                horizontalLineToRelative(-21.0f)
                arcTo(3.5f, 3.5f, 0.0f, false, true, 2.0f, 22.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, -0.5f)
                horizontalLineToRelative(27.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, 0.5f)
                close()
                // The screen band goes up the left side at x 3 to 4, across the top at y 6 to 7
                // and down the right side at x 28 to 29, with half-round ends near y 20.
                moveTo(4.0f, 19.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, -1.0f, 0.0f)
                verticalLineToRelative(-11.0f)
                arcTo(2.5f, 2.5f, 0.0f, false, true, 5.5f, 6.0f)
                horizontalLineToRelative(21.0f)
                arcTo(2.5f, 2.5f, 0.0f, false, true, 29.0f, 8.5f)
                verticalLineToRelative(11.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, -1.0f, 0.0f)
                verticalLineToRelative(-11.0f)
                // The return leg uses 1.5-radius corners against the 2.5-radius outer ones, which
                // keeps the band one unit wide round each bend.
                arcTo(1.5f, 1.5f, 0.0f, false, false, 26.5f, 7.0f)
                horizontalLineToRelative(-21.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, false, 4.0f, 8.5f)
                verticalLineToRelative(11.0f)
                close()
            }
        }.build().also {
            icon = it
        }
    }
