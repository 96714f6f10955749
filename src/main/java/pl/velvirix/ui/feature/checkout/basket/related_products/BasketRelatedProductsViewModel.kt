/*
 * Builds the checklist of optional extras for one basket product and turns the user's toggles into
 * a one-off result event. Basket state is mapped to the options allowed for this product and to
 * the codes already chosen for it. Those combine with local toggle overrides into items, and the
 * items combine with the pending event into uiState. onReadyButtonClick sets the event, and the
 * screen resets it through clearResult.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.ui.feature.checkout.basket.related_products.composables.RelatedProductItem

class BasketRelatedProductsViewModel(
    basketManager: BasketManager,
    private val productId: String
) : NavigationViewModel() {

    /**
     * Keeps only allowed options whose allowedProductsIds map has this productId as a key; with no
     * basket the list is empty.
     */
    private val optionsInBasket = basketManager.stateFlow
        .map { it.toNullable()?.allowedOptions.orEmpty() }
        .map { it.filter { option -> option.allowedProductsIds.orEmpty().containsKey(productId) } }

    // Codes of options already chosen in the basket that belong to this product
    private val requestedOptions = basketManager.stateFlow
        .map { state ->
            val basket = state.toNullable()
            // A chosen option counts only if its code is allowed for this product and its
            // assignedProductIds hold productId as an Int, so productId must be numeric or toInt
            // throws NumberFormatException.
            basket?.selectedOptions
                ?.filter { option ->
                    option.code in basket.allowedOptions.orEmpty()
                        .filter { it.allowedProductsIds.orEmpty().containsKey(productId) }
                        .map { it.code }
                }
                ?.filter { option -> option.assignedProductIds.orEmpty().contains(productId.toInt()) }
                ?.map { option -> option.code }
                .orEmpty()
        }

    /**
     * Overrides keyed by option code; a missing key means the item shows its initial state.
     */
    private val selectedOptions = MutableStateFlow(emptyMap<String, Boolean>())

    /**
     * Holds at most one event, and clearResult sets it back to null.
     */
    private val pendingResult = MutableStateFlow<Event2?>(null)

    /**
     * isChecked takes the override if present, else whether the code was already requested; a
     * requested code overridden to false shows unchecked.
     */
    private val relatedProductItems = Flows.combineLatest(optionsInBasket, requestedOptions, selectedOptions) { options, requestedOptions, selectedOptions ->
        options.map { option ->
            RelatedProductItem(
                title = option.description.orEmpty(),
                subtitle = option.actionDescription.orEmpty(),
                iconUrl = option.iconUrl,
                isChecked = selectedOptions[option.code].orDefault(option.code in requestedOptions),
                code = option.code,
                initiallySelected = option.code in requestedOptions
            )
        }
    }

    val uiState = Flows.combineLatest(pendingResult, relatedProductItems) { command, relatedProductItems ->
        BasketRelatedProductsUIState(relatedProductItems, command)
    }.stateInScope(BasketRelatedProductsUIState.empty)

    fun clearResult() {
        pendingResult.update { null }
    }

    fun onReadyButtonClick() {
        viewModelScope.launch {
            val requestedOptions = requestedOptions.first()
            val selectedOptions = selectedOptions.value
            pendingResult.update {
                // No overrides means nothing changed, so the screen just closes.
                if (selectedOptions.isEmpty()) {
                    Event2.Close
                } else {
                    // Codes overridden to true plus requested codes with no override; requested
                    // [A, B] with overrides {A=false, C=true} gives [C, B].
                    Event2.FinishWithResult(
                        productId = productId,
                        selectedOptions = selectedOptions
                            .filter { entry -> entry.value }
                            .keys.toList() + requestedOptions.filterNot { it in selectedOptions.keys }
                    )
                }
            }
        }
    }

    // A second toggle drops the user's choice and falls back to the initial state
    fun toggleOption(item: RelatedProductItem) {
        selectedOptions.update {
            it.toMutableMap().apply {
                // Each stored value is the opposite of initiallySelected, so every entry differs
                // from the initial state.
                if (it.containsKey(item.code)) remove(item.code)
                else put(item.code, !item.initiallySelected)
            }
        }
    }

    sealed class Event2 {
        data object Close : Event2()
        data class FinishWithResult(
            val productId: String,
            val selectedOptions: List<String>
        ) : Event2()
    }
}
