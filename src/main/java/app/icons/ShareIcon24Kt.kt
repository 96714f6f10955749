/*
 * Lazily builds the 24 by 24 filled vector image exposed as ResourceHolder.Share24 and keeps it in
 * a file-private cache. The path is assembled only on the first read, and later reads return the
 * cached instance. One path holds two closed subpaths, both filled opaque black.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var icon: ImageVector? = null

public val ResourceHolder.Share24: ImageVector
    get() {
        // A return from inside the inline lambda also leaves the getter, so a cached image skips
        // the build.
        icon?.also {
            return it
        }
        val property = ImageVector.Builder("Share24",
                24.dp, 24.dp, 24f, 24f).also { it ->
            it.addPath(pathData = PathBuilder().apply {
                // The inner subpath is the arrow's interior. It points right to a tip at (20.9407,
                // 10.875), and its tail curves down toward the lower left. It lies inside the
                // outline that follows.
                moveTo(13.5f, 5.0287f)
                lineTo(13.5f, 7.75f)
                curveTo(13.5f, 8.0261f, 13.2761f, 8.25f, 13f, 8.25f)
                curveTo(7.7533f, 8.25f, 3.5f, 12.5033f, 3.5f, 17.75f)
                curveTo(3.5f, 18.2643f, 3.5408f, 18.7729f, 3.6213f, 19.2724f)
                curveTo(5.3745f, 15.795f, 8.9665f, 13.5f, 13f, 13.5f)
                curveTo(13.2761f, 13.5f, 13.5f, 13.7239f, 13.5f, 14f)
                lineTo(13.5f, 16.7213f)
                lineTo(20.9407f, 10.875f)
                lineTo(13.5f, 5.0287f)
                close()
                // The outer outline of the arrow, enclosing the interior subpath above. Its tip is
                // rounded by the curve from (22.0589, 10.4818) to (22.0589, 11.2682).
                moveTo(12.5f, 4f)
                curveTo(12.5f, 3.5828f, 12.9808f, 3.3491f, 13.3089f, 3.6068f)
                lineTo(22.0589f, 10.4818f)
                curveTo(22.3137f, 10.682f, 22.3137f, 11.068f, 22.0589f, 11.2682f)
                lineTo(13.3089f, 18.1432f)
                curveTo(12.9808f, 18.4009f, 12.5f, 18.1672f, 12.5f, 17.75f)
                lineTo(12.5f, 14.513f)
                curveTo(8.5759f, 14.718f, 5.1921f, 17.3219f, 3.973f, 21.0311f)
                curveTo(3.8223f, 21.4896f, 3.1737f, 21.4896f, 3.023f, 21.0311f)
                curveTo(2.6779f, 19.9811f, 2.5f, 18.8773f, 2.5f, 17.75f)
                curveTo(2.5f, 12.1186f, 6.9332f, 7.5227f, 12.5f, 7.2617f)
                lineTo(12.5f, 4f)
                close()
            }.nodes, fill = SolidColor(Color(0xFF000000)))
        }.build()
        // Cached here so the builder runs only once.
        icon = property
        return property
    }

public fun ResourceHolder.share24Stub() {

}

private fun Share24Preview() {
}
