/*
 * Lazily builds a 32 by 32 dp vector icon, exposed as a ResourceHolder extension property, and
 * keeps it in a file-private cache so later reads get the same ImageVector. Its one black path has
 * seven closed subpaths under the even-odd rule: a slanted four-sided outline, four shapes inside
 * it that become holes, and two rounded bars left of it that stay filled.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never read, which is why the warning is suppressed; it only scopes the name. On
 * a miss the getter builds the icon, stores it, then returns it.
 */
@Suppress("UnusedReceiverParameter")
public val ResourceHolder.Email32: ImageVector
    get() {
        // cachedIcon is a mutable top-level var, so Kotlin will not smart-cast it after this
        // check; the !! here and at the end restates what the check or the assignment just
        // ensured. Being private at top level, it is visible only in this file, so the same name
        // in the other icon files does not clash.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Email32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {

            // With a null stroke, only the fill is painted. Even-odd fills a point whose ray
            // crosses an odd number of edges. For example, (11, 16) lies in the outline and also
            // in the first inner shape, giving a count of 2, so it is left empty. That leaves only
            // thin bands between the holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(x = 6.387f, y = 21.5f)
                curveTo(6.387f, 21.705f, 6.428f, 21.9f, 6.503f, 22.077f)
                curveTo(6.525f, 22.195f, 6.587f, 22.305f, 6.676f, 22.385f)
                curveTo(6.949f, 22.758f, 7.39f, 23f, 7.887f, 23f)
                horizontalLineTo(24.779f)
                curveTo(25.425f, 23f, 25.998f, 22.587f, 26.202f, 21.974f)
                lineTo(29.536f, 11.974f)
                curveTo(29.587f, 11.821f, 29.613f, 11.661f, 29.613f, 11.5f)
                curveTo(29.613f, 11.29f, 29.57f, 11.091f, 29.492f, 10.91f)
                curveTo(29.482f, 10.856f, 29.463f, 10.804f, 29.435f, 10.754f)
                curveTo(29.407f, 10.704f, 29.372f, 10.661f, 29.331f, 10.625f)
                curveTo(29.059f, 10.247f, 28.615f, 10f, 28.113f, 10f)
                horizontalLineTo(11.221f)
                curveTo(10.575f, 10f, 10.002f, 10.413f, 9.798f, 11.026f)
                lineTo(6.464f, 21.026f)
                curveTo(6.413f, 21.179f, 6.387f, 21.339f, 6.387f, 21.5f)
                close()
                moveTo(11.5f, 18.817f)
                lineTo(15.686f, 16.393f)
                lineTo(10.719f, 11.426f)
                lineTo(7.479f, 21.145f)
                lineTo(11.5f, 18.817f)
                close()
                moveTo(24.293f, 22f)
                horizontalLineTo(7.998f)
                lineTo(12f, 19.683f)
                lineTo(16.418f, 17.125f)
                lineTo(17.146f, 17.854f)
                curveTo(17.305f, 18.012f, 17.551f, 18.046f, 17.746f, 17.935f)
                lineTo(19.332f, 17.039f)
                lineTo(21.896f, 19.604f)
                lineTo(24.293f, 22f)
                close()
                moveTo(16.876f, 16.169f)
                lineTo(17.585f, 16.878f)
                lineTo(27.984f, 11f)
                horizontalLineTo(11.707f)
                lineTo(16.812f, 16.104f)
                curveTo(16.835f, 16.124f, 16.857f, 16.146f, 16.876f, 16.169f)
                close()
                moveTo(25.281f, 21.574f)
                lineTo(28.525f, 11.843f)
                lineTo(20.235f, 16.528f)
                lineTo(22.604f, 18.896f)
                lineTo(25.281f, 21.574f)
                close()
                // Both bars lie left of the outline, whose leftmost point is x 6.387, so each
                // counts 1 and is filled. Each bar is 1 unit tall with 0.5-radius round ends,
                // spanning x 2 to 7 here and x 2 to 5 in the next subpath.
                moveTo(2.5f, 14f)
                horizontalLineTo(6.5f)
                curveTo(6.776f, 14f, 7f, 14.224f, 7f, 14.5f)
                curveTo(7f, 14.776f, 6.776f, 15f, 6.5f, 15f)
                horizontalLineTo(2.5f)
                curveTo(2.224f, 15f, 2f, 14.776f, 2f, 14.5f)
                curveTo(2f, 14.224f, 2.224f, 14f, 2.5f, 14f)
                close()
                moveTo(4.5f, 17f)
                horizontalLineTo(2.5f)
                curveTo(2.224f, 17f, 2f, 17.224f, 2f, 17.5f)
                curveTo(2f, 17.776f, 2.224f, 18f, 2.5f, 18f)
                horizontalLineTo(4.5f)
                curveTo(4.776f, 18f, 5f, 17.776f, 5f, 17.5f)
                curveTo(5f, 17.224f, 4.776f, 17f, 4.5f, 17f)
                close()
            }
        }
            .build()
        return cachedIcon!!
    }

@Suppress("UnusedPrivateMember")
private fun previewIcon() {
}
