/*
 * Supplies a LoadingStateHolder under the BlikPaymentView type. Because it is registered as a
 * single, every BlikPaymentView lookup gets one shared holder.
 */
package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_ui_common.checkout.BlikPaymentView
import pl.velvirix.ui.feature.checkout.shipment_and_payment.LoadingStateHolder

internal object ShipmentAndPaymentDefinition : Lambda<BlikPaymentView>(2), Function2<Scope, ParametersHolder, BlikPaymentView> {
    /**
     * The declared return type is the type Koin files this definition under.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlikPaymentView = LoadingStateHolder()
}
