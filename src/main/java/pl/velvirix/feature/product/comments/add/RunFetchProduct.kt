package pl.velvirix.feature.product.comments.add

/**
 * Suspend entry point that only delegates to fetchProduct.
 */
internal suspend fun AddProductCommentViewModel.runFetchProduct() {
    fetchProduct()
}
