/*
 * Holds the immutable state of a product promotions screen: an optional toolbar count, the
 * promotion entries, an optional message and a loading flag. Each Promotion keeps its own expanded
 * and copied flags, so changing one means building a new state, for example with copy.
 */
package pl.velvirix.feature.product_promotions

import pl.velvirix.lib_ui_common.UIMessage

data class ProductPromotionsUIState(
    val toolbarPromotionsCount: Int?,
    val promotions: List<Promotion>,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        /**
         * A single shared instance that is safe to reuse because every field is a val and the list
         * is empty.
         */
        val EMPTY = ProductPromotionsUIState(
            toolbarPromotionsCount = null,
            promotions = emptyList(),
            uiMessage = null,
            loading = false
        )
    }

    data class Promotion(
        val id: Int,
        val title: String,
        val subtitle: String,
        val imageUrl: String,
        val isExpanded: Boolean,
        val description: String?,
        val steps: List<String>?,
        val promoCodeWithStepIndex: Pair<String, Int>?,
        val isPromoCodeCopied: Boolean,
        val buttonLabelAndLink: Pair<String, String>?,
        val regulations: String,
        val areRegulationsExpanded: Boolean,
        val descriptionImageUrl: String?
    )
}
