package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver
import pl.velvirix.ui.feature.checkout.basket.BasketViewModel
import app.display.PriceFormatter

internal object BasketViewModelFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): BasketViewModel {
        // Callers must pass the load reason (whether the basket is reloaded) as parameter 0.
        return BasketViewModel(
            analyticsEvents = scope.get<AnalyticsEvents>(),
            basketManager = scope.get(),
            promotionTimer = scope.get(),
            basketMessageProvider = scope.get(),
            errorHandler = scope.get(),
            priceFormatter = PriceFormatter,
            loadBasketReason = parameters[0],
            priceResolver = BasketPriceResolver,
        )
    }
}
