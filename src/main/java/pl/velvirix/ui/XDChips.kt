/*
 * Draws a single-line chip: a rounded box whose background, border and text colours depend on the
 * type, the selected flag and a locally tracked pressed state, with an optional leading icon and
 * trailing close icon. The size value supplies height, corner radius, typography and the padding
 * on each side, and each side's padding changes when an icon sits there. Taps are detected only
 * when a handler is given and the chip is enabled. The pressed state lasts for the whole press,
 * and the handler runs only after a completed release. The close icon has no handler of its own,
 * so tapping it counts as tapping the chip.
 */
package pl.velvirix.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberUpdatedState
import pl.velvirix.ui.resources.XDColorPalette

@Composable
fun XDChips(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String = text,
    selected: Boolean = false,
    closable: Boolean = false,
    icon: XDResources.Icon? = null,
    size: XDChips.Size = XDChips.Size.M,
    type: XDChips.Type = XDChips.Type.Outline,
    colorPalette: XDColorPalette = XDThemeValues.colorPalette.primary,
    disabled: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Local to this composition; it feeds the same colour switch as selected, so pressing an
    // unselected chip shows the selected colours until release.
    var isPressed by remember { mutableStateOf(false) }
    // The pointerInput block is keyed on Unit and is never restarted, so it reads the handler
    // through this state to call the latest onClick rather than the one captured at first
    // composition.
    val currentOnClick by rememberUpdatedState(onClick)

    // Destructures background, border colour and text colour. Example: Outline, not pressed and
    // not selected gives the theme background, a color300 border and color800 text; pressing
    // switches these to color100, color900 and color900.
    val (backgroundColor, border, textColor) = when (type) {
        XDChips.Type.Outline -> {
            if (!isPressed && !selected)
                Triple(
                    XDThemeValues.color.background,
                    colorPalette.color300,
                    colorPalette.color800
                )
            else
                Triple(
                    colorPalette.color100,
                    colorPalette.color900,
                    colorPalette.color900
                )
        }
        // Secondary still yields a border colour, but only Outline draws a border further down.
        XDChips.Type.Secondary -> {
            if (!isPressed && !selected)
                Triple(
                    colorPalette.color200,
                    colorPalette.color300,
                    colorPalette.color800
                )
            else
                Triple(
                    colorPalette.color400,
                    colorPalette.color700,
                    colorPalette.color900
                )
        }
    }

    // Size values are plain numbers wrapped into Dp here; a leading icon replaces the start
    // padding, and close does the same for the end padding.
    val startPadding: Dp = Dp(
        if (icon != null)
            size.startPaddingWithIcon
        else
            size.horizontalPadding
    )

    val endPadding: Dp = Dp(
        if (closable)
            size.endPaddingWithClose
        else
            size.horizontalPadding
    )

    val typography = size.typography
    val radius = size.radius

    // Padding is applied later, on the Box, so the tap area, clip, background and border cover the
    // whole rounded chip while only the content is inset.
    var modifierRoot = modifier
        .semantics {
            this.contentDescription = contentDescription
        }
        .height(size.height.dp)
        .then(
            // Press tracking and clicks only when a handler is set and the chip is enabled
            if (currentOnClick != null && !disabled)
                Modifier.pointerInput(Unit) {
                    detectTapGestures(
                        onPress = {
                            isPressed = true
                            try {
                                // tryAwaitRelease returns false when the press is cancelled, so a
                                // cancelled press never fires the handler.
                                if (tryAwaitRelease()) {
                                    currentOnClick!!.invoke()
                                }
                            } finally {
                                // Runs on release, cancellation or coroutine cancellation, so the
                                // pressed colours never stick.
                                isPressed = false
                            }
                        },
                    )
                }
            else
                Modifier
        )
        .clip(shape = RoundedCornerShape(radius))
        .alpha(if (disabled) 0.8f else 1f)
        .background(
            backgroundColor,
            RoundedCornerShape(radius)
        )

    // Chained after background so the stroke is drawn over the fill.
    if (type == XDChips.Type.Outline) {
        modifierRoot = modifierRoot.border(
            BorderStroke(1.dp, border),
            RoundedCornerShape(radius)
        )
    }

    Box(
        modifierRoot
            .padding(start = startPadding, end = endPadding)
            .testTag("rootBox"),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(
                    painterResource(icon.drawableRes),
                    null,
                    modifier = Modifier.size(20.dp),
                    tint = textColor
                )
                Spacer(modifier = Modifier.size(4.dp))
            }
            // Kept to one unwrapped line and ellipsized when the chip is too narrow.
            Text(
                text,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyle(
                    color = textColor,
                    fontSize = typography.fontSize,
                    lineHeight = typography.lineHeight
                ))
            if (closable) {
                Spacer(modifier = Modifier.size(4.dp))
                // Decorative with a null description, so accessibility relies on the root
                // contentDescription, which defaults to the text. It takes its size from the
                // icon's own value, not the fixed 20.dp of the leading icon.
                Icon(
                    painterResource(XDResources.Icon.Exit20.drawableRes),
                    null,
                    modifier = Modifier
                        .size(XDResources.Icon.Exit20.size.value.dp)
                        .testTag("closeIcon"),
                    tint = textColor
                )
            }
        }
    }
}

@Preview
@Composable
private fun XDChipsPreview() {
    // An enabled, closable Outline chip with an empty handler, so the press-tracking modifier is
    // active in the preview.
    XDChips(
        text = "text",
        contentDescription = "contentDescription",
        selected = false,
        closable = true,
        size = XDChips.Size.M,
        type = XDChips.Type.Outline,
        colorPalette = XDThemeValues.colorPalette.primary,
        disabled = false,
        onClick = { },
    )
}
