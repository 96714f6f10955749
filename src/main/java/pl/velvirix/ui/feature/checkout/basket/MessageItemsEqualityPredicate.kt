/*
 * Only the message lists of the two triples are compared, so a change to the timer item or the
 * basket alone never counts as a difference.
 */
package pl.velvirix.ui.feature.checkout.basket

import com.gojuno.koptional.Optional
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem

// Treats two emissions as equal unless a new, non-empty message list arrived
private object MessageItemsEqualityPredicate : Function2<Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>, Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>, Boolean> {
    override fun invoke(
        old: Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>,
        new: Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>,
    ): Boolean {
        val newMessages = new.first
        // Lists are compared with equals, so the same contents count as unchanged; an empty new
        // list also returns true, e.g. [a] then [] is equal but [] then [a] is not.
        return old.first == newMessages || newMessages.isNullOrEmpty()
    }
}
