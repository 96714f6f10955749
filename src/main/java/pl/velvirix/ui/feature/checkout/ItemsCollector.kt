/*
 * Publishes each emitted list of basket message items to the model's live data, replacing null
 * with an empty list.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem

class ItemsCollector(private val model: CheckoutViewModel) : FlowCollector<List<BasketMessageItem>?> {

    override suspend fun emit(value: List<BasketMessageItem>?) {
        model.itemsLiveData.value = value.orEmpty()
    }
}
