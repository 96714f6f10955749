/*
 * Draws a 40 dp pill-shaped chip whose fill, border and content colors come from its style, its
 * selected flag, and the pressed, hovered and focused states of one remembered interaction source.
 * That source is read for those states and handed to the body's click modifier, so interacting
 * with the chip recolors it. Inside, a row lays out an optional icon, the label and an optional
 * close icon whose own click calls the trailing callback. Disabling dims the whole chip and drops
 * both click modifiers.
 */
package pl.velvirix.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Filter chip with an optional leading icon and an optional trailing close icon.
 *
 * @param text Main label for of [XDFilterChips]
 * @param onClick Main clickable target associated with [XDFilterChips]
 * @param modifier [Modifier] of [XDFilterChips]
 * @param trailingClick Trailing icon clickable target associated with [XDFilterChips]
 * @param icon Optional icon displayed with [XDFilterChips]
 * @param selected If true - active state will be applied.
 * @param removable If true - trailing close icon will be added
 * @param type Style of the chips
 * @param showText If false - the label is not shown
 * @param disabled If true - the chip is dimmed and does not react to clicks
 */
@ExperimentalXDFoundationApi
@Composable
public fun XDFilterChips(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  trailingClick: () -> Unit = {},
  icon: XDResources.Icon? = null,
  selected: Boolean = false,
  removable: Boolean = false,
  type: XDFilterChips.Type = XDFilterChips.Type.Outline,
  showText: Boolean = true,
  disabled: Boolean = false
) {
  // Hiding the text keeps an empty Text in the row, and the checks below treat an empty label,
  // given or hidden, as icon-only and pick tighter paddings.
  val label = if (showText) text else ""

  // Read through State so the click modifiers below always get the lambdas from the latest call.
  val currentOnClick by rememberUpdatedState(onClick)
  val currentTrailingClick by rememberUpdatedState(trailingClick)

  // Only the body's click modifier receives this source, so pressing the close icon does not
  // highlight the chip.
  val interactionSource = remember { MutableInteractionSource() }
  val pressed by interactionSource.collectIsPressedAsState()
  val hovered by interactionSource.collectIsHoveredAsState()
  val focused by interactionSource.collectIsFocusedAsState()

  // Any of pressed, hovered or focused counts as active, while selected never changes the fill.
  val backgroundColor = when (type) {
    XDFilterChips.Type.Secondary -> if (pressed || hovered || focused) XDTheme.colors.surfaceActive else {
      XDTheme.colors.surface
    }
    XDFilterChips.Type.Outline -> if (pressed || hovered || focused) XDTheme.colors.surface else {
      XDTheme.colors.surfaceVariant
    }
  }

  // On Secondary chips selected has no visible effect, since the content color is fixed and no
  // border is drawn.
  val contentColor = when (type) {
    XDFilterChips.Type.Secondary -> XDTheme.colors.primary
    XDFilterChips.Type.Outline -> if (selected || pressed || hovered || focused) XDTheme.colors.primary else {
      XDTheme.colors.onSurface
    }
  }

  val borderColor = if (selected || pressed || hovered || focused) XDTheme.colors.primary else {
    XDTheme.colors.outline
  }

  val shape = RoundedCornerShape(20.dp)
  // Alpha comes first in the chain, so dimming covers the fill, the border and all row content.
  val opacity = if (disabled) XDTheme.opacity.disabled.float else 1f
  Box(
    modifier = modifier
      .height(40.dp)
      .alpha(opacity)
      .background(
        color = backgroundColor,
        shape = shape
      )
      .run {
        if (type == XDFilterChips.Type.Outline) {
          border(
            width = 1.dp,
            color = borderColor,
            shape = shape
          )
        } else {
          this
        }
      }
      .clip(shape)
      .run {
        // A disabled chip gets no click modifier, so onClick is never called from the body.
        if (disabled) {
          this
        } else {
          xdClickable(
            onClick = currentOnClick,
            interactionSource = interactionSource
          )
        }
      }

  ) {
    // Label with icon and close icon gives 14 dp start and 12 dp end, a label alone gives 20 and
    // 20, and an empty label gives 14 and 14 whatever else is set. The animation smooths width
    // changes when these inputs change.
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxHeight()
        .padding(
          start = if (label.isEmpty() || icon != null) 14.dp else 20.dp,
          end = if (label.isEmpty()) 14.dp else if (removable) 12.dp else 20.dp
        )
        .animateContentSize(tween(durationMillis = 200, easing = LinearEasing))
    ) {
      if (icon != null) {
        Icon(
          painter = icon.painter,
          contentDescription = null,
          // Centers icons smaller than 24 dp inside the 24 dp slot
          modifier = Modifier
            .size(24.dp)
            .padding(((24 - icon.size.value) / 2).coerceAtLeast(0f).dp),
          tint = contentColor
        )
        // The gap appears only if something follows the icon, so an icon-only chip stays
        // symmetric.
        if (label.isNotEmpty() || removable) {
          Spacer(modifier = Modifier.size(4.dp))
        }
      }
      Text(
        text = label,
        color = contentColor,
        style = XDTheme.typography.label
      )
      if (removable) {
        if (label.isNotEmpty()) {
          Spacer(modifier = Modifier.size(4.dp))
        }
        val closeIcon = XDResources.Icon.Exit16
        Icon(
          painter = closeIcon.painter,
          contentDescription = null,
          modifier = Modifier
            .size(24.dp)
            .run {
              // The clickable sits after the 24 dp size and before the inner padding, so the whole
              // slot is the target; an 18 dp icon gets 3 dp padding on each side, one over 24 dp
              // gets none.
              if (disabled) {
                this
              } else {
                xdClickable(onClick = currentTrailingClick, bounded = false)
              }
            }
            .padding(((24 - closeIcon.size.value) / 2).coerceAtLeast(0f).dp),
          tint = contentColor
        )
      }
    }
  }
}

/**
 * Preview of [XDFilterChips]
 */
@Composable
@ExperimentalXDFoundationApi
private fun XDFilterChipsPreview() {
  // Shows both optional icons at once with the default Outline style.
  XDFilterChips(
    text = "XDFilterChips",
    onClick = {},
    icon = XDResources.Icon.Filter24,
    removable = true
  )
}
