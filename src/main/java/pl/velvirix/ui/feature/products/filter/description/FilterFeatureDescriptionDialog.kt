/*
 * Renders a filter feature's HTML description inside drawer content as one row: an info icon, a
 * 12dp gap, then the text taking the remaining width. Link taps are turned into
 * NavigationCommand.OpenChromeTabIfPossible with the tapped URL and handed to the caller's
 * navigate callback. Text styling and touch handling come from the shared TextStyleConfigurator
 * and NoOpTouchListener objects.
 */
package pl.velvirix.ui.feature.products.filter.description

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.HtmlText
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun FilterFeatureDescriptionDialog(description: String, navigate: (NavigationCommand) -> Unit) {
    DrawerContent {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            XDIcon(
                icon = XDResources.Icon.InfoCircle24,
                tint = XDThemeValues.color.icon
            )
            Spacer(12.dp)
            // Weight 1f gives the text all width left after the icon and spacer, so long
            // descriptions wrap instead of pushing the icon out of the row.
            HtmlText(
                html = description,
                onLinkClick = { navigate(NavigationCommand.OpenChromeTabIfPossible(url = it)) },
                modifier = Modifier.weight(weight = 1f),
                configure = TextStyleConfigurator,
                onTouchEvent = NoOpTouchListener
            )
        }
    }
}

@Composable
@MethodMarker
private fun FilterFeatureDescriptionDialogPreview() {
    // The preview passes NoOpNavigationHandler, so link taps in it do nothing.
    FilterFeatureDescriptionDialog(
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        navigate = NoOpNavigationHandler
    )
}
