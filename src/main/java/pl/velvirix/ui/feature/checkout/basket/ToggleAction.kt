/*
 * Chooses the removal message for an addition-remove change: when the change's sixth component is
 * true the service-only message is shown, otherwise the service-and-product message.
 */
package pl.velvirix.ui.feature.checkout.basket

internal class ToggleAction(
    private val change: BasketViewModel.BasketChange.AdditionRemove,
    private val model: BasketViewModel
) : Function0<Unit> {
    override fun invoke() {
        val isFlatService = change.component6()
        if (isFlatService) {
            model.showServiceRemovedMessage()
        } else {
            model.showServiceAndProductRemovedMessage()
        }
    }
}
