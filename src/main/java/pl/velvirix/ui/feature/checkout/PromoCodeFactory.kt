/*
 * Builds the promotion code view model solely from the code passed as parameter 0; no scoped
 * dependencies are used.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.promo_code.PromotionCodeViewModel

internal object PromoCodeFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): PromotionCodeViewModel =
        PromotionCodeViewModel(promotionCode = parameters[0])
}
