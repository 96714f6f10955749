/*
 * Suspend function object that, when invoked, passes its fixed promotion code to the view model's
 * replace-promotion-code handler.
 */
package pl.velvirix.feature.add_to_basket_recommendations

private class ReplacePromotionCodeLambda(
    private val viewModel: AddToBasketRecommendationsViewModel,
    private val promotionCode: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.onReplacePromotionCodeClick(promotionCode = promotionCode)
    }
}
