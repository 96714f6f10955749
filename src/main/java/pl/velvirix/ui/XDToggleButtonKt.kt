/*
 * Draws a labelled toggle row that asks for a flip of its checked value on click and reports the
 * new value through onChange, without storing checked itself. Pointer and focus callbacks set
 * three local flags, pressed, focused and hovered, which choose the background colour and the
 * press scale. Each of these, and the text colour, is animated over DURATION_MILLIS with linear
 * easing. The outer Box sizes the touch target and merges semantics, while the inner Row draws the
 * label, a spacer and the switch icon in an order set by align.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import pl.velvirix.ui.util.heightWithTargetSize

/**
 * Shared by all three animations, so background, scale and text colour change in step.
 */
private const val DURATION_MILLIS = 100

@Composable
fun XDToggleButton(
    label: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    size: XDToggleButton.Size = XDToggleButton.Size.Medium,
    disabled: Boolean = false,
    align: XDToggleButton.Align = XDToggleButton.Align.Right,
    targetSize: XDTargetSize = XDTargetSize(),
    contentDescription: String = label,
) {
    // Read through state so a click always calls the onChange and sees the checked value passed in
    // the latest composition.
    val currentOnChange by rememberUpdatedState(onChange)
    val currentChecked by rememberUpdatedState(checked)

    // Kept across recompositions at this call site; only the interaction modifier below writes
    // these flags.
    var pressed by remember { mutableStateOf(false) }
    var focused by remember { mutableStateOf(false) }
    var hovered by remember { mutableStateOf(false) }

    // Pressed wins over focus and hover, e.g. a focused button that is being pressed shows
    // Neutral300.
    val backgroundColorRes = when {
        pressed -> XDResources.Color.Neutral300
        focused || hovered -> XDResources.Color.Neutral200
        else -> XDResources.Color.White
    }
    val baseBackgroundColor = colorResource(backgroundColorRes.resId)
    // The background is only visible while the button is pressed, focused or hovered
    val backgroundColor by animateColorAsState(
        baseBackgroundColor.copy(alpha = if (pressed || focused || hovered) 1.0f else 0.0f),
        animationSpec = tween(durationMillis = DURATION_MILLIS, easing = LinearEasing),
    )
    // Scale is applied when drawing, so shrinking the row by 2% while held does not move the
    // surrounding layout.
    val scale by animateFloatAsState(
        if (pressed) 0.98f else 1.0f,
        animationSpec = tween(durationMillis = DURATION_MILLIS, easing = LinearEasing),
    )
    // Animates between the theme's disabled and primary text colours when disabled changes.
    val textColor by animateColorAsState(
        if (disabled) XDTheme.colors.textDisabled else XDTheme.colors.textPrimary,
        animationSpec = tween(durationMillis = DURATION_MILLIS, easing = LinearEasing),
    )

    // Disabled gets a bare Modifier, so the button takes no focus, hover or clicks.
    val interactionModifier = if (disabled) {
        Modifier
    } else {
        // The click sends the negation of the latest checked value, e.g. checked true sends false;
        // the icon only changes once the caller passes the new value back in.
        Modifier
            .focusable()
            .onHover { hovered = it }
            .onFocusChange { focused = it }
            .onPressAndClick(
                onPressChange = { pressed = it },
                onClick = { currentOnChange(!currentChecked) },
            )
    }

    // Descendants are merged so the label and icon form one accessibility node described by
    // contentDescription, which defaults to the label.
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            }
            .heightWithTargetSize(targetSize, size.height)
            .then(interactionModifier),
        contentAlignment = Alignment.Center,
    ) {
        // Background comes before padding in the chain, so the rounded fill also covers the padded
        // area.
        Row(
            modifier = Modifier
                .height(size.height)
                .scale(scale)
                .alpha(if (disabled) XDTheme.opacity.disabled.float else 1.0f)
                .background(backgroundColor, RoundedCornerShape(size.radius))
                // The switch side is padded less, by the switch's own inset
                .padding(
                    start = if (align == XDToggleButton.Align.Left) {
                        // E.g. minPaddingLeft 12dp and iconNegativeMargin 4dp give 8dp on the switch side.
                        size.minPaddingLeft - size.iconNegativeMargin
                    } else {
                        size.minPaddingLeft
                    },
                    end = if (align == XDToggleButton.Align.Left) {
                        size.minPaddingRight
                    } else {
                        // Mirror of the Left case, reducing the end side where the switch sits.
                        size.minPaddingRight - size.iconNegativeMargin
                    },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Child order follows align, and the switch always sits on the side whose padding is
            // reduced by iconNegativeMargin. Any other Align value leaves the row empty.
            when (align) {
                XDToggleButton.Align.Right -> {
                    Text(label, color = textColor, style = size.typography)
                    Spacer(Modifier.width(size.iconDistanceBetween))
                    // The icon shows the checked parameter as given, so it only changes when the
                    // caller recomposes with a new value.
                    XDToggleIcon(checked, size.toggleIconSize, enabled = !disabled)
                }

                XDToggleButton.Align.Left -> {
                    XDToggleIcon(checked, size.toggleIconSize, enabled = !disabled)
                    Spacer(Modifier.width(size.iconDistanceBetween))
                    Text(label, color = textColor, style = size.typography)
                }

                else -> {}
            }
        }
    }
}
