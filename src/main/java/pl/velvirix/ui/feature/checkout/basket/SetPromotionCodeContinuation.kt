/*
 * Holds a promotion code string and passes it unchanged to the model's setPromotionCode on invoke.
 */
package pl.velvirix.ui.feature.checkout.basket

private class SetPromotionCodeContinuation(
    private val model: BasketViewModel,
    private val promotionCode: String,
) {
    fun invoke() {
        model.setPromotionCode(promotionCode)
    }
}
