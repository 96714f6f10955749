/*
 * Turns an XDTargetSize into Compose size modifiers. A Fixed dimension becomes a minimum size of
 * its value in dp, so content may grow past it. Any other kind uses the given actual size as an
 * exact size, or adds nothing when that is null. sizeWithTargetSize and withTargetSize chain the
 * height and width rules, and minTargetSize adds a floor height.
 */
package pl.velvirix.ui.util

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDTargetSize
import pl.velvirix.ui.XDTargetSize.Size

fun Modifier.heightWithTargetSize(
    targetSize: XDTargetSize,
    actualHeight: Dp?
): Modifier {
    // With Fixed 48 the element is at least 48.dp high; with any other kind and actualHeight 20.dp
    // it is exactly 20.dp.
    val heightModifier = when (val size = targetSize.height) {
        is Size.Fixed -> Modifier.heightIn(min = size.value.dp)
        else -> actualHeight?.let { Modifier.height(it) } ?: Modifier
    }

    return this
        .then(heightModifier)
}

fun Modifier.widthWithTargetSize(
    targetSize: XDTargetSize,
    actualWidth: Dp?
): Modifier {
    // Same rule as heightWithTargetSize, read from the width of the target size.
    val widthModifier = when (val size = targetSize.width) {
        is Size.Fixed -> Modifier.widthIn(min = size.value.dp)
        else -> actualWidth?.let { Modifier.width(it) } ?: Modifier
    }

    return this
        .then(widthModifier)
}

/**
 * Height is applied before width; with the null defaults, a non-Fixed dimension is left
 * unconstrained.
 */
fun Modifier.sizeWithTargetSize(
    targetSize: XDTargetSize,
    actualHeight: Dp? = null,
    actualWidth: Dp? = null
): Modifier =
    this
        .heightWithTargetSize(targetSize, actualHeight)
        .widthWithTargetSize(targetSize, actualWidth)

/**
 * The same rule with the width first, as the components pass it.
 */
fun Modifier.withTargetSize(
    targetSize: XDTargetSize,
    actualWidth: Dp?,
    actualHeight: Dp?
): Modifier = sizeWithTargetSize(targetSize, actualHeight, actualWidth)

/**
 * At least minHeight high, or the fixed target height when that is larger; a fixed target width
 * is a minimum width too.
 */
fun Modifier.minTargetSize(
    targetSize: XDTargetSize,
    minHeight: Dp
): Modifier {
    val height = targetSize.height
    val width = targetSize.width
    // For a Fixed height of 32 and minHeight 40.dp the floor is 40.dp; for Fixed 56 it is 56.dp.
    return this
        .heightIn(min = if (height is Size.Fixed) maxOf(height.value.dp, minHeight) else minHeight)
        .then(if (width is Size.Fixed) Modifier.widthIn(min = width.value.dp) else Modifier)
}
