/*
 * Adds one recommended product to the basket inside a coroutine and mirrors the progress in the
 * view model's per-product state map. The product id taken from the item's tag is the key in that
 * map. It is set to Adding before the basket call, then to Added on success or NotAdded on
 * failure. Failures go to the error reporter and appear as a snackbar whose action calls
 * onAddToBasketClick with the same item, so the user can try again.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.add_to_basket_recommendations.composables.RecommendedProductItem
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

private class AddProductToBasketCoroutine(private val item: RecommendedProductItem, private val viewModel: AddToBasketRecommendationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The tag must hold a String id. Any other type makes this cast throw before any state has
        // changed.
        val productId = item.tag as String
        // The map is copied and written back so the state flow receives a new value. Entries for
        // other products are kept as they were.
        viewModel.addedToBasketStates.update { map ->
            map.toMutableMap().also { it[productId] = RecommendedProductItem.AddedToBasketState.Adding }
        }
        // Each call adds exactly one unit, and the event is attributed to the add-to-cart
        // recommended modal location.
        val response = viewModel.basketManager.addProduct(
            productId = productId,
            count = 1,
            eventLocation = EventLocation.AddToCartRecommendedModal,
        )
        when (response) {
            is ResponseResult.Failure -> {
                // The state is reset to NotAdded first, so the item can be clicked again even if
                // reporting or building the snackbar fails.
                try {
                    val exception = response.exception
                    viewModel.addedToBasketStates.update { map ->
                        map.toMutableMap().also { it[productId] = RecommendedProductItem.AddedToBasketState.NotAdded }
                    }
                    viewModel.errorReporter.handleError(exception)
                    viewModel.errorMessageFlow.value = exception.snackbarFromThrowable(action = { viewModel.onAddToBasketClick(item) })
                } catch (e: Exception) {
                    // If handling the failure itself throws, the same reset, report and retry
                    // snackbar are applied using that new exception.
                    viewModel.addedToBasketStates.update { map ->
                        map.toMutableMap().also { it[productId] = RecommendedProductItem.AddedToBasketState.NotAdded }
                    }
                    viewModel.errorReporter.handleError(e)
                    viewModel.errorMessageFlow.value = e.snackbarFromThrowable(action = { viewModel.onAddToBasketClick(item) })
                }
            }
            is ResponseResult.Success -> {
                try {
                    viewModel.addedToBasketStates.update { map ->
                        map.toMutableMap().also { it[productId] = RecommendedProductItem.AddedToBasketState.Added }
                    }
                } catch (e: Exception) {
                    viewModel.addedToBasketStates.update { map ->
                        map.toMutableMap().also { it[productId] = RecommendedProductItem.AddedToBasketState.NotAdded }
                    }
                    viewModel.errorReporter.handleError(e)
                    viewModel.errorMessageFlow.value = e.snackbarFromThrowable(action = { viewModel.onAddToBasketClick(item) })
                }
            }
        }.exhaustive
    }
}
