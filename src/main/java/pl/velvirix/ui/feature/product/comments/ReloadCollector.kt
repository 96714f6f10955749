/*
 * Ignores the contents of each emitted list and asks the view model to reload comments once per
 * emission.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadCollector<T>(
    private val model: ProductCommentsViewModel
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        model.reloadComments()
    }
}
