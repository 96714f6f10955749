/*
 * Loads a hot shot by id and combines it with four further responses keyed by the hot shot's
 * product id into one zipped result. On success the five parts are sent to analytics and written
 * into the view model's state flows. On any failure the product-related flows are reset to null,
 * the countdown timer is stopped and an error message with a retry action is published. Each load
 * first clears the comments state and the expanded ids, so nothing from a previous product carries
 * over.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseZipper
import pl.velvirix.lib_common.util.asSuccess
import pl.velvirix.lib_common.util.awaitResult
import pl.velvirix.lib_common.util.launchSafely
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.extensions.toAnalyticsItem
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.lib_ui_common.util.UiUtils

class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val navigationManager: NavManager,
    private val productId: String,
    private val productRepository: ProductRepository,
    private val hotShotRepository: HotShotRepository,
    private val productDetailsRepository: ProductDetailsRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val countdownTimer: CountdownTimer,
    private val delayMillis: Long,
    private val uiUtils: UiUtils,
    private val lazyDependency: Lazy<*>
) : NavigationViewModel() {

    private companion object {
        const val MAX_ITEMS = 5
    }

    /**
     * Records where the product on screen came from; getHotShot only ever sets HOTSHOT.
     */
    private enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Null until a load starts, and set before the request completes, so it stays HOTSHOT even
     * when that load fails.
     */
    private var productSource: ProductSource? = null

    // Loads the hot shot together with its related data, then publishes the results
    // or the error state to the state flows.
    private fun getHotShot(refresh: Boolean, hotShotId: String) {
        // Runs on viewModelScope, so the load is cancelled together with the view model.
        viewModelScope.launchSafely(exceptionHandler) {
            productSource = ProductSource.HOTSHOT
            commentsState.update { false }
            expandedIds.clear()
            // The request suspends here until it resolves, and an Error is passed on with the same
            // exception.
            val result = when (val response = hotShotRepository.getHotShot(hotShotId, refresh).awaitResult()) {
                is ResponseResult.Error -> ResponseResult.Error(response.exception)
                is ResponseResult.Success -> try {
                    val hotShot = response.data
                    // The zip holds the hot shot and four related responses, which are read later
                    // as first to fifth; when it is not a Success it is returned unchanged as the
                    // result.
                    val zipped = ResponseZipper.zip(
                        hotShot.asSuccess(),
                        loadComments(hotShot.productDetails.productId),
                        loadQuestions(hotShot.productDetails.productId),
                        fetchProductComments(hotShot.productDetails.productId),
                        fetchProductContent(hotShot.productDetails.productId)
                    )
                    if (zipped is ResponseResult.Success) {
                        try {
                            // The product id state is set only after all five parts succeed, so a
                            // failed load leaves it unchanged; if setting it throws, the load
                            // becomes an Error.
                            setProductIdState(hotShot.productDetails.productId)
                            zipped
                        } catch (e: Exception) {
                            ResponseResult.Error(e)
                        }
                    } else {
                        zipped
                    }
                } catch (e: Exception) {
                    // Any exception while building the zip, for example while reading the hot
                    // shot's details, becomes an Error instead of leaving the coroutine.
                    ResponseResult.Error(e)
                }
            }

            // A local function that captures refresh and hotShotId, so the retry repeats exactly
            // the same request with the same refresh flag.
            fun showError(error: Throwable) {
                errorReporter.report(error)
                addToCartState.update { null }
                addToCartLoadingState.update { null }
                deliveryFlow.update { null }
                expirationFlow.update { null }
                availabilityFlow.update { null }
                uiState.update { null }
                countdownTimer.stop()
                variantFlow.update { null }
                cartState.update { null }
                productDetailsFlow.update { null }
                contentState.update { null }
                shotInfoFlow.update { null }
                messageState.update {
                    error.toErrorState(onRetry = { getHotShot(refresh, hotShotId) })
                }
            }

            when (result) {
                is ResponseResult.Error -> try {
                    // If showError itself throws, it runs once more with that new exception; a
                    // second failure is not caught here.
                    showError(result.exception)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val data = result.data
                    val hotShot = data.first
                    val comments = data.second
                    val questions = data.third
                    val productComments = data.fourth
                    val content = data.fifth
                    // Analytics runs before any flow is filled, so if it or toAnalyticsItem
                    // throws, showError clears the flows and no new data is shown.
                    analytics.setHotShotScreen(hotShot.productDetails.productId, true, hotShot.timestamp)
                    // The promotions passed to analytics are the codes of the fifth zipped part.
                    analytics.setItem(hotShot.productDetails.toAnalyticsItem(promotions = content.map { it.code }))
                    addToCartState.update { null }
                    addToCartLoadingState.update { null }
                    deliveryFlow.update { null }
                    expirationFlow.update { null }
                    // Each zipped part goes to one flow: content to bannerFlow, the hot shot to
                    // variantFlow, comments to cartState, questions to productDetailsFlow and
                    // productComments to contentState, while the other flows are reset to null.
                    bannerFlow.update { content }
                    availabilityFlow.update { null }
                    uiState.update { null }
                    variantFlow.update { hotShot }
                    cartState.update { comments }
                    productDetailsFlow.update { questions }
                    contentState.update { productComments }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }
}
