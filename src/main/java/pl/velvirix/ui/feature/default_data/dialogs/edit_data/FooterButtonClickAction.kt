/*
 * A suspending footer-button action whose only effect is clearing the view model's errors.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

internal class FooterButtonClickAction(private val viewModel: EditDataViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.clearErrors()
    }
}
