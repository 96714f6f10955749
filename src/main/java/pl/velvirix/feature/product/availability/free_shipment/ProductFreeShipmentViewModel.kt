/*
 * Loads one product's details when created and exposes them, together with an error message and a
 * loading flag, as a single screen state. The fetch writes into detailsState or messageState, and
 * uiState recombines those with isLoading whenever any of them changes. A failed fetch sets a
 * snackbar message whose action reruns the fetch, and that message stays set until clearUiMessage
 * is called.
 */
package pl.velvirix.feature.product.availability.free_shipment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import pl.velvirix.lib_common.util.launchWithLoading

class ProductFreeShipmentViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Holds None until a fetch succeeds, so the combined state then has an item whose name and
     * photo are both null.
     */
    private val detailsState = MutableStateFlow<Optional<ProductDetails>>(None)
    private val messageState = MutableStateFlow<UIMessage?>(null)
    /**
     * Only the first photo is shown, and getOrNull(0) yields null for an empty photo list instead
     * of throwing. ProductFreeShipmentUIState.empty is passed to stateInScope as the starting
     * value.
     */
    val uiState: StateFlow<ProductFreeShipmentUIState> = Flows.combineLatest(
        detailsState,
        messageState,
        isLoading,
        transform = { productDetails, message, loading ->
            val productInfo: ProductDetails? = productDetails.toNullable()
            ProductFreeShipmentUIState(
                item = ProductFreeShipmentItem(
                    name = productInfo?.name,
                    photo = productInfo?.photos?.getOrNull(0),
                ).toOptional(),
                uiMessage = message,
                loading = loading,
            )
        }
    ).stateInScope(ProductFreeShipmentUIState.empty)

    init {
        // Each new instance fetches once, and later fetches come only from the snackbar retry
        // action.
        fetchProductDetails()
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // An exception thrown while handling the result is reported like a failed request.
            when (val result: ResponseResult<ProductDetails> =
                productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Success ->
                    try {
                        detailsState.value = result.value.toOptional()
                    } catch (exception: Exception) {
                        errorReporter.handleError(exception)
                        // The retry action calls this same method again, which launches a new
                        // coroutine.
                        messageState.value = exception.snackbarFromThrowableWithDefaults(
                            action = { fetchProductDetails() },
                        )
                    }

                is ResponseResult.Failure ->
                    try {
                        errorReporter.handleError(result.exception)
                        messageState.value = result.exception.snackbarFromThrowableWithDefaults(
                            action = { fetchProductDetails() },
                        )
                    } catch (exception: Exception) {
                        // Covers a failure in the error reporter or in building the snackbar from
                        // the request's exception.
                        errorReporter.handleError(exception)
                        messageState.value = exception.snackbarFromThrowableWithDefaults(
                            action = { fetchProductDetails() },
                        )
                    }
            }.exhaustive
        }
    }

    fun clearUiMessage() {
        // Only the message is reset, and the product details and loading flag keep their values.
        messageState.value = null
    }

    fun onResume() {
        // Runs on every resume, not only the first, so the tracker is told each time the screen
        // returns.
        currentScreenManager.openProductShipment(productId)
    }

    fun onToolbarNavigationIconClick() {
        // The back command is emitted, not acted on here, and the composable host passes it to
        // onNavigate.
        emitCommand(NavigationCommand.BackPressed)
    }
}
