/*
 * Receives each message, promotion-timer and basket triple and writes a ProductCountState into the
 * model's basketState. The message list is never read; only whether a timer item is present and
 * whether the basket has items decide the outcome. An absent basket or an empty one leaves the
 * state as it was.
 */
package pl.velvirix.ui.feature.checkout.basket

import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItem
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem

private class MessageItemsCollector(
    private val model: BasketViewModel,
) : FlowCollector<Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>> {
    override suspend fun emit(value: Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>) {
        val boxPromotionTimerHelperItem = value.second
        // toNullable turns an absent Optional into null, so a missing basket and an empty one fall
        // into the same check below.
        val basket: Basket? = value.third.toNullable()
        val items: List<BasketItem>? = basket?.items
        // The state is only updated while the basket holds items
        if ((items ?: emptyList()).isNotEmpty()) {
            model.basketState.update {
                // The value is a flag, not a basket size: a present timer item gives 1 and a null
                // one 0, so five items with no timer still yield 0.
                BasketViewModel.BasketViewState.ProductCountState(if (boxPromotionTimerHelperItem != null) 1 else 0)
            }
        }
    }
}
