/*
 * Builds a 16 by 16 black icon as a Compose ImageVector on ResourceHolder: the lower-left corner
 * of a back window, an open-cornered front square and an arrow pointing out to the top-right
 * corner. Each shape is a separate closed outline in one path, and none of them overlap, so the
 * default non-zero fill draws each solid whatever its winding. The vector is built on the first
 * read, stored in a file-private variable and returned from there on later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var _OpenNewTab16: ImageVector? = null

val ResourceHolder.OpenNewTab16: ImageVector
    get() {
        if (_OpenNewTab16 != null) return _OpenNewTab16!!
        
        _OpenNewTab16 = ImageVector.Builder(
            name = "OpenNewTab16",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineMiter = 4.0f
            ) {
                // Back window: only its left and bottom edges are drawn, 0.7778 thick (x 1 to
                // 1.7778, y 14.2222 to 15). They end in short stubs with rounded caps near y 4.89
                // and x 10.3–11.1, which keeps them clear of the front square.
                moveTo(2.2153f, 4.8889f)
                curveTo(2.4301f, 4.8889f, 2.6042f, 5.063f, 2.6042f, 5.2778f)
                curveTo(2.6042f, 5.4687f, 2.4666f, 5.6275f, 2.2852f, 5.6604f)
                lineTo(2.2153f, 5.6667f)
                lineTo(1.7778f, 5.6667f)
                lineTo(1.7778f, 14.2222f)
                lineTo(10.3333f, 14.2222f)
                lineTo(10.3333f, 13.7847f)
                curveTo(10.3333f, 13.5938f, 10.4709f, 13.435f, 10.6523f, 13.4021f)
                lineTo(10.7222f, 13.3958f)
                curveTo(10.9131f, 13.3958f, 11.0719f, 13.5334f, 11.1048f, 13.7148f)
                lineTo(11.1111f, 13.7847f)
                lineTo(11.1111f, 14.3519f)
                curveTo(11.1111f, 14.6823f, 10.8639f, 14.955f, 10.5443f, 14.995f)
                lineTo(10.463f, 15.0f)
                lineTo(1.6481f, 15.0f)
                curveTo(1.3177f, 15.0f, 1.045f, 14.7527f, 1.005f, 14.4332f)
                lineTo(1.0f, 14.3519f)
                lineTo(1.0f, 5.537f)
                curveTo(1.0f, 5.2066f, 1.2473f, 4.9339f, 1.5668f, 4.8939f)
                lineTo(1.6481f, 4.8889f)
                lineTo(2.2153f, 4.8889f)
                close()
                // Front square, outer edges 3.3333 to 13.4444 and inner edges 4.1111 to 12.6667,
                // so again 0.7778 thick. Its top edge stops at x 7.8383 and its right edge starts
                // at y 8.1944, leaving the top-right corner open for the arrow.
                moveTo(7.8383f, 2.5556f)
                curveTo(8.0531f, 2.5556f, 8.2272f, 2.7297f, 8.2272f, 2.9444f)
                curveTo(8.2272f, 3.1354f, 8.0896f, 3.2941f, 7.9082f, 3.3271f)
                lineTo(7.8383f, 3.3333f)
                lineTo(4.1111f, 3.3333f)
                lineTo(4.1111f, 11.8889f)
                lineTo(12.6667f, 11.8889f)
                lineTo(12.6667f, 8.1944f)
                curveTo(12.6667f, 8.0035f, 12.8042f, 7.8447f, 12.9857f, 7.8118f)
                lineTo(13.0556f, 7.8056f)
                curveTo(13.2465f, 7.8056f, 13.4053f, 7.9431f, 13.4382f, 8.1245f)
                lineTo(13.4444f, 8.1944f)
                lineTo(13.4444f, 12.0163f)
                curveTo(13.4444f, 12.3479f, 13.1964f, 12.6215f, 12.8757f, 12.6616f)
                lineTo(12.7941f, 12.6667f)
                lineTo(3.9837f, 12.6667f)
                curveTo(3.6521f, 12.6667f, 3.3785f, 12.4186f, 3.3384f, 12.0979f)
                lineTo(3.3333f, 12.0163f)
                lineTo(3.3333f, 3.2059f)
                curveTo(3.3333f, 2.8743f, 3.5814f, 2.6008f, 3.9021f, 2.5606f)
                lineTo(3.9837f, 2.5556f)
                lineTo(7.8383f, 2.5556f)
                close()
                // Arrow: a right-angle head along y 1 to 1.7778 and x 14.2222 to 15 meeting at
                // (15,1), and a shaft that runs diagonally from about (13.67,1.78) down to a
                // rounded end near (8.1,7.6), inside the front square's open corner.
                moveTo(14.6111f, 1.0f)
                curveTo(14.8259f, 1.0f, 15.0f, 1.1741f, 15.0f, 1.3889f)
                lineTo(15.0f, 1.3889f)
                lineTo(15.0f, 6.8333f)
                curveTo(15.0f, 7.0481f, 14.8259f, 7.2222f, 14.6111f, 7.2222f)
                curveTo(14.3963f, 7.2222f, 14.2222f, 7.0481f, 14.2222f, 6.8333f)
                lineTo(14.2222f, 6.8333f)
                lineTo(14.222f, 2.327f)
                lineTo(8.6639f, 7.8861f)
                curveTo(8.531f, 8.019f, 8.3259f, 8.0356f, 8.1749f, 7.9359f)
                lineTo(8.1139f, 7.8861f)
                curveTo(7.962f, 7.7342f, 7.962f, 7.488f, 8.1139f, 7.3361f)
                lineTo(8.1139f, 7.3361f)
                lineTo(13.672f, 1.777f)
                lineTo(9.1667f, 1.7778f)
                curveTo(8.9787f, 1.7778f, 8.8219f, 1.6445f, 8.7857f, 1.4673f)
                lineTo(8.7778f, 1.3889f)
                curveTo(8.7778f, 1.1741f, 8.9519f, 1.0f, 9.1667f, 1.0f)
                lineTo(9.1667f, 1.0f)
                close()
            }
        }.build()
        return _OpenNewTab16!!
    }
