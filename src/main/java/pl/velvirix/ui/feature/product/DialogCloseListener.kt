/*
 * Calls the presenter's onDialogClose on each invocation; the ProductUiState argument it receives
 * is not read.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_ui_common.ProductUiState

internal class DialogCloseListener(private val presenter: ProductScreenPresenter) : (ProductUiState) -> Unit {
    override fun invoke(state: ProductUiState) {
        presenter.onDialogClose()
    }
}
