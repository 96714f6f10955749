package pl.velvirix.feature.product

import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.feature.product.model.ProductRecommendationsProductItemTag
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.extensions.createAnalyticsCategories

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun ProductViewModel.productViewModelRecommendationsUpdate(
    productDetails: ProductDetails,
    products: List<ProductRecommendationsItem.Product>
) {
    // The hot shot is read once; on a failure result the error is only reported and no list-view
    // event is sent.
    when (val hotShotResult = hotShotFlow.firstAsResult()) {
        is ResponseResult.Failure -> {
            try {
                errorReporter.handleError(hotShotResult.exception)
            } catch (e: Exception) {
                errorReporter.handleError(e)
            }
        }
        is ResponseResult.Success -> {
            try {
                val hotShot = hotShotResult.value

                // The location chosen here is used for the event and also copied into every
                // product's location field.
                val eventLocation = if (productDetails.isGiftCard) {
                    if (hotShot != null) {
                        EventLocation.RecommendedInHotShot
                    } else {
                        EventLocation.RecommendedInProduct
                    }
                } else {
                    EventLocation.SubstituteInProduct
                }

                // An empty products list still sends an event, just with no products.
                viewItemListEventsHandler.handleEvent(
                    ViewItemListEventsHandler.ViewItemListEventData(
                        eventLocation = eventLocation,
                        products = products.map { product ->
                            val productItem = product.tag as ProductRecommendationsProductItemTag
                            // The cast above throws ClassCastException when a product's tag has
                            // another type; the catch below then drops the whole event.
                            val categories = createAnalyticsCategories(
                                groupName = productItem.groupName,
                                groupId = productItem.groupId,
                                parentCategoryName = productItem.parentCategoryName,
                                parentCategoryId = productItem.parentCategoryId,
                                categoryName = productItem.categoryName,
                                categoryId = productItem.categoryId
                            )

                            // The price comes from the list item itself, not from its tag.
                            val price = product.price
                            AnalyticsProduct(
                                category = categories.categoryValue,
                                parentCategory = categories.parentCategoryValue,
                                topCategory = categories.topCategoryValue,
                                brand = productItem.producerName,
                                code = productItem.id,
                                name = productItem.name,
                                price = price,
                                location = eventLocation.location
                            )
                        }
                    )
                )


            } catch (e: Exception) {
                // Any exception while building or sending the event is reported here and never
                // rethrown.
                errorReporter.handleError(e)
            }
        }
    }.exhaustive
}
