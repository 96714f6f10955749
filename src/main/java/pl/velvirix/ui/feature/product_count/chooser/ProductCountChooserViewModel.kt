/*
 * Lets the user pick a product count from a fixed list and turns each pick into a one-shot effect.
 * One nullable effect flow is the only mutable state. uiState maps each effect into a header
 * holder, six count options and a trailing typed-count action, and carries the effect along for
 * the screen to act on. The screen should call clearEffect once it has handled an effect, because
 * a StateFlow keeps the last value and hands it to every new collector.
 */
package pl.velvirix.ui.feature.product_count.chooser

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.ui.feature.product_count.chooser.items.ProductCountItemsHolder
import pl.velvirix.ui.feature.product_count.chooser.items.ProductCountOptionItem

class ProductCountChooserViewModel(
    private val productData: ProductData,
    private val requestingFragment: ProductCountRequestingFragment,
) : NavigationViewModel() {

    /**
     * Null means no pending effect. Each update replaces the previous effect instead of queueing
     * it, and setting a value equal to the current one emits nothing.
     */
    private val state = MutableStateFlow<Effect?>(null)
    /**
     * Rebuilt only while collected; until the first mapping runs, collectors see
     * ProductCountChooserUIState.EMPTY.
     */
    val uiState = state
        .map { effect ->
            // Count options 0..5; option 0 removes the product
            val items = buildList {
                // The index doubles as the count. With productData.count == 3, only option "3" is
                // selected, and a count above 5 selects nothing.
                repeat(6) { index ->
                    add(
                        ProductCountOptionItem(
                            text = if (index == 0) {
                                resource(R.string.basket_choose_product_count_remove)
                            } else {
                                index.toString().toDeferrableString()
                            },
                            selected = productData.count == index,
                            withBorder = false,
                            tag = if (index == 0) {
                                ProductCountOptionItemTag.RemoveTag
                            } else {
                                ProductCountOptionItemTag.Count(index)
                            }
                        )
                    )
                }
            }

            // Order is the holder first, then options 0 to 5, then the bordered action that opens
            // manual input.
            ProductCountChooserUIState(
                listOf(ProductCountItemsHolder) + items + ProductCountOptionItem(
                    text = resource(R.string.basket_type_product_count_action),
                    selected = false,
                    withBorder = true,
                    tag = ProductCountOptionItemTag.ActionTag
                ),
                effect
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ProductCountChooserUIState.EMPTY,
        )

    /**
     * Shared by basket removal and by onProductDataConfirmed.
     */
    private fun closeWithResult(productData: ProductData) {
        state.update { Effect.CloseWithResult(productData) }
    }

    /**
     * Resets to null so a handled effect is not shown again.
     */
    fun clearEffect() {
        state.update { null }
    }

    fun onItemClick(item: ProductCountOptionItem) {
        // The cast throws ClassCastException if the item carries a tag of another type.
        when (val tag = item.tag as ProductCountOptionItemTag) {
            is ProductCountOptionItemTag.Count -> state.update {
                // copy keeps every other field, so tapping "4" closes with the same product and
                // count = 4.
                Effect.CloseWithResult(productData.copy(count = tag.value))
            }

            ProductCountOptionItemTag.ActionTag -> state.update {
                Effect.OpenInputDrawer(productData, requestingFragment)
            }

            ProductCountOptionItemTag.RemoveTag -> {
                val updatedProductData = productData.copy(count = 0)
                // Removal from the basket closes at once with count 0. Any other requesting
                // fragment gets a confirmation dialog first.
                if (requestingFragment is ProductCountRequestingFragment.Basket) {
                    closeWithResult(updatedProductData)
                } else {
                    state.update {
                        Effect.ShowRemoveProductConfirmationDialog(
                            updatedProductData,
                            requestingFragment
                        )
                    }
                }
            }
        }
    }

    /**
     * Closes with the data exactly as passed, not merged with the productData held here.
     */
    fun onProductDataConfirmed(productData: ProductData) {
        closeWithResult(productData)
    }

    sealed interface Effect {

        data class OpenInputDrawer(
            val productData: ProductData,
            val requestingFragment: ProductCountRequestingFragment,
        ) : Effect


        data class ShowRemoveProductConfirmationDialog(
            val productData: ProductData,
            val requestingFragment: ProductCountRequestingFragment,
        ) : Effect

        data class CloseWithResult(val productData: ProductData) : Effect
    }

    /**
     * Clicks are dispatched on these tags rather than on display text.
     */
    sealed interface ProductCountOptionItemTag {
        data class Count(val value: Int) : ProductCountOptionItemTag
        object ActionTag : ProductCountOptionItemTag
        object RemoveTag : ProductCountOptionItemTag
    }
}
