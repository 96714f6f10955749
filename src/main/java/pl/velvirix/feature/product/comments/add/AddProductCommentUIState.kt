/*
 * Holds the immutable snapshot the add-comment screen renders: product summary, rating and its
 * error, comment, photo, name and email inputs, login flag, a pending message or event, and a
 * loading flag. Callers change it by copying, and defaultState supplies the starting values used
 * before any product data arrives.
 */
package pl.velvirix.feature.product.comments.add

import pl.velvirix.feature.product.comments.add.AddProductCommentViewModel.UiEvent
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import app.text.empty

data class AddProductCommentUIState(
    val productPhoto: String,
    val productName: String,
    val productPrice: DeferrableString,
    val rating: Int,
    val ratingError: DeferrableString?,
    val commentInputData: InputData,
    val commentProgressionData: CommentProgressionData,
    val photoData: PhotoData?,
    val photoError: DeferrableString?,
    val nameInputData: InputData,
    val emailInputData: InputData,
    val isLoggedIn: Boolean,
    val isAddCommentEnabled: Boolean,
    val uiMessage: UIMessage?,
    val command: UiEvent?,
    val loading: Boolean,
) {
    companion object {
        /**
         * Starts with empty product text, rating 0, empty inputs, and no photo, errors, message or
         * event. It is not logged in and not loading, while isAddCommentEnabled starts as true.
         */
        val defaultState = AddProductCommentUIState(
            productPhoto = String.empty(),
            productName = String.empty(),
            productPrice = emptyDeferrableString(),
            rating = 0,
            ratingError = null,
            commentInputData = InputData(),
            commentProgressionData = CommentProgressionData.defaultState,
            photoData = null,
            photoError = null,
            nameInputData = InputData(),
            emailInputData = InputData(),
            isLoggedIn = false,
            isAddCommentEnabled = true,
            uiMessage = null,
            command = null,
            loading = false,
        )
    }
}
