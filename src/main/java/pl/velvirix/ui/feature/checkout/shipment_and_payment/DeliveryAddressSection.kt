/*
 * Renders one address block inside a lazy list item, using the nullable item the section holds.
 * Content passes that item to AddressDetails along with handlers built from the shared view model,
 * and a fresh set of handlers is built each time Content runs.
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

internal class DeliveryAddressSection(
    private val item: AddressDetailsItem?,
    private val model: ShipmentAndPaymentViewModel,
) {

    @Composable
    fun Content(scope: LazyItemScope) {
        AddressDetails(
            item = item,
            onUpdate = UpdateAddressDetailsLambda(model),
            onSave = SaveAddressDetailsLambda(model),
            onCheckboxClick = NoOpBooleanLambda,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(16f)),
        )

        // Adds a 24 dp gap after the address block, before whatever the list shows next.
        spacer(Dp(24f))
    }
}
