/*
 * Draws a toggle switch icon on a Canvas, with no click handling of its own: a rounded track and a
 * circular thumb, sized by XDToggleIcon.IconSize. Inside the LocalDensity scope, dp measurements
 * become pixels for drawing. The track color is chosen from checked and strong and fades to its
 * new value. Its opacity depends on enabled. The thumb's horizontal centre slides between a left
 * and a right offset. The outer Box adds a test tag and an optional content description. It also
 * adds 2 dp of padding outside the drawing area.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun XDToggleIcon(
    checked: Boolean = false,
    size: XDToggleIcon.IconSize = XDToggleIcon.IconSize.M,
    enabled: Boolean = false,
    contentDescription: String = "",
    strong: Boolean = false
) {
    val width = size.width
    val height = size.height

    with(LocalDensity.current) {
        // Half the height as corner radius gives the track fully rounded ends.
        val cornerSizeDp = height / 2 // Rounded corners
        // Half of thumbSize, used as the circle's radius.
        val thumbSizeDp = size.thumbSize / 2
        val padding = 2.dp

        // Converted with the composition density, used for Canvas drawing
        val cornerSizePx = cornerSizeDp.toPx()
        val thumbSizePx = thumbSizeDp.toPx()

        // Offsets of the thumb (which is a circle)
        val leftOffsetPx = (thumbSizeDp + padding).toPx() // In pixels used for Canvas drawing
        val rightOffsetPx = (width - thumbSizeDp - padding).toPx()

        // Strong wins over the other flags for either checked state. Otherwise checked alone picks
        // the color, and enabled only changes opacity below.
        val targetTrackColor = when {
            checked && strong -> XDThemeValues.color.trackCheckedStrong
            checked && enabled -> XDThemeValues.color.trackChecked
            checked -> XDThemeValues.color.trackChecked
            !checked && strong -> XDThemeValues.color.trackUncheckedStrong
            !checked && enabled -> XDThemeValues.color.trackUnchecked
            !checked -> XDThemeValues.color.trackUnchecked
            else -> Color.Transparent // Should never happen
        }

        val targetThumbColor = XDThemeValues.color.toggleThumb

        // Opacity is applied to the track only; the thumb color is drawn at its theme alpha.
        val resultOpacity = if (enabled) XDThemeValues.opacity.enabled else XDThemeValues.opacity.disabled

        // Tweens linearly over ANIMATION_DURATION milliseconds whenever the target color or alpha
        // changes.
        val trackColor by animateColorAsState(
            targetValue = targetTrackColor.copy(alpha = resultOpacity.float),
            animationSpec = tween(ANIMATION_DURATION, easing = LinearEasing),
            label = "Track color animation"
        )

        val thumbColor = targetThumbColor

        // Uses the default spring rather than the 100 ms tween, so the slide and the color fade
        // can end at different times.
        val thumbPosition by animateFloatAsState(
            targetValue = if (checked) rightOffsetPx else leftOffsetPx,
            label = "Animate position animation"
        )

        // Custom view that paints the background rectangle and a circle on top that imitates the thumb
        Column {
            Box(
                modifier = Modifier
                    .testTag("XDToggleIcon")
                    .semantics {
                        // The default empty description adds no contentDescription semantics.
                        if (contentDescription.isNotEmpty()) {
                            this.contentDescription = contentDescription
                        }
                    }
                    .padding(padding)
                    .size(width = width, height = height), contentAlignment = Alignment.Center
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawRoundRect(
                        color = trackColor,
                        cornerRadius = CornerRadius(cornerSizePx)
                    )

                    // Here this.size is the DrawScope's size, not the size parameter. Half its
                    // height centres the thumb vertically.
                    drawCircle(color = thumbColor, thumbSizePx, Offset(thumbPosition, this.size.height / 2))
                }
            }
        }
    }
}

//region TOGGLE
private const val THUMB_PADDING = 2
private const val ANIMATION_DURATION = 100

@MethodMarker
@Composable
private fun XDToggleIconPreview(checked: Boolean) {
    // The other arguments keep their defaults, so the preview shows disabled opacity and
    // non-strong colors.
    XDToggleIcon(checked, XDToggleIcon.IconSize.M)
}
//endregion
