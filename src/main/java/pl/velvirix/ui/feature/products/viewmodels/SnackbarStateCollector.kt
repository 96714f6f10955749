/*
 * Writes each emitted text into the model's snackbar state, replacing whatever value it held
 * before.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SnackbarStateCollector(
    private val model: QueryProductsViewModel
) : FlowCollector<String> {

    override suspend fun emit(text: String) {
        model.snackbarState.update {
            text
        }
    }
}
