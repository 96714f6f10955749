/*
 * Exposes the view model's addition reload as a parameterless suspend function.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

internal class LoadAdditionAction(private val viewModel: AdditionViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.reloadAddition()
}
