/*
 * Prunes the view model's list of product ids with unavailable additions each time a basket is
 * emitted. An empty Optional clears the list. For a present basket, each id already in the list is
 * kept only if its item is still in the basket and its count of unadded applicable additions, plus
 * one if any allowed option is still unassigned, exceeds 4. The new list is written with
 * compareAndSet inside a retry loop, so a change made by another writer between the read and the
 * write causes a fresh pass over the newer value.
 */
package pl.velvirix.ui.feature.checkout.basket

import java.util.stream.Collectors
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Basket
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

// Keeps only those product ids whose remaining additions and options exceed the basket limit.
internal class BasketAdditionsCollector(
    private val model: BasketViewModel
) : FlowCollector<Optional<Basket>> {
    override suspend fun emit(result: Optional<Basket>) {
        if (result is Some) {
            val value = result.value
            val cartItems = value.items ?: emptyList()
            val unavailable = model.unavailableAdditionsState

            // Repeats the whole computation until compareAndSet succeeds, so newValue is always
            // derived from the value it replaces.
            while (true) {
                val prevValue = unavailable.value

                val newValue = ArrayList<String>()

                // Only ids already present can survive, so a pass can shrink the list or keep it
                // but never adds an id.
                for (productId in prevValue) {
                    // An id whose product is no longer in the basket adds nothing to newValue and
                    // so is dropped.
                    if (cartItems.stream().map { it.productId }.collect(Collectors.toList()).contains(productId)) {
                        // If the basket holds several items with the same product id, only the
                        // first is examined.
                        val cartItem = cartItems.first { it.productId == productId }

                        val availableAdditions = value.availableAdditions ?: emptyList()
                        // Additions whose appliesTo.anyFrom names this product; additions with a
                        // null appliesTo or a null anyFrom never match.
                        val collection = availableAdditions.stream()
                            .filter { it.appliesTo != null }
                            .filter {
                                val appliesTo = it.appliesTo
                                val list = appliesTo!!.anyFrom
                                (list ?: emptyList()).contains(cartItem.productId)
                            }
                            .collect(Collectors.toList())
                        // Keeps only additions that no child item of this cart item already
                        // carries by additionId; for example, 6 applicable additions with 2
                        // already attached leave 4.
                        val allAdditionsCount = collection
                            .stream()
                            .filter {
                                val childItems = cartItem.childItems ?: emptyList()
                                var hasPair = false

                                for (childItem in childItems) {
                                    if (childItem.additionId == it.additionId) {
                                        hasPair = true
                                        break
                                    }
                                }

                                !hasPair
                            }
                            .collect(Collectors.toList())

                        val selectedOptions = value.selectedOptions ?: emptyList()
                        // Selected options whose code appears among the allowed options that list
                        // this product id as a key of allowedProductsIds.
                        val selectedBasketOptionsApplicableForProduct = selectedOptions
                            .stream()
                            .filter {
                                val availableOptions = value.allowedOptions ?: emptyList()
                                val list2 = availableOptions
                                    .stream()
                                    .filter {
                                        val allowedProductsIdsMap = it.allowedProductsIds ?: emptyMap()
                                        allowedProductsIdsMap.containsKey(cartItem.productId)
                                    }
                                    .collect(Collectors.toList())
                                val listCodes = list2.stream().map { it.code }.collect(Collectors.toList())
                                listCodes.contains(it.code)
                            }
                            .collect(Collectors.toList())
                        // The product id is converted with toInt here because assignedProductIds
                        // is compared as numbers, not strings.
                        val basketOptionsApplicableForProductAndAssignedToProduct = selectedBasketOptionsApplicableForProduct
                            .stream()
                            .filter {
                                val assignedProductIds = it.assignedProductIds ?: emptyList()
                                assignedProductIds.contains(cartItem.productId.toInt())
                            }
                            .collect(Collectors.toList())
                        val availableOptions = value.allowedOptions ?: emptyList()
                        val optionsAvailableForCartItem = availableOptions
                            .stream()
                            .filter {
                                val allowedProductsIdsMap = it.allowedProductsIds ?: emptyMap()
                                allowedProductsIdsMap.containsKey(cartItem.productId)
                            }
                            .collect(Collectors.toList())
                        // True when at least one option allowed for this item has no assigned
                        // selected option with the same code; false when no option is allowed at
                        // all.
                        val hasUnassignedOption = if (optionsAvailableForCartItem.isNotEmpty()) {
                            !optionsAvailableForCartItem
                                .stream()
                                .allMatch { option ->
                                    var anyMatch = false
                                    val iterator = basketOptionsApplicableForProductAndAssignedToProduct.iterator()

                                    while (iterator.hasNext()) {
                                        val request = iterator.next()
                                        if (request.code == option.code) {
                                            anyMatch = true
                                            break
                                        }
                                    }

                                    anyMatch
                                }
                        } else {
                            false
                        }

                        val additionsSize = allAdditionsCount.size
                        // An unassigned option counts as one more thing to buy, however many
                        // options are unassigned.
                        val totalToBuyCount = additionsSize + if (hasUnassignedOption) 1 else 0
                        // For example, 4 unadded additions plus an unassigned option give 5 and
                        // the id stays; 4 additions alone give 4 and the id is dropped.
                        val makeUnavailable: Boolean = totalToBuyCount > 4

                        if (makeUnavailable) {
                            newValue.add(productId)
                        }
                    }
                }

                if (unavailable.compareAndSet(prevValue, newValue)) {
                    break
                }
            }
        } else {
            // Without a basket nothing is marked unavailable.
            model.unavailableAdditionsState.value = emptyList()
        }
    }
}
