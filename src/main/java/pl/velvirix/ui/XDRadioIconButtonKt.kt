/*
 * Draws a radio icon inside a rounded box whose background colour, opacity and size react to
 * press, hover and focus, and to the disabled flag. The interaction flags live in remembered
 * MutableStates written by the pointer modifiers and read by the scale animation, the colour
 * choice and XDRadioIcon. Colour and scale changes animate linearly over ANIMATION_DURATION. A
 * click does not toggle anything; it reports the current state to onStateChange, and the caller
 * supplies the new state.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.util.sizeWithTargetSize

/**
 * Duration in milliseconds, shared by the scale animation and the colour animation.
 */
private const val ANIMATION_DURATION = 100
private const val PRESSED_SCALE = 0.98f
private const val DEFAULT_SCALE = 1f

@Composable
fun XDRadioIconButton(
    modifier: Modifier = Modifier,
    onStateChange: (XDRadioIcon.State) -> Unit = {},
    state: XDRadioIcon.State = XDRadioIcon.State.Unselected,
    size: XDRadioIconButton.Size = XDRadioIconButton.Size.M,
    disabled: Boolean = false,
    targetSize: XDTargetSize = XDTargetSize(),
    contentDescription: String = "",
) {
    // rememberUpdatedState lets the pointer callback call the latest onStateChange with the latest
    // state after recomposition without the modifier chain being rebuilt.
    val currentOnStateChange by rememberUpdatedState(onStateChange)
    val currentState by rememberUpdatedState(state)
    // These flags are written only by the pointer callbacks below, so they are never updated while
    // the button is disabled.
    val isPressed = remember { mutableStateOf(false) }
    val isHovered = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }

    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) PRESSED_SCALE else DEFAULT_SCALE,
        animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = LinearEasing),
    )

    val color = XDTheme.color
    val opacity = XDTheme.opacity

    // The checks run in a fixed priority: pressed, then hovered, then focused, then disabled.
    // Because any interaction flag wins, disabled only takes effect when no flag is set.
    val baseColor =
        when {
            isPressed.value -> color.accent
            isHovered.value -> color.neutral
            isFocused.value -> color.accent
            disabled -> Color.Transparent
            else -> color.neutral
        }

    // Disabled and idle share the low opacity; disabled differs only in its transparent base
    // colour, which leaves no visible background.
    val opacityValue =
        when {
            isPressed.value -> opacity.high.float
            isHovered.value -> opacity.high.float
            isFocused.value -> opacity.high.float
            disabled -> opacity.low.float
            else -> opacity.low.float
        }

    // The alpha is replaced by opacityValue before animating, so both colour and opacity fade
    // together; the State is read through .value in background.
    val bgColor =
        animateColorAsState(
            targetValue = baseColor.copy(alpha = opacityValue),
            animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = LinearEasing),
        )

    val iconSize = size.radioIconSize

    // When disabled, the handlers are left off entirely, so the button receives no clicks, hover
    // or focus changes.
    val pointerModifier =
        if (disabled) {
            Modifier
        } else {
            Modifier
                .onPressAndClick({ isPressed.value = it }) { currentOnStateChange(currentState) }
                .onHover { isHovered.value = it }
                .onFocusChange { isFocused.value = it }
        }

    // scale comes after clip and background, so the press shrink affects the content while the
    // rounded background keeps its size.
    Box(
        modifier =
            modifier
                .testTag("XDRadioIconButton")
                .semantics(mergeDescendants = true) {
                    // mergeDescendants folds the icon's semantics into this node; the description
                    // is only set when one is given.
                    if (contentDescription.isNotEmpty()) {
                        this.contentDescription = contentDescription
                    }
                }
                .sizeWithTargetSize(
                    targetSize,
                    size.height.dp,
                    size.height.dp,
                )
                .clip(RoundedCornerShape(size.radius))
                .background(bgColor.value)
                .scale(scale)
                .then(pointerModifier),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is told it is inside the button whenever any interaction flag is set.
        XDRadioIcon(state, iconSize, disabled, isInsideRadioButton = isHovered.value || isPressed.value || isFocused.value)
    }
}

/**
 * Renders the button with every default: unselected, size M and enabled.
 */
@Composable
private fun XDRadioIconButtonPreview() {
    XDRadioIconButton()
}
