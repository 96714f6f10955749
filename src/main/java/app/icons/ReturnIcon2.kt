/*
 * Builds a 24 by 24 black icon of an outlined box inside an open circular arrow as a Compose
 * ImageVector on ResourceHolder. All six subpaths share one path, so the default non-zero fill and
 * each subpath's winding decide what stays hollow. The vector is built on first read, stored in a
 * file-private variable and reused.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var _Return24: ImageVector? = null

val ResourceHolder.Return24: ImageVector
    get() {
        if (_Return24 != null) return _Return24!!
        
        _Return24 = ImageVector.Builder(
            name = "Return24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            ) {
                // Rounded triangular arrowhead at the arc's open upper-left end, wound clockwise
                // on screen like the arc band, so where they overlap the fill stays solid.
                moveTo(4.4178f, 5.5068f)
                lineTo(7.4178f, 5.0068f)
                curveTo(7.8023f, 4.9427f, 8.109f, 5.3238f, 7.9642f, 5.6857f)
                lineTo(6.9642f, 8.1857f)
                curveTo(6.8309f, 8.519f, 6.4003f, 8.6074f, 6.1464f, 8.3536f)
                lineTo(4.1464f, 6.3536f)
                curveTo(3.8589f, 6.066f, 4.0166f, 5.5737f, 4.4178f, 5.5068f)
                close()
                // Arc band between radius 8.5 and 9.5 around (12.5,12.5): the inner edge runs from
                // near (6.7,6.3) round to (12.5,4), a cap leads to (12.5,3), and the outer edge
                // returns, leaving a gap at the top left.
                moveTo(6.0121f, 5.5604f)
                curveTo(6.2138f, 5.3718f, 6.5302f, 5.3823f, 6.7189f, 5.584f)
                curveTo(6.9075f, 5.7857f, 6.8969f, 6.1021f, 6.6952f, 6.2907f)
                curveTo(4.987f, 7.8884f, 4.0f, 10.1146f, 4.0f, 12.5f)
                curveTo(4.0f, 17.1944f, 7.8056f, 21.0f, 12.5f, 21.0f)
                curveTo(17.1944f, 21.0f, 21.0f, 17.1944f, 21.0f, 12.5f)
                curveTo(21.0f, 7.8056f, 17.1944f, 4.0f, 12.5f, 4.0f)
                curveTo(12.2239f, 4.0f, 12.0f, 3.7761f, 12.0f, 3.5f)
                curveTo(12.0f, 3.2239f, 12.2239f, 3.0f, 12.5f, 3.0f)
                curveTo(17.7467f, 3.0f, 22.0f, 7.2533f, 22.0f, 12.5f)
                curveTo(22.0f, 17.7467f, 17.7467f, 22.0f, 12.5f, 22.0f)
                curveTo(7.2533f, 22.0f, 3.0f, 17.7467f, 3.0f, 12.5f)
                curveTo(3.0f, 9.8349f, 4.1038f, 7.3452f, 6.0121f, 5.5604f)
                close()
                // Top face as a diamond wound opposite to the hexagon below, so it is cut out as a
                // hole.
                moveTo(12.5f, 11.941f)
                lineTo(15.382f, 10.5f)
                lineTo(12.5f, 9.059f)
                lineTo(9.618f, 10.5f)
                lineTo(12.5f, 11.941f)
                close()
                // Hexagonal outline of the whole box, x 8 to 17, wound clockwise on screen; this
                // is the filled body that the three faces are cut from.
                moveTo(8.0f, 10.5f)
                curveTo(8.0f, 10.3225f, 8.0921f, 10.1449f, 8.2764f, 10.0528f)
                lineTo(12.2764f, 8.0528f)
                curveTo(12.4172f, 7.9824f, 12.5828f, 7.9824f, 12.7236f, 8.0528f)
                lineTo(16.7236f, 10.0528f)
                curveTo(16.8157f, 10.0989f, 16.8848f, 10.1663f, 16.9309f, 10.2444f)
                curveTo(16.9709f, 10.3068f, 17.0f, 10.3986f, 17.0f, 10.5f)
                lineTo(17.0f, 15.0f)
                curveTo(17.0f, 15.1894f, 16.893f, 15.3625f, 16.7236f, 15.4472f)
                lineTo(12.7236f, 17.4472f)
                curveTo(12.6481f, 17.485f, 12.5696f, 17.5017f, 12.4933f, 17.5006f)
                curveTo(12.4304f, 17.5017f, 12.3519f, 17.485f, 12.2764f, 17.4472f)
                lineTo(8.2764f, 15.4472f)
                curveTo(8.107f, 15.3625f, 8.0f, 15.1894f, 8.0f, 15.0f)
                lineTo(8.0f, 10.5f)
                close()
                // Right and left faces, each wound counter-clockwise on screen, so they are cut
                // from the hexagon and leave one-unit edges, e.g. the hexagon's side at x 8
                // against the face at x 9.
                moveTo(13.0f, 12.809f)
                lineTo(13.0f, 16.191f)
                lineTo(16.0f, 14.691f)
                lineTo(16.0f, 11.309f)
                lineTo(13.0f, 12.809f)
                close()
                moveTo(9.0f, 11.309f)
                lineTo(9.0f, 14.691f)
                lineTo(12.0f, 16.191f)
                lineTo(12.0f, 12.809f)
                lineTo(9.0f, 11.309f)
                close()
            }
        }.build()
        return _Return24!!
    }
