/*
 * Backs the product screen with a set of state flows, most of them seeded with Loading, None, null
 * or an empty list. getProduct, handleExpirationTimeForProductAvailabilityChanges and
 * handleExpirationTimeForProductFreeDeliveryChanges each start a coroutine collection in
 * viewModelScope that is handed to a collector object built on this ViewModel. Before starting a
 * new collection, each of these methods cancels the previous one through its stored Job.
 * openProductUrl replaces the clipboard state with a toast carrying the URL, and it posts a copy
 * message only when the system shows no confirmation of its own.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.s
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ProductRecommendationsProductItemTag
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_repository.CartRepository
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.SystemFeatures
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.toProductUiState
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.product.common.composables.ProductRecommendationsItem

/**
 * The constructor arguments are copied into private properties below, except productViewType,
 * which is kept directly as a property.
 */
class ProductViewModel(
    basketRepository: ProductDetailsRepository,
    sessionManager: SessionManager,
    private val productViewType: ProductViewType,
    availabilityCountdown: CountdownTimer,
    promotionCountdownTimer: CountdownTimer,
    freeDeliveryCountdown: CountdownTimer,
    cartRepository: CartRepository,
    analytics: AnalyticsEvents,
    manager: SystemFeatures,
    commentsRepository: CommentsRepository,
) : NavigationViewModel() {

    /**
     * Each handle is null until its first launch. Each launch cancels the job it replaces, so a
     * restarted collection never runs alongside a stale one that is still writing state.
     */
    private var productDetailsJob: Job? = null
    private var alternativesJob: Job? = null
    private var freeDeliveryExpirationJob: Job? = null

    private val analytics: AnalyticsEvents = analytics
    private val commentsRepository: CommentsRepository = commentsRepository
    private val basketRepository: ProductDetailsRepository = basketRepository
    private val sessionManager: SessionManager = sessionManager
    private val availabilityCountdown: CountdownTimer = availabilityCountdown
    private val promotionCountdownTimer: CountdownTimer = promotionCountdownTimer
    private val freeDeliveryCountdown: CountdownTimer = freeDeliveryCountdown
    private val productId2: Long
    private val cartRepository: CartRepository = cartRepository
    private val manager: SystemFeatures = manager

    /**
     * openProductUrl overwrites this state with a ClipboardToastMessage, replacing whatever value
     * it held before.
     */
    private val viewState: MutableStateFlow<ClipboardState>
    /**
     * Stays Loading until a collector publishes product details.
     */
    private val productDetailsFlow: MutableStateFlow<ProductDetailsState> =
        MutableStateFlow(ProductDetailsState.Loading)
    private val eventsFlow: Flow<ProductEvent>
    private val clipboardFlow: MutableStateFlow<ClipboardText?> =
        MutableStateFlow(null)
    /**
     * A null value means no message is pending.
     */
    private val messageState: MutableStateFlow<UIMessage?> =
        MutableStateFlow(null)

    private val commentsFlow: MutableStateFlow<CommentsState> = MutableStateFlow(CommentsState.None)
    private val questionsFlow: MutableStateFlow<QuestionsState> = MutableStateFlow(QuestionsState.None)
    private val bannerFlow: MutableStateFlow<BannerState> = MutableStateFlow(BannerState.None)

    /**
     * linkedSetOf keeps IDs in insertion order and ignores duplicates.
     */
    private val excludedProductIds: MutableSet<String> = linkedSetOf()

    private val deliveryFlow: MutableStateFlow<CartDelivery?> =
        MutableStateFlow(null)

    private val expirationFlow: MutableStateFlow<LocalDateTime?> =
        MutableStateFlow(null)

    private val availabilityCountdownState: MutableStateFlow<AvailabilityCountdownState> =
        MutableStateFlow(AvailabilityCountdownState.None)

    private val cartItemsFlow: MutableStateFlow<List<OrderedProduct>> =
        MutableStateFlow(emptyList())
    /**
     * buildRecommendationItems runs only on the first read, and the list is then reused for the
     * rest of this ViewModel's life.
     */
    private val recommendationItems: List<Any> by lazy { buildRecommendationItems() }

    /**
     * A null variantId is passed on unchanged to ProductStateCollector along with productId.
     * Calling this again, for example for another variant, cancels the running collection first.
     */
    private fun getProduct(productId: String, variantId: Int? = null) {
        productDetailsJob?.cancel()
        productDetailsJob = viewModelScope.launch {
            refreshRepository.refreshEvents().s()
                .collect(ProductStateCollector(this@ProductViewModel, productId, variantId))
        }
    }

    /**
     * This restart is cancel-then-launch, like getProduct, so only one availability countdown
     * collection is active at a time.
     */
    private fun handleExpirationTimeForProductAvailabilityChanges() {
        alternativesJob?.cancel()
        alternativesJob = viewModelScope.launch {
            availabilityExpirationTime
                .collect(CountdownCollector(this@ProductViewModel))
        }
    }

    /**
     * This uses its own job, separate from the availability countdown, so restarting one leaves
     * the other running.
     */
    private fun handleExpirationTimeForProductFreeDeliveryChanges() {
        freeDeliveryExpirationJob?.cancel()
        freeDeliveryExpirationJob = viewModelScope.launch {
            freeDeliveryExpirationTime
                .collect(SecondaryCountdownCollector(this@ProductViewModel))
        }
    }

    /**
     * The label resource and the url go into the toast state; the url is not checked or modified.
     */
    private fun openProductUrl(url: String) {
        viewState.update {
            ClipboardState.ClipboardToastMessage(
                DeferrableStrings.fromResource(R.string.label_product),
                url,
            )
        }
        // Confirm the copy only where the system does not show its own confirmation.
        if (!manager.showsCopyConfirmation()) {
            messageState.update {
                DeferrableStrings.fromResource(R.string.label_copy_clipboard).toProductUiState()
            }
        }
    }

    /**
     * Reads a snapshot of the cart at call time. For example, AVAILABLE with an empty cart gives
     * false, and AVAILABLE with one cart item gives true.
     */
    private fun ProductDetails.isDetailsEligible(): Boolean =
        availabilityStatus == AvailabilityStatus.AVAILABLE && cartItemsFlow.value.isNotEmpty()

    private companion object

    /**
     * Throws if the item's tag is not a ProductRecommendationsProductItemTag.
     */
    private val ProductRecommendationsItem.Product.productId: String
        get() = (tag as ProductRecommendationsProductItemTag).productId
}
