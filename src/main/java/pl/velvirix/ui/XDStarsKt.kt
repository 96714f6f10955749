/*
 * Draws a row of five stars from a half-step count or a decimal rating, and can report taps with
 * the 1-based star index. The Double overload turns its rating into half steps and passes them to
 * the Int overload. That overload picks a fill level for each star, and Star draws it on a Canvas
 * with theme colours and StarShapes paths.
 */
package pl.velvirix.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker

private const val starCount = 5

// halfSteps counts half stars: each star covers two steps, an odd remainder draws a half star
@Composable
fun XDStars(
    halfSteps: Int,
    modifier: Modifier = Modifier,
    size: XDStars.Size = XDStars.Size.Size24,
    onClick: ((index: Int) -> Unit)? = null,
) {
    Box(modifier = modifier.height(size.height.dp), contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.testTag("stars"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(starCount) { i ->
                val index = i + 1
                // For example, halfSteps 7 makes stars 1 to 3 full (2, 4 and 6 are at most 7),
                // star 4 half (8 equals 7 + 1) and star 5 empty.
                val fill = when {
                    index * 2 <= halfSteps -> FillLevel.Full
                    // Only an odd halfSteps gives a half star. Values of 10 or more fill all five
                    // stars, and values of 0 or less leave all five empty.
                    index * 2 == halfSteps + 1 -> FillLevel.Half
                    else -> FillLevel.Empty
                }
                Star(index = index, size = size.height.dp, fill = fill, onClick = onClick)
            }
        }
    }
}

@Composable
private fun Star(
    index: Int,
    size: Dp,
    fill: FillLevel,
    onClick: ((index: Int) -> Unit)?,
) {
    val filledColor = XDThemeValues.color.starFilled
    val emptyColor = XDThemeValues.color.starEmpty

    // remember keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Without onClick, the star gets a plain Modifier and is not clickable. With indication null,
    // a tap shows no visual press feedback.
    val clickModifier = onClick?.let {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            it(index)
        }
    } ?: Modifier

    val combinedModifier = Modifier
        .size(size)
        .then(clickModifier)
        .testTag("star$index")

    Canvas(modifier = combinedModifier) {
        when (fill) {
            // Here this.size is the canvas size in pixels, not the Dp parameter. minDimension
            // sizes the path to the shorter side.
            FillLevel.Full -> drawPath(StarShapes.fullStarPath(this.size.minDimension), filledColor)
            FillLevel.Empty -> drawPath(StarShapes.fullStarPath(this.size.minDimension), emptyColor)
            FillLevel.Half -> {
                // The filled path is drawn first, so where the empty path overlaps it, the empty
                // colour ends on top.
                drawPath(StarShapes.shortStarPath(this.size.minDimension), filledColor)
                drawPath(StarShapes.altStarPath(this.size.minDimension), emptyColor)
            }
        }
    }
}

@Composable
fun XDStars(
    rating: Double,
    modifier: Modifier = Modifier,
    size: XDStars.Size = XDStars.Size.Size24,
    onClick: ((index: Int) -> Unit)? = null,
) {
    // any fractional part is shown as one half star
    val rating05 = rating % 1
    // For example, rating 3.5 (or 3.2) gives 3 whole stars, so 3 × 2 + 1 = 7 half steps. Rating
    // 4.0 gives 8.
    var fullRating = (rating - rating05).toInt()
    if (rating05 > 0) {
        fullRating *= 2
        fullRating += 1
    } else {
        fullRating *= 2
    }
    XDStars(fullRating, modifier, size, onClick)
}

@MethodMarker
@Composable
private fun XDStarsPreview() {
    // Five half steps show two full stars, a half third star and two empty stars.
    XDStars(5, size = XDStars.Size.Size40)
}
