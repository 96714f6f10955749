/*
 * Lazily builds the 24 by 24 TwitterColor24 icon on first read and returns the ImageVector cached
 * in this file's private _icon after that. Unlike the black icons beside it, its single path is
 * filled with a fixed colour, 0xFF1DA1F2, given in ARGB form whose FF alpha makes it fully opaque.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.TwitterColor24: ImageVector
    get() {
        if (_icon != null) {
            return _icon!!
        }
        _icon = ImageVector.Builder(
            name = "TwitterColor24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The colour is set in the fill itself, so the built vector carries this colour rather
            // than the plain black the other icons use.
            path(fill = SolidColor(Color(0xFF1DA1F2))) {
                // One outline of chained cubic curves, each starting where the previous one ended.
                // It begins and ends at (9.42, 19.1667), so the filled region is closed by its own
                // geometry.
                moveTo(9.42f, 19.1667f)
                curveTo(15.4617f, 19.1667f, 18.7653f, 14.0358f, 18.7653f, 9.589f)
                curveTo(18.7653f, 9.4424f, 18.7653f, 9.2958f, 18.7584f, 9.1562f)
                // The outline spans about x 4.4 to 20.4 and y 5.83 to 19.17 inside the 24-unit
                // viewport, leaving roughly 4 units of margin on each side.
                curveTo(19.3987f, 8.6815f, 19.9573f, 8.0881f, 20.4f, 7.411f)
                curveTo(19.8142f, 7.6763f, 19.1808f, 7.8578f, 18.5132f, 7.9415f)
                curveTo(19.1944f, 7.5227f, 19.712f, 6.8665f, 19.9573f, 6.0777f)
                curveTo(19.3238f, 6.4616f, 18.6222f, 6.7408f, 17.873f, 6.8944f)
                curveTo(17.2736f, 6.2382f, 16.4221f, 5.8333f, 15.4754f, 5.8333f)
                curveTo(13.6635f, 5.8333f, 12.1923f, 7.3412f, 12.1923f, 9.1981f)
                curveTo(12.1923f, 9.4634f, 12.2195f, 9.7216f, 12.2808f, 9.966f)
                curveTo(9.5494f, 9.8264f, 7.1314f, 8.486f, 5.5103f, 6.4476f)
                curveTo(5.231f, 6.9433f, 5.0675f, 7.5227f, 5.0675f, 8.137f)
                curveTo(5.0675f, 9.3028f, 5.6465f, 10.336f, 6.532f, 10.9363f)
                curveTo(5.9939f, 10.9223f, 5.4898f, 10.7688f, 5.0471f, 10.5175f)
                curveTo(5.0471f, 10.5314f, 5.0471f, 10.5454f, 5.0471f, 10.5593f)
                curveTo(5.0471f, 12.1928f, 6.1778f, 13.5471f, 7.6831f, 13.8613f)
                curveTo(7.4106f, 13.938f, 7.1178f, 13.9799f, 6.8181f, 13.9799f)
                curveTo(6.6069f, 13.9799f, 6.4026f, 13.959f, 6.1982f, 13.9171f)
                curveTo(6.6137f, 15.2574f, 7.8261f, 16.2277f, 9.2633f, 16.2557f)
                curveTo(8.1395f, 17.1562f, 6.7227f, 17.6937f, 5.1833f, 17.6937f)
                curveTo(4.9177f, 17.6937f, 4.6588f, 17.6798f, 4.4f, 17.6449f)
                curveTo(5.8372f, 18.6082f, 7.5673f, 19.1667f, 9.42f, 19.1667f)
            }
        }.build()
        return _icon!!
    }

@Suppress("ObjectPropertyName")
private var _icon: ImageVector? = null
