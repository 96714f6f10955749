/*
 * Suspend action that passes one addition item's uuid to the view model's additional-service edit
 * trigger.
 */
package pl.velvirix.ui.feature.checkout.basket

internal class EditServiceAction(
    private val model: BasketViewModel,
    private val additionItemUuid: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.triggerAdditionalServiceEditClick(additionItemUuid)
    }
}
