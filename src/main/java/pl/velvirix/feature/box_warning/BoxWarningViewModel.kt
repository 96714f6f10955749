/*
 * Drives the dialog that warns about box products when adding to the basket: it picks the dialog
 * texts from the request target and adds the requested products through BasketAdder.
 * Flows.combineLatest merges effect, uiMessage and the inherited isLoading into one
 * BoxWarningUiState stream, so any change to one of them rebuilds the whole state. onConfirm
 * either only emits a command or starts an add, and retryAddToBasket always starts one. A
 * successful add sets a one-shot effect. A failure reports the error and sets a snackbar whose
 * action repeats the last add. clearEffect and onMessageShown reset the two flows once their
 * values are consumed.
 */
package pl.velvirix.feature.box_warning

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.BasketItemValidationType
import pl.velvirix.lib_ui_common.BasketAdder
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class BoxWarningViewModel(
    private val basketProvider: BasketAdder,
    private val requestOrigin: BoxWarningRequestOrigin,
    private val requestTarget: BoxWarningRequestTarget,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    /**
     * Commands for the screen to act on once. The data classes compare by value, so setting an
     * equal command again is dropped by the StateFlow until clearEffect sets it back to null.
     */
    sealed class ViewEffect {
        object ShowBasketAlreadyExists : ViewEffect()
        data class ShowAddToBasketRecommendations(val productId: String) : ViewEffect()
        data class CloseWithProductsAddedToBasketResult(val addedProductsCount: Int) : ViewEffect()
        data class CloseWithToastMessage(val message: DeferrableString) : ViewEffect()
        object ShowProgress : ViewEffect()
    }

    /**
     * Holds the pending command; null means there is none.
     */
    private val effect = MutableStateFlow<ViewEffect?>(null)
    private val uiMessage = MutableStateFlow<UIMessage?>(null)
    /**
     * Flag passed to the latest addToBasket call, read by the snackbar retry action. Each call
     * overwrites it, so with overlapping calls the retry follows the newest one.
     */
    private var lastAddingToBasket = false

    /**
     * Emits again whenever any of the three flows changes. The texts depend only on requestTarget,
     * so they are the same in every emission.
     */
    private val uiStateFlow = Flows
        .combineLatest(effect, uiMessage, isLoading) { effect, uiMessage, isLoading ->
            BoxWarningUiState(
                uiMessage = uiMessage,
                command = effect,
                addingToBasket = isLoading,
                contentData = createWarningTexts()
            )
        }


    fun getUiState() = uiStateFlow

    /**
     * onConfirm passes true and retryAddToBasket passes false. The flag only changes counts in the
     * multiple-product branch; the single-product branch always sends requestOrigin.count.
     */
    private fun addToBasket(addingToBasket: Boolean) {
        lastAddingToBasket = addingToBasket
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // Maps the origin to its analytics location. A Products origin delegates to its
            // listOrigin, and a Box origin carries its rarity.
            val eventLocation = when (requestOrigin) {
                is BoxWarningRequestOrigin.Box -> EventLocation.Box(rarity = requestOrigin.rarity)
                is BoxWarningRequestOrigin.Product -> EventLocation.Product
                is BoxWarningRequestOrigin.OrderHistory -> EventLocation.Order
                is BoxWarningRequestOrigin.ShoppingList -> EventLocation.ShoppingList
                is BoxWarningRequestOrigin.DeepLink -> EventLocation.DeepLink
                is BoxWarningRequestOrigin.Products -> requestOrigin.listOrigin.toEventLocation()
            }

            // Used as the skip list in the multiple-product branch; the single-product branch
            // builds the same one-item list inline.
            val validationType = listOf(BasketItemValidationType.Box)

            when (requestOrigin) {
                is BoxWarningRequestOrigin.SingleProduct -> {
                    // On success the screen is sent to recommendations for the same product id. On
                    // failure the error goes to handle, which also offers a retry.
                    when (val result = basketProvider.addProduct(
                        productId = requestOrigin.productId,
                        count = requestOrigin.count,
                        eventLocation = eventLocation,
                        skipValidations = listOf(BasketItemValidationType.Box),
                    )) {
                        is ResponseResult.Failure -> try {
                            result.exception.handle()
                        } catch (e: Exception) {
                            e.handle()
                        }
                        is ResponseResult.Success -> try {
                            effect.value = ViewEffect.ShowAddToBasketRecommendations(
                                productId = requestOrigin.productId
                            )
                        } catch (e: Exception) {
                            e.handle()
                        }
                    }.exhaustive
                }
                is BoxWarningRequestOrigin.MultipleProduct -> {
                    // On confirm (addToBasket(true)) every product is sent with count 1, while
                    // addToBasket(false) sends the original counts: {a=3, b=2} is sent as {a=1, b=1}
                    // on confirm and as {a=3, b=2} otherwise.
                    val products = requestOrigin.productsToAdd.mapValues { (_, productCount) ->
                        if (addingToBasket) 1 else productCount
                    }

                    // All products go in one call, so a single success or failure covers the whole
                    // map.
                    when (val result = basketProvider.addProducts(
                        productsToAdd = products,
                        eventLocation = eventLocation,
                        skipValidations = validationType
                    )) {
                        is ResponseResult.Failure -> try {
                            result.exception.handle()
                        } catch (e: Exception) {
                            e.handle()
                        }
                        is ResponseResult.Success -> try {
                            // The count sums what was actually sent, so the confirm example above
                            // reports 2 and the other case reports 5.
                            val count = products.values.sum()

                            // A DeepLink origin closes with a pluralised toast for count; for
                            // example, a count of 2 selects the plural form for quantity 2. Any
                            // other origin closes and returns count to the caller.
                            effect.value = if (requestOrigin is BoxWarningRequestOrigin.DeepLink) {
                                ViewEffect.CloseWithToastMessage(
                                    message = pluralResource(
                                        pluralResId = R.plurals.box_warning_deep_link_products_added_to_cart,
                                        quantity = count
                                    )
                                )
                            } else {
                                ViewEffect.CloseWithProductsAddedToBasketResult(addedProductsCount = count)
                            }
                        } catch (e: Exception) {
                            e.handle()
                        }
                    }.exhaustive
                }
            }
        }
    }

    /**
     * Picks the four dialog strings by target. The already-exists case uses the warning title, and
     * the too-many case uses the info title.
     */
    private fun createWarningTexts() = when (requestTarget) {
        BoxWarningRequestTarget.BasketBoxProductAlreadyExist -> {
            BoxWarningUiState.ContentData(
                description = resource(R.string.box_warning_basket_box_product_already_exists_warning_text),
                header = resource(R.string.box_warning_warning_title),
                buttonPrimary = resource(R.string.box_warning_basket_box_product_already_exists_ok_button_text),
                buttonSecondary = resource(R.string.box_warning_basket_box_product_already_exists_cancel_button_text)
            )
        }
        BoxWarningRequestTarget.BasketTooManyBoxProducts -> {
            BoxWarningUiState.ContentData(
                description = resource(R.string.box_warning_basket_too_many_box_products_warning_text),
                header = resource(R.string.box_warning_info_title),
                buttonPrimary = resource(R.string.box_warning_basket_too_many_box_products_confirm_button_text),
                buttonSecondary = resource(R.string.box_warning_basket_too_many_box_products_cancel_button_text)
            )
        }
    }

    // Reports the error and shows a snackbar that retries adding to the basket
    private fun Throwable.handle() {
        // The error is reported first, then any current message is replaced by the new snackbar.
        errorReporter.handleError(this)
        // Retry repeats the flag of the last attempt, so a multi-product retry sends the same
        // counts as the failed request.
        uiMessage.value = snackbarFromThrowable(action = { addToBasket(lastAddingToBasket) })
    }

    /**
     * A second call while ShowProgress is still set is dropped by the StateFlow unless clearEffect
     * ran in between.
     */
    fun showProgress() {
        effect.value = ViewEffect.ShowProgress
    }

    /**
     * Needed after each handled effect so that an equal effect can be emitted again.
     */
    fun clearEffect() {
        effect.value = null
    }

    /**
     * For a box product already in the basket, confirming only emits ShowBasketAlreadyExists and
     * adds nothing. For too many box products, it adds with each multi-product count forced to 1.
     */
    fun onConfirm() {
        when (requestTarget) {
            BoxWarningRequestTarget.BasketBoxProductAlreadyExist -> {
                effect.value = ViewEffect.ShowBasketAlreadyExists
            }
            BoxWarningRequestTarget.BasketTooManyBoxProducts -> {
                addToBasket(true)
            }
        }
    }

    /**
     * Adds with the original counts from the request.
     */
    fun retryAddToBasket() {
        addToBasket(false)
    }

    fun onMessageShown(uiMessage: UIMessage) {
        // Compares by identity, so if a newer message has already replaced the shown one, the
        // newer one stays.
        if (this.uiMessage.value === uiMessage) {
            this.uiMessage.value = null
        }
    }
}
