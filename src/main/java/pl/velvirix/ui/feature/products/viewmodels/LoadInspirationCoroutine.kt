/*
 * Suspends until the given view model's loadInspirationProducts call returns.
 */
package pl.velvirix.ui.feature.products.viewmodels

private suspend fun loadInspirationCoroutine(model: InspirationProductsViewModel) {
    model.loadInspirationProducts()
}
