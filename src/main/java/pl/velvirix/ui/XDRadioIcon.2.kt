/*
 * Draws a radio-button indicator in one of four states: a spinning progress indicator while
 * loading, or a Canvas of stacked circles for selected, unselected and error. Sizes come from the
 * IconSize value and are converted to pixels once with the current density, then shared by every
 * Canvas branch. The pixel stroke constant is used both as the Canvas stroke width and, converted
 * to dp, as padding around the drawing area. Colors come from XDThemeValues and depend on the
 * disabled flag, and a second flag changes the unselected fill and ring colors.
 */
package pl.velvirix.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import pl.velvirix.ui.common.MethodMarker

/**
 * A radio button icon.
 *
 * @param state The state of the icon.
 * @param size The size of the icon.
 * @param disabled If `true`, the icon will be disabled.
 * @param label The accessibility label of the icon.
 * @param isInsideRadioButton If `true`, the icon will be inside a radio button.
 *        This is used to apply correct colors only the unselected button.
 * */
@Composable
fun XDRadioIcon(
    state: XDRadioIcon.State = XDRadioIcon.State.Unselected,
    size: XDRadioIcon.IconSize = XDRadioIcon.IconSize.S,
    disabled: Boolean = false,
    label: String = "",
    isInsideRadioButton: Boolean = false,
) {
    // The flag is inverted once so that every color choice below branches on the positive case.
    val enabled = !disabled
    val density = LocalDensity.current
    // The stroke width is given in pixels
    val strokeWidth = with(density) { STROKE_WIDTH.toDp() }
    // The full icon size in pixels, used only to shrink the inner dot in proportion to the icon.
    val rootSize = with(density) { size.dp.dp.toPx() }

    val radius: Float
    val innerRadius: Float
    // The inner radius is the outer radius minus CENTER_SCALE of the root size; with a 40px root
    // and a 20px radius it is 20 - 11.2 = 8.8px.
    with(density) {
        radius = size.radius.dp.toPx()
        innerRadius = size.radius.dp.toPx() - (rootSize * CENTER_SCALE)
    }

    // This fill is shared by the Selected and Error branches, and by Unselected when the icon is
    // not inside a radio button.
    val outerColor = when (enabled) {
        true -> XDThemeValues.color.background
        false -> XDThemeValues.color.backgroundDisabled
    }

    // Padding is applied after size, so the spinner and Canvas fill a box inset by strokeWidth on
    // every side.
    val rootModifier = Modifier
        .testTag("XDRadioIcon")
        .semantics(mergeDescendants = false) {
            // An empty label adds no content description at all, not an empty one.
            if (label.isNotEmpty()) {
                contentDescription = label
            }
        }
        .size(size.dp.dp)
        .padding(strokeWidth)

    Box(
        modifier = rootModifier,
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            XDRadioIcon.State.Loading -> {
                // The loading spinner ignores both the disabled flag and isInsideRadioButton.
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("XDRadioIcon_LoadingIndicator"),
                    strokeWidth = strokeWidth,
                    color = XDThemeValues.color.progressIndicator,
                )
            }
            XDRadioIcon.State.Selected -> {
                // Both the ring and the inner dot use primary when enabled and outline when
                // disabled.
                val strokeColor: Color = when (enabled) {
                    true -> XDThemeValues.color.primary
                    false -> XDThemeValues.color.outline
                }

                val innerColorAnimation: Color = when (enabled) {
                    true -> XDThemeValues.color.primary
                    false -> XDThemeValues.color.outline
                }
                // When the target color changes while this branch stays composed, such as when
                // disabled toggles, the dot fades over ANIMATION_DURATION_MS with
                // FastOutSlowInEasing.
                val animateInnerColor by animateColorAsState(
                    targetValue = innerColorAnimation,
                    animationSpec = tween(
                        durationMillis = ANIMATION_DURATION_MS,
                        easing = FastOutSlowInEasing,
                    ),
                    label = "Content color animation",
                )

                // Drawing order matters: the fill first, then the dot over it, and the ring last
                // on top.
                Canvas(modifier = Modifier.fillMaxSize()
                    .testTag("XDRadioIcon_SelectedCanvas")
                ) {
                    drawCircle(
                        color = outerColor,
                        radius = radius,
                    )
                    drawCircle(
                        color = animateInnerColor,
                        radius = innerRadius,
                    )
                    // A Stroke is centered on its path, so with width 4 and radius R the ring
                    // spans R-6 to R-2 pixels and stays inside the fill's edge.
                    drawCircle(
                        color = strokeColor,
                        style = Stroke(width = STROKE_WIDTH),
                        radius = radius - STROKE_WIDTH,
                    )
                }
            }
            XDRadioIcon.State.Unselected -> {
                val outlineColor: Color = XDThemeValues.color.outline

                // The target is outline with zero alpha, so the center stays transparent and the
                // outer fill shows through.
                val onCenterColorAnimation: Color = XDThemeValues.color.outline.copy(alpha = 0f)

                val animateOnCenterColor by animateColorAsState(
                    targetValue =  onCenterColorAnimation,
                    animationSpec = tween(
                        durationMillis = ANIMATION_DURATION_MS,
                        easing = FastOutSlowInEasing,
                    ),
                    label = "Center color animation",
                )

                val outerColorColor: Color = XDThemeValues.color.background
                val strokeColor: Color = XDThemeValues.color.primary
                Canvas(
                    modifier = Modifier.fillMaxSize()
                        .testTag("XDRadioIcon_UnselectedCanvas")
                ) {
                    // Inside a radio button the fill is always the background color and the ring
                    // is primary, whatever the disabled flag; otherwise the fill follows
                    // outerColor and the ring is outline.
                    drawCircle(
                        color = if (isInsideRadioButton) outerColorColor else outerColor,
                        radius = radius,
                    )
                    drawCircle(
                        color = animateOnCenterColor,
                        radius = innerRadius,
                    )
                    drawCircle(
                        color = if (isInsideRadioButton) strokeColor else outlineColor,
                        style = Stroke(width = STROKE_WIDTH),
                        radius = radius - STROKE_WIDTH,
                    )
                }
            }
            // The error state draws no center dot, only the fill and a ring that is the error
            // color, or outline when disabled.
            XDRadioIcon.State.Error -> {
                val centerColor: Color = when (enabled) {
                    true -> XDThemeValues.color.error
                    false -> XDThemeValues.color.outline
                }
                Canvas(
                    modifier = Modifier.fillMaxSize()
                        .testTag("XDRadioIcon_ErrorCanvas")
                ) {
                    drawCircle(
                        color = outerColor,
                        radius = radius,
                    )
                    drawCircle(
                        color = centerColor,
                        style = Stroke(width = STROKE_WIDTH),
                        radius = radius - STROKE_WIDTH,
                    )
                }
            }
        }
    }
}

/**
 * Scale of the icon's center
 */
const val CENTER_SCALE: Float = 0.28f

/**
 * Value of Icon Stroke
 */
const val STROKE_WIDTH: Float = 4f

/**
 * Animation duration for color transition
 */
const val ANIMATION_DURATION_MS: Int = 250

/**
 * Renders the icon at size M in the given state, using the defaults for every other parameter.
 */
@MethodMarker
@Composable
private fun XDRadioIconPreview(
    state: XDRadioIcon.State,
) {
    XDRadioIcon(
        state = state,
        size = XDRadioIcon.IconSize.M,
    )
}
