/*
 * Replaces the whole rating error state with the validation pair's first string, unlike the name
 * and email handlers that copy one field; the second string is unused.
 */
package pl.velvirix.feature.product.comments.add

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class SetRatingErrorLambda(
    private val viewModel: AddProductCommentViewModel,
) : (Pair<String, String>) -> Unit {
    override fun invoke(validationResult: Pair<String, String>) {
        viewModel.ratingErrorState.update {
            validationResult.first.toDeferrableString()
        }
    }
}
