/*
 * Holds the state of the basket comment screen: the edited text as a Compose TextFieldValue, an
 * optional error, the counter limit, the secondary button label, the enabled flag and a pending
 * Effect command, which is null when there is none. EMPTY supplies the starting values.
 */
package pl.velvirix.ui.feature.checkout.summary.comment

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class BasketCommentUIState(
    val commentTextData: TextFieldValue,
    val commentTextError: DeferrableString?,
    val commentTextCharacterCounterMaxValue: Int,
    val secondaryActionButtonText: DeferrableString,
    val actionButtonEnabled: Boolean,
    val command: BasketCommentViewModel.Effect?
) {

    companion object {
        /**
         * EMPTY copies this limit into commentTextCharacterCounterMaxValue, so every state derived
         * from EMPTY by copy keeps it.
         */
        private const val MAX_CHARACTERS_INPUT_VALUE = 1999
        val EMPTY = BasketCommentUIState(
            commentTextData = TextFieldValue(),
            commentTextError = null,
            commentTextCharacterCounterMaxValue = MAX_CHARACTERS_INPUT_VALUE,
            secondaryActionButtonText = emptyDeferrableString(),
            actionButtonEnabled = false,
            command = null
        )
    }
}
