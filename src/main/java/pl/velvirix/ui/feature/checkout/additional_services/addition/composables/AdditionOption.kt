package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer

/**
 * One selectable option of an addition: radio, photo, name and price, then its feature rows and,
 * when the option has more features than are shown, a show more / show less toggle.
 */
@Composable
fun AdditionOption(
    item: AdditionOptionItem,
    onClick: (AdditionOptionItem) -> Unit,
    modifier: Modifier = Modifier,
    onFeatureClick: (AdditionFeatureItem) -> Unit,
    onShowMore: (AdditionOptionItem) -> Unit,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
) {
    val context = LocalContext.current
    // The whole header row selects the option and passes the item back.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onClick(item) })
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDRadioIcon(
            state = if (item.isActive) XDRadioIcon.State.Selected else XDRadioIcon.State.Unselected,
            size = XDRadioIcon.IconSize.S,
        )
        spacer(8.dp)
        AsyncImage(
            ImageRequest.Builder(context)
                .data(item.photoUrl)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
        )
        spacer(12.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body,
            )
            Text(
                text = item.price.resolve(context),
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.title,
            )
        }
    }
    item.features.forEach { feature ->
        AdditionFeature(
            item = feature,
            onClick = onFeatureClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
    // None means every feature is already shown, so there is nothing to toggle.
    val toggleLabel = when (item.showMoreState) {
        AdditionOptionItem.ShowMoreState.ShowMore -> stringResource(R.string.show_more)
        AdditionOptionItem.ShowMoreState.ShowLess -> stringResource(R.string.show_less)
        AdditionOptionItem.ShowMoreState.None -> null
    }
    if (toggleLabel != null) {
        Text(
            text = toggleLabel,
            modifier = Modifier
                .clickableWithRipple(onClick = { onShowMore(item) })
                .padding(horizontal = 32.dp, vertical = 8.dp),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.bodyMedium,
        )
    }
}
