/*
 * Holds product-screen state built from saved navigation arguments and repositories. The product
 * id and the countdown timer are read from the SavedStateHandle, and the comments list starts as
 * null. Loading the free-shipment parameter runs in a coroutine. On success it writes the value to
 * state. On any failure it clears that state, reports the error and posts a message whose reload
 * action repeats the same load.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.safeLaunch
import pl.velvirix.lib_common.util.validated
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.toErrorState

class ProductViewModel(
	private val analytics: AnalyticsEvents,
	private val productRepository: ProductDetailsRepository,
	private val basketRepository: CommentsRepository,
	private val basketRepository2: QuestionsRepository,
	private val comparatorRepository: ComparatorRepository,
	private val errorHandler: ErrorReporter,
	private val globalParametersRepository: GlobalParametersRepository,
	savedStateHandle: SavedStateHandle,
) : NavigationViewModel() {

	private val countdownTimer = CountdownTimer(savedStateHandle)
	/**
	 * A missing "id" argument yields -1 rather than null, so -1 marks an absent id.
	 */
	private val productId = savedStateHandle.get<Long>("id") ?: -1L
	private val commentsState = MutableStateFlow<List<ProductCommentPhotoData>?>(null)

	/**
	 * Always requests the first page of five questions, passing true and "All" unchanged to the
	 * repository.
	 */
	private suspend fun fetchQuestions(productId: String): ResponseResult<QuestionsQueryResult<QuestionVm>> =
		basketRepository2.getQuestions(productId, 1, 5, true, "All")

	private companion object

	private enum class ProductType {
		HOTSHOT,
		PRODUCT,
	}

	private fun fetchOnlyFreeShipmentMobileParameter() {
		viewModelScope.safeLaunch(dispatcher) {
			// Clears the parameter, reports the error and shows a message that allows a retry.
			fun showError(error: Throwable) {
				onlyFreeShipmentMobileState.update { null }
				errorHandler.logException(error)
				messageState.update {
					// The reload action calls this method again, so each retry starts a new launch
					// and posts a new message if it fails.
					error.toErrorState(reloadAction = { fetchOnlyFreeShipmentMobileParameter() })
				}
			}

			val result = globalParametersRepository
				.getParameter(GlobalParametersRepository.Parameter.OnlyFreeShipmentMobile)
				.validated()
			when (result) {
				is ResponseResult.Error -> try {
					// If reporting the error throws, showError runs a second time with that new
					// exception, and a throw from that second call is not caught here.
					showError(result.error)
				} catch (e: Exception) {
					showError(e)
				}
				is ResponseResult.Success -> try {
					onlyFreeShipmentMobileState.update { result.data }
				} catch (e: Exception) {
					showError(e)
				}
			}.exhaustive()
		}
	}

}
