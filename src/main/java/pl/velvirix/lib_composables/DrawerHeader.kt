/*
 * Draws a full-width drawer title row with an optional back icon button at the start and an
 * optional exit icon button at the end. The row spreads its children with SpaceBetween and centres
 * them vertically. Because the title is weighted, it takes all the width the buttons leave free.
 * The title's side padding depends on which buttons are shown, so the text sits either beside a
 * button or further in from a bare edge. Each callback can only fire while its button is shown.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun DrawerHeader(
    title: String,
    showBackButton: Boolean = false,
    showExitButton: Boolean = true,
    onBackClick: () -> Unit = {},
    onExitClick: () -> Unit = {},
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button has 12dp of start padding and none at its end, so the title's own start
        // padding alone sets the gap between the icon and the text.
        if (showBackButton) {
            XDIconButton(
                onClick = onBackClick,
                modifier = Modifier.padding(start = 12.dp, end = 0.dp, bottom = 8.dp, top = 8.dp),
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                iconName = XDResources.Icon.ArrowBack24,
            )
        }
        // Example: with the back button shown and the exit button hidden, the title gets 8dp of
        // start padding and 24dp of end padding. A title longer than two lines is cut off with an
        // ellipsis.
        Text(
            text = title,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        start = if (showBackButton) 8.dp else 24.dp,
                        end = if (showExitButton) 8.dp else 24.dp,
                        bottom = 8.dp,
                        top = 8.dp,
                    ),
            color = XDThemeValues.colorPalette.neutral.color900,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = XDThemeValues.typography.title,
        )
        if (showExitButton) {
            XDIconButton(
                onClick = onExitClick,
                modifier = Modifier.padding(start = 0.dp, end = 12.dp, bottom = 8.dp, top = 8.dp),
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                iconName = XDResources.Icon.Exit24,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun DrawerHeaderPreview() {
    // This preview enables both buttons, so it shows the tightest title padding of 8dp on each
    // side.
    DrawerHeader(title = "Title", showBackButton = true, showExitButton = true)
}
