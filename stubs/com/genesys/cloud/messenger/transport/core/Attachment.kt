/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.Attachment (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): a file attached to a message and its upload state.
 */
package com.genesys.cloud.messenger.transport.core

data class Attachment(
    val id: String,
    val fileName: String? = null,
    val state: State,
) {
    sealed class State {
        object Deleted : State()
        object Deleting : State()
        object Detached : State()
        object Detaching : State()
        data class Error(val errorCode: ErrorCode, val errorMessage: String) : State()
        object Presigning : State()
        data class Sent(val downloadUrl: String) : State()
        data class Uploaded(val downloadUrl: String) : State()
        object Uploading : State()
    }
}
