/*
 * Renders the address block for a non-null item in a lazy list item, followed by a 24 dp spacer.
 * Update passes the item to onInvoiceAddressSelected, and save passes it to onAddressItemClick.
 * Each checkbox toggle sends its Boolean to setRefreshBasket. All three go through handler objects
 * built from the same view model.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.spacer
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetails
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem

internal class ShippingAddressSection(
    private val item: AddressDetailsItem,
    private val model: ShipmentAndPaymentViewModel,
) {

    @Composable
    fun Content(scope: LazyItemScope) {
        AddressDetails(
            item = item,
            onUpdate = EditAddressCallback(model),
            onSave = DeleteAddressCallback(model),
            onCheckboxClick = SetDefaultAddressCallback(model),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(16f)),
        )

        spacer(Dp(24f))
    }
}
