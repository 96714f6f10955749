/*
 * Compose modifier extensions for inset padding, themed ripple clicks, a translucent overlay,
 * focus, hover and press callbacks, and drawn borders. The padding overloads all expand into the
 * four-side version, which adds the given PaddingValues to extra insets. onClickOnly and
 * onPressChange both feed into onPressAndClick's single tap detector, so click and press callbacks
 * share one gesture loop.
 */
package pl.velvirix.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.util.dpToComposePx

/**
 * Horizontal goes to both start and end, and vertical to both top and bottom. For example,
 * horizontal 8.dp and vertical 4.dp with PaddingValues(16.dp) give start 24, top 20, end 24 and
 * bottom 20.
 */
@Composable
fun Modifier.paddingWithPaddingValues(paddingValues: PaddingValues, horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    this.paddingWithPaddingValues(
        paddingValues,
        horizontal,
        vertical,
        horizontal,
        vertical
    )

@Composable
fun Modifier.paddingWithPaddingValues(paddingValues: PaddingValues, padding: Dp = 0.dp): Modifier =
    this.paddingWithPaddingValues(
        paddingValues,
        padding,
        padding,
        padding,
        padding
    )

@Composable
fun Modifier.paddingWithPaddingValues(
    paddingValues: PaddingValues,
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): Modifier {
    // Start and end insets in PaddingValues only resolve against a layout direction, so in
    // right-to-left layouts the start inset lands on the right side.
    val layoutDirection = LocalLayoutDirection.current
    return this.padding(
        start = start + paddingValues.calculateStartPadding(layoutDirection),
        top = top + paddingValues.calculateTopPadding(),
        end = end + paddingValues.calculateEndPadding(layoutDirection),
        bottom = bottom + paddingValues.calculateBottomPadding()
    )
}

/**
 * onClick runs only after awaitRelease returns, so a cancelled press never counts as a click.
 */
fun Modifier.onClickOnly(onClick: () -> Unit): Modifier =
    onPressAndClick({}, onClick)

/**
 * When clickable is false, the chain gets an empty Modifier and stays unchanged, so callers can
 * keep one call site.
 */
@Composable
fun Modifier.clickableWithRipple(
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    bounded: Boolean = true,
    rippleColor: Color = Color.Unspecified,
    clickable: Boolean = true
) = this.then(
    if (clickable) Modifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(
            bounded = bounded,
            color = if (rippleColor == Color.Unspecified && isSystemInDarkTheme()) {
                // Only an unspecified color in dark theme is swapped for the theme's dark ripple
                // color; in light theme, Unspecified passes through to the ripple's default.
                XDThemeValues.color.rippleDark
            } else {
                rippleColor
            }
        ),
        onClick = onClick
    ) else Modifier
)

/**
 * The long-click and double-click defaults are empty lambdas rather than null, so
 * combinedClickable treats double-click as active and waits out the double-tap timeout before it
 * calls onClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.clickableWithRipple(
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    onDoubleClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    bounded: Boolean = true,
    rippleColor: Color = Color.Unspecified,
    clickable: Boolean = true
) = this.then(
    if (clickable) Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = ripple(
            bounded = bounded,
            color = if (rippleColor == Color.Unspecified && isSystemInDarkTheme()) {
                XDThemeValues.color.rippleDark
            } else {
                rippleColor
            }
        ),
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick,
        onClick = onClick,
    ) else Modifier
)

/**
 * Draws a translucent black layer over the content. In dark theme the content also gets
 * a background in [shape] and is clipped to it; in light theme the layer is only applied
 * (clipped to [shape]) when [bordered] is set.
 */
@Composable
fun Modifier.darkModeOverlay(
    shape: Shape = RoundedCornerShape(XDThemeValues.radius.regular),
    bordered: Boolean = false,
    overlayEnabled: Boolean = true
): Modifier {
    // With the overlay disabled, alpha is 0, so the background and clip still apply but the drawn
    // layer is invisible.
    val overlayColor = Color(0f, 0f, 0f, if (overlayEnabled) 0.04f else 0.0f)
    var overlay: Modifier = Modifier
    val drawOverlay = Modifier.drawWithContent {
        // Drawing the content first puts the rectangle on top of it; the rectangle fills the whole
        // node, and the preceding clip gives it its shape.
        drawContent()
        drawRoundRect(overlayColor)
    }
    if (isSystemInDarkTheme()) {
        // The background is drawn before the clip and the overlay, and the clip then bounds both
        // the content and the translucent layer.
        overlay = Modifier.background(XDThemeValues.color.overlay, shape).clip(shape).then(drawOverlay)
    } else if (bordered) {
        overlay = Modifier.clip(shape).then(drawOverlay)
    }
    // If the theme is light and bordered is false, overlay is still the empty Modifier, so nothing
    // changes.
    return this.then(overlay)
}

fun Modifier.onFocusChange(onFocusChange: (Boolean) -> Unit): Modifier {
    // focusable comes after onFocusChanged so that the observer sees this node's own focus, and
    // only isFocused, not hasFocus, is reported.
    return onFocusChanged { focusState -> onFocusChange(focusState.isFocused) }.focusable()
}

fun Modifier.onHover(onHoverChange: (Boolean) -> Unit): Modifier {
    return this.then(
        Modifier.pointerInput(Unit) {
            try {
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        // Events such as moves and presses fall through the when and are ignored;
                        // the loop ends only when the pointer-input coroutine is cancelled.
                        when (event.type) {
                            PointerEventType.Enter -> onHoverChange(true)
                            PointerEventType.Exit -> onHoverChange(false)
                        }
                    }
                }
            } finally {
                // Clears the hover state when this modifier leaves the chain.
                onHoverChange(false)
            }
        }
    )
}

@Composable
fun Modifier.styledBorder(
    width: Dp,
    color: Color,
    style: XDResources.BorderStyle,
    cornerRadius: CornerRadius = CornerRadius.Zero
): Modifier {
    val strokeWidth = width.dpToComposePx()
    // Dashes and gaps are both 4dp; at a density of 2, that is 8px on and 8px off.
    val dashIntervalLength = 4.dp.dpToComposePx()
    val pathEffect = when (style) {
        XDResources.BorderStyle.Solid -> null
        XDResources.BorderStyle.Dashed -> PathEffect.dashPathEffect(floatArrayOf(dashIntervalLength, dashIntervalLength), 0f)
    }
    // drawBehind puts the border under the content, and the stroke is centered on the node's edge,
    // so half of its width falls outside the bounds.
    return this.drawBehind {
        val stroke = Stroke(
            pathEffect = pathEffect,
            width = strokeWidth
        )
        drawRoundRect(
            color,
            cornerRadius = cornerRadius,
            style = stroke
        )
    }
}

/**
 * Only press state is reported; the no-op click makes releases silent.
 */
fun Modifier.onPressChange(onPressChange: (Boolean) -> Unit): Modifier =
    onPressAndClick(onPressChange, {})

fun Modifier.onPressAndClick(onPressChange: (Boolean) -> Unit, onClick: () -> Unit): Modifier {
    return this.then(
        Modifier.pointerInput(Unit) {
            // onPress runs once for each press, and the finally block reports false on both
            // release and cancellation, so a true is always followed by a false.
            detectTapGestures(
                onPress = {
                    onPressChange(true)
                    try {
                        awaitRelease()
                        onClick()
                    } finally {
                        onPressChange(false)
                    }
                }
            )
        }
    )
}
