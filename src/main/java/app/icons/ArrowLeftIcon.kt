/*
 * Builds a black 16 by 16 chevron pointing left and keeps it in a file-level cache, so the path is
 * assembled only once.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var _ArrowLeftIcon: ImageVector? = null

/**
 * The Elvis operator returns the cached vector. On the first read the builder runs instead, and
 * `also` stores the result, which is then shared by every ResourceHolder receiver.
 */
public val ResourceHolder.ArrowLeft16: ImageVector get() = _ArrowLeftIcon ?: ImageVector.Builder(
    name = "ArrowLeft16",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
).path(
    fill = SolidColor(Color(0xFF000000))
) {
    moveTo(10.354f, 12.646f)
    curveTo(10.549f, 12.842f, 10.549f, 13.158f, 10.354f, 13.354f)
    // This curve and the one at the other arm's end are centred near (10, 13) and (10, 3),
    // rounding each arm end with radius 0.5.
    curveTo(10.158f, 13.549f, 9.842f, 13.549f, 9.646f, 13.354f)
    lineTo(4.646f, 8.354f)
    curveTo(4.451f, 8.158f, 4.451f, 7.842f, 4.646f, 7.646f)
    lineTo(9.646f, 2.646f)
    curveTo(9.842f, 2.451f, 10.158f, 2.451f, 10.354f, 2.646f)
    curveTo(10.549f, 2.842f, 10.549f, 3.158f, 10.354f, 3.354f)
    lineTo(5.707f, 8f)
    lineTo(10.354f, 12.646f)
    close()
}.build().also { _ArrowLeftIcon = it }
