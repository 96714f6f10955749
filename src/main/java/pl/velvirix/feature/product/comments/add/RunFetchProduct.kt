package pl.velvirix.feature.product.comments.add

/**
 * Suspend entry point that only delegates to invokeFetchProduct.
 */
internal suspend fun AddProductCommentViewModel.runFetchProduct() {
    invokeFetchProduct()
}
