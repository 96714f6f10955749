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
import pl.velvirix.lib_common.handleResponse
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

    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Null until the first successful fetch. A failed retry does not clear it, so earlier loaded
     * details stay.
     */
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)

    /**
     * Until details load, every field is built from null: empty name parts and the price of zero
     * from doubleOrZero, formatted like a real price. The payment label list always has three
     * entries in this fixed order, and an entry is null when the dictionary has no such type.
     */
    val uiState: StateFlow<ProductInstantEmailDeliveryDescriptionUiState> = Flows.combineLatest(errorState, productDetailsState, isLoading) { errorState, productDetails, isLoading ->
        ProductInstantEmailDeliveryDescriptionUiState(
            pictureUrl = productDetails?.mainPhoto?.thumbnailUrl,
            productName = productStringProvider.formatFullProductName(
                producerIdentifier = productDetails?.producerAlias?.identifier,
                producerName = productDetails?.producerAlias?.name.orEmpty(),
                productName = productDetails?.nameAlias ?: "",
            ),
            price = priceFormatter.formatPrice(productDetails?.priceInfoAlias?.priceAlias.doubleOrZero()),
            paymentMethodLabels = listOf(
                dictionariesRepository.paymentMethods[PaymentMethodType.DotPay]?.label,
                dictionariesRepository.paymentMethods[PaymentMethodType.DotPayCard]?.label,
                dictionariesRepository.paymentMethods[PaymentMethodType.DotPayBlik]?.label,
            ),
            errorMessage = errorState,
            isLoading = isLoading,
        )
    }.stateInScope(ProductInstantEmailDeliveryDescriptionUiState.defaultState)

    init {
        // This is the only automatic fetch. After that, only the snackbar retry fetches again.
        fetchProductDetails()
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoading(loadingState) {
            productsRepository.getProduct(productId = productId, shared = true).handleResponse(
                successHandler = { productDetails ->
                    productDetailsState.update { productDetails }
                },
                failureHandler = { throwable ->
                    errorReporter.report(throwable)
                    errorState.update {
                        // The retry action calls fetchProductDetails again, and each later failure
                        // replaces this message. It stays set until clearErrorState runs.
                        throwable.snackbarFromThrowable(action = { fetchProductDetails() })
                    }
                },
            )
        }
    }

    /**
     * Sets the message back to null, so uiState carries no error until the next failure.
     */
    fun clearErrorState() = errorState.update { null }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }
}
