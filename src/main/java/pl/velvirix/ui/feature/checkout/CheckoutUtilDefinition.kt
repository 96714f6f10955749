/*
 * Builds a BasketMessageItemFlowProvider around the BasketManager from the Koin scope. Being a
 * Function2 of Scope and ParametersHolder, it can be passed directly as a Koin definition.
 */
package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.ui.feature.checkout.util.BasketMessageItemFlowProvider

internal object CheckoutUtilDefinition : Lambda<BasketMessageItemFlowProvider>(2), Function2<Scope, ParametersHolder, BasketMessageItemFlowProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BasketMessageItemFlowProvider {
        // The parameters holder is never read.
        return BasketMessageItemFlowProvider(scope.get(BasketManager::class))
    }
}
