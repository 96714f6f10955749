package pl.velvirix.feature.product.presale

import androidx.lifecycle.viewModelScope
import app.delivery.DateFormats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg

/**
 * Pre-sale information of one product: its photo and name, and the date the pre-sale ships on
 * when the product details carry one.
 */
internal class ProductPreSaleViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val producerNameFormatter: ProducerNameFormatter,
    private val dateFormats: DateFormats,
) : NavigationViewModel() {

    private val uiMessageState = MutableStateFlow<UIMessage?>(null)
    private val detailsState = MutableStateFlow<ProductDetails?>(null)

    val uiState = Flows.combineLatest(
        detailsState,
        uiMessageState,
        isLoading,
    ) { details, uiMessage, loading ->
        ProductPreSaleUIState(
            basicProductInfoItem = details?.let {
                BasicProductInfoItem(
                    productPhotoUrl = it.mainPhoto?.url.orEmpty(),
                    productName = producerNameFormatter.formatFullProductName(
                        it.producer.id,
                        it.producer.name.orEmpty(),
                        it.name
                    ),
                    productPrice = null,
                )
            },
            sendDate = details?.onlineAvailability?.deliveryDate?.let { date ->
                resource(
                    R.string.k_product_pre_sale_info_send_date,
                    dateFormats.dateDotted.format(date).stringArg()
                )
            },
            uiMessage = uiMessage,
            loading = loading,
        )
    }.stateInScope(ProductPreSaleUIState.emptyState)

    init {
        fetchProductDetails()
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Success -> detailsState.value = result.value
                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    uiMessageState.update {
                        result.exception.snackbarFromThrowable(action = { fetchProductDetails() })
                    }
                }
            }.exhaustive
        }
    }

    fun onResume() {
        currentScreenManager.openProductPreSaleModal(productId)
    }

    fun onToolbarNavigationIconClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun clearUIMessage() {
        uiMessageState.update { null }
    }
}
