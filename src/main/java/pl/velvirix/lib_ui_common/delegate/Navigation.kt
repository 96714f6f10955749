package pl.velvirix.lib_ui_common.delegate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.ui.NavigationView
import pl.velvirix.ui.common.ImageSource
import ui.isImageBackgroundAvailable

@Composable
fun Navigation(
    item: NavigationItem,
    onClick: (item: NavigationItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    val title = item.text.resolve(context)
    val subtitle = item.secondaryText?.resolve(context)
    val label = item.bottomText?.resolve(context)

    val imageResource = item.imageResource
    // The image background needs both the item's flag and isImageBackgroundAvailable(). If either
    // is false, it is hidden.
    val showImageBackground = item.showImageBackground && isImageBackgroundAvailable()

    NavigationView(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        label = label,
        enabled = item.enabled,
        imageResource = imageResource,
        showImageBackground = showImageBackground && imageResource is ImageSource.Uri,
        onClick = { onClick(item) },
        showNavigationArrow = item.showNavigationArrow,
        badgeText = item.badgeText,
        tag = item.testTag
    )
}
