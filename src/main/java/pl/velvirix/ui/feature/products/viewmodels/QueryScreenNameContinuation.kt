/*
 * Suspendable action that stores the given query in the view model's cache manager.
 */
package pl.velvirix.ui.feature.products.viewmodels

class QueryScreenNameContinuation(
    private val model: ProductsViewModel,
) {
    suspend operator fun invoke(query: String) {
        model.getCacheManager().setQuery(query)
    }
}
