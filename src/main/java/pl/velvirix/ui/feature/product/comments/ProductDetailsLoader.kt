/*
 * Extension that only calls the view model's loadProductDetails.
 */
package pl.velvirix.ui.feature.product.comments

internal suspend fun ProductCommentsViewModel.loadProductDetailsData() {
    loadProductDetails()
}
