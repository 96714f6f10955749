/*
 * Builds the UI state for a screen that describes instant e-mail delivery of one product. On
 * creation it requests that product's details by id. On success it stores the details. On failure
 * it reports the error and stores a snackbar message whose action retries the request. uiState
 * recombines the message, the details and the loading flag whenever any of them changes,
 * formatting the name and price and listing payment method names. The screen calls clearErrorState
 * to dismiss a shown message and onBackClick to navigate back.
 */
package pl.velvirix.feature.product.instant_email_delivery

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class ProductInstantEmailDeliveryDescriptionViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
    private val dictionariesRepository: DictionariesRepository,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    /**
     * Holds the pending snackbar message, or null when none is pending; set by a failed fetch and
     * reset by clearErrorState.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Stays null until the first successful fetch.
     */
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)

    /**
     * While the details are still null, the name is formatted from a null producer id and empty
     * strings. listOfNotNull drops any payment type missing from the dictionary, so the list holds
     * zero to three names. The payment map is read only when one of the three flows emits, not
     * observed on its own.
     */
    val uiState: StateFlow<ProductInstantEmailDeliveryDescriptionUIState> = Flows.combineLatest(errorState, productDetailsState, isLoading) { errorState, productDetails, isLoading ->
        ProductInstantEmailDeliveryDescriptionUIState(
            productPhotoUrl = productDetails?.mainPhoto?.thumbnailUrl,
            productName = productStringProvider.formatFullProductName(
                producerId = productDetails?.producer?.id,
                producerName = productDetails?.producer?.name.orEmpty(),
                productName = productDetails?.name ?: "",
            ),
            productPrice = priceFormatter.formatPrice(productDetails?.priceInfo?.price.doubleOrZero()),
            eligiblePayments = listOfNotNull(
                dictionariesRepository.paymentMethods[PaymentMethodType.DotPay]?.name,
                dictionariesRepository.paymentMethods[PaymentMethodType.DotPayCard]?.name,
                dictionariesRepository.paymentMethods[PaymentMethodType.DotPayBlik]?.name,
            ),
            uiMessage = errorState,
            loading = isLoading,
        )
    }.stateInScope(ProductInstantEmailDeliveryDescriptionUIState.getDefaultState())

    /**
     * Runs once per view model; later fetches come only from the snackbar retry.
     */
    init {
        fetchProductDetails()
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Success -> {
                    val productDetails = result.value
                    productDetailsState.update { productDetails }
                }
                is ResponseResult.Failure -> {
                    val throwable = result.exception
                    errorReporter.handleError(throwable)
                    errorState.update {
                        // The retry action re-enters this method, launching a new loading
                        // coroutine; the old message stays until clearErrorState is called.
                        throwable.snackbarFromThrowable(action = { fetchProductDetails() })
                    }
                }
            }.exhaustive
        }
    }

    fun clearErrorState() = errorState.update { null }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }
}
