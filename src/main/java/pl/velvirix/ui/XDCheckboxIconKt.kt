/*
 * Draws a checkbox icon as a rounded box whose glyph follows a State value: a check, an
 * indeterminate mark, a progress spinner or nothing. XDCheckboxIcon works out an animated tint and
 * an animated scale from state, disabled and hovered. It then sizes and paints the box and passes
 * state, scale and tint to CheckboxIcon, which crossfades between glyphs. Loading takes precedence
 * over disabled, drops the border and keeps the box white.
 */
package pl.velvirix.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDCheckboxIcon.IconSize
import pl.velvirix.ui.XDCheckboxIcon.State
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.rememberWithPrevious

/**
 * XD Checkbox Icon
 *
 * The Design System Checkbox Icon component - an icon that switches between different states and interactions
 *
 * @param modifier A modifier to be applied to the checkbox icon
 * @param state A state of the icon [State]
 * @param size Size of the icon [IconSize]
 * @param disabled A flag indicating whether or not icon should be in disabled state
 * @param contentDescription Text used by accessibility services to describe what this icon represents
 * @param hovered A flag indicating whether or not the icon is hovered by the mouse cursor
 */
@Composable
fun XDCheckboxIcon(
    modifier: Modifier = Modifier,
    state: State = State.Unselected,
    size: IconSize = IconSize.S,
    disabled: Boolean = false,
    contentDescription: String = "",
    hovered: Boolean = false
) {

    // Loading is checked first, then disabled, so a disabled box ignores error and hover. Hover
    // only changes Unselected, giving it the selected tint. Each change animates over 100 ms.
    val contentColor by animateColorAsState(
        targetValue = when {
            state == State.Loading -> XDThemeValues.color.loading
            disabled -> XDThemeValues.color.unselected
            else -> when (state) {
                State.Unselected -> if (hovered) XDThemeValues.color.selected else XDThemeValues.color.unselected
                State.Error -> XDThemeValues.color.error
                else -> XDThemeValues.color.selected
            }
        },
        animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing),
        label = "Content color animation"
    )

    // Selected, Indeterminate and Loading draw at full size, and every other state targets 0.76.
    // Going from Unselected to Selected therefore grows the glyph from 0.76 to 1 while it fades
    // in.
    val iconScale by animateFloatAsState(
        targetValue = when (state) {
            State.Selected,
            State.Indeterminate,
            State.Loading -> 1f
            else -> 0.76f
        },
        animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing),
        label = "Icon scale animation"
    )

    // The grey fill applies only when disabled and not loading, so disabled plus Loading still
    // gives a White box.
    val boxColor =
        if (disabled && state != State.Loading) XDResources.Color.Neutral100 else XDResources.Color.White
    // The border uses the animated tint, so it changes colour together with the glyph.
    val borderModifier = if (state == State.Loading) {
        Modifier
    } else {
        Modifier.border(BorderStroke(1.dp, contentColor), shape = RoundedCornerShape(2.dp))
    }
    // Modifier order matters here: size sets the outer square, and padding then insets it by
    // borderPadding. Background and border draw inside that inset, so the visible square is
    // size.dp minus twice borderPadding on each axis.
    Box(
        modifier = modifier
            .semantics {
                // An empty description is skipped, so no blank label reaches accessibility
                // services.
                if (contentDescription.isNotEmpty()) {
                    this.contentDescription = contentDescription
                }
            }
            .size(size.dp.dp)
            .padding(size.borderPadding.dp)
            .background(color = colorResource(boxColor.resId), shape = RoundedCornerShape(2.dp))
            .then(borderModifier),
        contentAlignment = Alignment.Center
    ) {
        // Scale and colour arrive already animated, so CheckboxIcon only animates which glyph is
        // shown.
        CheckboxIcon(state, iconScale, contentColor)
    }
}

/**
 * Picks the glyph for state and crossfades between glyphs. The fade duration depends on the pair
 * from rememberWithPrevious.
 */
@Composable
private fun CheckboxIcon(state: State, scale: Float, color: Color) {
    val rememberedWithPrevious = rememberWithPrevious(state)
    // The fade time is 0 when first is Loading and second is not. It is also 0 when first is
    // Selected or Indeterminate and second is Loading, since && binds tighter than ||. For
    // example, the pair (Selected, Loading) swaps at once, but (Unselected, Loading) still fades
    // over 100 ms.
    Crossfade(
        targetState = state,
        animationSpec = tween(
            // Switching into or out of the loading state happens without a crossfade
            durationMillis = if (rememberedWithPrevious.first == State.Loading
                && rememberedWithPrevious.second != State.Loading ||
                rememberedWithPrevious.first.let {
                    it == State.Selected || it == State.Indeterminate
                }
                && rememberedWithPrevious.second == State.Loading
            ) {
                0
            } else {
                100
            }, easing = FastOutSlowInEasing
        )
    ) {
        // Unselected, Error and any other state reach the else branch, so only the box and its
        // border are drawn.
        when (it) {
            State.Selected -> Icon(
                XDResources.Icon.Check16.painter, null,
                modifier = Modifier
                    .size(16.dp)
                    .scale(scale)
                    .testTag("selectedIcon"),
                tint = color
            )
            State.Indeterminate -> Icon(
                painterResource(R.drawable.ic_checkbox_indeterminate), null,
                modifier = Modifier
                    .size(16.dp)
                    .scale(scale)
                    .testTag("indeterminateIcon"),
                tint = color
            )
            // The spinner fills the padded box with a 1 dp inset and a 1 dp stroke, taking the
            // border's place in the loading state.
            State.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(1.dp)
                    .scale(scale)
                    .testTag("loadingIcon"),
                color = color,
                strokeWidth = 1.dp
            )
            else -> {}
        }
    }
}

/**
 * Renders one given state at size M with all other parameters left at their defaults.
 */
@MethodMarker
@Composable
private fun XDCheckboxIconPreview(state: State) {
    XDCheckboxIcon(state = state, size = IconSize.M)
}
