/*
 * Builds a DotpayPaymentResultStateProvider with no arguments. checkoutModule registers it as a
 * single, so every ThankYouViewModel receives this same instance as
 * dotpayPaymentResultStateProvider.
 */
package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.thank_you.DotpayPaymentResultStateProvider

internal object DotpayResultStateProviderDefinition : Lambda<DotpayPaymentResultStateProvider>(2), Function2<Scope, ParametersHolder, DotpayPaymentResultStateProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DotpayPaymentResultStateProvider {
        return DotpayPaymentResultStateProvider()
    }
}
