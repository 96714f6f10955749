/*
 * Places the FillInsuranceData composable for the held item in a lazy list item, followed by a 24
 * dp spacer. It has four actions: the button, alert close, info and remove-account-number. Each
 * becomes a handler object that calls one matching view model method, so the composable receives
 * only those handlers and never the view model itself.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.spacer
import pl.velvirix.ui.feature.checkout.composables.FillInsuranceData
import pl.velvirix.ui.feature.checkout.composables.FillInsuranceDataItem

internal class InsuranceDataSection(
    private val insuranceItem: FillInsuranceDataItem,
    private val model: ShipmentAndPaymentViewModel,
) {

    @Composable
    fun Content(scope: LazyItemScope) {
        // The block fills the available width with 16 dp of padding on both the left and right
        // sides.
        FillInsuranceData(
            item = insuranceItem,
            onButtonClick = FillInsuranceDataCallback(model),
            onAlertCloseClick = CloseInsuranceAlertCallback(model),
            onInfoClick = OpenInsuranceInfoCallback(model),
            onRemoveAccountNumberClick = RemoveAccountNumberCallback(model),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(16f)),
        )

        spacer(Dp(24f))
    }
}
