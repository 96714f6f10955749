/*
 * Builds a 20 by 20 filled vector image once and caches it in a file-private variable, so every
 * later read of ResourceHolder.BasketAdd20 returns the same ImageVector instance. The getter
 * checks the cache first. Otherwise it assembles one path of four closed subpaths with
 * PathBuilder, adds it to an ImageVector.Builder, stores the built result and returns it. The
 * cache is separate from the same-named variables in the other icon files because a private
 * top-level declaration is visible only in its own file.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the getter first runs; after that it holds the built image, and nothing shown here
 * resets it.
 */
private var icon: ImageVector? = null

public val ResourceHolder.BasketAdd20: ImageVector
    get() {
        // The return inside the inline also lambda exits the property getter itself, not just the
        // lambda, so a cached image skips the whole build.
        icon?.also {
            return it
        }
        // The default size of 20.dp by 20.dp matches the 20 by 20 viewport, so one path unit is
        // one dp at default size. Drawn larger, coordinates scale in proportion: at 40.dp a point
        // at x = 10 lands at 20.dp.
        val property = ImageVector.Builder("BasketAdd20",
                20.dp, 20.dp, 20f, 20f).also { it ->
            it.addPath(pathData = PathBuilder().apply {
                // The first subpath traces the outer outline: the handle at the top left, the
                // slanted body down to y = 12, the base at y = 14 and the two wheel rims. Offsets
                // of 0.2761 round corners with radius 0.5, because 0.2761 is about 0.5 times
                // 0.5523, the usual control-point factor for approximating a quarter circle with a
                // cubic curve.
                moveTo(4.5f, 2f)
                curveTo(4.7368f, 2f, 4.9412f, 2.1662f, 4.9895f, 2.398f)
                lineTo(5.323f, 4f)
                lineTo(8f, 4f)
                curveTo(8.2761f, 4f, 8.5f, 4.2239f, 8.5f, 4.5f)
                curveTo(8.5f, 4.7761f, 8.2761f, 5f, 8f, 5f)
                lineTo(5.531f, 5f)
                lineTo(6.781f, 11f)
                lineTo(14.0958f, 11f)
                lineTo(15.3815f, 5f)
                lineTo(13f, 5f)
                curveTo(12.7239f, 5f, 12.5f, 4.7761f, 12.5f, 4.5f)
                curveTo(12.5f, 4.2239f, 12.7239f, 4f, 13f, 4f)
                lineTo(16f, 4f)
                curveTo(16.3183f, 4f, 16.5556f, 4.2935f, 16.4889f, 4.6048f)
                lineTo(14.9889f, 11.6048f)
                curveTo(14.9395f, 11.8353f, 14.7358f, 12f, 14.5f, 12f)
                lineTo(6.989f, 12f)
                lineTo(7.4066f, 14f)
                lineTo(14f, 14f)
                lineTo(14f, 14f)
                curveTo(15.1051f, 14f, 16f, 14.8949f, 16f, 16f)
                curveTo(16f, 17.1051f, 15.1051f, 18f, 14f, 18f)
                curveTo(12.8949f, 18f, 12f, 17.1051f, 12f, 16f)
                curveTo(12f, 15.6355f, 12.0973f, 15.2939f, 12.2675f, 14.9997f)
                lineTo(8.7325f, 14.9997f)
                curveTo(8.9027f, 15.2939f, 9f, 15.6355f, 9f, 16f)
                curveTo(9f, 17.1051f, 8.1051f, 18f, 7f, 18f)
                curveTo(5.8949f, 18f, 5f, 17.1051f, 5f, 16f)
                curveTo(5f, 15.1025f, 5.5902f, 14.3437f, 6.4039f, 14.0902f)
                lineTo(4.0934f, 3f)
                lineTo(2.5f, 3f)
                curveTo(2.2239f, 3f, 2f, 2.7761f, 2f, 2.5f)
                curveTo(2f, 2.2239f, 2.2239f, 2f, 2.5f, 2f)
                lineTo(4.5f, 2f)
                close()
                // A circle of radius 1 centred at (7, 16), inside the left rim of the outline. The
                // 0.5529 offsets approximate the 0.5523 circle factor. The circle at (14, 16)
                // below has the same shape.
                moveTo(7f, 15f)
                curveTo(6.4471f, 15f, 6f, 15.4471f, 6f, 16f)
                curveTo(6f, 16.5529f, 6.4471f, 17f, 7f, 17f)
                curveTo(7.5529f, 17f, 8f, 16.5529f, 8f, 16f)
                curveTo(8f, 15.4471f, 7.5529f, 15f, 7f, 15f)
                close()
                moveTo(14f, 15f)
                curveTo(13.4471f, 15f, 13f, 15.4471f, 13f, 16f)
                curveTo(13f, 16.5529f, 13.4471f, 17f, 14f, 17f)
                curveTo(14.5529f, 17f, 15f, 16.5529f, 15f, 16f)
                curveTo(15f, 15.4471f, 14.5529f, 15f, 14f, 15f)
                close()
                // A plus sign centred at x = 10.5: a vertical bar from y = 5.5 to 9.5 and a
                // horizontal bar from x = 8.5 to 12.5, each 1 unit thick with rounded ends.
                moveTo(10.5f, 5.5f)
                curveTo(10.7761f, 5.5f, 11f, 5.7239f, 11f, 6f)
                lineTo(11f, 6.999f)
                lineTo(12f, 7f)
                curveTo(12.2761f, 7f, 12.5f, 7.2239f, 12.5f, 7.5f)
                curveTo(12.5f, 7.7761f, 12.2761f, 8f, 12f, 8f)
                lineTo(11f, 7.999f)
                lineTo(11f, 9f)
                curveTo(11f, 9.2761f, 10.7761f, 9.5f, 10.5f, 9.5f)
                curveTo(10.2239f, 9.5f, 10f, 9.2761f, 10f, 9f)
                lineTo(10f, 7.999f)
                lineTo(9f, 8f)
                curveTo(8.7239f, 8f, 8.5f, 7.7761f, 8.5f, 7.5f)
                curveTo(8.5f, 7.2239f, 8.7239f, 7f, 9f, 7f)
                lineTo(10f, 6.999f)
                lineTo(10f, 6f)
                curveTo(10f, 5.7239f, 10.2239f, 5.5f, 10.5f, 5.5f)
                close()
            }.nodes, fill = SolidColor(Color(0xFF000000)))
        }.build()
        // Stored before returning, so the next read takes the early return instead of rebuilding
        // the path.
        icon = property
        return property
    }

public fun ResourceHolder.basketAdd20Stub() {

}

private fun BasketAdd20Preview() {
}
