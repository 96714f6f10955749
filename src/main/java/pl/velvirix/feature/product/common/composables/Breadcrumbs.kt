/*
 * Renders a full-width product breadcrumb section: a bold, localized title above a list built from
 * a BreadcrumbsItem. The click callback and color go straight through to BreadcrumbsList, while
 * the title keeps its own theme color and spacing.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import pl.velvirix.feature.product.R
import pl.velvirix.ui.BreadcrumbsList
import pl.velvirix.ui.XDBreadcrumbs.XDBreadcrumb
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

/**
 * Taps are reported to the caller through onBreadcrumbClick rather than handled here.
 */
@Composable
fun Breadcrumbs(
    item: BreadcrumbsItem,
    onBreadcrumbClick: (XDBreadcrumb) -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this column, which is then made full-width with its
    // height wrapping its content; the children never receive it.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // The title builds a fresh Modifier, so its 16dp horizontal and 8dp vertical padding stay
        // the same whatever modifier the caller passes.
        Text(
            text = stringResource(R.string.breadcrumbs_title),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            color = XDThemeValues.color.labelText,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.label,
        )
        // The color argument reaches only this list, not the title above.
        BreadcrumbsList(
            breadcrumbs = item.breadcrumbs,
            onBreadcrumbClick = onBreadcrumbClick,
            color = color,
        )
    }
}

@MethodMarker
@Composable
private fun BreadcrumbsPreview() {
    // Sample with five breadcrumbs and a no-op click handler.
    Breadcrumbs(
        item =
            BreadcrumbsItem(
                breadcrumbs = listOf(
                    XDBreadcrumb(name = "All Categories"),
                    XDBreadcrumb(name = "Category 1"),
                    XDBreadcrumb(name = "Category 2"),
                    XDBreadcrumb(name = "Category 3"),
                    XDBreadcrumb(name = "Category 4"),
                ),
            ),
        onBreadcrumbClick = {
        },
        color = XDThemeValues.color.background,
    )
}
