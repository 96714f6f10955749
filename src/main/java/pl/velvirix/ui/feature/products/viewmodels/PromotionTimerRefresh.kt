/*
 * Refreshes the data source, then cancels the model's current load job.
 */
package pl.velvirix.ui.feature.products.viewmodels

internal class PromotionTimerRefresh(private val model: PromotionListingViewModel) {
    suspend operator fun invoke() {
        model.dataSource.refresh()
        model.loadJob?.cancel()
    }
}
