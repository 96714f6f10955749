/*
 * Draws a checkbox icon and a text label in a rounded row that reacts to press, hover and focus.
 * Three remembered flags (gesture, hover, focus) are set by pointer and focus handlers and read
 * during composition to pick the background, scale and label colour, each animated over a 100 ms
 * linear tween. A completed tap reports the current state to onChange without changing it, so the
 * caller must pass the new state back in. When disabled, no pointer handlers are attached and the
 * row is drawn at reduced alpha, but it can still take focus.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.velvirix.ui.util.minTargetSize

@Composable
fun XDCheckboxButton(
    label: String,
    fontWeight: FontWeight? = null,
    onChange: (XDCheckboxIcon.State) -> Unit,
    size: XDCheckboxButton.Size = XDCheckboxButton.Size.M,
    state: XDCheckboxIcon.State = XDCheckboxIcon.State.Unselected,
    disabled: Boolean = false,
    targetSize: XDTargetSize = XDTargetSize(),
    contentDescription: String = label,
) {
    // The pointerInput(Unit) blocks are never restarted, so they read the callback and state through
    // these to reach the latest values.
    val currentOnChange by rememberUpdatedState(onChange)
    val currentState by rememberUpdatedState(state)
    // True from a press until its release or cancellation; it outranks hover and focus when the
    // background colour is picked.
    val gesture = remember { mutableStateOf(false) }
    val hover = remember { mutableStateOf(false) }
    val focus = remember { mutableStateOf(false) }

    // Pressed gives Neutral300, hovered or focused gives Neutral200, idle gives White, which
    // bgAlpha below then makes fully transparent.
    val colorValue = if (gesture.value) {
        XDResources.Color.Neutral300
    } else {
        if (hover.value || focus.value) XDResources.Color.Neutral200 else XDResources.Color.White
    }
    // With alpha 0 when idle, the background fades out to transparent rather than showing white.
    val bgAlpha = if (gesture.value || hover.value || focus.value) 1f else 0f
    val background by animateColorAsState(
        colorResource(colorValue.resId).copy(alpha = bgAlpha),
        tween(durationMillis = 100, easing = LinearEasing),
    )

    val scale by animateFloatAsState(
        if (gesture.value) 0.98f else 1f,
        tween(durationMillis = 100, easing = LinearEasing),
    )

    // Any interaction forces Neutral900; otherwise Neutral900 only when enabled and Selected or
    // Indeterminate, so a disabled Selected button at rest uses Neutral700.
    val leadingColorValue = if (gesture.value || hover.value || focus.value) {
        XDResources.Color.Neutral900
    } else {
        if (!disabled && (state == XDCheckboxIcon.State.Selected || state == XDCheckboxIcon.State.Indeterminate)) {
            XDResources.Color.Neutral900
        } else {
            XDResources.Color.Neutral700
        }
    }

    val leadingColor by animateColorAsState(
        colorResource(leadingColorValue.resId),
        tween(durationMillis = 100, easing = LinearEasing),
    )

    // Hover and press tracking only while the button is enabled
    val gestureModifier = if (disabled) {
        Modifier
    } else {
        Modifier
            .pointerInput(Unit) {
                try {
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            // Only Enter and Exit change hover; press, move and release events
                            // just loop to the next event.
                            if (event.type == PointerEventType.Enter) {
                                hover.value = true
                            } else if (event.type == PointerEventType.Exit) {
                                hover.value = false
                            }
                        }
                    }
                } finally {
                    // Clears the hover state when this modifier leaves the chain.
                    hover.value = false
                }
            }
            .pointerInput(Unit) {
                // Runs in its own pointerInput so it works alongside the endless hover loop above
                // instead of after it.
                detectTapGestures(
                    onPress = {
                        gesture.value = true
                        try {
                            val released = tryAwaitRelease()
                            // onChange gets the state as passed in, not a toggled one, so the
                            // caller picks the next state. It runs only when tryAwaitRelease reports
                            // a release, so never on the initial press or a cancelled one.
                            if (released) currentOnChange(currentState)
                        } finally {
                            // In finally so the pressed look is cleared even if the press
                            // coroutine is cancelled before release.
                            gesture.value = false
                        }
                    }
                )
            }
    }

    // Merging descendants lets the icon and label read as one accessibility node described by
    // contentDescription; size.height in dp is passed to minTargetSize along with targetSize.
    val modifiers = Modifier
        .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
        .minTargetSize(targetSize, size.height.dp)

    // Scale comes before background, so the rounded background shrinks with the press.
    // onFocusChanged sits before focusable so it sees that node's focus. Start padding subtracts
    // iconNegativeMargin from minPaddingLeft: 12 and 4 would give 8 dp. The disabled alpha is an
    // integer resource divided by 255, so a value of 128 gives about 0.5.
    val containerModifier = Modifier
        .height(size.height.dp)
        .scale(scale)
        .alpha(if (disabled) integerResource(XDResources.Opacity.Opacity64.resId) / 255f else 1f)
        .background(background, RoundedCornerShape(dimensionResource(size.radius.resId)))
        .onFocusChanged { focus.value = it.isFocused }
        .focusable()
        .padding(
            start = (size.minPaddingLeft - size.iconNegativeMargin).dp,
            end = size.minPaddingRight.dp
        )

    // Pointer handlers sit on the outer Box after minTargetSize, so they cover the box that
    // modifier sizes, not only the padded Row.
    Box(
        modifier = modifiers.then(gestureModifier),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = containerModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon gets one combined flag: true for a press, hover or focus.
            XDCheckboxIcon(
                state = state,
                size = size.checkboxIconSize,
                disabled = disabled,
                hovered = gesture.value || hover.value || focus.value,
                modifier = Modifier.testTag("XDCheckboxIcon")
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Font size and line height come from dimension resources, and their numeric values
            // are reused directly as sp.
            val typography = XDResources.Typography.FontSizeS
            Text(
                text = label,
                modifier = Modifier.clearAndSetSemantics {
                    // The label's own semantics are replaced by only a test tag equal to the label
                    // text; its spoken text comes from the merged outer node.
                    testTag = label
                },
                color = leadingColor,
                fontSize = dimensionResource(typography.fontSizeRes).value.sp,
                fontWeight = fontWeight,
                lineHeight = dimensionResource(typography.lineHeightRes).value.sp,
            )
        }
    }
}

@Preview
@Composable
private fun XDCheckboxButtonPreview() {
    // Uses the default size and Unselected state with a no-op callback, so tapping in the preview
    // never changes the shown state.
    XDCheckboxButton(label = "XDCheckboxButton", onChange = {})
}
