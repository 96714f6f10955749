/*
 * Draws a footer with a full-width divider on top of a padded, full-width button, all on the theme
 * background colour. Both public FooterButton overloads pass their values straight into the
 * private FooterButtonContent. One overload takes each setting as a parameter, with defaults. The
 * other reads them from a FooterButtonItem and resolves its label against the current Android
 * context. FooterButtonContent decides where the icon goes based on whether one was given, then
 * hands everything to xdButton.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.xdButton

@Composable
@Suppress("LongMethod")
fun FooterButton(
    label: String,
    onClick: () -> Unit,
    rootModifier: Modifier = Modifier,
    modifierOfButton: Modifier = Modifier,
    isLoadingState: Boolean = false,
    palette: XDColorPalette = XDColorPalette.Brand,
    isDisabledState: Boolean = false,
    icon: XDResources.Icon? = null,
    buttonSize: XDButton.Size = XDButton.Size.M,
) {
    // Every argument is passed on unchanged, so this overload and the item-based one produce the
    // same layout for equal values.
    FooterButtonContent(
        rootModifier = rootModifier,
        label = label,
        onClick = onClick,
        modifierOfButton = modifierOfButton,
        palette = palette,
        icon = icon,
        isDisabledState = isDisabledState,
        isLoadingState = isLoadingState,
        buttonSize = buttonSize
    )
}

@Composable
@Suppress("LongMethod")
fun FooterButton(item: FooterButtonItem) {
    // The label is resolved during composition using the context in effect where this composable
    // is placed.
    val currentContext = LocalContext.current

    FooterButtonContent(
        rootModifier = item.modifier,
        label = item.label.resolve(currentContext),
        onClick = item.onClick,
        modifierOfButton = item.buttonModifier,
        palette = item.colorPalette,
        icon = item.leftIcon,
        isDisabledState = item.isDisabled,
        isLoadingState = item.isLoading,
        buttonSize = item.size
    )
}

@Composable
private fun FooterButtonContent(
    rootModifier: Modifier,
    label: String,
    onClick: () -> Unit,
    modifierOfButton: Modifier,
    palette: XDColorPalette,
    icon: XDResources.Icon?,
    isDisabledState: Boolean,
    isLoadingState: Boolean,
    buttonSize: XDButton.Size,
) {
    Column(
        modifier = rootModifier.background(XDThemeValues.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        XDDivider(modifier = Modifier.fillMaxWidth())
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // A non-null icon puts the icon on the left, and a null icon gives a position of None.
            val iconPositionState =
                if (icon != null) {
                    XDButton.IconPosition.Left
                } else {
                    XDButton.IconPosition.None
                }

            xdButton(
                text = label,
                onClick = onClick,
                modifier = modifierOfButton.fillMaxWidth(),
                palette = palette,
                size = buttonSize,
                iconPosition = iconPositionState,
                // Without an icon the position is None, so any icon serves as a placeholder
                icon = icon ?: XDResources.Icon.values().first(),
                isDisabled = isDisabledState,
                isLoading = isLoadingState
            )
        }
    }
}

@Suppress("UnusedPrivateMember")
@MethodMarker
@Composable
private fun FooterButtonPreview() {
    // Only the required arguments are passed, so the preview shows the Brand palette, size M, no
    // icon, enabled and not loading.
    FooterButton(
        label = "FooterButton",
        onClick = {}
    )
}
