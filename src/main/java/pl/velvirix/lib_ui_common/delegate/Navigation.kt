/*
 * Renders a NavigationItem as an XDNavigationView, resolving its deferred strings against the
 * current context and passing the whole item back to onClick when the view is tapped.
 */
package pl.velvirix.lib_ui_common.delegate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.ui.XDNavigationView
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.util.isDarkTheme

@Composable
fun Navigation(
    item: NavigationItem,
    onClick: (item: NavigationItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context serves both for resolving the item's strings and for the dark theme check.
    val context = LocalContext.current

    val title = item.text.resolve(context)
    // A null optional text stays null here and is passed on unchanged.
    val subtitle = item.secondaryText?.resolve(context)
    val label = item.bottomText?.resolve(context)

    val imageResource = item.imageResource
    // The image background needs both the item's flag and the dark theme. If either is false, it
    // is hidden.
    val showImageBackground = item.showImageBackground && context.isDarkTheme()

    // The drawable background also needs a Uri icon, so a flagged item in dark theme with another
    // ImageSource kind, or no icon, shows none.
    XDNavigationView(
        primaryText = title,
        modifier = modifier,
        secondaryText = subtitle,
        bottomText = label,
        active = item.enabled,
        leftIcon = imageResource,
        showDrawableBackground = showImageBackground && imageResource is ImageSource.Uri,
        onNavigationViewClick = { onClick(item) },
        rightArrowVisible = item.showNavigationArrow,
        badgeText = item.badgeText,
        testTag = item.testTag
    )
}
