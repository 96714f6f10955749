/*
 * Shows the delivery-day picker for the held DeliveryDaysItem inside a lazy list item, followed by
 * a 24 dp spacer. Tapping a day sends that DeliveryDay to the view model's onDeliveryDayClick, and
 * the choose-other-day action calls onChooseOtherDeliveryDayClick. Both handlers are rebuilt
 * around the same model each time Content runs.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.spacer
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.DeliveryDays
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.DeliveryDaysItem

internal class DeliveryDaySection(
    private val item: DeliveryDaysItem,
    private val model: ShipmentAndPaymentViewModel,
) {

    @Composable
    fun Content(scope: LazyItemScope) {
        DeliveryDays(
            item = item,
            onDayClick = SelectDeliveryDayCallback(model),
            onChooseOtherDayClick = RefreshDeliveryDaysCallback(model),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(16f)),
        )

        spacer(Dp(24f))
    }
}
