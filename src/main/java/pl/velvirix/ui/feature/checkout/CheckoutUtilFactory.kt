/*
 * Creates a new box promotion timer provider on every call; scope and parameters are ignored.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerProvider

internal object CheckoutUtilFactory {

    fun create(
        scope: Scope,
        params: ParametersHolder,
    ): BoxPromotionTimerProvider =
        BoxPromotionTimerProvider()
}
