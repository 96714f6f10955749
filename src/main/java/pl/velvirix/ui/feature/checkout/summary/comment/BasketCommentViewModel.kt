/*
 * Holds the editing state for an order comment. Text, error and pending effect flows are combined
 * into one UI state. Click handlers set a one-shot effect that the screen acts on and then clears
 * with clearCommand.
 */
package pl.velvirix.ui.feature.checkout.summary.comment

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.text.empty
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.util.toAnnotatedString

class BasketCommentViewModel(
    private val initialComment: String,
    private val commentMaxLength: Int
) : NavigationViewModel() {

    private val commentState = MutableStateFlow(initialComment.toAnnotatedString())
    private val errorMessage = MutableStateFlow<DeferrableString?>(null)
    /**
     * Holds at most one pending effect, and it stays in uiState until clearCommand resets it.
     */
    private val effectFlow = MutableStateFlow<Effect?>(null)

    /**
     * With a limit of 10 and initial "abc", typing "abcd" enables the action. An 11-character text
     * disables it, and going back to "abc" disables it again.
     */
    val uiState: StateFlow<BasketCommentUIState> = Flows.combineLatest(
        commentState,
        errorMessage,
        effectFlow,
    ) { comment, error, effect ->
        BasketCommentUIState(
            commentTextData = comment,
            commentTextError = error,
            commentTextCharacterCounterMaxValue = commentMaxLength,
            secondaryActionButtonText = if (initialComment.isNotEmpty()) {
                resource(R.string.label_remove_order_comment)
            } else {
                resource(R.string.label_cancel_changing_order_comment)
            },
            actionButtonEnabled = comment.text != initialComment && comment.text.length <= commentMaxLength,
            command = effect,
        )
    }.stateInScope(BasketCommentUIState.EMPTY)

    fun clearCommand() {
        effectFlow.update { null }
    }

    /**
     * Sends the current text as the result, and the length limit applies only through
     * actionButtonEnabled.
     */
    fun onAddCommentClick() {
        effectFlow.value = Effect.CloseWithResult(commentState.value.text)
    }

    fun onCloseClick() {
        effectFlow.value = Effect.Close
    }

    /**
     * Over-long text is still stored so the user can shorten it, while the error and enabled flag
     * follow its length.
     */
    fun onCommentChange(comment: TextFieldValue) {
        commentState.value = comment

        errorMessage.value =
            if (comment.text.length > commentMaxLength) resource(R.string.basket_comment_too_long) else null
    }

    fun onSecondaryActionClick() {
        // With an existing comment the secondary action removes it by returning an empty one.
        effectFlow.value = if (initialComment.isNotEmpty()) {
            Effect.CloseWithResult(empty())
        } else {
            Effect.Close
        }
    }

    sealed class Effect {
        data object Close : Effect()
        data class CloseWithResult(val comment: String) : Effect()
    }

}
