/*
 * Draws a tinted message box with an optional icon, title and up to two action buttons. The String
 * overload wraps the message in an AnnotatedString and forwards every argument to the
 * AnnotatedString overload, which does all the work. That overload takes colors, a button palette
 * and an icon from the type. It works out padding from isFullWidth, hasIcon and buttons, then
 * stacks a content Row above an optional end-aligned button Row. A private preview shows one type
 * with all other defaults.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker

/**
 * Changes nothing but the message's type, so its default values must match the other overload's,
 * or the two entry points would render differently for the same call.
 */
@Composable
fun XDHelper(
    message: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    type: XDHelper.Type = XDHelper.Type.Basic,
    hasBackground: Boolean = true,
    hasIcon: Boolean = true,
    buttons: XDHelper.Buttons = XDHelper.Buttons.None,
    secondaryButtonText: String = "",
    tertiaryButtonText: String = "",
    secondaryAction: () -> Unit = {},
    tertiaryAction: () -> Unit = {},
    isFullWidth: Boolean = true,
) = XDHelper(
    message = AnnotatedString(message),
    modifier = modifier,
    title = title,
    type = type,
    hasBackground = hasBackground,
    hasIcon = hasIcon,
    buttons = buttons,
    secondaryButtonText = secondaryButtonText,
    tertiaryButtonText = tertiaryButtonText,
    secondaryAction = secondaryAction,
    tertiaryAction = tertiaryAction,
    isFullWidth = isFullWidth,
)

@Composable
fun XDHelper(
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    title: String? = null,
    type: XDHelper.Type = XDHelper.Type.Basic,
    hasBackground: Boolean = true,
    hasIcon: Boolean = true,
    buttons: XDHelper.Buttons = XDHelper.Buttons.None,
    secondaryButtonText: String = "",
    tertiaryButtonText: String = "",
    secondaryAction: () -> Unit = {},
    tertiaryAction: () -> Unit = {},
    isFullWidth: Boolean = true,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)

    // The background color is drawn only when hasBackground is set, while the content color tints
    // the icon, title and message. This when, the palette one and the icon one are exhaustive with
    // no else branch, so a new Type fails to compile until all three handle it.
    val (backgroundColor, textColor) = when (type) {
        XDHelper.Type.Basic -> XDThemeValues.color.basicBackground to XDThemeValues.color.basicContent
        XDHelper.Type.Info -> XDThemeValues.color.infoBackground to XDThemeValues.color.infoContent
        XDHelper.Type.Warning -> XDThemeValues.color.warningBackground to XDThemeValues.color.warningContent
        XDHelper.Type.Success -> XDThemeValues.color.successBackground to XDThemeValues.color.successContent
        XDHelper.Type.Danger -> XDThemeValues.color.dangerBackground to XDThemeValues.color.dangerContent
    }
    // The palette is passed only to the buttons, and Basic maps to the neutral palette.
    val palette = when (type) {
        XDHelper.Type.Basic -> XDThemeValues.colorPalette.neutral
        XDHelper.Type.Info -> XDThemeValues.colorPalette.info
        XDHelper.Type.Warning -> XDThemeValues.colorPalette.warning
        XDHelper.Type.Success -> XDThemeValues.colorPalette.success
        XDHelper.Type.Danger -> XDThemeValues.colorPalette.danger
    }
    
    // Inner padding is only applied in full-width mode
    val actualHorizontalPadding = when {
        // Outside full-width mode every side gets 0.dp, so any spacing comes only from the
        // caller's modifier.
        !isFullWidth -> 0.dp
        // With an icon the start padding is 12.dp, but the end padding from
        // actualReversedHorizontalPadding stays 16.dp, so the sides are unequal.
        hasIcon -> 12.dp
        else -> 16.dp
    }
    val actualVerticalPaddingTop = if (isFullWidth) 14.dp else 0.dp
    val actualVerticalPaddingBottom = when {
        !isFullWidth -> 0.dp
        // In full-width mode the top is always 14.dp, and the bottom grows to 16.dp only when a
        // button row is shown.
        buttons == XDHelper.Buttons.None -> 14.dp
        else -> 16.dp
    }
    val actualReversedHorizontalPadding = if (isFullWidth) 16.dp else 0.dp

    // The caller's modifier comes first, and the background is applied before the padding. As a
    // result the tinted shape also covers the inner padding.
    Column(
        modifier = modifier
            .then(if (hasBackground) Modifier.background(backgroundColor, shape) else Modifier)
            .padding(
                start = actualHorizontalPadding,
                top = actualVerticalPaddingTop,
                end = actualReversedHorizontalPadding,
                bottom = actualVerticalPaddingBottom,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            if (hasIcon) {
                XDIcon(
                    icon = when (type) {
                        // Basic and Info share the same icon and differ only in their tint.
                        XDHelper.Type.Basic, XDHelper.Type.Info -> XDResources.Icon.InfoCircle20
                        XDHelper.Type.Warning -> XDResources.Icon.WarningTriangle20
                        XDHelper.Type.Success -> XDResources.Icon.CheckCircle20
                        XDHelper.Type.Danger -> XDResources.Icon.CrossCircle20
                    },
                    tint = textColor,
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            // weight(1f) gives the text whatever width the icon leaves, so long messages wrap
            // instead of pushing past the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title skips both the title and its 2.dp spacer, while an empty string
                // still lays out both.
                if (title != null) {
                    Text(
                        text = title,
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.body
                    )
                    Spacer(modifier = Modifier.size(2.dp))
                }
                Text(
                    text = message,
                    color = textColor,
                    style = XDThemeValues.typography.body
                )
            }
        }

        // With Buttons.None there is neither the 12.dp gap nor the button row.
        if (buttons != XDHelper.Buttons.None) {
            Spacer(modifier = Modifier.size(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // For MainAndSecondaryActions an Invisible button using the tertiary text and
                // action sits left of the Secondary one. Any other value except None shows only
                // the Secondary button.
                if (buttons == XDHelper.Buttons.MainAndSecondaryActions) {
                    xdButton(
                        text = tertiaryButtonText,
                        onClick = tertiaryAction,
                        palette = palette,
                        variant = XDButton.Variant.Invisible,
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                xdButton(
                    text = secondaryButtonText,
                    onClick = secondaryAction,
                    palette = palette,
                    variant = XDButton.Variant.Secondary,
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun XDHelperPreview(
    type: XDHelper.Type,
) {
    // This goes through the String overload, so the preview has a background, an icon, full width,
    // no title and no buttons.
    XDHelper(
        message = "XDHelper preview",
        type = type,
    )
}
