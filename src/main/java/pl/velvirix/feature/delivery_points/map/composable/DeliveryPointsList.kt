/*
 * Renders the drawer's list of delivery points as a lazily built column. A header with the list
 * title stays pinned at the top while the points scroll beneath it. Each point is drawn by
 * DeliveryPoint, which passes clicks on to the caller. The rows come from the separate
 * deliveryPointsList argument; the drawer state supplies only the title.
 */
package pl.velvirix.feature.delivery_points.map.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DeliveryPointsList(
    modifier: Modifier,
    state: DeliveryPointsMapViewModel.DrawerState.PointsListState,
    deliveryPointsList: List<DeliveryPointItem>,
    onDeliveryPointItemClick: (DeliveryPointItem) -> Unit
) {
    // Read here because resolving the title text needs an Android context.
    val context = LocalContext.current

    LazyColumn(modifier = modifier) {
        // The header gets an opaque theme background so rows scrolling under the pinned title are
        // hidden behind it.
        stickyHeader {
            Column(Modifier
                .fillMaxWidth()
                .background(color = XDThemeValues.color.background)) {
                Text(
                    text = state.title.resolve(context),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    color = XDThemeValues.color.text,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.body
                )
                XDDivider()
            }
        }

        itemsIndexed(deliveryPointsList) { index, point ->
            DeliveryPoint(
                item = point,
                onClick = onDeliveryPointItemClick,
                modifier = Modifier.fillMaxWidth(),
            )
            // No divider after the last item
            if (index < deliveryPointsList.lastIndex) {
                // For three points lastIndex is 2, so dividers follow indices 0 and 1 only; an
                // empty list draws just the header.
                XDDivider()
            }
        }
    }
}
