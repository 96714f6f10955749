/*
 * Maps each chat transport ErrorCode to a deferred string resource for the UI. File, length,
 * network and history errors get their own texts, and file size and type errors use the photo
 * wording. All session, auth, server and transport failures share the generic unknown-error text.
 */
package pl.velvirix.manager.util

import com.genesys.cloud.messenger.transport.core.ErrorCode

import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource

/**
 * The when has no else branch, so a new ErrorCode case will not compile until it is mapped here.
 */
fun ErrorCode.chatErrorMessage(): DeferrableString = when (this) {
    ErrorCode.FileNameInvalid -> R.string.chat_file_name_invalid_error.resource()
    ErrorCode.FileNameTooLong -> R.string.chat_file_name_too_long_error.resource()
    ErrorCode.FileSizeInvalid -> R.string.chat_photo_too_large_error.resource()
    ErrorCode.FileTypeInvalid -> R.string.chat_photo_wrong_extension_error.resource()
    ErrorCode.MessageTooLong -> R.string.chat_message_too_long_error.resource()
    ErrorCode.NetworkDisabled -> R.string.chat_no_internet_connection_error.resource()
    ErrorCode.HistoryFetchFailure -> R.string.chat_fetch_history_error.resource()
    ErrorCode.FileContentInvalid -> R.string.chat_file_content_invalid.resource()
    // Failed, expired and missing attachments all show the same upload-failure text, so the user
    // cannot tell them apart.
    ErrorCode.AttachmentNotSuccessfullyUploaded, ErrorCode.AttachmentHasExpired, ErrorCode.AttachmentNotFound -> R.string.chat_attachment_not_successfully_uploaded.resource()
    // The three response errors are matched by type with is, so any instance lands here whatever
    // it carries.
    ErrorCode.SessionNotFound,
    ErrorCode.MissingParameter,
    ErrorCode.FeatureUnavailable,
    is ErrorCode.ServerResponseError,
    is ErrorCode.RedirectResponseError,
    ErrorCode.CustomAttributeSizeTooLarge,
    is ErrorCode.ClientResponseError,
    ErrorCode.RequestRateTooHigh,
    ErrorCode.RefreshAuthTokenFailure,
    ErrorCode.WebsocketAccessDenied,
    ErrorCode.SessionHasExpired,
    ErrorCode.UnexpectedError,
    ErrorCode.CannotDowngradeToUnauthenticated,
    ErrorCode.AuthFailed,
    ErrorCode.CancellationError,
    ErrorCode.ClearConversationFailure,
    ErrorCode.AuthLogoutFailed,
    ErrorCode.WebsocketError -> R.string.unknown_error.resource()
}
