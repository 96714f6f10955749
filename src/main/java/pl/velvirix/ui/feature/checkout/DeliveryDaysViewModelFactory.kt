/*
 * Builds a DeliveryDaysViewModel from a Koin scope and two positional parameters.
 */
package pl.velvirix.ui.feature.checkout

import app.display.PriceFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days.DeliveryDaysViewModel

internal object DeliveryDaysViewModelFactory {
    /**
     * Order matters: index 0 is the post code and index 1 the shipment group type.
     */
    fun create(scope: Scope, parameters: ParametersHolder) = DeliveryDaysViewModel(
            checkoutManager = scope.get(),
            postCode = parameters.get(0),
            shipmentGroupType = parameters.get(1),
            priceFormatter = PriceFormatter
    )
}
