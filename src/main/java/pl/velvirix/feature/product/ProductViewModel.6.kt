/*
 * Drives a product screen by exposing its state through flows: product state, a one-off snackbar
 * message and the delivery methods list. Product loading runs in a job that follows department
 * changes and reloads the product on each distinct department. Two more jobs reload the product
 * whenever the availability or free-delivery expiration flows emit. Each job is cancelled before
 * it is relaunched, and a failed load sets an error state and, for signed-out users, also a
 * snackbar.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.feature.product.model.ProductRecommendationsProductItemTag
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarWithDuration

internal class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val hotShotRepository: HotShotRepository,
    private val recentProductsRepository: RecentProductsRepository,
    private val buildVersionChecker: BuildVersionChecker,
    private val viewType: ProductViewType,
    private val hotShotCountdown: CountdownController,
    private val availabilityCountdown: CountdownController,
    private val freeDeliveryCountdown: CountdownController,
    private val productId: Long,
    private val boxRepository: BoxRepository,
    private val accountService: AccountService,
) : NavigationViewModel() {

    /**
     * Each job is kept so its launcher can cancel the previous collector first; otherwise repeated
     * calls would stack collectors and reload the product several times per emission.
     */
    private var productJob: Job? = null
    private var availabilityExpirationJob: Job? = null
    private var freeDeliveryExpirationJob: Job? = null

    private val _productState = MutableStateFlow<ProductState>(ProductState.Loading)
    private val _snackbarMessage = MutableStateFlow<UIMessage?>(null)
    private val _deliveryMethods = MutableStateFlow<List<Any>>(emptyList())

    private val recommendationPlaceholders: List<Any> by lazy { emptyList() }

    internal fun getProduct(productId: String, variantId: Int? = null) {
        productJob?.cancel()
        // Calling this twice, for example with variant 1 and then variant 2, cancels the first
        // collection, so only the latest product and variant are loaded.
        productJob = viewModelScope.launch {
            departmentsRepository.observeDepartment()
                .distinctUntilChanged()
                .collect { department -> loadProduct(department, productId, variantId) }
        }
    }

    private val ProductRecommendationsItem.Product.productId: String
        get() = (tag as ProductRecommendationsProductItemTag).productId

    private fun handleExpirationTimeForProductAvailabilityChanges() {
        availabilityExpirationJob?.cancel()
        availabilityExpirationJob = viewModelScope.launch {
            // Each emission triggers a full product reload, not a partial update.
            availabilityExpirationTime.collect { reloadProduct() }
        }
    }

    private fun handleExpirationTimeForProductFreeDeliveryChanges() {
        freeDeliveryExpirationJob?.cancel()
        freeDeliveryExpirationJob = viewModelScope.launch {
            freeDeliveryExpirationTime.collect { reloadProduct() }
        }
    }

    private fun showProductError(productId: String) {
        _productState.update { ProductState.Error(resource(R.string.product_error), productId) }
        // The snackbar is shown in addition to the error state only for signed-out users
        if (!accountService.isLoggedIn()) {
            _snackbarMessage.update { resource(R.string.product_error_message).snackbarWithDuration() }
        }
    }

    /**
     * Both conditions must hold: an available product with an empty delivery methods list gives
     * false, and so does an unavailable product that has delivery methods.
     */
    private fun ProductDetails.canBeDelivered(): Boolean =
        availability == AvailabilityStatus.AVAILABLE && _deliveryMethods.value.isNotEmpty()

    private companion object
}
