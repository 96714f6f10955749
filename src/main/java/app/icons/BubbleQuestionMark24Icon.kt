/*
 * Builds a 24 by 24 dp vector image on the first read and stores it in a file-private field, so
 * later reads return that same ImageVector. The image is one black path with three subpaths: a
 * rounded bubble outline with a tail at the lower right, an inner outline about one unit smaller,
 * and a ten-vertex five-pointed star. The direction each subpath is traced in decides, under
 * nonzero filling, which areas end up solid.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The getter never uses its ResourceHolder receiver, so every holder shares the one cached vector.
 */
public val ResourceHolder.BubbleQuestionMark24: ImageVector
    get() {
        // A non-null field means the vector is already built, so returning it skips running every
        // path command again.
        if (_BubbleQuestionMark24 != null) {
            return _BubbleQuestionMark24!!
        }
        _BubbleQuestionMark24 = Builder(name = "BubbleQuestionMark24", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Stroke is null, so only the opaque black fill paints. Under the default nonzero
            // fill, the outer contour runs clockwise on screen and the inner one counterclockwise,
            // which gives winding 0 inside the inner contour and leaves a filled band. The star
            // runs clockwise again, so its area goes back to winding 1 and is filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(18.3529f, 3.0f)
                curveTo(19.8149f, 3.0f, 21.0f, 4.2437f, 21.0f, 5.7778f)
                lineTo(21.0f, 16.5f)
                curveTo(21.0f, 17.8439f, 20.2082f, 18.7426f, 19.0f, 19.0f)
                lineTo(19.0f, 21.5f)
                curveTo(19.0f, 22.4205f, 18.1713f, 23.0f, 17.2941f, 23.0f)
                curveTo(16.7942f, 23.0f, 16.3235f, 22.753f, 16.0235f, 22.3333f)
                lineTo(13.1765f, 19.0f)
                lineTo(5.5f, 19.0f)
                curveTo(4.0381f, 19.0f, 3.0f, 18.0341f, 3.0f, 16.5f)
                lineTo(3.0f, 5.7778f)
                curveTo(3.0f, 4.2437f, 4.1851f, 3.0f, 5.6471f, 3.0f)
                lineTo(18.3529f, 3.0f)
                close()
                // The inner contour spans x 4 to 20 and y 4 to 18. It traces its own tail through
                // (17.33, 22), so the tail stays hollow like the body.
                moveTo(18.4f, 4.0f)
                lineTo(5.6f, 4.0f)
                curveTo(4.7163f, 4.0f, 4.0f, 4.7555f, 4.0f, 5.6875f)
                lineTo(4.0f, 16.5f)
                curveTo(4.0f, 17.432f, 4.8163f, 18.0f, 5.7f, 18.0f)
                lineTo(13.7f, 18.0f)
                curveTo(13.8679f, 18.0f, 14.0259f, 18.0834f, 14.1267f, 18.225f)
                lineTo(16.9067f, 21.775f)
                curveTo(17.0074f, 21.9166f, 17.1655f, 22.0f, 17.3333f, 22.0f)
                curveTo(17.6279f, 22.0f, 17.8667f, 21.7482f, 17.8667f, 21.4375f)
                lineTo(17.9667f, 18.5625f)
                curveTo(17.9667f, 18.2518f, 18.2054f, 18.0f, 18.5f, 18.0f)
                curveTo(19.3837f, 18.0f, 20.0f, 17.432f, 20.0f, 16.5f)
                lineTo(20.0f, 5.6875f)
                curveTo(20.0f, 4.7555f, 19.2837f, 4.0f, 18.4f, 4.0f)
                close()
                // The star's outer points are (12, 6), (17, 9.4377), (15.0902, 15), (8.9098, 15)
                // and (7, 9.4377), with inner vertices between them. It lies wholly inside the
                // inner contour, so it never touches the outline band.
                moveTo(12.0f, 6.0f)
                lineTo(13.2361f, 9.3651f)
                lineTo(17.0f, 9.4377f)
                lineTo(14.0f, 11.59f)
                lineTo(15.0902f, 15.0f)
                lineTo(12.0f, 12.9651f)
                lineTo(8.9098f, 15.0f)
                lineTo(10.0f, 11.59f)
                lineTo(7.0f, 9.4377f)
                lineTo(10.7639f, 9.3651f)
                lineTo(12.0f, 6.0f)
                close()
            }
        }
        .build()
        // The `!!` is needed because Kotlin does not smart-cast a mutable top-level property, even
        // straight after assigning it.
        return _BubbleQuestionMark24!!
    }

/**
 * This cache starts as null, and only the getter above writes to it.
 */
private var _BubbleQuestionMark24: ImageVector? = null

private fun Preview() {
}
