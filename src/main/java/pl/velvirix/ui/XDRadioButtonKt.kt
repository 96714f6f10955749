/*
 * Draws a radio option as a rounded, animated row holding an XDRadioIcon and a text label. The
 * caller owns selection: the composable only reads state and reports clicks through onSelect. It
 * keeps its own pressed, hovered and focused flags in remembered state. The hover, press and focus
 * modifiers write those flags, and on recomposition they pick the background tint, label color,
 * hover scale and the icon's inside-button flag. Every visual change runs on the same short tween,
 * and a disabled button gets no hover or press handlers.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.velvirix.ui.util.heightWithTargetSize

/**
 * Length in milliseconds shared by all three animations below (background, scale and label color),
 * so they move in step.
 */
private const val ANIMATION_DURATION = 100

/**
 * Every parameter has a default, so a bare call, as in the preview, shows an empty, unselected
 * size M option with no content description.
 */
@Composable
fun XDRadioButton(
    label: String = "",
    onSelect: (XDRadioIcon.State) -> Unit = {},
    state: XDRadioIcon.State = XDRadioIcon.State.Unselected,
    size: XDRadioButton.Size = XDRadioButton.Size.M,
    isDisabled: Boolean = false,
    targetSize: XDTargetSize = XDTargetSize(),
    contentDescription: String = ""
) {

    var isPressed by remember { mutableStateOf(false) }
    var isHovered by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }

    // The click lambda reads onSelect through this updated state. That way
    // it always calls the latest callback, not the one from the first composition.
    val onClick by rememberUpdatedState(onSelect)

    // Branches are checked top to bottom, so pressed wins over hovered and hovered over focused.
    // Any interaction gives high opacity, and every other case, disabled included, gives low. The
    // result becomes the background color's alpha, not the content's.
    val opacity = when {
        isPressed -> XDThemeValues.opacity.high
        isHovered -> XDThemeValues.opacity.high
        isFocused -> XDThemeValues.opacity.high
        isDisabled -> XDThemeValues.opacity.low
        else -> XDThemeValues.opacity.low
    }
    // The tint is copied with the opacity above before animating. For example, a hovered button
    // animates toward whiteHover at high opacity, while idle and disabled buttons fade to
    // transparent.
    val backgroundColor by animateColorAsState(
        targetValue = when {
            isPressed -> XDThemeValues.colors.whitePressed
            isHovered -> XDThemeValues.colors.whiteHover
            isFocused -> XDThemeValues.colors.whitePressed
            isDisabled -> Color.Transparent
            else -> Color.Transparent
        }.copy(alpha = opacity.float),
        animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = EaseInCubic)
    )

    // Hovering shrinks only the inner Row to 98 percent; the outer Box keeps its size.
    val scale by animateFloatAsState(
        targetValue = if (isHovered) {
            0.98f
        } else {
            1f
        },
        animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = EaseInCubic)
    )

    // Interactions force Neutral900 and disabled forces Neutral700. Otherwise a Selected or
    // Loading state gives Neutral900 and any other state gives Neutral700.
    val textColor = when {
        isPressed -> XDResources.Color.Neutral900
        isHovered -> XDResources.Color.Neutral900
        isFocused -> XDResources.Color.Neutral900
        isDisabled -> XDResources.Color.Neutral700
        else -> {
            if (state == XDRadioIcon.State.Selected || state == XDRadioIcon.State.Loading) {
                XDResources.Color.Neutral900
            } else {
                XDResources.Color.Neutral700
            }
        }
    }
    // colorResource is composable, so the id is resolved here during composition, and the
    // animation then runs between resolved colors.
    val textColorAnimated by animateColorAsState(
        targetValue = colorResource(textColor.resId),
        animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = EaseInCubic)
    )

    Box(
        modifier = Modifier
            .testTag("XDRadioButton")
            .semantics(true) {
                // Passing true to semantics merges the icon and label into one accessibility node,
                // and the description is set only when one was supplied.
                if (contentDescription.isNotEmpty()) {
                    this.contentDescription = contentDescription
                }
            }
            .heightWithTargetSize(targetSize, size.height.dp)
            .clip(RoundedCornerShape(size.radius))
            .background(color = backgroundColor)
            .then(
                if (isDisabled) {
                    // A disabled button gets a plain Modifier, so hover and press events never
                    // update isHovered or isPressed.
                    Modifier
                } else {
                    // A click always reports Selected, whatever the current state, because the
                    // caller decides how state changes. The first lambda mirrors the pressed flag.
                    Modifier
                        .onHover {
                            isHovered = it
                        }
                        .onPressAndClick({ isPressed = it }) { onClick(XDRadioIcon.State.Selected) }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Disabled content is dimmed with the Opacity64 resource (0..255)
        val contentAlpha = if (isDisabled) {
            // The integer is scaled into a 0..1 alpha, e.g. 128 gives about 0.5.
            integerResource(XDResources.Opacity.Opacity64.resId) / 255f
        } else {
            1f
        }

        // onFocusChanged sits before focusable so it can observe that modifier's focus state.
        // Start padding is minPaddingLeft minus iconNegativeMargin, e.g. 12 minus 2 gives 10 dp.
        Row(
            modifier = Modifier
                .height(size.height.dp)
                .scale(scale)
                .alpha(contentAlpha)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(size.radius)
                )
                .onFocusChanged { isFocused = it.isFocused }
                .focusable()
                .padding(start = (size.minPaddingLeft - size.iconNegativeMargin).dp, end = size.minPaddingRight.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is told about any row interaction, so it can react to hover, press or focus
            // on the whole option.
            XDRadioIcon(
                state = state,
                size = size.radioIconSize,
                disabled = isDisabled,
                isInsideRadioButton = isHovered || isPressed || isFocused
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Font size and line height come from dimension resources, and their dp value is
            // reused as sp.
            Text(
                text = label,
                color = textColorAnimated,
                fontSize = dimensionResource(XDResources.Typography.FontSizeS.fontSizeRes).value.sp,
                lineHeight = dimensionResource(XDResources.Typography.FontSizeS.lineHeightRes).value.sp,
                modifier = Modifier.testTag("XDRadioButtonLabel")
            )
        }
    }
}

@Composable
private fun XDRadioButtonPreview() {
    XDRadioButton()
}
