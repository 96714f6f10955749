/*
 * Loads a global free-shipment-only parameter into the screen state and requests the first page of
 * a product's questions. The parameter load runs in viewModelScope under the shared loading
 * counter and writes its result to uiStateFlow. On any failure it clears that state, passes the
 * exception to errorHandler and posts a snackbar whose action reruns the whole load. The questions
 * request is a suspend call that returns the repository result unchanged to its caller.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.flattenOptional
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class ProductViewModel : NavigationViewModel() {
    private companion object {
        /**
         * Page size for the questions request; since the page is fixed at 1, only the first five
         * questions are asked for.
         */
        private const val DEFAULT_PAGE_SIZE = 5
    }

    private val productId2: Long

    private val productRepository2: HotShotRepository

    private val commentRepository: ProductsRepository

    private val shoppingListRepository: RecentProductsRepository

    private val comparatorRepository: ComparatorRepository

    private val analytics: AnalyticsEvents

    private val optionsState = MutableStateFlow(listOf<BoxPriceDTO>())

    private enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    private fun fetchOnlyFreeShipmentMobileParameter() {
        // Passing loadingCounter lets the launch helper count this request as ongoing loading
        // work.
        viewModelScope.launchWithLoadingWithDefaults(loadingCounter) {
            when (val response =
                globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.OnlyFreeShipmentMobile)
                    .flattenOptional) {
                is ResponseResult.Failure -> {
                    // A failure while reporting the error is reported in its place.
                    try {
                        // Clearing the state first means a failed load does not leave an earlier
                        // value on screen.
                        uiStateFlow.update { null }
                        errorHandler.handleError(response.exception)
                        snackbarState.update {
                            // The retry action calls this function again, which launches a new
                            // coroutine and a fresh request.
                            response.exception.snackbarFromThrowable(action = {
                                fetchOnlyFreeShipmentMobileParameter()
                            })
                        }
                    } catch (e: Exception) {
                        // Repeats the same three steps for the exception thrown while handling, so
                        // the user still gets a retry snackbar.
                        uiStateFlow.update { null }
                        errorHandler.handleError(e)
                        snackbarState.update {
                            e.snackbarFromThrowable(action = {
                                fetchOnlyFreeShipmentMobileParameter()
                            })
                        }
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        // The parameter value becomes the whole UI state; if this update throws,
                        // the catch below clears it and offers a retry.
                        uiStateFlow.update { response.value }
                    } catch (e: Exception) {
                        uiStateFlow.update { null }
                        errorHandler.handleError(e)
                        snackbarState.update {
                            e.snackbarFromThrowable(action = {
                                fetchOnlyFreeShipmentMobileParameter()
                            })
                        }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Always asks for page 1 of type "All" with content filtering on; success or failure is
     * returned as is, with no handling here.
     */
    private suspend fun fetchQuestions(productId: String): ResponseResult<QuestionsQueryResult<QuestionVm>> {
        return commentRepository.getQuestions(
            productId = productId,
            page = 1,
            pageSize = DEFAULT_PAGE_SIZE,
            filterContent = true,
            type = "All"
        )
    }

}
