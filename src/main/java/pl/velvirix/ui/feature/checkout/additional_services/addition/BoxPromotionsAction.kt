/*
 * Wraps the view model's box-promotions refresh as a parameterless suspend function.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

internal class BoxPromotionsAction(private val viewModel: AdditionViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.refreshBoxPromotionsOf()
}
