/*
 * Builds a BoxPromotionTimerHelperItemFlowProvider from a Koin scope, resolving the basket manager
 * and the promotion timer provider; the injection parameters are not read.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider

internal object BoxPromotionTimerHelperItemFlowProviderFactory {
    fun create(scope: Scope, parameters: ParametersHolder) = BoxPromotionTimerHelperItemFlowProvider(
            basketManager = scope.get(),
            boxPromotionTimerProvider = scope.get()
    )
}
