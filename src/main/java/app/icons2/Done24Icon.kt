/*
 * Builds a 24 by 24 icon of a double check mark cut out of a filled rounded square, as a black
 * Compose ImageVector exposed through an extension property on ResourceHolderNested. The first
 * read builds the vector and keeps it in the file-private cachedImage, and every later read
 * returns that same instance. Filled and empty areas come from subpath winding under the default
 * non-zero fill rule, not from separate fills.
 */
@file:JvmName("Done24Icon2")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Stays null until the first read. The getter's also block sets it, and nothing in this file
 * clears it.
 */
private var cachedImage: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.Done24: ImageVector
    get() {
        cachedImage?.let { return it }

        // The square spans 3 to 21 with radius-2 corners and is traced clockwise. The three mark
        // pieces after it all run counterclockwise, so each cancels the square's winding and shows
        // as a cut-out. The first mark is split into a short stroke and a long stroke, with a gap
        // where the second mark's short stroke passes between them. As a result, no two cut-outs
        // overlap. Where they did overlap, the two counterclockwise windings would sum to a
        // non-zero value and that area would be painted again.
        return ImageVector.Builder(
            name = "Solid.Done24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            pathBuilder = {
                moveTo(5f, 3f)
                lineTo(19f, 3f)
                curveTo(20.1046f, 3f, 21f, 3.8954f, 21f, 5f)
                lineTo(21f, 19f)
                curveTo(21f, 20.1046f, 20.1046f, 21f, 19f, 21f)
                lineTo(5f, 21f)
                curveTo(3.8954f, 21f, 3f, 20.1046f, 3f, 19f)
                lineTo(3f, 5f)
                curveTo(3f, 3.8954f, 3.8954f, 3f, 5f, 3f)
                close()
                moveTo(4.6204f, 12.6746f)
                curveTo(4.4407f, 12.8843f, 4.4649f, 13.1999f, 4.6746f, 13.3796f)
                lineTo(8.1746f, 16.3796f)
                lineTo(8.2516f, 16.434f)
                curveTo(8.4659f, 16.5572f, 8.7459f, 16.5055f, 8.9f, 16.3f)
                lineTo(9.544f, 15.442f)
                lineTo(8.783f, 14.789f)
                lineTo(8.4202f, 15.2731f)
                lineTo(5.3254f, 12.6204f)
                curveTo(5.1157f, 12.4407f, 4.8001f, 12.4649f, 4.6204f, 12.6746f)
                close()
                moveTo(14.1f, 7.7f)
                lineTo(10.587f, 12.384f)
                lineTo(11.347f, 13.037f)
                lineTo(14.9f, 8.3f)
                curveTo(15.0657f, 8.0791f, 15.0209f, 7.7657f, 14.8f, 7.6f)
                curveTo(14.5791f, 7.4343f, 14.2657f, 7.4791f, 14.1f, 7.7f)
                close()
                moveTo(9.3254f, 12.6204f)
                curveTo(9.1157f, 12.4407f, 8.8001f, 12.4649f, 8.6204f, 12.6746f)
                curveTo(8.4407f, 12.8843f, 8.4649f, 13.1999f, 8.6746f, 13.3796f)
                lineTo(12.1746f, 16.3796f)
                curveTo(12.394f, 16.5677f, 12.7266f, 16.5312f, 12.9f, 16.3f)
                lineTo(18.9f, 8.3f)
                curveTo(19.0657f, 8.0791f, 19.0209f, 7.7657f, 18.8f, 7.6f)
                curveTo(18.5791f, 7.4343f, 18.2657f, 7.4791f, 18.1f, 7.7f)
                lineTo(12.4202f, 15.2731f)
                lineTo(9.3254f, 12.6204f)
                close()
            }
        ).build().also { cachedImage = it }
    }

private fun previewIcon() {
}
