package pl.velvirix.ui.feature.box.box_items_to_draw_drawer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toDeferrableString
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.box.common.composables.BoxProductToDrawItem

/**
 * Loads the prizes that can be drawn from the box boxId (the box's roulette items) once, when
 * created.
 */
class BoxItemsToDrawViewModel(
    private val boxId: Int,
    private val boxRepository: BoxRepository,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    private val itemsStream = MutableStateFlow<List<BoxProductToDrawItem>>(emptyList())
    private val uiMessageStream = MutableStateFlow<UIMessage?>(null)

    val uiState: StateFlow<BoxItemsToDrawUiState> = Flows.combineLatest(
        itemsStream, isLoading, uiMessageStream,
        transform = ::BoxItemsToDrawUiState
    ).stateInScope(BoxItemsToDrawUiState.EMPTY)

    init {
        loadItems()
    }

    private fun loadItems() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = boxRepository.getBoxRouletteItems(boxId)) {
                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    uiMessageStream.update { result.exception.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> itemsStream.update {
                    result.value.map { item ->
                        BoxProductToDrawItem(
                            productImageUrl = item.photo?.url,
                            productName = item.name,
                            boxPromotionVariant = item.boxRarity.boxRarityType.toPromotionVariant(),
                            promotionGainText = item.promotionGain.toBoxPromotionGain().toDeferrableString(),
                        )
                    }
                }
            }.exhaustive
        }
    }

    fun clearUiMessage() {
        uiMessageStream.update { null }
    }
}
