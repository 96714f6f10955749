/*
 * Builds a 24 by 24 calendar glyph as a single-colour Compose ImageVector and returns it from an
 * extension property on ResourceHolderNested. The getter first checks the file-private
 * cachedImage. On a miss it runs ImageVector.Builder with one black path and stores the result
 * before returning it, so the builder runs only until the first build succeeds. Every shape is a
 * subpath of that one path, so which areas are painted depends on each subpath's winding direction
 * under the builder's default non-zero fill rule. The JvmName annotation sets the JVM class that
 * holds this file's top-level members to Calendar24Icon2 in place of the default Calendar24IconKt.
 */
@file:JvmName("Calendar24Icon2")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

/**
 * Holds the built vector. It is null until the getter first runs, and nothing in this file resets
 * it, so every read after the first gets the same instance. Being file-private, it is separate
 * from the cachedImage fields in the other icon files.
 */
private var cachedImage: ImageVector? = null

/**
 * The getter never reads its receiver. The receiver only scopes where Calendar24 can be called, so
 * the unused-receiver warning is silenced.
 */
@Suppress("UnusedReceiverParameter")
val ResourceHolderNested.Calendar24: ImageVector
    get() {
        // This is the fast path. Once the vector is stored, the builder and path code below are
        // skipped entirely.
        cachedImage?.let { return it }

        // The body spans x 3 to 21 and y 5 to 21 and is traced clockwise. Its radius-2 corners put
        // their control points 2 × 0.5523 ≈ 1.1046 from the corner, hence 20.1046. It is notched
        // from x 5.5 to 9.5 and from 14.5 to 18.5, down to y 9. A counterclockwise rounded
        // rectangle from y 11 to 20 cancels the body's winding and hollows it below the header
        // band. Two rows of three clockwise 3-by-2 cells paint back inside that hollow. Two
        // clockwise 2-by-5 rings sit in the notches, leaving a 1-unit gap on each side.
        return ImageVector.Builder(
            name = "Solid.Calendar24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            pathBuilder = {
                moveTo(5.5f, 5f)
                lineTo(5.5f, 7f)
                curveTo(5.5f, 8.1046f, 6.3954f, 9f, 7.5f, 9f)
                curveTo(8.5544f, 9f, 9.4182f, 8.1841f, 9.4945f, 7.1493f)
                lineTo(9.5f, 7f)
                lineTo(9.5f, 5f)
                lineTo(14.5f, 5f)
                lineTo(14.5f, 7f)
                curveTo(14.5f, 8.0544f, 15.3159f, 8.9182f, 16.3507f, 8.9945f)
                lineTo(16.5f, 9f)
                curveTo(17.5544f, 9f, 18.4182f, 8.1841f, 18.4945f, 7.1493f)
                lineTo(18.5f, 7f)
                lineTo(18.5f, 5f)
                lineTo(19f, 5f)
                curveTo(20.1046f, 5f, 21f, 5.8954f, 21f, 7f)
                lineTo(21f, 19f)
                curveTo(21f, 20.1046f, 20.1046f, 21f, 19f, 21f)
                lineTo(5f, 21f)
                curveTo(3.8954f, 21f, 3f, 20.1046f, 3f, 19f)
                lineTo(3f, 7f)
                curveTo(3f, 5.8954f, 3.8954f, 5f, 5f, 5f)
                lineTo(5.5f, 5f)
                close()
                moveTo(19f, 11f)
                lineTo(5f, 11f)
                curveTo(4.4477f, 11f, 4f, 11.2878f, 4f, 11.6429f)
                lineTo(4f, 19.3571f)
                curveTo(4f, 19.7122f, 4.4477f, 20f, 5f, 20f)
                lineTo(19f, 20f)
                curveTo(19.5523f, 20f, 20f, 19.7122f, 20f, 19.3571f)
                lineTo(20f, 11.6429f)
                curveTo(20f, 11.2878f, 19.5523f, 11f, 19f, 11f)
                close()
                moveTo(9f, 16f)
                curveTo(9.2761f, 16f, 9.5f, 16.2239f, 9.5f, 16.5f)
                lineTo(9.5f, 17.5f)
                curveTo(9.5f, 17.7761f, 9.2761f, 18f, 9f, 18f)
                lineTo(7f, 18f)
                curveTo(6.7239f, 18f, 6.5f, 17.7761f, 6.5f, 17.5f)
                lineTo(6.5f, 16.5f)
                curveTo(6.5f, 16.2239f, 6.7239f, 16f, 7f, 16f)
                lineTo(9f, 16f)
                close()
                moveTo(13f, 16f)
                curveTo(13.2761f, 16f, 13.5f, 16.2239f, 13.5f, 16.5f)
                lineTo(13.5f, 17.5f)
                curveTo(13.5f, 17.7761f, 13.2761f, 18f, 13f, 18f)
                lineTo(11f, 18f)
                curveTo(10.7239f, 18f, 10.5f, 17.7761f, 10.5f, 17.5f)
                lineTo(10.5f, 16.5f)
                curveTo(10.5f, 16.2239f, 10.7239f, 16f, 11f, 16f)
                lineTo(13f, 16f)
                close()
                moveTo(17f, 16f)
                curveTo(17.2761f, 16f, 17.5f, 16.2239f, 17.5f, 16.5f)
                lineTo(17.5f, 17.5f)
                curveTo(17.5f, 17.7761f, 17.2761f, 18f, 17f, 18f)
                lineTo(15f, 18f)
                curveTo(14.7239f, 18f, 14.5f, 17.7761f, 14.5f, 17.5f)
                lineTo(14.5f, 16.5f)
                curveTo(14.5f, 16.2239f, 14.7239f, 16f, 15f, 16f)
                lineTo(17f, 16f)
                close()
                moveTo(9f, 13f)
                curveTo(9.2761f, 13f, 9.5f, 13.2239f, 9.5f, 13.5f)
                lineTo(9.5f, 14.5f)
                curveTo(9.5f, 14.7761f, 9.2761f, 15f, 9f, 15f)
                lineTo(7f, 15f)
                curveTo(6.7239f, 15f, 6.5f, 14.7761f, 6.5f, 14.5f)
                lineTo(6.5f, 13.5f)
                curveTo(6.5f, 13.2239f, 6.7239f, 13f, 7f, 13f)
                lineTo(9f, 13f)
                close()
                moveTo(13f, 13f)
                curveTo(13.2761f, 13f, 13.5f, 13.2239f, 13.5f, 13.5f)
                lineTo(13.5f, 14.5f)
                curveTo(13.5f, 14.7761f, 13.2761f, 15f, 13f, 15f)
                lineTo(11f, 15f)
                curveTo(10.7239f, 15f, 10.5f, 14.7761f, 10.5f, 14.5f)
                lineTo(10.5f, 13.5f)
                curveTo(10.5f, 13.2239f, 10.7239f, 13f, 11f, 13f)
                lineTo(13f, 13f)
                close()
                moveTo(17f, 13f)
                curveTo(17.2761f, 13f, 17.5f, 13.2239f, 17.5f, 13.5f)
                lineTo(17.5f, 14.5f)
                curveTo(17.5f, 14.7761f, 17.2761f, 15f, 17f, 15f)
                lineTo(15f, 15f)
                curveTo(14.7239f, 15f, 14.5f, 14.7761f, 14.5f, 14.5f)
                lineTo(14.5f, 13.5f)
                curveTo(14.5f, 13.2239f, 14.7239f, 13f, 15f, 13f)
                lineTo(17f, 13f)
                close()
                moveTo(7.5f, 3f)
                curveTo(8.0523f, 3f, 8.5f, 3.4477f, 8.5f, 4f)
                lineTo(8.5f, 7f)
                curveTo(8.5f, 7.5523f, 8.0523f, 8f, 7.5f, 8f)
                curveTo(6.9477f, 8f, 6.5f, 7.5523f, 6.5f, 7f)
                lineTo(6.5f, 4f)
                curveTo(6.5f, 3.4477f, 6.9477f, 3f, 7.5f, 3f)
                close()
                moveTo(16.5f, 3f)
                curveTo(17.0523f, 3f, 17.5f, 3.4477f, 17.5f, 4f)
                lineTo(17.5f, 7f)
                curveTo(17.5f, 7.5523f, 17.0523f, 8f, 16.5f, 8f)
                curveTo(15.9477f, 8f, 15.5f, 7.5523f, 15.5f, 7f)
                lineTo(15.5f, 4f)
                curveTo(15.5f, 3.4477f, 15.9477f, 3f, 16.5f, 3f)
                close()
            }
        ).build().also { cachedImage = it }
    }

private fun previewIcon() {
}
