/*
 * Tests the combined message, promotion-timer and basket triple and answers true only when its
 * message list is empty; the other two parts are ignored.
 */
package pl.velvirix.ui.feature.checkout.basket

import com.gojuno.koptional.Optional
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem

private object MessageEmptyCheckContinuation : Function1<Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>, Boolean> {
    override fun invoke(triple: Triple<List<BasketMessageItem>, BoxPromotionTimerHelperItem?, Optional<Basket>>): Boolean {
        val messages = triple.first
        // isNullOrEmpty also gives true for a null list, so zero messages or none at all both
        // yield true, while one message yields false.
        return messages.isNullOrEmpty()
    }
}
