/*
 * Backs a product screen where the user checks same-day delivery for a post code and can add the
 * product to the basket. It loads product details on creation, validates and checks the typed post
 * code, and starts the add-to-basket flow. Each piece of state sits in its own private
 * MutableStateFlow, and these are combined with the inherited isLoading into a single uiState.
 * Async work runs through launchWithLoading with loadingCounter. Failures go to errorReporter and
 * become snackbar messages in errorFlow, and some of them carry a retry action that calls the same
 * method again.
 */
package pl.velvirix.feature.product.same_day_delivery

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import app.delivery.PostCodeFormatter
import app.display.PriceFormatter

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.ProductBuyCountLimitType
import pl.velvirix.feature.product.common.usecase.ProductAddToBasketUseCase
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.DeliveryRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class ProductSameDayDeliveryViewModel(
  private val productId: String,
  private val isProductInBoxRolledItems: Boolean,
  private val listEventLocation: EventLocation?,
  private val campaignId: String?,
  private val experienceId: String?,
  private val productsRepository: ProductsRepository,
  private val productStringProvider: ProducerNameFormatter,
  private val priceFormatter: PriceFormatter,
  private val productAddToBasketUseCase: ProductAddToBasketUseCase,
  private val deliveryRepository: DeliveryRepository,
  private val postCodeFormatter: PostCodeFormatter,
  private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

  /**
   * Dialog commands are exposed through uiState.command and stay there until
   * dismissAddToBasketDialog sets the flow back to null.
   */
  sealed interface Dialog {
    data class ShowProductBuyCountLimitDialog(
      val type: ProductBuyCountLimitType,
      val count: Int,
    ) : Dialog
  }

  /**
   * This stays null until the fetch succeeds. While it is null, basicProductInfo is null and
   * onAddToBasketClick does nothing.
   */
  private val productDetailsFlow = MutableStateFlow<ProductDetails?>(null)
  private val postCodeFlow = MutableStateFlow(TextFieldValue())
  /**
   * Only validatePostCode writes this. Typing in the field does not clear it, so an error stays
   * visible until the next validation.
   */
  private val postCodeErrorFlow = MutableStateFlow<DeferrableString?>(null)
  /**
   * Pairs the current text with its error into the InputData the field renders.
   */
  private val postCodeInputDataFlow =
    Flows.combineLatest(postCodeFlow, postCodeErrorFlow) { postCode, error -> InputData(postCode, error) }
  /**
   * Null means no check has completed yet. It is not reset when the post code is edited, so the
   * last result stays shown.
   */
  private val availabilityFlow = MutableStateFlow<Boolean?>(null)
  private val errorFlow = MutableStateFlow<UIMessage?>(null)
  private val addToBasketDialogFlow = MutableStateFlow<Dialog?>(null)

  /**
   * Recomputes the whole UI state whenever any source flow emits, and starts from EMPTY before the
   * first combination.
   */
  val uiState: StateFlow<ProductSameDayDeliveryUIState> =
    Flows.combineLatest(
        productDetailsFlow,
        postCodeInputDataFlow,
        availabilityFlow,
        errorFlow,
        addToBasketDialogFlow,
        isLoading,
      ) {
        productDetails,
        postCodeInputData,
        available,
        errorMessage,
        addToBasketDialog,
        isLoading ->

        ProductSameDayDeliveryUIState(
          postCodeText = postCodeInputData,
          availabilityState =
            when (available) {
              // Keeps the three-way meaning: no result yet, available, or unavailable.
              null -> null
              true -> ProductSameDayDeliveryUIState.AvailabilityState.Available
              else -> ProductSameDayDeliveryUIState.AvailabilityState.Unavailable
            },
          basicProductInfo =
            productDetails?.let {
              // A missing photo or producer name becomes an empty string. The price is null when
              // priceInfo.isPriceVisible is false.
              BasicProductInfoItem(
                productPhotoUrl = it.mainPhoto?.url ?: "",
                productName =
                  productStringProvider.formatFullProductName(
                    producerId = it.producer.id,
                    producerName = it.producer.name ?: "",
                    productName = it.name,
                  ),
                productPrice = it.priceInfo.price.takeIf { _ -> it.priceInfo.isPriceVisible }?.let {
                  // Here it is the price, which shadows the outer product details it.
                  priceFormatter.formatPrice(it)
                },
              )
            },
          loading = isLoading,
          uiMessage = errorMessage,
          command = addToBasketDialog,
        )
      }
      .stateInScope(ProductSameDayDeliveryUIState.EMPTY)

  init {
    // Runs once per instance, so the product is fetched exactly once when the screen's ViewModel
    // is created.
    fetchProductDetails()
  }

  private fun fetchProductDetails() {
    viewModelScope.launchWithLoading(loadingCounter) {
      when (val result = productsRepository.getProductDetails(productId, true)) {
        is ResponseResult.Failure ->
          try {
            // A load failure shows a snackbar without a retry action, unlike the other two
            // requests. If reporting or mapping the error throws, the catch reports that exception
            // and shows it instead.
            val throwable = result.exception
            errorReporter.handleError(throwable)
            errorFlow.update { throwable.snackbarFromThrowable() }
          } catch (e: Exception) {
            errorReporter.handleError(e)
            errorFlow.update { e.snackbarFromThrowable() }
          }
        is ResponseResult.Success ->
          try {
            val details = result.value
            // The catch also turns any exception thrown while publishing the details into a
            // snackbar.
            productDetailsFlow.update { details }
          } catch (e: Exception) {
            errorReporter.handleError(e)
            errorFlow.update { e.snackbarFromThrowable() }
          }
      }.exhaustive
    }
  }

  /**
   * Checks only the length, not which characters are used. For example, "" gives the empty error,
   * "1234" gives the invalid error, and both "12345" and "12-34" pass. It publishes the result to
   * postCodeErrorFlow and returns true only when there is no error.
   */
  private fun validatePostCode(): Boolean {
    // The post code is expected to be exactly five characters long.
    val postCodeError =
      postCodeFlow.value.text.run {
        when {
          isEmpty() -> resource(R.string.post_code_empty_error)
          length != 5 -> resource(R.string.post_code_invalid_error)
          else -> null
        }
      }
    postCodeErrorFlow.update { postCodeError }

    return postCodeError == null
  }

  fun dismissAddToBasketDialog() {
    addToBasketDialogFlow.update { null }
  }

  fun clearErrors() {
    errorFlow.update { null }
  }

  /**
   * Does nothing if the details have not loaded. A generic failure shows a snackbar whose action
   * calls this method again. Exceeding the buy-count limit shows a dialog instead of a snackbar.
   */
  fun onAddToBasketClick() {
    viewModelScope.launchWithLoading(loadingCounter) {
      productDetailsFlow.value?.let {
        productAddToBasketUseCase.addToBasket(
          productDetails = it,
          isProductInBoxRolledItems = isProductInBoxRolledItems,
          listEventLocation = listEventLocation,
          campaignId = campaignId,
          experienceId = experienceId,
          onNavigate = { command -> emitCommand(command) },
          onProductBuyCountExceeded = { exception ->
            addToBasketDialogFlow.update {
              Dialog.ShowProductBuyCountLimitDialog(
                type = exception.limitType,
                count = exception.buyCountLimit,
              )
            }
          },
          onFailure = { throwable ->
            errorReporter.handleError(throwable)

            errorFlow.update { throwable.snackbarFromThrowable(action = { onAddToBasketClick() }) }
          },
        )
      }
    }
  }

  fun onCheckPostCodeClick() {
    viewModelScope.launchWithLoading(loadingCounter) {
      // Validation runs inside the coroutine, so an invalid code updates the error and returns
      // without sending any request.
      if (!validatePostCode()) return@launchWithLoading

      when (
        val result =
          deliveryRepository.checkPostCode(postCodeFormatter.formatPostCode(postCodeFlow.value.text))
      ) {
        is ResponseResult.Failure ->
          try {
            val throwable = result.exception
            errorReporter.handleError(throwable)
            // The retry action re-runs the whole click, including validation, against the post
            // code as it is when retried.
            errorFlow.update { throwable.snackbarFromThrowable(action = { onCheckPostCodeClick() }) }
          } catch (e: Exception) {
            errorReporter.handleError(e)
            errorFlow.update { e.snackbarFromThrowable(action = { onCheckPostCodeClick() }) }
          }
        is ResponseResult.Success ->
          try {
            val available: Boolean = result.value
            // The catch also reports any exception thrown while reading or publishing the result,
            // with the same retry action.
            availabilityFlow.update { available }
          } catch (e: Exception) {
            errorReporter.handleError(e)
            errorFlow.update { e.snackbarFromThrowable(action = { onCheckPostCodeClick() }) }
          }
      }.exhaustive
    }
  }

  /**
   * Switches to the Profile tab and opens its Contact destination there.
   */
  fun onProfileClick() {
    emitCommand(
      NavigationCommand.OpenTabAndNavigateToDestination(
        navHost = TabBarNavHost.Profile,
        destination = NavigationRoute.Contact,
      )
    )
  }

  fun onRegulationsClick() {
    NavigationRoute.Web(WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations))
      .toDestinationArgs()
      .let(::emitCommand)
  }

  fun onPostCodeChanged(text: TextFieldValue) {
    postCodeFlow.update { text }
  }

  fun onPostCodeFocusChanged(isFocused: Boolean) {
    // Validates only when the field loses focus, so errors do not appear while the user is still
    // typing.
    if (!isFocused) validatePostCode()
  }

  fun onBackClick() {
    navigateBack()
  }
}
