/*
 * Adds the delivery-date row to a lazy checkout list as one keyed item that draws DeliveryDateInfo
 * at full width. The previews show that row with cutoff data and without it, each inside its own
 * LazyColumn, stacked in a Column.
 */
package pl.velvirix.ui.feature.checkout.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.delegate.DeliveryDateInfo
import pl.velvirix.lib_ui_common.delegate.DeliveryDateInfoItem
import pl.velvirix.lib_ui_common.model.CutoffTimeData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.MethodMarker

@MethodMarker
@Composable
private fun DeliveryDateInfoPreview() {
    // Each child preview builds its own LazyColumn because deliveryDate extends LazyListScope and
    // can only be called inside a lazy list builder.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        DeliveryDateInfoPreviewWithTime()
        DeliveryDateInfoPreviewWithNoTime()
    }
}

@Composable
private fun DeliveryDateInfoPreviewWithNoTime() {
    LazyColumn {
        // Covers the case where there is no cutoff.
        deliveryDate(
            item = DeliveryDateInfoItem(
                title = "Zamówienie odbierzesz",
                subtitle = "Jutro, 8.12",
                cutoffStringData = null,
            ),
        )
    }
}

@Composable
private fun DeliveryDateInfoPreviewWithTime() {
    LazyColumn {
        // Here the cutoff holds plain strings wrapped by toDeferrableString, unlike the preview
        // above, which leaves it null.
        deliveryDate(
            item = DeliveryDateInfoItem(
                title = "Zamówienie odbierzesz",
                subtitle = "Jutro, 8.12",
                cutoffStringData = CutoffTimeData.CutoffDisplay(
                    title = "Zamów w ciągu".toDeferrableString(),
                    timeLeft = "21 min. 37 sek.".toDeferrableString(),
                ),
            ),
        )
    }
}

internal fun LazyListScope.deliveryDate(item: DeliveryDateInfoItem, modifier: Modifier = Modifier) {
    // The fixed key gives the row a stable identity across recompositions, so calling deliveryDate
    // twice in one list repeats the key, which LazyColumn rejects at runtime.
    item(key = CheckoutItemKey.DeliveryDate) {
        // fillMaxWidth is chained after the caller's modifier, so the row is always full width
        // whatever the caller passes.
        DeliveryDateInfo(item, modifier = modifier.fillMaxWidth())
    }
}
