/*
 * Renders an inline alert card: a tinted, bordered box with a status icon, body text, an optional
 * close button and an optional bar of one or two action buttons. XDAlert picks a palette and an
 * icon from its variant. It then splits padding between the card and its children, so spacing
 * stays the same whether or not the close button is shown. When a primary action is given, it
 * hands both actions and the palette to ButtonsBar, which checks the width it receives and lays
 * the buttons out in a row or a stacked column.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDResources.Icon
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.resources.XDColorPalette

/**
 * Places the optional secondary action before the primary one, 8dp apart. The secondary uses the
 * Invisible button variant and the primary the Outline variant, both coloured from the same
 * palette.
 */
@Composable
private fun ButtonsBar(
    palette: XDColorPalette,
    primaryAction: XDAlert.ActionButton2,
    secondaryAction: XDAlert.ActionButton2?,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier) {
        val breakpointValue = 226.dp

        // Below 226dp of available width, for example 200dp, the buttons are stacked full width
        // with the secondary on top. At 226dp or more they sit side by side at the end of the row
        // at their natural width.
        if (maxWidth < breakpointValue) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                secondaryAction?.let { secondaryAction ->
                    xdButton(
                        text = secondaryAction.label,
                        onClick = secondaryAction.onClick,
                        modifier = Modifier.fillMaxWidth(),
                        variant = XDButton.Variant.Invisible,
                        palette = palette,
                    )

                    Spacer(modifier = Modifier.size(8.dp))
                }

                xdButton(
                    text = primaryAction.label,
                    onClick = primaryAction.onClick,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Outline,
                    palette = palette,
                )
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
            ) {
                secondaryAction?.let { secondaryAction ->
                    xdButton(
                        text = secondaryAction.label,
                        onClick = secondaryAction.onClick,
                        variant = XDButton.Variant.Invisible,
                        palette = palette,
                    )

                    Spacer(modifier = Modifier.size(8.dp))
                }

                xdButton(
                    text = primaryAction.label,
                    onClick = primaryAction.onClick,
                    variant = XDButton.Variant.Outline,
                    palette = palette,
                )
            }
        }
    }

}

/**
 * Shows the bar with both actions on the neutral palette.
 */
@XDPreview
@Composable
private fun ButtonsBarPreview() {
    ButtonsBar(
        palette = XDThemeValues.colorPalette.neutral,
        primaryAction = XDAlert.ActionButton2("Main action") {},
        secondaryAction = XDAlert.ActionButton2("Secondary action") {},
    )
}

/**
 * Draws the card. secondaryAction is only rendered when primaryAction is non-null, since
 * ButtonsBar is reached only through the primaryAction branch.
 */
@Composable
fun XDAlert(
    text: String,
    modifier: Modifier = Modifier,
    variant: XDAlert.Variant = XDAlert.Variant.Default,
    primaryAction: XDAlert.ActionButton2? = null,
    secondaryAction: XDAlert.ActionButton2? = null,
    onClose: (() -> Unit)? = null,
) {

    val border = XDThemeValues.borderWidth.medium
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)

    val exitButtonPadding = 10.dp
    val fullPadding = 16.dp

    // With no close button the card itself carries 10dp top and 16dp end padding. With one, the
    // card keeps 0dp top and 8dp end so the button sits near the corner, and the children add the
    // difference back.
    val (paddingHorizontalTop, paddingHorizontalBottom) = if (onClose == null) {
        exitButtonPadding to fullPadding
    } else {
        0.dp to 8.dp
    }

    // Each palette step has one role here: color100 fills the card, color300 draws the border,
    // color700 tints the icon and color900 colours the text.
    val palette = when (variant) {
        XDAlert.Variant.Default -> XDThemeValues.colorPalette.neutral
        XDAlert.Variant.Info -> XDThemeValues.colorPalette.info
        XDAlert.Variant.Success -> XDThemeValues.colorPalette.success
        XDAlert.Variant.Warning -> XDThemeValues.colorPalette.warning
        XDAlert.Variant.Danger -> XDThemeValues.colorPalette.danger
    }

    val modifierWithBackground = modifier
        .background(
            color = palette.color100,
            shape = shape,
        )
        .border(
            width = border,
            color = palette.color300,
            shape = shape,
        )

    // Default and Info share the same info icon, so only the palette tells them apart.
    val icon = when (variant) {
        XDAlert.Variant.Default -> Icon.InfoCircleSolid20
        XDAlert.Variant.Info -> Icon.InfoCircleSolid20
        XDAlert.Variant.Success -> Icon.CheckCircleSolid20
        XDAlert.Variant.Warning -> Icon.WarningTriangleSolid20
        XDAlert.Variant.Danger -> Icon.DangerCircleSolid20
    }

    // Bottom padding is 4dp without actions because the text then adds its own 8dp, leaving 12dp
    // under the text. With actions, the 16dp sits under the button bar.
    Column(
        modifier = modifierWithBackground.padding(
            start = fullPadding,
            top = paddingHorizontalTop,
            end = paddingHorizontalBottom,
            bottom = if (primaryAction == null) 4.dp else fullPadding,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The top offset is 10dp minus the card's top padding: 10 − 10 = 0 without a close
            // button and 10 − 0 = 10 with one, so the icon and text always start 10dp below the
            // card edge.
            XDIcon(
                modifier = Modifier.padding(top = exitButtonPadding - paddingHorizontalTop),
                icon = icon,
                tint = palette.color700
            )

            Spacer(modifier = Modifier.size(8.dp))

            // weight(1f) gives the text the width left after the icon and the optional close
            // button, so long text wraps instead of pushing the button out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = exitButtonPadding - paddingHorizontalTop,
                        bottom = if (primaryAction == null) 8.dp else 0.dp
                    ),
                text = text,
                color = palette.color900,
                style = XDThemeValues.typography.body,
            )

            // Shown only when onClose is set. The button uses the alert's palette and calls
            // onClose when tapped.
            onClose?.let {
                Spacer(modifier = Modifier.size(8.dp))

                XDIconButton(
                    onClick = it,
                    variant = XDIconButton.Variant.Invisible,
                    palette = palette,
                    iconName = Icon.Exit20,
                )
            }
        }

        primaryAction?.let {
            // A 16dp gap separates the message row from the buttons.
            Spacer(modifier = Modifier.size(fullPadding))
            // The end padding is 16dp minus the card's end padding: 0dp without a close button and
            // 8dp with one, so the buttons always end 16dp from the card edge.
            ButtonsBar(
                palette = palette,
                primaryAction = it,
                secondaryAction = secondaryAction,
                modifier = Modifier.padding(end = fullPadding - paddingHorizontalBottom)
            )
        }
    }
}

/**
 * Renders the given variant with a primary action and a close button but no secondary action.
 */
@XDPreview
@Composable
private fun XDAlertPreview(variant: XDAlert.Variant) {
    XDAlert(
        text = "XDAlert",
        variant = variant,
        primaryAction = XDAlert.ActionButton2("Main action") {},
        onClose = {}
    )
}
