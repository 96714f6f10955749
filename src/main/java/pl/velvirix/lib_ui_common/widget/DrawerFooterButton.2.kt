/*
 * Renders a full-width footer strip that holds one large button. The outer Box paints the theme
 * background and insets the button 24dp horizontally and 16dp vertically. The button fills the
 * remaining width and receives the label, click handler, palette, icon settings and loading flag
 * unchanged.
 */
package pl.velvirix.lib_ui_common.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.xdButton

/**
 * The caller's modifier goes on the outer Box, not the button, so any size or placement a caller
 * sets wraps both the background and the padding.
 */
@Composable
fun DrawerFooterButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonColors: XDColorPalette = XDThemeValues.colorPalette.brand,
    loading: Boolean = false,
    iconPosition: XDButton.IconPosition = XDButton.IconPosition.None,
    icon: XDResources.Icon = XDResources.Icon.BasketAdd24,
) {
    // Background comes before padding, so the colour also fills the padded margin around the
    // button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.background)
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        // The size is fixed at L, and no parameter lets a caller change it.
        xdButton(
            text = label,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            palette = buttonColors,
            size = XDButton.Size.L,
            iconPosition = iconPosition,
            icon = icon,
            isLoading = loading,
        )
    }
}

@Composable
@MethodMarkerSecondary
private fun DrawerFooterButtonPreview() {
    // Only the label and onClick are passed, so the preview shows the brand palette, the
    // non-loading state and IconPosition.None.
    DrawerFooterButton(
        label = "DrawerFooterButton",
        onClick = {},
    )
}
