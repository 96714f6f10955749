/*
 * Lays out a delivery section as a column aligned to the top and start: the section header built
 * from the item, a 16 dp gap, then the delivery cell. A preview fills it with fixed sample data.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeader
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeaderItem
import pl.velvirix.ui.spacer

/**
 * All content comes from the item. The caller's modifier goes only to the outer column and never
 * reaches the header or the cell.
 */
@Composable
fun DeliverySection(
    item: DeliverySectionItem,
    modifier: Modifier = Modifier
) { Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    BasketSectionHeader(item.headerItem)
    spacer(16.dp)
    DeliveryCell(item.deliveryCellItem)
} }

/**
 * The preview passes the cell's arguments by position, with two nulls and the Description date
 * type, so their order must match DeliveryCellItem's parameter order.
 */
@MethodMarker @Composable private fun DeliverySectionPreview() = DeliverySection(
    item = DeliverySectionItem(
        headerItem = BasketSectionHeaderItem(sectionTitle = resource(R.string.thank_you_shipment)),
        deliveryCellItem = DeliveryCellItem(
            "Kurier – InPost, UPS, FedEx, DTS, PickPack".toDeferrableString(),
            null,
            null,
            "Zamówienie wyślemy jutro, 3.03".toDeferrableString(),
            DeliveryCellItem.DeliveryDateTextType.Description,
        )
    )
)
