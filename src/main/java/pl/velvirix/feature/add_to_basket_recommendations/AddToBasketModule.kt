/*
 * Registers the Koin module that builds the add-to-basket recommendations view model. Shared
 * services come from the container through get, while PriceFormatter and ProducerNameFormatter are
 * passed in directly. Each view model gets its own new InsuranceUiDataInteractor, built around
 * that same PriceFormatter.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import app.display.PriceFormatter
import org.koin.dsl.module
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_interactor.insurance.InsuranceUiDataInteractor
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler

/**
 * factory gives a new view model per request. Callers must pass parameters in order: index 0 is
 * productId, index 1 is promotionCoupon.
 */
val addToBasketRecommendationsModule = module {
    // The two call-site values are read by position, so their types must match the constructor's
    // productId and promotionCoupon parameters. Swapped or missing values fail when this view
    // model is resolved.
    factory<AddToBasketRecommendationsViewModel> { parameters ->
        AddToBasketRecommendationsViewModel(
            productId = parameters[0],
            analyticsEvents = get<AnalyticsEvents>(),
            promotionCoupon = parameters[1],
            productsRepository = get<ProductsRepository>(),
            basketManager = get<BasketManager>(),
            listEventsHandler = get<ViewItemListEventsHandler>(),
            errorHandler = get<ErrorHandler>(),
            priceFormatter = PriceFormatter,
            producerNameFormatter = ProducerNameFormatter,
            insuranceUiDataInteractor = InsuranceUiDataInteractor(PriceFormatter),
            screenTracker = get<ScreenTracker>(),
            contentRepository = get<ContentRepository>(),
        )
    }
}
