package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The breadcrumb trail: the crumbs in order on the given background, an arrow between each two,
 * each crumb reporting its own click. A trail wider than the screen scrolls sideways.
 */
@Composable
fun BreadcrumbsList(
    breadcrumbs: List<XDBreadcrumbs.XDBreadcrumb>,
    onBreadcrumbClick: (XDBreadcrumbs.XDBreadcrumb) -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        breadcrumbs.forEachIndexed { index, breadcrumb ->
            if (index > 0) {
                XDIcon(icon = XDResources.Icon.ArrowRight16, tint = XDThemeValues.color.iconSecondary)
            }
            Text(
                text = breadcrumb.name,
                modifier = Modifier
                    .xdClickable(onClick = { onBreadcrumbClick(breadcrumb) })
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = XDThemeValues.color.link,
                style = XDThemeValues.typography.bodySmall,
            )
        }
    }
}
