/*
 * Does the same as CheckoutUtilDefinition: it builds a BasketMessageItemFlowProvider over the
 * scope's BasketManager, shaped as a Koin definition function.
 */
package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.ui.feature.checkout.util.BasketMessageItemFlowProvider

internal object CheckoutUtilFactoryDefinition : Lambda<BasketMessageItemFlowProvider>(2), Function2<Scope, ParametersHolder, BasketMessageItemFlowProvider> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BasketMessageItemFlowProvider {
        // Injection parameters are ignored. checkoutModule registers this with factory, so each
        // request builds a new provider.
        return BasketMessageItemFlowProvider(scope.get(BasketManager::class))
    }
}
