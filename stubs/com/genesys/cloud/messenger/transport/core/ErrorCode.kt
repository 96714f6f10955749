/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.ErrorCode (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): the reasons the transport reports for a failure.
 */
package com.genesys.cloud.messenger.transport.core

sealed class ErrorCode(val code: Int) {
    object AttachmentHasExpired : ErrorCode(4008)
    object AttachmentNotFound : ErrorCode(4009)
    object AttachmentNotSuccessfullyUploaded : ErrorCode(4010)
    object AuthFailed : ErrorCode(6001)
    object AuthLogoutFailed : ErrorCode(6002)
    object CancellationError : ErrorCode(4999)
    object CannotDowngradeToUnauthenticated : ErrorCode(6005)
    object ClearConversationFailure : ErrorCode(6004)
    data class ClientResponseError(val value: Int) : ErrorCode(value)
    object CustomAttributeSizeTooLarge : ErrorCode(4013)
    object FeatureUnavailable : ErrorCode(4000)
    object FileContentInvalid : ErrorCode(4003)
    object FileNameInvalid : ErrorCode(4004)
    object FileNameTooLong : ErrorCode(4005)
    object FileSizeInvalid : ErrorCode(4002)
    object FileTypeInvalid : ErrorCode(4001)
    object HistoryFetchFailure : ErrorCode(6003)
    object MessageTooLong : ErrorCode(4011)
    object MissingParameter : ErrorCode(4020)
    object NetworkDisabled : ErrorCode(-1009)
    data class RedirectResponseError(val value: Int) : ErrorCode(value)
    object RefreshAuthTokenFailure : ErrorCode(6006)
    object RequestRateTooHigh : ErrorCode(4029)
    data class ServerResponseError(val value: Int) : ErrorCode(value)
    object SessionHasExpired : ErrorCode(4006)
    object SessionNotFound : ErrorCode(4007)
    object UnexpectedError : ErrorCode(5000)
    object WebsocketAccessDenied : ErrorCode(1002)
    object WebsocketError : ErrorCode(1001)
}
