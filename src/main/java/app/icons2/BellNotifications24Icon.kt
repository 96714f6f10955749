/*
 * Lazily builds a 24×24 vector image from four filled shapes and caches it in a file-private
 * variable. The first read runs the builder and stores the result, and every later read returns
 * that same instance. The first path uses even-odd filling, so its inner contours become holes.
 * The last path then paints one of those holes back in, so the order and fill rules of the three
 * paths together decide which areas end up solid.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The getter never reads its receiver, which acts only as the place the property is reached from.
 * Any instance of the receiver type yields the one shared image.
 */
public val ResourceHolder.ResourceHolderNested.BellNotifications24: ImageVector
    get() {
        // A non-null cache means the image was already built, so the builder is skipped.
        if (_BellNotifications24 != null) {
            return _BellNotifications24!!
        }
        // The viewport is 24 units square and the default size is 24dp, so one path unit maps to
        // one dp at default size.
        _BellNotifications24 = Builder(name = "Solid.BellNotifications24", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Under even-odd filling, a point is painted only when it lies inside an odd number of
            // this path's contours, whatever their direction. The stroke is null and the width is
            // zero, so this path is filled only.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour spans roughly x 4.59–20.53 and y 3–19, which encloses both
                // contours that follow.
                moveTo(14.495f, 4.851f)
                curveTo(14.418f, 3.816f, 13.554f, 3.0f, 12.5f, 3.0f)
                curveTo(11.396f, 3.0f, 10.5f, 3.895f, 10.5f, 5.0f)
                lineTo(10.499f, 5.299f)
                curveTo(8.461f, 6.02f, 7.0f, 7.964f, 7.0f, 10.25f)
                verticalLineTo(13.15f)
                curveTo(7.0f, 14.225f, 6.616f, 15.263f, 5.917f, 16.079f)
                lineTo(4.828f, 17.349f)
                curveTo(4.673f, 17.531f, 4.587f, 17.761f, 4.587f, 18.0f)
                curveTo(4.587f, 18.552f, 5.035f, 19.0f, 5.587f, 19.0f)
                horizontalLineTo(19.413f)
                curveTo(19.652f, 19.0f, 19.882f, 18.915f, 20.064f, 18.759f)
                curveTo(20.483f, 18.4f, 20.532f, 17.768f, 20.172f, 17.349f)
                lineTo(19.083f, 16.079f)
                curveTo(18.384f, 15.263f, 18.0f, 14.225f, 18.0f, 13.15f)
                verticalLineTo(10.25f)
                curveTo(18.0f, 7.964f, 16.539f, 6.019f, 14.5f, 5.299f)
                lineTo(14.5f, 5.0f)
                lineTo(14.495f, 4.851f)
                close()
                // This closed region spans x 5.59–19.41 and y 6–18 and lies inside the outer
                // contour, so under even-odd it is cut out and leaves only a band along the
                // outline.
                moveTo(8.0f, 10.25f)
                curveTo(8.0f, 7.903f, 9.903f, 6.0f, 12.25f, 6.0f)
                horizontalLineTo(12.75f)
                curveTo(15.097f, 6.0f, 17.0f, 7.903f, 17.0f, 10.25f)
                verticalLineTo(13.15f)
                curveTo(17.0f, 14.463f, 17.47f, 15.733f, 18.324f, 16.73f)
                lineTo(19.413f, 18.0f)
                horizontalLineTo(5.587f)
                lineTo(6.676f, 16.73f)
                curveTo(7.53f, 15.733f, 8.0f, 14.463f, 8.0f, 13.15f)
                verticalLineTo(10.25f)
                close()
                // This small loop spans x 11.5–13.5 and y 4–5.05, also inside the outer contour,
                // so it becomes a hole near the top.
                moveTo(11.507f, 4.883f)
                curveTo(11.564f, 4.386f, 11.987f, 4.0f, 12.5f, 4.0f)
                curveTo(13.052f, 4.0f, 13.5f, 4.448f, 13.5f, 5.0f)
                lineTo(13.5f, 5.053f)
                curveTo(13.255f, 5.018f, 13.005f, 5.0f, 12.75f, 5.0f)
                horizontalLineTo(12.25f)
                curveTo(11.995f, 5.0f, 11.745f, 5.018f, 11.499f, 5.053f)
                lineTo(11.5f, 5.0f)
                lineTo(11.507f, 4.883f)
                close()
            }
            // This separate shape spans y 20–22, below the first path's lowest point at y 19. It
            // uses the default non-zero fill and has a single contour, so it is filled solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                moveTo(15.223f, 20.262f)
                curveTo(15.281f, 20.137f, 15.185f, 20.0f, 15.047f, 20.0f)
                horizontalLineTo(14.348f)
                curveTo(14.276f, 20.0f, 14.211f, 20.038f, 14.172f, 20.098f)
                curveTo(13.814f, 20.641f, 13.199f, 21.0f, 12.5f, 21.0f)
                curveTo(11.801f, 21.0f, 11.186f, 20.641f, 10.828f, 20.098f)
                curveTo(10.789f, 20.038f, 10.724f, 20.0f, 10.652f, 20.0f)
                horizontalLineTo(9.954f)
                curveTo(9.816f, 20.0f, 9.719f, 20.137f, 9.778f, 20.262f)
                curveTo(10.254f, 21.288f, 11.294f, 22.0f, 12.5f, 22.0f)
                curveTo(13.706f, 22.0f, 14.746f, 21.288f, 15.223f, 20.262f)
                close()
            }
            // This contour retraces the region cut out by the first path's second contour, in the
            // opposite direction. As its own path with non-zero fill, it paints that region again.
            // Removing it would leave that area empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                moveTo(12.25f, 6.0f)
                curveTo(9.903f, 6.0f, 8.0f, 7.903f, 8.0f, 10.25f)
                verticalLineTo(13.15f)
                curveTo(8.0f, 14.463f, 7.53f, 15.733f, 6.676f, 16.73f)
                lineTo(5.587f, 18.0f)
                horizontalLineTo(19.413f)
                lineTo(18.324f, 16.73f)
                curveTo(17.47f, 15.733f, 17.0f, 14.463f, 17.0f, 13.15f)
                verticalLineTo(10.25f)
                curveTo(17.0f, 7.903f, 15.097f, 6.0f, 12.75f, 6.0f)
                horizontalLineTo(12.25f)
                close()
            }
        }.build()
        // The cache is a mutable property, so Kotlin cannot smart-cast it to non-null here, and
        // the assertion is needed even right after the assignment.
        return _BellNotifications24!!
    }

/**
 * This holds null until the first read of the getter. Being private to the file, only that getter
 * assigns it.
 */
private var _BellNotifications24: ImageVector? = null
