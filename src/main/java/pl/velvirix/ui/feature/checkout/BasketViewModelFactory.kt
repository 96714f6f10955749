/*
 * Builds the basket view model from scoped dependencies, two positional parameters and a lambda
 * that turns a base URL and a product id into a box page link. The analytics events instance is
 * resolved once, so the view model and that lambda share the same object.
 */
package pl.velvirix.ui.feature.checkout

import events.EventDefaults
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
        val analyticsEvents = scope.get<AnalyticsEvents>()

        // Parameter 0 is the delivery checkpoint flag and parameter 1 the load reason; both are
        // read by position, so callers must pass them in that order.
        return BasketViewModel(
            analyticsEvents = analyticsEvents,
            basketManager = scope.get(),
            checkoutManager = scope.get(),
            promotionTimer = scope.get(),
            basketMessageProvider = scope.get(),
            boxRepository = scope.get(),
            comparatorRepository = scope.get(),
            shoppingListsRepository = scope.get(),
            sessionManager = scope.get(),
            eventSink = scope.get(),
            errorHandler = scope.get(),
            priceFormatter = PriceFormatter,
            eventDefaults = EventDefaults,
            screenTracker = scope.get(),
            isDeliveryCheckpointEnabled = parameters[0],
            loadBasketReason = parameters[1],
            priceResolver = BasketPriceResolver,
            // Box page URL with the current UTM parameters appended as a query string
            boxPageUrlMapper = { initialUrl, productId ->
                val utmParams = analyticsEvents.getUtmParameters()
                    ?.toQueryParams()
                    .orEmpty()

                buildString {
                    // UTM parameters are read each time the lambda runs, not at construction.
                    // Example: base URL base, product 12 and one pair utm_source=app give
                    // base/b/12?utm_source=app, while a null or empty result gives just base/b/12.
                    append("$initialUrl/b/$productId")

                    if (utmParams.isNotEmpty()) {
                        append("?")
                        append(
                            utmParams
                                .joinToString(separator = "&") { (key, value) ->
                                    "$key=$value"
                                }
                        )
                    }
                }
            },
        )
    }
}
