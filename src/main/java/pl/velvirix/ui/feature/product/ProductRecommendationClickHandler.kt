/*
 * Handles a click on a recommended product by taking the product id from the item's tag and
 * passing it, with the clicked details, to a launched coroutine.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.ui.feature.product.common.composables.ProductRecommendationItem
import pl.velvirix.ui.feature.product.model.ProductRecommendationsProductItemTag

/**
 * Klasa obsługująca kliknięcie w rekomendowany produkt
 */
internal class ProductRecommendationClickHandler(
    private val item: ProductRecommendationItem,
    private val viewModel: ProductViewModel
) : Function1<ProductDetails, Unit> {

    override fun invoke(p1: ProductDetails) {
        // The cast throws if the tag is null or of another type.
        val params = item.tag as ProductRecommendationsProductItemTag
        val productId = params.productId
        // Returns at once; the work runs in viewModelScope and is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch { RecommendationsProductClickLambda(viewModel, productId, p1).invoke() }
    }
}
