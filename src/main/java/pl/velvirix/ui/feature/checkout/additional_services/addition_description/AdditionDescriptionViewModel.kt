/*
 * Loads the basket once on creation and exposes the description of one available addition, found
 * by its id, as screen state. The fetch result fills either the selected addition or a snackbar
 * message, and both feed one combined state flow, so the title and description stay empty until a
 * matching addition arrives. Every snackbar carries a retry action that reruns the same fetch. The
 * screen calls clearUIMessage after showing a message.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_service.model.AvailableBasketAddition
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class AdditionDescriptionViewModel(
    private val additionId: String,
    private val basketManager: BasketManager,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    /**
     * Stays null until a fetch succeeds, and is set back to null when the basket has no additions
     * or none with a matching id.
     */
    private val selectedAddition = MutableStateFlow<AvailableBasketAddition?>(null)
    private val uiMessage = MutableStateFlow<UIMessage?>(null)

    /**
     * Null parts map to empty strings, so a missing addition gives a blank title and description
     * rather than an error; the flow starts from the empty state.
     */
    val uiState = Flows.combineLatest(selectedAddition, uiMessage) { addition, message ->
        AdditionDescriptionUiState(
            title = addition?.name.orEmpty(),
            description = addition?.tooltip.orEmpty(),
            uiMessage = message,
        )
    }
        .stateInScope(AdditionDescriptionUiState.empty())

    init {
        fetchData()
    }

    /**
     * Called from init and from each snackbar's retry action; each call launches its own coroutine
     * in viewModelScope, so it is cancelled along with the view model.
     */
    private fun fetchData() {
        viewModelScope.launch {
            // Any exception thrown while handling the result is reported like a failed request.
            when (val result = basketManager.fetchBasket()) {
                is ResponseResult.Failure -> try {
                    val throwable = result.exception
                    // The error goes to the reporter before the message is set, so it is reported
                    // even if the snackbar is never shown.
                    errorReporter.handleError(throwable)
                    uiMessage.update {
                        throwable.snackbarFromThrowable(
                            action = { fetchData() },
                        )
                    }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                    uiMessage.update {
                        exception.snackbarFromThrowable(
                            action = { fetchData() },
                        )
                    }
                }
                is ResponseResult.Success -> try {
                    val basket = result.value
                    selectedAddition.update {
                        // Takes the first addition whose id matches; a null list or no match
                        // yields null, for example ids "a" and "b" with additionId "c".
                        basket.availableAdditions?.firstOrNull { addition ->
                            addition.additionId == additionId
                        }
                    }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                    uiMessage.update {
                        exception.snackbarFromThrowable(
                            action = { fetchData() },
                        )
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Clears the message so the same snackbar is not shown again; a later failure sets a new one.
     */
    fun clearUIMessage() {
        uiMessage.update { null }
    }
}
