/*
 * Passes the edited order comment straight to the view model's onCommentChanged.
 */
package pl.velvirix.ui.feature.checkout.summary

internal object CommentChangeAction {
    fun run(
        viewModel: SummaryViewModel,
        comment: String
    ) {
        viewModel.onCommentChanged(comment)
    }
}
