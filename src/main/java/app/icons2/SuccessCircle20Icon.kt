/*
 * Builds a 20 by 20 icon of a check mark cut out of a filled disc, as a black Compose ImageVector
 * returned from an extension property on ResourceHolderNested. It is built on the first read and
 * then served from the file-private cachedImage.
 */
@file:JvmName("SuccessCircle20Icon2")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Null until the first read, when the getter's also block stores the built vector.
 */
private var cachedImage: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.SuccessCircle20: ImageVector
    get() {
        cachedImage?.let { return it }

        // The disc is a radius-8 circle about (10, 10), traced clockwise. Its control points sit 8
        // × 0.5523 ≈ 4.4183 from each end, hence 14.4183 and 5.5817. The check runs
        // counterclockwise, so under the default non-zero rule it cancels the disc's winding and
        // shows as a hole.
        return ImageVector.Builder(
            name = "Solid.SuccessCircle20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            pathBuilder = {
                moveTo(10f, 2f)
                curveTo(14.4183f, 2f, 18f, 5.5817f, 18f, 10f)
                curveTo(18f, 14.4183f, 14.4183f, 18f, 10f, 18f)
                curveTo(5.5817f, 18f, 2f, 14.4183f, 2f, 10f)
                curveTo(2f, 5.5817f, 5.5817f, 2f, 10f, 2f)
                close()
                moveTo(7.7071f, 9.7929f)
                curveTo(7.3166f, 9.4024f, 6.6834f, 9.4024f, 6.2929f, 9.7929f)
                curveTo(5.9024f, 10.1834f, 5.9024f, 10.8166f, 6.2929f, 11.2071f)
                lineTo(8.7929f, 13.7071f)
                curveTo(9.2565f, 14.1707f, 10.0334f, 14.0702f, 10.3638f, 13.5039f)
                lineTo(13.8638f, 7.5039f)
                curveTo(14.1421f, 7.0268f, 13.9809f, 6.4145f, 13.5039f, 6.1362f)
                curveTo(13.0268f, 5.8579f, 12.4145f, 6.0191f, 12.1362f, 6.4961f)
                lineTo(9.2898f, 11.3756f)
                lineTo(7.7071f, 9.7929f)
                close()
            }
        ).build().also { cachedImage = it }
    }

private fun previewIcon() {
}
