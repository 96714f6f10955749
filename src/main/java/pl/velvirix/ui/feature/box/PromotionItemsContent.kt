/*
 * Renders the promotion at a list index by unpacking its PromotionData fields into BoxPromotion. A
 * click hands that same PromotionData object to onClick.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.feature.box.common.BoxPromotion

internal class PromotionItemsContent(
    private val items: List<PromotionData>,
    private val onClick: (PromotionData) -> Unit,
) {
    @Composable
    fun LazyItemScope.renderPromotion(
        index: Int,
    ) = with(items[index]) {
        // Inside with, this@with is the PromotionData itself, so the click lambda passes the item
        // and not the enclosing PromotionItemsContent.
        BoxPromotion(
            variant = variant,
            photoUri = photoUri,
            displayName = displayName,
            regularPrice = regularPrice,
            minPrice = minPrice,
            price = price,
            endInstant = endInstant,
            onPromotionClick = { onClick(this@with) },
            status = statusEnum,
            ratingValue = ratingValue,
            ratingCount = ratingCountInt,
        )
    }
}
