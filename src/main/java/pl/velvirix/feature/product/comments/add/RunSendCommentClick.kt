/*
 * A suspend entry point that forwards checkShopWords unchanged to onSendCommentClick.
 */
package pl.velvirix.feature.product.comments.add

internal suspend fun AddProductCommentViewModel.runSendCommentClick(checkShopWords: Boolean) {
    onSendCommentClick(checkShopWords)
}
