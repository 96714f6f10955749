/*
 * When invoked with a validation pair, it copies the pair's first string into the email input's
 * error while keeping the other input fields; the second string is ignored.
 */
package pl.velvirix.feature.product.comments.add

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class SetEmailErrorLambda(
    private val viewModel: AddProductCommentViewModel,
) : (Pair<String, String>) -> Unit {
    override fun invoke(validationResult: Pair<String, String>) {
        viewModel.emailInputState.update { it.copy(error = validationResult.first.toDeferrableString()) }
    }
}
