/*
 * Draws one tappable row for a complaints-and-returns entry: a label chosen by the item's type, a
 * small gap, then an external-link icon at the end. A tap anywhere on the row hands the whole item
 * back through onClick, so the caller decides what to do with it, since websiteUrl is not read
 * here. A private preview renders the Returns variant.
 */
package pl.velvirix.feature.profile.complaints_and_returns.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun Navigation(
    item: NavigationItem,
    onClick: (NavigationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes after clickableWithRipple in the chain, so the ripple and the tap target
    // cover the padded area as well as the content.
    Row(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .clickableWithRipple(onClick = { onClick(item) })
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 14.dp,
                bottom = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The when is exhaustive over the enum, so a new Type without a string mapping here stops
        // compilation.
        val textRes = when (item.type) {
            NavigationItem.Type.Complaints -> R.string.profile_complaintsAndReturns_complaints
            NavigationItem.Type.Returns -> R.string.profile_complaintsAndReturns_returns
            NavigationItem.Type.ReportStatus -> R.string.profile_complaintsAndReturns_reportStatus
        }
        // The weight(1f) modifier gives the label all remaining width, which pushes the icon to
        // the end edge even for short text.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.weight(1f),
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.text,
        )

        spacer(8.dp)

        XDIcon(
            icon = XDResources.Icon.ExternalLink20,
        )
    }
}

@MethodMarker
@Composable
private fun NavigationPreview() {
    Navigation(
        item = NavigationItem(
            type = NavigationItem.Type.Returns,
            websiteUrl = "websiteUrl",
        ),
        onClick = {},
    )
}
