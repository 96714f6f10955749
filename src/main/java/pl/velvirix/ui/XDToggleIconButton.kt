/*
 * Renders a toggle icon inside a rounded box whose background and scale animate with hover, press
 * and focus. The caller owns the checked value: a click reports the inverse of the latest checked
 * through onToggle, and the icon changes only when the caller passes the new value back.
 * Interaction callbacks write three local states, which drive the background colour, its alpha,
 * the press scale and the icon's emphasis. When disabled, no interaction handlers are attached, so
 * nothing here updates those states.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.util.sizeWithTargetSize

/**
 * Shared by the scale and container colour animations, so both move in step.
 */
private const val TOGGLE_ANIMATION_DURATION_MS = 100
private const val PRESSED_SCALE = 0.98f
private const val DEFAULT_SCALE = 1f

@Composable
fun XDToggleIconButton(
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit = {},
    checked: Boolean = false,
    size: XDToggleIconButton.Size = XDToggleIconButton.Size.M,
    disabled: Boolean = false,
    targetSize: XDTargetSize = XDTargetSize(),
    contentDescription: String = ""
) {
    // Holds the latest onToggle and checked, so the click handler always calls the lambda and sees
    // the value from the most recent composition.
    val currentOnToggle by rememberUpdatedState(onToggle)
    val currentChecked by rememberUpdatedState(checked)
    // Written only by the interaction modifiers below and reset by them, not by this composable.
    val hovered = remember { mutableStateOf(false) }
    val pressed = remember { mutableStateOf(false) }
    val focused = remember { mutableStateOf(false) }
    // A press shrinks the box to 98% of its size over 100 ms, then it grows back on release.
    val scale by animateFloatAsState(
        targetValue = if (pressed.value) PRESSED_SCALE else DEFAULT_SCALE,
        animationSpec = tween(
            durationMillis = TOGGLE_ANIMATION_DURATION_MS,
            easing = LinearEasing
        )
    )
    // The first matching branch wins, so hover beats press: hovered and pressed together give
    // neutralHover.
    val color = when {
        hovered.value -> XDThemeValues.colors.neutralHover
        pressed.value -> XDThemeValues.colors.neutral
        focused.value -> XDThemeValues.colors.neutralHover
        disabled -> Color.Transparent
        else -> XDThemeValues.colors.neutral
    }
    // Any interaction state raises the background to high opacity; otherwise it stays low.
    val opacity = when {
        hovered.value -> XDThemeValues.opacity.high
        pressed.value -> XDThemeValues.opacity.high
        focused.value -> XDThemeValues.opacity.high
        disabled -> XDThemeValues.opacity.low
        else -> XDThemeValues.opacity.low
    }
    // The chosen colour carries the opacity as alpha before animating; a disabled button targets
    // Color.Transparent, so its background fades out.
    val containerColor by animateColorAsState(
        targetValue = color.copy(alpha = opacity.float),
        animationSpec = tween(
            durationMillis = TOGGLE_ANIMATION_DURATION_MS,
            easing = LinearEasing
        )
    )
    Box(modifier = modifier
        .testTag("XDToggleIconButton")
        .semantics(mergeDescendants = true) {
            // The description is set only when non-empty; mergeDescendants still folds the icon's
            // semantics into this node.
            if (contentDescription.isNotEmpty()) {
                this.contentDescription = contentDescription
            }
        }
        .sizeWithTargetSize(
            targetSize = targetSize,
            actualHeight = size.height.dp,
            actualWidth = size.width.dp
        )
        .clip(RoundedCornerShape(size.radius))
        .background(color = containerColor)
        .scale(scale)
        .then(
            if (disabled) Modifier
            else
                Modifier.onPressAndClick({ pressed.value = it }) {
                    // Uses the latest checked value, so repeated clicks before recomposition all
                    // request the same flipped state.
                    currentOnToggle(!currentChecked)
                }.onHover {
                    hovered.value = it
                }.onFocusChange {
                    focused.value = it
                }
        ),
        contentAlignment = Alignment.Center
    ) {
        // The icon is drawn strong while any interaction state is true.
        XDToggleIcon(
            checked = checked,
            size = size.iconSize,
            enabled = !disabled,
            strong = pressed.value || hovered.value || focused.value
        )
    }
}

/**
 * Shows a checked medium button with the default no-op toggle.
 */
@Preview
@Composable
private fun XDToggleIconButtonPreview() {
    XDToggleIconButton(
        checked = true,
        size = XDToggleIconButton.Size.M
    )
}
