/*
 * Renders an address block for a nullable item in a lazy list item, wired to different handlers
 * from the other address sections. Updating sends the item to onAddressDetailsClick. Saving calls
 * onRecipientsDetailsAddClick and ignores the item. Checkbox toggles go to IgnoreToggleCallback,
 * whose invoke has an empty body.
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

internal class InvoiceAddressSection(
    private val item: AddressDetailsItem?,
    private val model: ShipmentAndPaymentViewModel,
) {

    @Composable
    fun Content(scope: LazyItemScope) {
        AddressDetails(
            item = item,
            onUpdate = SelectAddressCallback(model),
            onSave = ClearAddressCallback(model),
            onCheckboxClick = IgnoreToggleCallback,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(16f)),
        )

        spacer(Dp(24f))
    }
}
