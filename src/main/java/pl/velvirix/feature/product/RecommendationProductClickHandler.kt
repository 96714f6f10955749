/*
 * Handles a tap on a product in a recommendation carousel. It reads the product id from the
 * carousel item's tag and takes the first hot shot result from the view model. It then picks an
 * analytics location, logs a select-item event and navigates to that product. The class is itself
 * a (ProductDetails) -> Unit, so it can be passed directly as a callback, and invoke only
 * forwards. Failures inside the coroutine go to the view model's errorReporter rather than
 * propagating.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvirix.feature.product.common.composables.ProductCarousel
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.extensions.toAnalyticsContentZoneProduct
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.product.ProductViewType
import ui.product.ProductRecommendationItem

class RecommendationProductClickHandler(
    private val viewModel: ProductViewModel, private val item: ProductCarousel.ProductData2
) :
    (ProductDetails) -> Unit {

    override fun invoke(productDetails: ProductDetails) {
        onRecommendedProductSelected(productDetails)
    }

    fun onRecommendedProductSelected(productDetails: ProductDetails) {
        // The tag must be a ProductRecommendationItem; this cast runs before launch, so a mismatch
        // throws to the caller instead of reaching errorReporter.
        val id = (item.tag as ProductRecommendationItem).id

        viewModel.viewModelScope.launch {
            when (val result = viewModel.hotShotFlow.firstAsResult()) {
                is ResponseResult.Failure -> try {
                    viewModel.errorReporter.handleError(result.error)
                } catch (e: Exception) {
                    viewModel.errorReporter.handleError(e)
                }
                is ResponseResult.Success -> try {
                    val hotShot = result.data as HotShot?
                    val source
                            : EventLocation
                    val analyticsEventProduct :AnalyticsProduct
                    // With recommendations, the product is looked up in productItemsState by
                    // numeric id, so an id such as "42" must parse as an Int; otherwise it is
                    // looked up among the substitutes by string id. A missing match, an unparsable
                    // id or a null substitute list throws and ends in the catch below.
                    if (viewModel.hasRecommendations(productDetails)) {
                        source = if (hotShot != null) {
                            EventLocation.RecommendedInHotShot
                        } else {
                            EventLocation.RecommendedInProduct
                        }

                        analyticsEventProduct = viewModel.productItemsState.value
                            .first { product -> product.productId == id.toInt() }
                            .toAnalyticsContentZoneProduct(source)
                    } else {
                        source = EventLocation.SubstituteInProduct
                        analyticsEventProduct = productDetails.substituteProducts!!
                            .first { product -> product.id == id }
                            .toAnalyticsProduct(source)
                    }

                    // The same source goes to both the analytics event and the navigation route,
                    // and logging happens before navigating.
                    viewModel.analytics.logSelectItem(
                        product = analyticsEventProduct, location = source
                    )

                    viewModel.navigateTo(
                        NavigationRoute.Product(ProductViewType.Product(id), source)
                            .toDestinationArgs()
                    )
                } catch (e: Exception) {
                    // report the failure instead of letting it propagate
                    viewModel.errorReporter.handleError(e)
                }
            }.exhaustive
        }
    }
}
