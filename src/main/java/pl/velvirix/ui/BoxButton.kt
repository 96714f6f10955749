/*
 * Draws a square, single-label button whose fill, text color and scale animate with its
 * interaction state. Three boolean states (pressed, hovered, focused) are written by pointer and
 * focus callbacks. Each animate call reads those states to pick a target value and eases toward it
 * over 100 ms. An outer Box carries the merged accessibility description, the minimum target
 * sizing, the caller's modifier and the pointer handlers. An inner square Box draws the shadow and
 * background and tracks focus, and a tap calls the listener only once the pointer is released.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.util.minTargetSize

@Composable
fun BoxButton(
    label: String,
    onClickListener: () -> Unit,
    modifier: Modifier = Modifier,
    size: XDButton.Size = XDButton.Size.M,
    targetSize: XDTargetSize = XDTargetSize(),
    semanticsLabel: String = label
) {
    // The pointerInput blocks below are keyed on Unit and never restart, so they read the listener
    // through this state. That way they call the listener from the latest composition instead of
    // the one captured at first launch.
    val currentOnClick by rememberUpdatedState(onClickListener)
    // Pressed wins over hovered and focused in every target below, and hovered and focused share
    // one look.
    val isPressed = remember { mutableStateOf(false) }
    val isHovered = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    // In the pressed case, for example, dark theme eases the fill toward neutralColor800 and light
    // theme toward whitePressed. With no interaction, both themes use whiteElevated.
    val backgroundColor by animateColorAsState(
        targetValue = if (isPressed.value) {
            if (isSystemInDarkTheme()) {
                XDThemeValues.color.neutralColor800()
            } else {
                XDThemeValues.color.whitePressed
            }
        } else if (isHovered.value || isFocused.value) {
            if (isSystemInDarkTheme()) {
                XDThemeValues.color.neutralHover
            } else {
                XDThemeValues.color.whiteHover
            }
        } else {
            XDThemeValues.color.whiteElevated
        },
        animationSpec = tween(
            durationMillis = 100,
            easing = FastOutSlowInEasing
        ),
        label = "Background color animation"
    )
    // Pressing shrinks the button to 98% of its size. This is a draw-time scale, so the layout
    // slot keeps its full size.height.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.98f else 1f,
        animationSpec = tween(
            durationMillis = 100,
            easing = FastOutSlowInEasing
        ),
        label = "Button scale animation"
    )
    // Unlike the fill, the resting text color also depends on the theme.
    val contentColor by animateColorAsState(
        targetValue = if (isPressed.value) {
            if (isSystemInDarkTheme()) {
                XDThemeValues.color.whiteColor()
            } else {
                XDThemeValues.color.blackColor()
            }
        } else if (isHovered.value || isFocused.value) {
            if (isSystemInDarkTheme()) {
                XDThemeValues.color.whiteHover
            } else {
                XDThemeValues.color.neutralHover
            }
        } else if (isSystemInDarkTheme()) {
            XDThemeValues.color.whitePressed
        } else {
            XDThemeValues.color.neutralColor800()
        },
        animationSpec = tween(
            durationMillis = 100,
            easing = FastOutSlowInEasing
        ),
        label = "Content color animation"
    )
    val cornerRadius = XDThemeValues.radius.regular
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                contentDescription = semanticsLabel
            }
            .minTargetSize(targetSize, size.height)
            .then(modifier)
            .then(
                Modifier
                    .pointerInput(Unit) {
                        // Hover state follows pointer enter/exit events
                        awaitPointerEventScope {
                            // The loop runs until the pointer input coroutine is cancelled, and
                            // event types other than Enter and Exit leave hover untouched.
                            while (true) {
                                val event = awaitPointerEvent()
                                if (event.type == PointerEventType.Enter) {
                                    isHovered.value = true
                                } else if (event.type == PointerEventType.Exit) {
                                    isHovered.value = false
                                }
                            }
                        }
                    }
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onPress = {
                                isPressed.value = true
                                try {
                                    // If the gesture is cancelled, awaitRelease throws, so the
                                    // listener is skipped. The finally block clears the pressed
                                    // state either way.
                                    awaitRelease()
                                    currentOnClick()
                                } finally {
                                    isPressed.value = false
                                }
                            }
                        )
                    }
            ),
        contentAlignment = Alignment.Center
    ) {
        val shadowElevation = dimensionResource(XDResources.Shadow.Shadow4.resId)
        // The shadow uses the same corner radius as the background so their outlines line up. It
        // is applied after scale, so it shrinks with the fill on press.
        val shadowModifier = Modifier.shadow(shadowElevation, RoundedCornerShape(cornerRadius))
        Box(
            modifier =
                Modifier
                    .size(size.height)
                    .scale(scale)
                    .then(shadowModifier)
                    .background(backgroundColor, RoundedCornerShape(cornerRadius))
                    .onFocusChanged {
                        // This sits before focusable so it observes that node's focus, and focus
                        // counts like hover for both colors.
                        isFocused.value = it.isFocused
                    }
                    .focusable(),
            contentAlignment = Alignment.Center
        ) {
            val horizontalPadding = size.horizontalPadding
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalPadding, end = horizontalPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = Modifier.clearAndSetSemantics {
                        testTag = label
                    },
                    color = contentColor,
                    style = XDThemeValues.typography.bodyMedium
                )
            }
        }
    }
}

@XDPreview
@Composable
private fun XDButtonPreview() {
    // Shows two default-size buttons with no-op clicks, spaced 10 dp apart.
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        BoxButton(
            label = "XDButton Box Custom1",
            onClickListener = {}
        )
        BoxButton(
            label = "XDButton Box Custom2",
            onClickListener = {}
        )
    }
}
